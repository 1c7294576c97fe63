/*
 * Completes a sign-in once a user record is available. It clears notifications, stores web
 * cookies, logs into IM, saves the user, then starts follow-up loading and optional navigation.
 * Control runs through nested callbacks, so the caller's LoginCallback fires later, from an IM
 * failure or from the user-save success. navigateToMain ends the current screen either by posting
 * a refresh event or by opening MainActivity first.
 */
package com.torlavel.more.fixer.util;

import android.app.NotificationManager;
import android.content.Intent;

import com.pritetra.lib_base.base_bean.LoginBean;
import com.pritetra.lib_base.base_business.JPushUtil;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.event.LiveRefreshEvent;
import com.torlavel.more.fixer.event.OrderCreatedEvent;
import com.torlavel.more.fixer.netease.myutils.IMLoginUtil;
import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;

import org.greenrobot.eventbus.EventBus;

public class LoginHelper {
    private static LoginHelper instance;

    public static LoginHelper getInstance() {
        if (instance == null) {
            synchronized (LoginHelper.class) {
                if (instance == null) {
                    instance = new LoginHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 集中处理登录后的操作
     */
    public void login(final BaseActivity mContext,
                      final LoginBean.DataBean dataBean,
                      final boolean isSniff,
                      final boolean isMine,
                      final boolean needGoToMainActivity,
                      final LoginCallback callback) {
        // When the activity is gone or the record is null, nothing happens and the callback is
        // never called.
        if (mContext == null || mContext.isFinishing() || dataBean == null) {
            return;
        }
        if (!mContext.isFinishing()) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        }
        // Cookies are saved before the IM credential check, so they are kept even when that check
        // rejects the account.
        WebSessionUtils.saveLoginCookies(dataBean);

        //先登录IM，再保存用户信息
        if (StringUtils.isEmpty(dataBean.getIm_id()) || StringUtils.isEmpty(dataBean.getIm_token())) {
            callback.onResult(false);
            UIUtils.showToastSafe("账号异常");
            return;
        }

        // IM login must succeed before user info is saved. Both IM failure callbacks toast the
        // message and report false.
        IMLoginUtil.getInstance().loginIm(mContext, dataBean.getIm_id(), dataBean.getIm_token(), new IMLoginUtil.LoginCallback() {
            @Override
            public void onSuccess2() {
                MyLogV2.d_im("IM login onSuccess");
                UserUtil.setV310Later(true);
                UserUtil.saveUserInfo(dataBean, new UserUtil.OnSaveUserInfoSucListener() {
                    @Override
                    public void onSuccess() {
                        // These follow-up loads run only after the user is saved.
                        // callback.onResult(true) is reached only through this listener, and it
                        // fires before any navigation.
                        PushTagManager.getInstance().requestPushTags();
                        FixerRequestManager.getInstance().loadForActivity(mContext);
                        LocationManager.getInstance().uploadSavedLocation();
                        callback.onResult(true);

                        // Posted on every successful save, whatever the navigation flags are.
                        EventBus.getDefault().post(new OrderCreatedEvent());

                        if (needGoToMainActivity) {
                            // For sniff logins, the push alias is set to the login token and a
                            // two-button dialog opens with request code 100. Otherwise navigation
                            // happens directly.
                            if (isSniff) {
                                JPushUtil.getInstance().setAlias(mContext, dataBean.getToken());
                                UniversialDialogBean bean = new UniversialDialogBean()
                                        .setTitle("接单答疑需要进行资质认证\n是否要现在认证")
                                        .setContent("")
                                        .setNeedCloseImv(false)
                                        .setArray_button(new String[]{"稍后", "现在认证"})
                                        .setStyle_button(new int[]{2, 1});
                                UniversialDialog.startForResult(mContext, bean, 100);
                            } else {
                                navigateToMain(mContext, isMine);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailed2(String message) {
                MyLogV2.d_im("IM login onFailed " + message);
                UIUtils.showToastSafe(message);
                callback.onResult(false);
            }

            @Override
            public void onException2(String message) {
                MyLogV2.d_im("IM login onException " + message);
                UIUtils.showToastSafe(message);
                callback.onResult(false);
            }
        });

    }

    /**
     * When isMine is true, it posts LiveRefreshEvent and only finishes the current activity. When
     * false, it starts MainActivity first and then finishes.
     */
    public void navigateToMain(BaseActivity mContext, boolean isMine) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        if (isMine) {
            //发布事件，直接结束当前页面
            EventBus.getDefault().post(new LiveRefreshEvent());
            mContext.finishAndAnimation();
        } else {
            //开启主页面并结束当前页面
            mContext.startActivity(new Intent(mContext, MainActivity.class));
            mContext.finishAndAnimation();
        }
    }

    public interface LoginCallback {
        void onResult(boolean isSuccess);
    }
}
