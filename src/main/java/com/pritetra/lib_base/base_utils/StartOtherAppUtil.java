package com.pritetra.lib_base.base_utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens another installed app.
 */
public class StartOtherAppUtil {

    /** Starts the launcher screen of packageName; false when it is not installed. */
    public static boolean startOtherApp4(Activity activity, String packageName) {
        if (activity == null || packageName == null) return false;
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return false;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        return true;
    }
}
