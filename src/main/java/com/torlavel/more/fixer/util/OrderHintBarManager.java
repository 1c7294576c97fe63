/*
 * Shows a tappable hint bar near the top of an activity when order receiving is on and the user
 * qualifies, and opens a NewOrderDialog when the bar is tapped. The singleton keeps the dialog it
 * last opened, so the next tap dismisses it before showing a new one. The activity and the data
 * are checked both when the bar is shown and again on each tap.
 */
package com.torlavel.more.fixer.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pritetra.lib_base.base_business.JPushUtil;
import com.pritetra.lib_base.base_business.UserUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.event.LogoutEvent;
import com.torlavel.more.fixer.ui.dialog.NewOrderDialog;
import com.torlavel.more.fixer.widght.hintbar.HintBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 新单提示条管理，点击后弹出新单弹窗。
 */
public class OrderHintBarManager {
    private static OrderHintBarManager instance;

    public static OrderHintBarManager getInstance() {
        if (instance == null) {
            synchronized (OrderHintBarManager.class) {
                if (instance == null) instance = new OrderHintBarManager();
            }
        }
        return instance;
    }

    /**
     * Only the latest dialog is kept; dismissHintDialog closes it and clears the field before each
     * new one.
     */
    private NewOrderDialog hintDialog;

    /**
     * 显示新单提示条
     */
    public void showHintBar(final Activity activity, final ParseShowMakeOrderBean dataBean) {
        if (activity == null || activity.isFinishing() || dataBean == null) {
            return;
        }

        // Because && binds tighter than ||, the second condition reduces to isBusiness_account()
        // || isV(). A non-business user needs isV; a business account passes directly.
        if (JPushUtil.getInstance().isOrderOpened() &&
                (!UserUtil.isBusiness_account() && UserUtil.isV() || UserUtil.isBusiness_account())) {
            View head = View.inflate(activity, R.layout.layout_new_single_hint_bar, null);
            int statusBarHeight = StatusBarHelper.getStatusBarHeight(activity);
            // The top margin is 40dp plus the status bar height. Example: at density 2 with a 48
            // px status bar, that is 80 + 48 = 128 px.
            int topMargin = UIUtils.dip2px(40) + statusBarHeight;
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setMargins(0, topMargin, 0, 0);
            head.setLayoutParams(ll);
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked again because the tap can arrive after the activity has started
                    // finishing.
                    if (activity == null || activity.isFinishing() || dataBean == null) {
                        return;
                    }

                    dismissHintDialog();
                    hintDialog = new NewOrderDialog(activity, dataBean);
                    hintDialog.show();
                    EventBus.getDefault().post(new LogoutEvent());
                }
            });
            HintBar.make(activity, head).show();
        }
    }

    private void dismissHintDialog() {
        if (hintDialog != null) {
            hintDialog.dismiss();
            hintDialog = null;
        }
    }
}
