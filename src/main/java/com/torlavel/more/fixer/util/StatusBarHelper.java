package com.torlavel.more.fixer.util;

import android.content.Context;

/**
 * Status bar measurements.
 */
public class StatusBarHelper {

    /**
     * @return the status bar height in pixels, 0 when unknown
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
