// Stand-in for the NetEase IM SDK (nimlib): a local, in-memory replacement with only the members the app calls.
package com.netease.nimlib.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;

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

    /**
     * While notifications are on, an incoming message shows in the status bar, one notification a
     * session; its tap starts the configured entrance with the messages under NimIntent.EXTRA_NOTIFY_CONTENT.
     */
    static void notifyReceived(IMMessage message) {
        StatusBarNotificationConfig config = notificationConfig;
        if (!notificationEnabled || config == null || config.notificationEntrance == null || context == null) {
            return;
        }
        ArrayList<IMMessage> messages = new ArrayList<>(Collections.singletonList(message));
        Intent tap = new Intent(context, config.notificationEntrance).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(NimIntent.EXTRA_NOTIFY_CONTENT, messages);
        int id = message.getSessionId().hashCode();
        Notification notification = new Notification.Builder(context, "nim")
                .setSmallIcon(config.notificationSmallIconId != 0 ? config.notificationSmallIconId : context.getApplicationInfo().icon)
                .setContentTitle(message.getFromAccount()).setContentText(message.getContent()).setWhen(message.getTime()).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, tap, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }
}
