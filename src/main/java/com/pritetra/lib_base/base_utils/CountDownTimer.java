/*
 * Runs a countdown in seconds by reposting one Runnable on a main-looper Handler. start() resets
 * the time left, reports the start and schedules the first tick. Each tick takes interval off the
 * time left and then either reports what is left and reposts itself, or finishes. stop() removes
 * any pending tick and reports a cancel only while running is set, so a finished count is never
 * cancelled.
 */
package com.pritetra.lib_base.base_utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down on the main thread, in seconds: from total, one tick every interval seconds with
 * the seconds left, then finish. stop() ends a running count with a cancel.
 */
public class CountDownTimer {

    public interface OnCountDownListenerSupplement {
        void onCountDownStart();

        void onCountDownTick(long millisUntilFinished);

        void onCountDownFinish();

        void onCountDownCancel();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long total;
    private final long interval;
    private final OnCountDownListenerSupplement listener;
    private long left;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // Example: total 10 and interval 3 tick with 7, 4 and 1, then finish when left reaches
            // -2.
            left -= interval;
            if (left <= 0) {
                running = false;
                if (listener != null) listener.onCountDownFinish();
            } else {
                if (listener != null) listener.onCountDownTick(left);
                handler.postDelayed(this, interval * 1000);
            }
        }
    };

    public CountDownTimer(long total, long interval, OnCountDownListenerSupplement listener) {
        this.total = total;
        // A zero or negative interval becomes 1, so every tick still moves the count toward zero.
        this.interval = interval <= 0 ? 1 : interval;
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(tick);
        left = total;
        running = true;
        if (listener != null) listener.onCountDownStart();
        handler.postDelayed(tick, interval * 1000);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        if (running) {
            running = false;
            if (listener != null) listener.onCountDownCancel();
        }
    }
}
