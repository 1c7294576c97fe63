/*
 * Gives bottom-sheet dialog fragments helpers that start or finish the host activity and then set
 * a directional enter/exit animation on it. Each helper posts its work through
 * UIUtils.runInMainThread and re-reads getActivity() inside the posted task, skipping the step
 * when the fragment has no activity; the animation is also gated by the VersionUtil check.
 * Starting helpers launch the intent first and then queue the transition. Finishing helpers call
 * finish() first and override the transition right after, which is the order
 * Activity.overridePendingTransition expects.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialogFragment;

import com.vdolrm.lrmutils.OtherUtils.VersionUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

/**
 * @description: 基础dialogfragment
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * 打开activity，从右侧进入
     *
     * @param intent
     */
    @Override
    public void startActivity(Intent intent) {
        // The launch happens before the posted transition, so overridePendingTransition applies to
        // this start; the isFinishing check skips hosts that are already closing.
        super.startActivity(intent);
        //默认从右侧进入，左侧推出，
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                if (VersionUtil.getAndroidVerson() >= 5 && getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().overridePendingTransition(R.anim.vdo_in_from_right, R.anim.vdo_out_to_left);
                }
            }
        });
    }


    /**
     * 当前activity右滑结束
     */
    public void finishWithSlideRight() {
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                // finish() runs first so that the paired transition below replaces the default
                // close animation; that step has no isFinishing check because the activity was
                // just finished here.
                if(getActivity() != null) {
                    getActivity().finish();
                }
                if (VersionUtil.getAndroidVerson() >= 5 && getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.vdo_in_from_left, R.anim.vdo_out_to_right);
                }

            }
        });

    }

    public void finishActivity() {
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                if(getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

    }


    /**
     * Calls the superclass directly, bypassing the right-slide override above; the
     * bottom-animation helpers use this so that only their own transition is queued.
     */
    public void startActivityDirect(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * The second argument is forwarded as the request code that comes back in onActivityResult.
     */
    public void startActivityDirectForResult(Intent intent, int resultCode){
        super.startActivityForResult(intent, resultCode);
    }

    /**
     * BottomSheetDialogFragment.android下方弹出跳转activity
     *
     * @param intent
     */
    public void startActivityWithBottomAnim(Intent intent) {
        startActivityDirect(intent);
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                if (VersionUtil.getAndroidVerson() >= 5 && getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().overridePendingTransition(R.anim.vdo_in_from_bottom, R.anim.vdo_out_to_top);
                }
            }
        });
    }

    /**
     * BottomSheetDialogFragment.android下方弹出跳转activity
     *
     * @param intent
     */
    public void startActivityForResultWithBottomAnim(Intent intent, int requestCode) {
        startActivityDirectForResult(intent, requestCode);
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                if (VersionUtil.getAndroidVerson() >= 5 && getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().overridePendingTransition(R.anim.vdo_in_from_bottom, R.anim.vdo_out_to_top);
                }
            }
        });
    }

    /**
     * 当前activity向下滑出结束
     */
    public void finishWithSlideDown() {
        // Same finish-then-override order as finishWithSlideRight, with the top/bottom animation
        // pair instead.
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                if(getActivity() != null) {
                    getActivity().finish();
                }
                if (VersionUtil.getAndroidVerson() >= 5 && getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.vdo_in_from_top, R.anim.vdo_out_to_bottom);
                }
            }
        });
    }

}
