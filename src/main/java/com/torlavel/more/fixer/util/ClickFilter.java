/*
 * Reports whether a tap came within 300 ms of the previous one, using one static timestamp shared
 * by every caller.
 */
package com.torlavel.more.fixer.util;

import com.pritetra.lib_base.base_utils.MyLogV2;

/**
 *
 * 快速点击 过滤
 */
public class ClickFilter {
    private static final int clickInterval = 300;
    private static long lastClickTime;

    /**
     * 判断是否快速点击
     *
     * 利用一个静态的 lastClickTime  来记录上次响应的点击事件的时间
     *
     * 两次点击间隔小于 300 毫秒判定为快速点击
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFastClick = time - lastClickTime < clickInterval;
        // Stored even when the tap is rejected, so taps 200 ms apart keep being filtered one after
        // another.
        lastClickTime = time;
        if (isFastClick) {
            MyLogV2.e_general("快速点击 忽略");
        }
        return isFastClick;
    }
}
