// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: context, resources, toasts and main-thread helpers.
package com.vdolrm.lrmutils.UIUtils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.vdolrm.lrmutils.BaseApplication;

public class UIUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The application context (the app's BaseApplication). */
    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int colorResId) {
        return getResources().getColor(colorResId, getContext().getTheme());
    }

    /** A dimension resource in whole pixels. */
    public static int getDimens(int dimenResId) {
        return getResources().getDimensionPixelSize(dimenResId);
    }

    public static int dip2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Inflates a layout with no parent, styled by the application's theme from the manifest. */
    public static View inflate(int layoutResId) {
        Context context = getContext();
        int theme = context.getApplicationInfo().theme;
        if (theme != 0) {
            context = new ContextThemeWrapper(context, theme);
        }
        return LayoutInflater.from(context).inflate(layoutResId, null);
    }

    public static void runInMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /** Shows a short toast; may be called from any thread. */
    public static void showToastSafe(final String msg) {
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToastSafe(int resId) {
        showToastSafe(getString(resId));
    }
}
