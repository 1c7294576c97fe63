/*
 * Routes each click by the time since the previous click. A click less than 500 ms after the last
 * one goes to onDoubleClick, which forwards to onSingleClick only when enabled; any other click
 * goes to onSingleClick.
 */
package com.torlavel.more.fixer.util;

import android.view.View;

/**
 * 防抖点击监听器：500ms内的连续点击交给onDoubleClick处理，
 * 默认仍按单击处理，传入false时忽略。
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final long DOUBLE_CLICK_INTERVAL_MS = 500L;
    /**
     * lastClickTime is static, so every instance shares one 500 ms window. A click on one view
     * right after a click on another view counts as a double click.
     */
    private static long lastClickTime;
    private boolean enableDoubleClick = true;

    /**
     * Passing false makes quick repeat clicks do nothing.
     */
    public DebouncedClickListener(boolean isSingle) {
        this.enableDoubleClick = isSingle;
    }

    public DebouncedClickListener() {
        this(true);
    }

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < DOUBLE_CLICK_INTERVAL_MS) {
            // 500ms内两次点击 → 双击
            onDoubleClick(v);
        } else {
            // 默认单击
            onSingleClick(v);
        }
        // The time is updated after every click, including ignored ones, so taps kept under 500 ms
        // apart keep being treated as double clicks.
        lastClickTime = now;
    }

    public void onDoubleClick(View v) {
        if (enableDoubleClick) {
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
