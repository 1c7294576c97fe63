/*
 * Creates a main-tab fragment that inflates a fixed layout and, after RxJavaUtil's delay, switches
 * the base view state with show(6). It tracks whether it is resumed and whether it is visible to
 * the user with two flags. onResume, onPause and setUserVisibleHint update these flags, and
 * loadIfReady checks them together.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.torlavel.more.fixer.R;

public class MainTougaoFragment extends BaseMainFragment {

    private boolean resumed = false;
    private boolean userVisible = false;

    /**
     * The tag is set on mContent and copied into the arguments under "BaseFragment", so it is
     * still there when the system recreates the fragment.
     */
    public static BaseMainFragment newInstance(String c) {
        MainTougaoFragment mBaseFragment = new MainTougaoFragment();
        mBaseFragment.mContent = c;

        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", c);
        mBaseFragment.setArguments(bundle);
        MyLog.d("创建fragment "+c);

        return mBaseFragment;
    }

    @Override
    public View getSuccessfulView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_main_2, null);
    }

    @Override
    public void initEvent() {
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser){
            // Visibility counts only once the view exists. An earlier hint leaves userVisible
            // false, and onResume does not read the hint again.
            if(isOnCreatedViewFinished()){
                userVisible = true;
                loadIfReady();
            } else {
                userVisible = false;
            }
        } else {
            userVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        loadIfReady();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause, so loadIfReady's check fails until the next onResume.
        resumed = false;
    }

    private void loadIfReady() {
        if (resumed) {
            if (userVisible) {

            }
        }
    }
}
