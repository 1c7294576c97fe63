/*
 * Runs third-party login or account binding for WeChat, QQ and Sina Weibo. authorize asks Umeng
 * for OAuth, stores the token and uids in fields, and then requests the platform's user info. That
 * callback opens a progress dialog and calls loginWithThirdParty with the WeChat unionid or the
 * stored Sina uid. For QQ it first runs one more server request, whose reply UnionIdView parses.
 * loginWithThirdParty either posts a ThirdBindEvent or calls the login API, and LoginResultView
 * then posts LoginSuccessEvent or opens RegisterActivity for binding. The singleton's fields carry
 * state between these asynchronous steps, so one flow at a time is assumed.
 */
package com.torlavel.more.fixer.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritetra.lib_base.base_bean.LoginBean;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.event.LoginSuccessEvent;
import com.torlavel.more.fixer.event.ThirdBindEvent;
import com.torlavel.more.fixer.api.FixerApi.QqIdFetchModel;
import com.torlavel.more.fixer.api.FixerApi.ThirdPartyLoginModel;
import com.torlavel.more.fixer.ui.account.RegisterActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 第三方登录管理器。
 */
public class ThirdPartyLoginManager {

    private static ThirdPartyLoginManager instance;

    public static ThirdPartyLoginManager getInstance() {
        if (instance == null) {
            synchronized (ThirdPartyLoginManager.class) {
                if (instance == null) {
                    instance = new ThirdPartyLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * qqUid, accessToken and sinaUid are written during authorization and read by later callbacks;
     * each authorize overwrites them.
     */
    public String qqUid;
    public String accessToken;
    /**
     * Display name attached to the bind and login-success events; it keeps the value from the most
     * recent authorization.
     */
    private String platformName = "";
    public String sinaUid;
    /**
     * Progress dialog opened once user info arrives; dismissProgressDialog closes it and sets it
     * to null.
     */
    private Dialog dialog;


    /**
     * 第三方授权操作。<p><p/>
     * 授权成功后会接着获取用户信息。
     *
     * @param activity        上下文
     * @param mShareAPI       分享API
     * @param platform        分享平台
     * @param afterBindSource 为true时只发送绑定事件，不调用登录接口
     */
    public void authorize(final Activity activity, final UMShareAPI mShareAPI, final SHARE_MEDIA platform, final boolean afterBindSource) {
        mShareAPI.doOauthVerify(activity, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                try {
                    // 授权成功
                    MyLogV2.d_net(platform + " Authorized complete");
                    if (data != null) {
                        for (String key : data.keySet()) {
                            MyLogV2.d_net(key);
                        }
                    }

                    // If data is null, data.get throws a NullPointerException that the catch below
                    // swallows, and the user-info request still runs with the token left from
                    // before.
                    if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                        platformName = "微信";
                        // WeChat keeps only the token here; its user id comes from the unionid in
                        // the user info.
                        accessToken = data.get("access_token");
                    } else if (platform.equals(SHARE_MEDIA.QQ)) {
                        platformName = "QQ";
                        accessToken = data.get("access_token");
                        qqUid = data.get("uid");
                    } else if (platform.equals(SHARE_MEDIA.SINA)) {
                        platformName = "微博";
                        accessToken = data.get("access_token");
                        sinaUid = data.get("uid");
                    }
                } catch (RuntimeException e) {
                    ThrowableExtension.printStackTrace(e);
                }

                // 授权成功，则获取用户信息。
                // 获取到用户信息，就自动调用后台接口进行登录了，所以下面的方法也是“登录操作”方法（包括自动跳转界面）
                mShareAPI.getPlatformInfo(activity, platform, new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        try {
                            MyLogV2.d_net(platform + " get userinfo complete");

                            if (data == null) {
                                UIUtils.showToastSafe("请求失败");
                                return;
                            }

                            for (String key : data.keySet()) {
                                MyLogV2.d_net(key);
                            }

                            // A failure to create the dialog is logged and the login goes on;
                            // dialog then stays null, and dismissing it does nothing.
                            try {
                                dialog = UIDialog.dialogProgress(activity,
                                        UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                            } catch (RuntimeException e) {
                                ThrowableExtension.printStackTrace(e);
                            }

                            if (platform == SHARE_MEDIA.WEIXIN) {
                                String unionId = data.get("unionid");
                                // "4" is the WeChat code, the same one ShareMediaHelper uses.
                                loginWithThirdParty(activity, unionId, "4", accessToken, afterBindSource);
                            } else if (platform == SHARE_MEDIA.QQ) {
                                // The QQ uid is only logged; login needs the unionid that the
                                // extra request below fetches with the access token.
                                qqUid = data.get("uid");

                                // QQ 需要再请求一次 UnionId
                                MyLogV2.d_net("qq usid=" + qqUid);
                                new UniversalPresenter(new UnionIdView(activity, afterBindSource), QqIdFetchModel.class).receiveData(1, accessToken);
                            } else if (platform == SHARE_MEDIA.SINA) {
                                MyLogV2.d_net("sina wbId=" + sinaUid);
                                // Sina logs in with the uid saved during authorization, not with a
                                // value from the user info.
                                loginWithThirdParty(activity, sinaUid, "3", accessToken, afterBindSource);
                            }
                        } catch (RuntimeException e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        // No dialog has been opened on this path, so logging is enough.
                        MyLogV2.e_net(platform + " get userinfo failed");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        MyLogV2.e_net(platform + " get userinfo canceled");
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                MyLogV2.e_net(platform + " onError failed i=" + action);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                MyLogV2.e_net(platform + " onCancel failed i=" + action);
            }
        });
    }

    /**
     * 第三方登录。<p><p/>
     * 微信和QQ传 unionid，微博传 uid。
     *
     * @param activity               上下文
     * @param openId                 第三方用户id
     * @param wsource                平台代码：2代表QQ，3代表微博，4代表微信
     * @param wtoken                 accessToken
     * @param quitAfterLoginAttempts 为true时只发送绑定事件，不调用登录接口
     */
    private void loginWithThirdParty(Activity activity, String openId, String wsource, String wtoken, boolean quitAfterLoginAttempts) {
        // Any empty argument ends the flow with a toast: for example, WeChat user info without a
        // unionid arrives here with an empty openId.
        if (StringUtils.isEmpty(openId) || StringUtils.isEmpty(wsource) || StringUtils.isEmpty(wtoken)) {
            UIUtils.showToastSafe("请求失败");
            dismissProgressDialog();
            return;
        }

        // In bind mode the login API is not called; the event carries the id, the platform code
        // and the display name.
        if (quitAfterLoginAttempts) {
            dismissProgressDialog();

            EventBus.getDefault().post(new ThirdBindEvent(openId, wsource, platformName));
        } else {
            // The view keeps the id and source because binding needs them in RegisterActivity.
            new UniversalPresenter(new LoginResultView(activity, openId, wsource), ThirdPartyLoginModel.class).receiveData(1, openId, wsource, wtoken);
        }
    }

    private void dismissProgressDialog() {
        try {
            // Setting the field to null after dismissing makes repeated calls from the different
            // end paths harmless.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 第三方登录接口 View。
     */
    private class LoginResultView extends UniversalViewImpl {
        String userId;
        String wsource;
        Activity activity;

        @Override
        public void showData(int httpMsgWhat, Object data) {
            LoginBean.DataBean userEntity = (LoginBean.DataBean) data;
            onLoginResult(httpMsgWhat, userEntity);
        }

        public LoginResultView(Activity activity, String userId, String wsource) {
            this.userId = userId;
            this.wsource = wsource;
            this.activity = activity;
        }

        public void onLoginResult(int httpMsgWhat, LoginBean.DataBean info) {
            super.showData(httpMsgWhat, info);

            dismissProgressDialog();

            // 操作结果
            if (httpMsgWhat == 1) {
                EventBus.getDefault().post(new LoginSuccessEvent(info, platformName));

            } else if (httpMsgWhat == 2) {
                MyLogV2.d_net("三方登录成功");
                // 跳转至注册页进行绑定
                Intent i = new Intent(activity, RegisterActivity.class);
                // RegisterActivity receives the bind flag, the third-party id as "wid" and the
                // platform code as "wsource".
                i.putExtra("bind", true);
                i.putExtra("wid", userId);
                i.putExtra("wsource", wsource);
                activity.startActivity(i);
            }
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);

            dismissProgressDialog();
        }
    }

    /**
     * 获取 QQ UnionId 接口 View。
     */
    private class UnionIdView extends UniversalViewImpl {
        Activity activity;
        boolean quitAfterLoginAttempts = false;

        @Override
        public void showData(int httpMsgWhat, Object data) {
            String result = (String) data;
            parseUnionId(httpMsgWhat, result);
        }

        public UnionIdView(Activity activity, boolean quitAfterLoginAttempts) {
            this.activity = activity;
            this.quitAfterLoginAttempts = quitAfterLoginAttempts;
        }

        public void parseUnionId(int httpMsgWhat, String response) {
            super.showData(httpMsgWhat, response);

            // 从返回字符串的 {} 中取出 unionid 字段
            String result = "";
            // Only the text between the first "{" and the first "}" is read, so a nested object
            // cuts the content short. For {"unionid":"abc"} the content splits into the pair
            // "unionid" and "abc", and the quotes are then removed to give abc.
            if (StringUtils.isNotEmpty(response) && response.contains("{") && response.contains("}")) {
                result = response.substring(response.indexOf("{") + 1, response.indexOf("}"));
                MyLogV2.d_net("result=" + result);

                String[] args = result.split(",");
                String openid = "";
                try {
                    for (int i = 0; i < args.length; i++) {
                        String[] kv = args[i].split(":");
                        // The break leaves only this inner loop, so later pairs are still checked,
                        // and a later unionid pair would replace the value found.
                        for (int j = 0; j < kv.length; j++) {
                            if (kv[0].equals("unionid") || kv[0].equals("\"unionid\"")) {
                                // A pair with no colon makes kv[1] throw an
                                // ArrayIndexOutOfBoundsException, which the catch below swallows;
                                // a value that contains a colon keeps only the part before it.
                                openid = kv[1];
                                if (StringUtils.isNotEmpty(openid) && openid.contains("\"")) {
                                    openid = openid.replaceAll("\"", "");
                                }
                                break;
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    ThrowableExtension.printStackTrace(e);
                }

                MyLogV2.d_net("unionid=" + openid);
                if (StringUtils.isEmpty(openid)) {
                    UIUtils.showToastSafe("请求失败");
                    dismissProgressDialog();
                    return;
                }

                // "2" is the QQ code; the access token from authorization is reused for the login.
                loginWithThirdParty(activity, openid, "2", accessToken, quitAfterLoginAttempts);
            } else {
                UIUtils.showToastSafe("请求失败");
                dismissProgressDialog();
            }
        }

        @Override
        public void showError(String msg) {
            // A failed unionid request only closes the dialog, with no toast.
            dismissProgressDialog();
        }
    }
}
