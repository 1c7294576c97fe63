/*
 * ScrollView that passes each change of scroll position to one listener and can block the
 * automatic scroll that follows a child gaining focus. When outSide is set,
 * computeScrollDeltaToGetChildRectOnScreen reports that no scroll is needed. ScrollView uses that
 * amount to bring a focused or resized child into view.
 */
package com.pritetra.lib_base.base_widght;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动、可禁止因子view获取焦点而自动滚动的ScrollView
 */
public class ListenerAndTopScrollView extends ScrollView {
    /**
     * 是否禁止因子view获取焦点而自动滚动 默认为false
     */
    private boolean outSide = false;
    private OnScrollChangedListener listener;

    public ListenerAndTopScrollView(Context context) {
        super(context);
    }

    public ListenerAndTopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerAndTopScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The arguments are the new and old scroll offsets in pixels. Only one listener is held,
        // and setListener replaces it.
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * @param outSide true 子view获取焦点时不自动滚动
     */
    public void setOutSide(boolean outSide) {
        this.outSide = outSide;
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        if (outSide) {
            return 0;
        }
        return super.computeScrollDeltaToGetChildRectOnScreen(rect);
    }

    public void setListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    // 滚动的回调接口
    public interface OnScrollChangedListener {
        void onScrollChanged(int x, int y, int ox, int oy);
    }
}
