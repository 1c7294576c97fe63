/*
 * Manages sign-in and sign-out for the NetEase IM SDK through one lazily created instance. Both
 * login paths save a logged-in flag on success, record the account in NimAccountManager, save the
 * account and token in LoginCredentials, and apply the stored notification settings. loginIm also
 * starts the online-status observer and reports its result through a LoginCallback. The status
 * observer and checkKickedOut both lead to logoutAndNavigate, which clears user, IM, push,
 * web-session and local caches, posts LogoutEvent2 and may open LoginActivity. The onLoginPage
 * flag, set by callers, suppresses toasts and the jump to the login page while that page is
 * showing.
 */
package com.torlavel.more.fixer.netease.myutils;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pritetra.lib_base.base_business.JPushUtil;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_utils.MyLifecycleHandler;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.event.LogoutEvent2;
import com.torlavel.more.fixer.netease.NimAccountManager;
import com.torlavel.more.fixer.netease.cache.NimCacheCleaner;
import com.torlavel.more.fixer.netease.preference.LoginCredentials;
import com.torlavel.more.fixer.netease.preference.NimNotificationStore;
import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.util.AskCache;
import com.torlavel.more.fixer.util.BbsReadTracker;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.RedPointUtil;
import com.torlavel.more.fixer.util.WebSessionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 网易IM 登录管理
 * <p>
 * ① 监听全局登陆状态：{@link #observeOnlineStatus2(Activity)}<br>
 * ② 退出登录： {@link #logout2(Activity, boolean)} <br>
 * ③ 检测IM登录状态：{@link #checkKickedOut(Activity)}  <br>
 * ④ 快速登录: {@link #loginWithStoredAccount()} <br>
 * ⑤ 以输入账号登录 : {@link #loginIm(Activity, String, String, LoginCallback)} <br>
 */

public class IMLoginUtil {

    private static final String LOG_TAG = IMLoginUtil.class.getSimpleName();

    /**
     * Written only by statusObserver: false for codes that will not auto-login and for NET_BROKEN
     * and UNLOGIN, true for any other code except CONNECTING and LOGINING, which leave it
     * unchanged.
     */
    public static boolean imOnline = false;
    /**
     * Replaced on each observeOnlineStatus2 call and null until the first one; statusObserver uses
     * it for toasts and passes it to logoutAndNavigate.
     */
    private Activity currentActivity;

    /**
     * Holds the pending request started by loginIm until resetLoginState clears it after any
     * outcome.
     */
    private AbortableFuture<LoginInfo> loginFuture;

    private static IMLoginUtil instance;
    private Dialog loginDialog;

    private IMLoginUtil() {
    }

    /**
     * Read through isOnLoginPage by statusObserver and checkKickedOut; when true, no toast is
     * shown and logout does not navigate to LoginActivity.
     */
    private boolean onLoginPage = false;

    public boolean isOnLoginPage() {
        MyLogV2.d_im("判断是否在登录页：" + onLoginPage);
        return onLoginPage;
    }

    /**
     * 设置是否在登录页面
     */
    public void setOnLoginPage(boolean onLoginPage) {
        this.onLoginPage = onLoginPage;
        MyLogV2.d_im("设置是否在登录页：" + onLoginPage);
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static IMLoginUtil getInstance() {
        if (instance == null) {
            synchronized (IMLoginUtil.class) {
                if (instance == null) {
                    instance = new IMLoginUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Result channel for loginIm: onFailed2 covers empty input and SDK failure codes, and
     * onException2 covers an exception raised by the SDK.
     */
    public interface LoginCallback {
        void onSuccess2();

        void onFailed2(String errorCode);

        void onException2(String errorMsg);
    }

    /**
     * 处理被踢出的情况，显示提示信息
     */
    public void handleKickOut(Activity activity) {
        // Acts only when the launching intent has KICK_OUT set to true; the kicked client type
        // from AuthService selects a label that is formatted into the kickout_content text of a
        // one-button dialog.
        if (activity.getIntent().getBooleanExtra(EXTRA_KICK_OUT, false)) {
            int type = NIMClient.getService(AuthService.class).getKickedClientType();
            String client;
            switch (type) {
                case 4:
                    client = "";
                    break;
                case 16:
                    client = "";
                    break;
                case 32:
                    client = "";
                    break;
                case 64:
                    client = "";
                    break;
                default:
                    client = "";
                    break;
            }
            EasyAlertDialogHelper.showOneButtonDiolag(activity,
                    "",
                    String.format(activity.getString(R.string.kickout_content), client),
                    activity.getString(R.string.ok),
                    true,
                    null);
        }
    }

    private static final String EXTRA_KICK_OUT = "KICK_OUT";

    /**
     * Silent login with the IM id and token from UserUtil; it does nothing if either is empty.
     * Unlike loginIm, it keeps no future, registers no status observer and only logs failures.
     */
    public void loginWithStoredAccount() {
        final String account = UserUtil.getIm_id();
        final String token = UserUtil.getIm_token();
        // 登录
        if (StringUtils.isEmpty(account) || StringUtils.isEmpty(token)) {
            return;

        }
        LoginInfo loginInfo = new LoginInfo(account, token);
        NimUIKit.login(loginInfo, new RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                // The SDK hands the result over as an Object, so it is cast back to LoginInfo.
                onLoginSuccess((LoginInfo) param);
            }

            public void onLoginSuccess(LoginInfo param) {
                MyLogV2.d_im("");
                saveLoginStatus(true);
                NimAccountManager.setAccount(account);

                saveAccount(account, token);
                // 初始化消息提醒配置
                syncNotificationConfig();

            }

            @Override
            public void onFailed(int code) {
                MyLogV2.e_im("im login failed " + code);
            }

            @Override
            public void onException(Throwable exception) {
                MyLogV2.e_im("im login exception " + (exception == null ? "" : exception.getMessage()));
            }
        });
    }

    public void loginIm(final Activity activity, final String account, final String token, final LoginCallback
            callback) {
        // With empty input the SDK is never contacted; state is reset and onFailed2 is sent, and
        // only this path tolerates a null callback.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            resetLoginState();
            if (callback != null) {
                callback.onFailed2("");
            }
            return;
        }
        LoginInfo loginInfo = new LoginInfo(account, token);
        loginFuture = NimUIKit.login(loginInfo, new RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                onLoginSuccess((LoginInfo) param);
            }

            public void onLoginSuccess(LoginInfo param) {
                MyLogV2.d_im("im login success");
                saveLoginStatus(true);
                // The pending state is reset before the callback runs, so any login dialog is
                // already closed when the caller reacts.
                resetLoginState();

                NimAccountManager.setAccount(account);

                saveAccount(account, token);
                // 初始化消息提醒配置
                syncNotificationConfig();

                // Runs after NimAccountManager.setAccount, so the hasIMAccount check inside
                // observeOnlineStatus2 reads this account back.
                observeOnlineStatus2(activity);
                callback.onSuccess2();
            }

            @Override
            public void onFailed(int code) {
                MyLogV2.e_im("im login failed " + code);

                resetLoginState();
                // Codes 302 and 404 get a fixed message instead of the code; any other code is
                // sent as its decimal text, so 408 becomes "408".
                if (code == 302 || code == 404) {
                    callback.onFailed2("");
                } else {
                    callback.onFailed2("" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                MyLogV2.e_im("im login exception " + (exception == null ? "" : exception.getMessage()));
                callback.onException2("");
                resetLoginState();
            }
        });
    }


    /**
     * 初始化消息提醒
     */
    private void syncNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(NimNotificationStore.getNotificationToggle());

        // 更新配置项
        StatusBarNotificationConfig config = NimNotificationStore.getStatusConfig();
        // With no stored status config, the default from NimAccountManager is saved, so later
        // logins reuse the stored copy.
        if (config == null) {
            config = NimAccountManager.getNotificationConfig();
            NimNotificationStore.saveStatusConfig(config);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(config);
    }

    /**
     * Called on every loginIm outcome: it drops the pending future and closes the login dialog.
     */
    private void resetLoginState() {
        loginFuture = null;
        dismissLoginDialog();
    }

    /**
     * The reference is dropped whether or not the dialog was still showing.
     */
    private void dismissLoginDialog() {
        if (loginDialog != null) {
            if (loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            loginDialog = null;
        }
    }

    /**
     * Logout later blanks only the token and leaves the saved account in place.
     */
    private void saveAccount(String account, String token) {
        LoginCredentials.saveAccount(account);
        LoginCredentials.saveToken(token);
    }

    /**
     * Logout that is not treated as a forced old-device logout; IMNotificationHandler uses it for
     * the APP_QUIT intent.
     */
    public void logout2(Activity activity, boolean toLogin) {
        logoutAndNavigate(activity, toLogin, false);
    }

    /**
     * 退出登录
     *
     * @param toLogin 是否跳转到登录页
     */
    public void logoutAndNavigate(Activity context, boolean toLogin, boolean wouldLogoutOldDevice) {
        // The order is: user data, stored token, NIM caches, SDK logout, push alias and tags,
        // saved IM flag, web session, red points, read records, ask cache, then system
        // notifications. A null context skips only the notification cancel and the navigation.
        UserUtil.exit();
        MyLogV2.d_general("");
        LoginCredentials.saveToken("");

        MyLogV2.d_general("");
        NimCacheCleaner.clear();

        MyLogV2.d_general("");
        NIMClient.getService(AuthService.class).logout();

        MyLogV2.d_general("");
        JPushUtil.getInstance().clearAliasAndTag(context);
        MyLogV2.d_general("");
        IMLoginUtil.getInstance().saveLoginStatus(false);


        MyLogV2.d_general("");
        WebSessionUtils.clearSession();
        MyLogV2.d_general("");
        RedPointUtil.getInstance().clearRedPoints();
        MyLogV2.d_general("");
        BbsReadTracker.getInstance().clearReadRecords();
        MyLogV2.d_general("");
        AskCache.getInstance().clearAll();
        MyLogV2.d_general("");
        if (context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context
                    .NOTIFICATION_SERVICE);
            if (manager != null)
                manager.cancelAll();
        }

        // wouldLogoutOldDevice is true when called from statusObserver and checkKickedOut, and
        // false through logout2.
        String which = wouldLogoutOldDevice ? "" : "";
        BbsTracker.getInstance().trackFromClick(context, which);

        // Posted after all cleanup, so subscribers see the cleared state.
        EventBus.getDefault().post(new LogoutEvent2());
        MyLogV2.d_general("");
        if (toLogin) {
            // 当前在前台才去跳转
            if (context != null) {
                // LoginActivity opens only while the app is in the foreground. A context that is
                // not MainActivity is finished either way, for example a chat screen in the
                // background is closed without opening the login page.
                if (MyLifecycleHandler.isApplicationInForeground()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("reOldPage", false);
                    context.startActivity(intent);
                }

                if (!(context instanceof MainActivity)) {
                    if (!context.isFinishing()) {
                        context.finish();
                    }
                }
            }

        }
    }

    /**
     * True only when NimAccountManager returns a non-empty account.
     */
    public boolean hasIMAccount() {
        String account = NimAccountManager.getAccount();
        return !TextUtils.isEmpty(account);
    }

    /**
     * Unregistering first keeps repeated calls from adding the observer twice; it is registered
     * again only when an IM account exists, so with no account the listener stays off.
     */
    public void observeOnlineStatus2(Activity activity) {
        currentActivity = activity;

        // 先取消监听，再按是否有IM账号重新注册
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, false);
        boolean hasIMAccount = hasIMAccount();
        MyLogV2.d_im("hasIMAccount=" + hasIMAccount);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, hasIMAccount);
    }

    /**
     * For codes that will not auto-login, it marks the user offline, shows a toast unless the
     * login page is showing, and runs a full logout. For example, PWD_ERROR on MainActivity shows
     * the toast, clears everything and opens LoginActivity without finishing MainActivity.
     */
    private Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin()) {
                imOnline = false;
                if (code == StatusCode.PWD_ERROR) {
                    MyLogV2.e_im("");
                    if (!isOnLoginPage()) {
                        if (currentActivity != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.getResources().getString(R
                                    .string
                                    .app_name), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    MyLogV2.e_im("Kicked");
                    if (!isOnLoginPage()) {
                        if (currentActivity != null) {
                            Toast.makeText(currentActivity, "" + currentActivity.getResources().getString(R
                                    .string
                                    .app_name), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // If currentActivity is still null, state is cleared but notification cancel and
                // navigation are skipped.
                logoutAndNavigate(currentActivity, !isOnLoginPage(), true);

            } else if (code == StatusCode.NET_BROKEN) {
                MyLogV2.e_im("当前网络不可用");
                imOnline = false;
            } else if (code == StatusCode.UNLOGIN) {
                MyLogV2.e_im("");
                imOnline = false;
            } else if (code == StatusCode.CONNECTING) {
                MyLogV2.d_im("");
            } else if (code == StatusCode.LOGINING) {
                MyLogV2.d_im("");
            } else {
                // Any code not matched above is treated as a successful, possibly automatic,
                // login.
                MyLogV2.d_im("(自动)登陆成功");
                imOnline = true;
            }
        }
    };

    /**
     * Checks the current status once; only KICKOUT leads to logout, as in statusObserver but
     * without the toast.
     */
    public void checkKickedOut(Activity context) {
        StatusCode code = NIMClient.getStatus();
        MyLogV2.d_im("IM status=" + code);
        if (code == StatusCode.KICKOUT) {
            logoutAndNavigate(context, !isOnLoginPage(), true);
        }
    }

    // 登录状态改变
    private void saveLoginStatus(boolean loginStatus) {
        // Stored under key login_status in the im_status preferences; set true on each successful
        // login and false by logoutAndNavigate.
        SharedPreferencesUtil.setParam(UIUtils.getContext(), "im_status", "login_status", loginStatus);
    }

    // 判断IM登录与否
    public boolean isLoginStatusSaved() {
        // Returns false if no value was ever saved.
        return (boolean) SharedPreferencesUtil.getParam(UIUtils.getContext(), "im_status", "login_status", false);
    }
}
