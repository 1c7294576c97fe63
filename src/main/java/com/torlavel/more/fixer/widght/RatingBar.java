/*
 * Draws five stars in a row. Each star is first painted in the empty colour and then, clipped from
 * the left to its share of the count, in the fill colour, so 3.5 paints three full stars and the
 * left half of the fourth. The preferred size comes from 20dp stars with 4dp gaps plus padding.
 * When clickable, down, move and up events turn the touch x into a count rounded up to the step
 * and clamped to [step, 5]. The count is stored and reported only when it changes.
 */
package com.torlavel.more.fixer.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating view. Shows a (half-)star count; when clickable, a touch sets the count in
 * steps of {@link StepSize} and tells the {@link OnRatingChangeListener}.
 */
public class RatingBar extends View {

    public enum StepSize {
        Half(0.5f), Full(1f);

        /**
         * The step as a number of stars: 0.5 for Half, 1 for Full.
         */
        final float step;

        StepSize(float step) {
            this.step = step;
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float count);
    }

    private static final int STAR_COUNT = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * The current count, kept within [0, 5] by setStar.
     */
    private float star = 0f;
    private StepSize stepSize = StepSize.Full;
    /**
     * Mirrors View's clickable flag, and onTouchEvent reads this copy.
     */
    private boolean clickable = false;
    private OnRatingChangeListener onRatingChangeListener;
    private final int starSize;
    private final int starPadding;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // For example, density 2 gives 40px stars and 8px gaps.
        starSize = (int) (20 * density);
        starPadding = (int) (4 * density);
        fillPaint.setColor(Color.parseColor("#FFB400"));
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        // android:clickable in a layout is applied by View's constructor without setClickable.
        clickable = isClickable();
    }

    public void setStar(float star) {
        float max = STAR_COUNT;
        // For example, 7 becomes 5 and -1 becomes 0. The value is not snapped to the step, so
        // setStar(2.3) draws 2.3 stars.
        this.star = Math.max(0f, Math.min(max, star));
        invalidate();
    }

    public void setStepSize(StepSize stepSize) {
        // A null step falls back to Full.
        this.stepSize = stepSize == null ? StepSize.Full : stepSize;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // super keeps View's own flag, and the field keeps the touch handling in step with it.
        this.clickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, density 2 with no padding wants 5*40+4*8 = 232px by 40px. resolveSize then
        // fits this to the parent's spec.
        int w = STAR_COUNT * starSize + (STAR_COUNT - 1) * starPadding + getPaddingLeft() + getPaddingRight();
        int h = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            buildStar(left, top);
            canvas.drawPath(starPath, emptyPaint);
            // This is the fraction of star i to fill. With star 3.5, i=3 gets 0.5, while i=4 gets
            // -0.5 clamped to 0 and is skipped.
            float fill = Math.max(0f, Math.min(1f, star - i));
            if (fill > 0f) {
                // save and restore limit the clip to this one star.
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        // The inner points lie at 0.4 of the outer radius, which sets how deep the notches between
        // the arms are.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten points 36° apart, starting at -90° (straight up), alternate between the outer
            // and inner radius.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // For example, density 2 gives 48px per star. With x=100, raw is about 2.08: Full
            // gives ceil(2.08) = 3, and Half gives ceil(4.17)*0.5 = 2.5. A touch left of the stars
            // still clamps to one step, so touching never sets 0.
            float x = event.getX() - getPaddingLeft();
            float raw = x / (starSize + starPadding);
            float stepped = (float) Math.ceil(raw / stepSize.step) * stepSize.step;
            float value = Math.max(stepSize.step, Math.min(STAR_COUNT, stepped));
            // Moving within the same value does not call the listener again.
            if (value != star) {
                setStar(value);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(star);
                }
            }
            // Consuming the down event keeps the move and up events coming to this view.
            return true;
        }
        // Other actions, such as cancel, fall through to View's handling.
        return super.onTouchEvent(event);
    }
}
