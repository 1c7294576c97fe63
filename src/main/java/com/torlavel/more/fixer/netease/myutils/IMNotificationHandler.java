/*
 * Handles the intent that opened an activity, either to open an IM chat from a notification or to
 * log out on an app-quit request. It is reached through a lazily created single instance.
 * Notification content is checked first: a P2P message whose remote extension holds an order id
 * accepted by RobOrderHelper opens a P2P chat through ImChatHelper, and other session types are
 * ignored. Otherwise an APP_QUIT extra leads to a full logout through IMLoginUtil, including the
 * jump to the login page.
 */
package com.torlavel.more.fixer.netease.myutils;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.NimIntent;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torlavel.more.fixer.util.RobOrderHelper;

import java.util.Map;

/**
 * 网易IM 启动管理
 * <p>
 * 主要用于打开通知栏的消息
 */

public class IMNotificationHandler {

    private static final String LOG_TAG = "IMMainUtil";

    private static IMNotificationHandler instance;

    private IMNotificationHandler() {
    }

    /**
     * The second null check inside the lock stops two threads from each creating an instance.
     */
    public static IMNotificationHandler getInstance() {
        if (instance == null) {
            synchronized (IMNotificationHandler.class) {
                if (instance == null) {
                    instance = new IMNotificationHandler();
                }
            }
        }
        return instance;
    }

    private static final String EXTRA_APP_QUIT = "APP_QUIT";

    /**
     * 处理通知栏打开的IM消息，或退出应用
     */
    public void handleNotifyIntent(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();


        // Notification content takes precedence, so an intent with both extras never reaches the
        // quit branch.
        if (intent.hasExtra(NimIntent.EXTRA_NOTIFY_CONTENT)) {
            IMMessage message = (IMMessage) activity.getIntent().getSerializableExtra(NimIntent
                    .EXTRA_NOTIFY_CONTENT);

            switch (message.getSessionType()) {
                case P2P:
                    // orderId keeps this initial value if the extension is missing, and it becomes
                    // null if the extension lacks the key. A value that is not a String throws
                    // ClassCastException, a RuntimeException, which is caught here.
                    String orderId = "";
                    try {
                        Map<String, Object> extension = message.getRemoteExtension();
                        if (extension != null) {
                            orderId = (String) extension.get("orderId");

                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    // The chat opens only when RobOrderHelper accepts the order id; otherwise the
                    // notification has no effect.
                    if (RobOrderHelper.getInstance().isValidOrderNumber(orderId)) {
                        ImChatHelper.getInstance().openP2pChat(activity, message.getSessionId(), orderId, "");
                    }
                    break;
                default:
                    break;
            }

        } else if (intent.hasExtra(EXTRA_APP_QUIT)) {
            // Passing true means a full logout, a jump to LoginActivity if the app is in the
            // foreground, and finishing this activity unless it is MainActivity.
            IMLoginUtil.getInstance().logout2(activity,
                    true);
            return;
        }
    }

}
