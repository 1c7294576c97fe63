package com.pritetra.lib_base.base_utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Dark (black) or light status-bar text: MIUI's own window flag where it exists, otherwise the
 * system's light-status-bar flag.
 */
public class MiSystemBarTintManager {

    private final Activity activity;

    public MiSystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    /** darkmode true: dark text on a light bar. */
    public void setStatusBarDarkMode(boolean darkmode, Activity activity) {
        Activity target = activity != null ? activity : this.activity;
        if (target == null) return;
        Window window = target.getWindow();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, darkmode ? darkModeFlag : 0, darkModeFlag);
            return;
        } catch (Exception notMiui) {
            // not MIUI: the system flag below
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = darkmode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
