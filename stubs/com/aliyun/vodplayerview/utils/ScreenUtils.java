// Stand-in for the Aliyun player view module: screen size helper.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
