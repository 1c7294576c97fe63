package com.pritetra.lib_base.base_widght.sticky;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical layout of three children: a header, a navigation bar and the content. Dragging up
 * first scrolls the header away until the navigation bar reaches the top, where it stays; the
 * content fills the rest of the height. Dragging down brings the header back once the content
 * is at its top.
 */
public class StickyNavLayoutV2 extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int l, int t);
    }

    private OnScrollListener onScrollListener;
    private final int touchSlop;
    private float lastY;
    private float downY;
    private boolean dragging;

    public StickyNavLayoutV2(Context context) {
        this(context, null);
    }

    public StickyNavLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private int headerHeight() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the header as tall as it needs (it scrolls away), so the navigation bar keeps its height
        super.onMeasure(widthMeasureSpec, getChildCount() < 3 ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        if (getChildCount() < 3) return;
        // The content is as tall as the layout below the navigation bar.
        View nav = getChildAt(1);
        View content = getChildAt(2);
        int height = MeasureSpec.getSize(heightMeasureSpec) - nav.getMeasuredHeight();
        if (height > 0) {
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(),
                    getChildAt(0).getMeasuredHeight() + nav.getMeasuredHeight() + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    boolean headerShown = getScrollY() < headerHeight();
                    if (dy < 0 && headerShown) {
                        dragging = true;
                    } else if (dy > 0 && getScrollY() > 0
                            && !canScrollUp(this, (int) ev.getX(), (int) ev.getY() + getScrollY())) {
                        dragging = true;
                    }
                    if (dragging) {
                        lastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                scrollBy(0, (int) -dy);
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    /** True when a view under (x, y) in v's content can still scroll up. */
    private static boolean canScrollUp(View v, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            Rect rect = new Rect();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) continue;
                child.getHitRect(rect);
                if (rect.contains(x, y)) {
                    if (child.canScrollVertically(-1)) return true;
                    if (canScrollUp(child, x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) y = 0;
        if (y > headerHeight()) y = headerHeight();
        super.scrollTo(x, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t);
        }
    }
}
