/*
 * Frame around one scrolling child that turns a drag past the child's top or bottom edge into a
 * refresh or load-more request. onInterceptTouchEvent takes the gesture only when the type allows
 * that direction and the child can scroll no further. onTouchEvent then moves the child with the
 * finger. On a long enough release it sets busy, shows an indicator and calls the listener. No
 * gesture is taken while busy, until one of the complete methods clears it.
 */
package com.pritetra.lib_base.base_widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh container around one scrolling view: pulling down at the top asks for a
 * refresh, pulling up at the bottom asks for more. The owner ends either with refreshComplete()
 * (or refreshCompleteWithNoMoreData() when the last page has come).
 */
public class GeneralPTRView extends FrameLayout {

    public enum PTRTYPE {
        NONE, REFRESH_ONLY, LOADMORE_ONEY, BOTH
    }

    public interface OnPtrListener {
        void onPtrRefresh();

        void onPtrLoadMore();
    }

    private PTRTYPE type = PTRTYPE.NONE;
    private OnPtrListener listener;
    private ProgressBar header;
    private ProgressBar footer;
    private boolean busy;
    private boolean noMoreData;
    private final int touchSlop;
    /**
     * The finger travel needed to trigger a request: 60 dp, for example 180 px at density 3.
     */
    private final int triggerDistance;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pulling;

    public GeneralPTRView(Context context) {
        this(context, null);
    }

    public GeneralPTRView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralPTRView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = indicator(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = indicator(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar indicator(Context context, int gravity) {
        ProgressBar bar = new ProgressBar(context);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size, gravity);
        // The margin is a quarter of the 32 dp bar, for example 24 px for a 96 px bar.
        lp.topMargin = lp.bottomMargin = size / 4;
        bar.setLayoutParams(lp);
        bar.setVisibility(GONE);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header);
        addView(footer);
    }

    private void ensureIndicators() {
        // Covers frames built in code, where onFinishInflate is not called. The parent check stops
        // an indicator from being added twice.
        if (header.getParent() == null) addView(header);
        if (footer.getParent() == null) addView(footer);
    }

    public void setOnPtrListener(PTRTYPE type, OnPtrListener listener) {
        this.type = type == null ? PTRTYPE.NONE : type;
        this.listener = listener;
        ensureIndicators();
    }

    /** Ends the running refresh or load; more pages may follow. */
    public void refreshComplete() {
        finish();
        noMoreData = false;
    }

    /** Ends the running refresh or load; no further pages are asked for until the next refresh. */
    public void refreshCompleteWithNoMoreData() {
        finish();
        noMoreData = true;
    }

    private void finish() {
        busy = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        View target = target();
        if (target != null) target.setTranslationY(0);
    }

    private boolean refreshEnabled() {
        return type == PTRTYPE.REFRESH_ONLY || type == PTRTYPE.BOTH;
    }

    private boolean loadMoreEnabled() {
        // After refreshCompleteWithNoMoreData this stays false, so an upward pull is not even
        // intercepted until a plain refreshComplete.
        return (type == PTRTYPE.LOADMORE_ONEY || type == PTRTYPE.BOTH) && !noMoreData;
    }

    /** The scrolling content: the first child that is not an indicator. */
    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a request runs, or with no listener or type NONE, every touch goes straight to the
        // content.
        if (busy || listener == null || type == PTRTYPE.NONE) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is recorded even though this event still goes to the child,
                // because every later distance is measured from it.
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View target = target();
                // canScrollVertically(-1) being false means the content is at its top. A frame
                // with no child counts as being at both ends.
                if (dy > touchSlop && refreshEnabled() && (target == null || !target.canScrollVertically(-1))) {
                    pulling = 1;
                    // Returning true takes the rest of the gesture from the child, and later
                    // events come to onTouchEvent.
                    return true;
                }
                if (dy < -touchSlop && loadMoreEnabled() && (target == null || !target.canScrollVertically(1))) {
                    pulling = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == 0) return super.onTouchEvent(ev);
        View target = target();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content follows at half the finger's distance, which gives the pull some
                // resistance.
                if (target != null) target.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = pulling;
                pulling = 0;
                if (target != null) target.setTranslationY(0);
                // Both sides are halved, so the condition is roughly |dy| ≥ triggerDistance. With
                // a trigger of 180, a dy of 170 gives 85 < 90 and does nothing, while 190 gives 95
                // and starts a request. CANCEL never starts one.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 >= triggerDistance / 2) {
                    // busy and the indicator are set before the callback, so a listener that calls
                    // refreshComplete at once leaves both cleared.
                    busy = true;
                    if (direction > 0) {
                        header.setVisibility(VISIBLE);
                        listener.onPtrRefresh();
                    } else {
                        footer.setVisibility(VISIBLE);
                        listener.onPtrLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
