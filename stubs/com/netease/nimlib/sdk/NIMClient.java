// Stand-in for the NetEase IM SDK (nimlib): a local, in-memory replacement with only the members the app calls.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {
    private static Context context;
    private static SDKOptions options;
    private static boolean notificationEnabled;
    private static StatusBarNotificationConfig notificationConfig;

    private NIMClient() {
    }

    /** Records the options; a stored login (account and token) logs in again at once. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.context = context == null ? null : context.getApplicationContext();
        NIMClient.options = options == null ? new SDKOptions() : options;
        notificationConfig = NIMClient.options.statusBarNotificationConfig;
        if (info != null && info.getAccount() != null && !info.getAccount().isEmpty()
                && info.getToken() != null && !info.getToken().isEmpty()) {
            NimCore.get().login(info, null);
        }
    }

    /** AuthService, AuthServiceObserver, MsgService and MsgServiceObserve are served; null for others. */
    public static <T> T getService(Class<T> clazz) {
        return clazz.isInstance(NimCore.get()) ? clazz.cast(NimCore.get()) : null;
    }

    public static StatusCode getStatus() {
        return NimCore.get().getStatus();
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }
}
