/*
 * Hosts the order section: a two-page pager with tabs, plus a switch image that turns order
 * grabbing on or off. A tap on the switch opens a confirmation dialog, after an auth check for
 * accounts that are not business accounts. The dialog's result in onActivityResult flips the push
 * tag through JPushUtil. On success, refreshSwitchState redraws the switch and reports the new
 * state through syncOrderTag. Order state loads only when the fragment is both resumed and visible
 * to the user; two flags track this, and tryLoadOrderState checks them together.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.JPushUtil;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.OrderApi2;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.netease.myutils.IMLoginUtil;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.FixerAuthChecker;
import com.torlavel.more.fixer.util.NotificationPermissionHelper;
import com.torlavel.more.fixer.widght.CustomTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainOrderFragment extends BaseMainFragment {

    @Bind(R.id.tabLayout_order)
    CustomTabLayout tabLayout;
    @Bind(R.id.viewpager_order)
    ViewPager viewPager;
    @Bind(R.id.imv_switch)
    ImageView imvSwitch;

    private List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Arrays.asList gives a fixed-size list, so adding a page needs a new title list here rather
     * than an add call.
     */
    private List<String> pageTitles = Arrays.asList("抢单中心", "历史订单");
    private FragmentPagerAdapter pagerAdapter;
    private UniversalPresenter presenter;
    /**
     * Progress dialog shown while the push tag is changing; dismissProgress closes it and clears
     * this field.
     */
    private Dialog uploadiDialog;
    /**
     * Set true in onResume; loadOrderState runs only while this and userVisible are both true.
     */
    private boolean resumed = false;
    private boolean userVisible = false;

    /**
     * The tag goes on mContent for immediate use and into the arguments bundle under
     * "BaseFragment", which Android keeps when it recreates the fragment.
     */
    public static BaseMainFragment newInstance(String c) {
        MainOrderFragment mBaseFragment = new MainOrderFragment();
        mBaseFragment.mContent = c;

        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", c);
        mBaseFragment.setArguments(bundle);
        MyLog.d("创建fragment " + c);

        return mBaseFragment;
    }

    @Override
    public View getSuccessfulView() {
        // No parent is passed, so the view is not attached here.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_main_order, null);
    }

    @Override
    public void initEvent() {
        // The base fragment's display state changes only in RxJavaUtil's delayed callback, not
        // during initEvent itself.
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });

        // Only the first page is handed imvSwitch. Page order here must match the order of
        // pageTitles.
        pageFragments.add(FragmentFactory.createFragment(30, false, "", imvSwitch));
        pageFragments.add(FragmentFactory.createFragment(31, false));
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), pageTitles, pageFragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (2) keeps both pages alive instead of recreating them
        // when the user swipes.
        viewPager.setOffscreenPageLimit(pageFragments.size());

        tabLayout.setModeScrollableLittleTabLeft();
        // Tabs are linked after setAdapter, so the pager already has its pages and titles when the
        // tabs are built.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.imv_switch)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_switch:
                // Business accounts open the dialog at once. Others must pass FixerAuthChecker,
                // and the dialog opens only from onAuthorized, so a failed check shows nothing
                // from here.
                if (UserUtil.isBusiness_account()){
                    showOrderSwitchDialog();
                } else {
                    FixerAuthChecker.getInstance().checkFixerAuth((BaseActivity)getActivity(),
                            new FixerAuthChecker.AuthCallback() {
                        @Override
                        public void onAuthorized() {
                            showOrderSwitchDialog();
                        }
                    });
                }
                break;
        }
    }

    //显示修改抢单状态对话框
    private void showOrderSwitchDialog() {
        // The dialog offers the opposite of the current state: close when open, open when closed.
        // Both dialogs use request code 100, which onActivityResult matches.
        if (JPushUtil.getInstance().isOrderOpened()) {
            UniversialDialog.startForResultFromFragment(this,
                    new UniversialDialogBean()
                            .setTitle(getString(R.string.order_close_title))
                            .setContent(getString(R.string.order_close_content))
                            .setOutSideTouchFinish(true)
                            .setArray_button(new String[]{"关闭抢单"})
                            .setStyle_button(new int[]{2})
                    , 100);
        } else {
            UniversialDialog.startForResultFromFragment(this,
                    new UniversialDialogBean()
                            .setTitle(getString(R.string.order_open_title))
                            .setContent(getString(R.string.order_open_content))
                            .setOutSideTouchFinish(true)
                            .setArray_button(new String[]{"开启抢单"})
                            .setStyle_button(new int[]{1})
                    , 100);
        }
    }

    //刷新抢单按钮状态，按需同步抢单状态到服务器
    private void refreshSwitchState(boolean firstLogin, boolean needSync) {
        // Returns early if the activity is gone or the view is unbound, because both the icon and
        // the notification prompt need a live screen.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (imvSwitch == null)
            return;
        // The icon follows JPushUtil's stored state. firstLogin shows the notification prompt only
        // when grabbing is on. needSync reports the state, passing false on to syncOrderTag.
        if (JPushUtil.getInstance().isOrderOpened()) {
            imvSwitch.setImageResource(R.drawable.switch_order_on);
            if (needSync)
                syncOrderTag(true, false);
            if (firstLogin)
                NotificationPermissionHelper.getInstance().showNotificationPrompt((BaseActivity) getActivity(), false);
        } else {
            imvSwitch.setImageResource(R.drawable.switch_order_off);
            if (needSync)
                syncOrderTag(false, false);
        }
    }

    /**
     * Only logged-in business or V accounts report the state. SyncFlagView fixes its needSync flag
     * when built, so a needSync call replaces the presenter and later calls reuse that one.
     * Request code 1 carries "1" for open and "0" for closed.
     */
    private void syncOrderTag(boolean open, boolean needSync) {
        if (UserUtil.isNotLogin())
            return;
        if (!UserUtil.isBusiness_account() && !UserUtil.isV())
            return;

        if (presenter == null || needSync)
            presenter = new UniversalPresenter(new SyncFlagView(needSync), OrderApi2.ReceiveSwitchModel.class);
        presenter.receiveData(1, open ? "1" : "0");
    }

    private void syncOldTagStatus() {
        // Reads the "result" entry of "syncOldTagStatusToNet" with default false. Until
        // SyncFlagView writes true, every load sends the current state again with needSync set.
        boolean result = (boolean) SharedPreferencesUtil.getParam(getContext(), "syncOldTagStatusToNet", "result", false);
        if (!result) {
            syncOrderTag(JPushUtil.getInstance().isOrderOpened(), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 100 with result code 200 and non-null data. A missing extra
        // yields -1, which matches no button id.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            int button = data.getIntExtra("button_id", -1);
            switch (button) {
                case R.id.tv_ok1:
                    uploadiDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                    // The old state is captured before setTag so the callbacks know which way it
                    // flipped: isOpened false means grabbing was just opened.
                    final boolean isOpened = JPushUtil.getInstance().isOrderOpened();
                    JPushUtil.getInstance().setTag(getActivity(), !isOpened, UserUtil.getUid(), true, JPushUtil.getInstance().mergeExtendsSet(null), new JPushUtil.OnSaveSucListener() {
                        @Override
                        public void onSuccess() {
                            dismissProgress();
                            // firstLogin is true here so that turning grabbing on shows the
                            // notification prompt; needSync is true so the new state is reported.
                            refreshSwitchState(true, true);
                            if (!isOpened){
                                BbsTracker.getInstance().trackDraftView(getActivity());
                            } else {
                                BbsTracker.getInstance().trackReplyView(getActivity());
                            }
                        }

                        @Override
                        public void onError() {
                            dismissProgress();
                            UIUtils.showToastSafe(UIUtils.getString(R.string.noNet));
                        }
                    });
                    break;
            }
        }
    }

    private void dismissProgress() {
        // Does nothing once the activity is finishing or detached.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (null != uploadiDialog) {
            if (uploadiDialog.isShowing()) {
                uploadiDialog.dismiss();
            }
            // Cleared so that a second call does nothing.
            uploadiDialog = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each branch ends in tryLoadOrderState. userVisible becomes true only after the view
        // exists, so a hint that arrives earlier cannot start loading.
        if (isVisibleToUser) {
            if (isOnCreatedViewFinished()) {
                userVisible = true;
                tryLoadOrderState();
            } else {
                userVisible = false;
                tryLoadOrderState();
            }
        } else {
            userVisible = false;
            tryLoadOrderState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Reads the hint again, since setUserVisibleHint may have left userVisible false before
        // the view was ready.
        userVisible = getUserVisibleHint();
        tryLoadOrderState();
    }

    private void tryLoadOrderState() {
        if (resumed && userVisible) loadOrderState();
    }

    private void loadOrderState() {
        // For a logged-in user with no order state set yet, the tag is first written as closed,
        // and the callback then redraws and reports it. Otherwise the one-time old-state sync is
        // tried.
        if (UserUtil.isLogin()) {
            if (JPushUtil.getInstance().isOrderNoSet()) {
                JPushUtil.getInstance().setTag(this.getActivity(), false, UserUtil.getUid(), true, JPushUtil.getInstance().mergeExtendsSet(null), new JPushUtil.OnSaveSucListener() {
                    @Override
                    public void onSuccess() {
                        refreshSwitchState(false, true);
                    }

                    @Override
                    public void onError() {
                    }
                });
            } else {
                syncOldTagStatus();
            }

            // The account condition reduces to "business account or V account". IM login runs only
            // when no login status is saved.
            if (!IMLoginUtil.getInstance().isLoginStatusSaved()
                    && ((!UserUtil.isBusiness_account() && UserUtil.isV())
                    || UserUtil.isBusiness_account())) {
                IMLoginUtil.getInstance().loginWithStoredAccount();
            }
        }

        // Runs even for logged-out users and before any setTag callback, so the icon shows the
        // stored state at once; the callback redraws it again later.
        refreshSwitchState(false, false);
    }

    /**
     * Handles the reply to the switch report. Only a view built with needSync true writes the sync
     * flag, and it writes it whenever showData is reached.
     */
    private class SyncFlagView extends UniversalViewImpl {
        private boolean needSync = false;

        public SyncFlagView(boolean needSync) {
            this.needSync = needSync;
        }

        @Override
        public void showData(int requestCode, Object obj) {
            saveSyncFlag(requestCode, (Boolean) obj);
        }

        /**
         * Errors leave the flag false, so syncOldTagStatus sends again on a later load.
         */
        @Override
        public void showError(String errorInfo) {
        }

        public void saveSyncFlag(int requestCode, Boolean success) {
            // Needs a live activity and context, because writing the preference needs a Context.
            if (needSync && getActivity() != null && !getActivity().isFinishing() && getContext() != null)
                SharedPreferencesUtil.setParam(getContext(), "syncOldTagStatusToNet", "result", true);
        }
    }
}
