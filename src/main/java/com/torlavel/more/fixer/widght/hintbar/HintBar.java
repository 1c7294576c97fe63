/*
 * make wraps a content view. show puts it in a new vertical LinearLayout tagged TAG, added across
 * the top of the activity's decor view, and schedules dismiss after DURATION_MS. Any view already
 * carrying that tag is removed first, so one bar is on screen at a time. dismiss cancels the timer
 * and detaches the container; a second call does nothing because container is then null.
 */
package com.torlavel.more.fixer.widght.hintbar;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A bar laid over the top of a screen for a few seconds (e.g. the new-order hint). The content
 * view keeps its own LinearLayout parameters (margins); a newer bar replaces an older one.
 */
public class HintBar {

    private static final long DURATION_MS = 5000;
    private static final String TAG = "HintBar";

    private final Activity activity;
    private final View content;
    private LinearLayout container;

    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private HintBar(Activity activity, View content) {
        this.activity = activity;
        this.content = content;
    }

    public static HintBar make(Activity activity, View content) {
        return new HintBar(activity, content);
    }

    public void show() {
        if (activity == null || activity.isFinishing() || content == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The tag lookup also finds a bar shown by another HintBar instance.
        View old = decor.findViewWithTag(TAG);
        if (old != null) {
            decor.removeView(old);
        }
        // A view can have only one parent, and adding a view that already has one throws, so the
        // content is detached first.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        // A LinearLayout container is used so the content's LinearLayout parameters, margins
        // included, take effect.
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setTag(TAG);
        container.addView(content);
        decor.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The timer is posted on the container, and dismiss cancels it there before removing the
        // container.
        container.postDelayed(dismissTask, DURATION_MS);
    }

    public void dismiss() {
        if (container == null) {
            return;
        }
        container.removeCallbacks(dismissTask);
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        container = null;
    }
}
