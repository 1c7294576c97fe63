/*
 * Reads the UMENG_CHANNEL meta-data from the app's own manifest entry once and keeps it in a
 * static field, so later calls skip the package manager. A missing, empty or unreadable value
 * returns "unknown" without being cached, so the next call looks it up again.
 */
package com.pritetra.lib_base.base_utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel, as set by the manifest meta-data UMENG_CHANNEL.
 */
public class ChannelUtil {

    private static String channel;

    /** The channel name, or "unknown" when the manifest names none. */
    public static String getUmengChannel(Context context) {
        if (channel != null) return channel;
        String value = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object o = info.metaData.get("UMENG_CHANNEL");
                // String.valueOf keeps a channel that the manifest parsed as a number, such as an
                // Integer, as text.
                if (o != null) value = String.valueOf(o);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            e.printStackTrace();
        }
        if (value == null || value.length() == 0) {
            return "unknown";
        }
        channel = value;
        return channel;
    }
}
