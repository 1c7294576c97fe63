/*
 * Each comment becomes a single-line TextView child placed in one of ROWS rows in turn. An
 * ObjectAnimator slides it on translationX from the right edge to just past the left edge over
 * DURATION_MS. When the animation ends, the animator removes itself from running and the TextView
 * is removed. running is the list that pause, resume and release walk, and the paused and shown
 * flags are also applied to comments added later. After release, prepared is false and addDanmaku
 * ignores every call; nothing here sets it back.
 */
package com.torlavel.more.fixer.widght;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bullet comments ("danmaku") flying right to left over a video. Comments are spread over a few
 * rows; the user's own comments get a frame. Comments can be hidden, paused and resumed.
 */
public class VdoDanmakuView extends FrameLayout {

    private static final long DURATION_MS = 6000;
    private static final int ROWS = 4;

    private final List<ObjectAnimator> running = new ArrayList<>();
    private boolean prepared = true;
    private boolean paused = false;
    private boolean shown = true;
    private int nextRow = 0;
    private final int rowHeight;

    public VdoDanmakuView(Context context) {
        this(context, null);
    }

    public VdoDanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VdoDanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rowHeight = (int) (28 * context.getResources().getDisplayMetrics().density);
        setClipChildren(true);
    }

    /**
     * Adds a comment.
     *
     * @param isLive comment of a live room (both screens pass true)
     * @param isSelf sent by the logged-in user: drawn with a frame
     */
    public void addDanmaku(boolean isLive, boolean isSelf, String text) {
        if (!prepared || text == null) {
            return;
        }
        final TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.WHITE);
        tv.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        int pad = rowHeight / 6;
        tv.setPadding(pad, 0, pad, 0);
        if (isSelf) {
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(Math.max(1, rowHeight / 20), Color.WHITE);
            frame.setCornerRadius(rowHeight / 2f);
            tv.setBackground(frame);
        }
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, rowHeight);
        // Rows are used in turn: the fifth comment goes back to the top row (4 % 4 = 0).
        lp.topMargin = (nextRow % ROWS) * rowHeight;
        nextRow++;
        // Comments added while hidden start invisible but still animate, so they are in place if
        // shown again.
        tv.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        addView(tv, lp);

        // Before the first layout the width is 0, so the screen width is used to start the text
        // off-screen on the right.
        float start = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // The view is not laid out yet, so it is measured by hand; its width sets the end point so
        // the text fully leaves the left edge.
        tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        final ObjectAnimator animator = ObjectAnimator.ofFloat(tv, View.TRANSLATION_X, start, -tv.getMeasuredWidth());
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This also runs after cancel(), because a cancelled animator still reports its
                // end; that is how release() removes each comment.
                running.remove(animator);
                removeView(tv);
            }
        });
        running.add(animator);
        animator.start();
        // A comment added while paused is started and paused at once, so it waits at its start
        // position until resume.
        if (paused) {
            animator.pause();
        }
    }

    /**
     * Shows or hides the comments (new ones keep coming in hidden).
     */
    public void showDanmaku(boolean show) {
        shown = show;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
        // The loop walks a copy so the end listener can change running while the loop runs.
        for (ObjectAnimator animator : new ArrayList<>(running)) {
            animator.pause();
        }
    }

    public void resume() {
        paused = false;
        for (ObjectAnimator animator : new ArrayList<>(running)) {
            animator.resume();
        }
    }

    /**
     * Stops and removes all comments; the view takes no more.
     */
    public void release() {
        prepared = false;
        for (ObjectAnimator animator : new ArrayList<>(running)) {
            animator.cancel();
        }
        running.clear();
        removeAllViews();
    }
}
