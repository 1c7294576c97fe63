// Stand-in for the Umeng analytics SDK: the channel set in code, else the UMENG_CHANNEL meta-data of the manifest.
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AnalyticsConfig {
    private static String channel;

    private AnalyticsConfig() {
    }

    public static void setChannel(String newChannel) {
        channel = newChannel;
    }

    public static String getChannel(Context context) {
        if (channel != null && channel.length() > 0) {
            return channel;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
