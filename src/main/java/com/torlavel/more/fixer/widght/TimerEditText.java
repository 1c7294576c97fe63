/*
 * Counts down in whole seconds with a Runnable posted on the view and shows the label text
 * followed by the remaining seconds. setTime sets the start value; startTimer shows it and posts
 * the first tick one second later. Each tick decrements the count and reposts itself until the
 * count reaches zero, then stops and calls the listener once. The running flag and removeCallbacks
 * together stop the count in stopTimer and when the view is detached.
 */
package com.torlavel.more.fixer.widght;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Skip button with a seconds countdown ("跳过 3"); tells its listener when the time is up.
 */
public class TimerEditText extends AppCompatTextView {

    public interface OnTimeFinishListener {
        void onTimeFinish();
    }

    private OnTimeFinishListener listener;
    private int time;
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that still runs after stopTimer does nothing.
            if (!running) {
                return;
            }
            time--;
            // With setTime(3), the label shows 3, then 2 and 1, and after three seconds shows 0
            // and calls the listener; starting from 0 finishes after one second.
            if (time <= 0) {
                running = false;
                showTime();
                if (listener != null) {
                    listener.onTimeFinish();
                }
            } else {
                showTime();
                postDelayed(this, 1000);
            }
        }
    };

    public TimerEditText(Context context) {
        super(context);
    }

    public TimerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnTimeFinishListener listener) {
        this.listener = listener;
    }

    /**
     * @param seconds countdown length in seconds
     */
    public void setTime(int seconds) {
        this.time = Math.max(seconds, 0);
        showTime();
    }

    public void startTimer() {
        // Clearing any earlier run first keeps a restart from queuing two ticks that would count
        // down twice per second.
        stopTimer();
        running = true;
        showTime();
        postDelayed(tick, 1000);
    }

    public void stopTimer() {
        running = false;
        removeCallbacks(tick);
    }

    private void showTime() {
        setText("跳过 " + time);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the count so the listener does not fire for a view that has left the window.
        stopTimer();
        super.onDetachedFromWindow();
    }
}
