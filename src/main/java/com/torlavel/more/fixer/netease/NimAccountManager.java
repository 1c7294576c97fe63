package com.torlavel.more.fixer.netease;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.torlavel.more.fixer.ui.base.WelcomeActivity;

/**
 * The IM account of this process and the default status-bar notification settings.
 */
public class NimAccountManager {

    private static String account;

    private static StatusBarNotificationConfig notificationConfig;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimAccountManager.account = account;
    }

    /**
     * Default notification settings: ring and vibrate, a tap opens the splash screen.
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            config.ring = true;
            config.vibrate = true;
            config.notificationEntrance = WelcomeActivity.class;
            notificationConfig = config;
        }
        return notificationConfig;
    }
}
