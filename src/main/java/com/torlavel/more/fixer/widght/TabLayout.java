package com.torlavel.more.fixer.widght;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * The support TabLayout with the app's additions: a fixed indicator width and the tab text
 * appearance in {@link #tabTextAppearance}.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    /**
     * Text appearance of the tab labels (tabTextAppearance).
     */
    protected int tabTextAppearance;

    private FixedWidthIndicator fixedIndicator;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.design.R.attr.tabStyle);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, android.support.design.R.styleable.TabLayout,
                defStyleAttr, android.support.design.R.style.Widget_Design_TabLayout);
        tabTextAppearance = ta.getResourceId(android.support.design.R.styleable.TabLayout_tabTextAppearance,
                android.support.design.R.style.TextAppearance_Design_Tab);
        ta.recycle();
    }

    /**
     * Draws the indicator with this width, centred under the selected tab.
     */
    public void setSelectedTabIndicatorWidth(int width) {
        if (fixedIndicator == null) {
            fixedIndicator = new FixedWidthIndicator();
        }
        fixedIndicator.width = width;
        setTabIndicatorFullWidth(true);
        setSelectedTabIndicator(fixedIndicator);
        postInvalidate();
    }

    /**
     * Scrollable tabs, packed from the left.
     */
    public void setModeScrollableLittleTabLeft() {
        setTabMode(MODE_SCROLLABLE);
        setTabGravity(GRAVITY_FILL);
    }

    /**
     * Indicator that paints a bar of fixed width in the middle of its bounds; the TabLayout tints
     * it with the indicator colour.
     */
    private static class FixedWidthIndicator extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int width;

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            int w = Math.min(width, b.width());
            int left = b.left + (b.width() - w) / 2;
            canvas.drawRect(left, b.top, left + w, b.bottom, paint);
        }

        @Override
        public void setTintList(ColorStateList tint) {
            if (tint != null) {
                paint.setColor(tint.getDefaultColor());
                invalidateSelf();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
