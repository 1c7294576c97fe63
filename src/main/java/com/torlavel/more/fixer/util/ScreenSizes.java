/*
 * Derives pixel sizes from the current screen width using integer math. It applies fixed ratios
 * for icon size, banner and header height and item width, and also returns the raw width.
 */
package com.torlavel.more.fixer.util;

import android.app.Activity;

import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

/**
 * 按屏幕宽度计算的常用尺寸。
 */
public class ScreenSizes {
    private static ScreenSizes instance;

    public static ScreenSizes getInstance() {
        if (instance == null) {
            synchronized (ScreenSizes.class) {
                if (instance == null) instance = new ScreenSizes();
            }
        }
        return instance;
    }

    /**
     * 宽的 91/345
     */
    public int getIconSize(Activity act) {
        // Multiplying before dividing keeps precision. Example: width 1080 gives 91*1080/345 =
        // 98280/345 = 284, with the remainder dropped.
        return 91 * UIUtils.getScreenWidth(act) / 345;
    }

    /**
     * 宽的 316/750
     */
    public int getBannerHeight(Activity act) {
        return 316 * UIUtils.getScreenWidth(act) / 750;
    }

    public int getHeaderHeight(Activity act) {
        // Uses the same ratio as getBannerHeight. Example: width 1080 gives 316*1080/750 = 455.
        return 316 * UIUtils.getScreenWidth(act) / 750;
    }

    /**
     * (全宽 - screen_border*2) 的 91/345
     */
    public int getItemWidth(Activity act) {
        // The border is subtracted twice before scaling. Example: 1080 wide with a 30 px border
        // gives 91*1020/345 = 269.
        return 91 * (UIUtils.getScreenWidth(act) - UIUtils.getDimens(R.dimen.screen_border) * 2) / 345;
    }

    /**
     * 屏幕宽度
     */
    public int getScreenWidth(Activity act) {
        return UIUtils.getScreenWidth(act);
    }
}
