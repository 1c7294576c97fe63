/*
 * A NestedScrollView that forwards every scroll change to one optional listener. It can also stop
 * a focused child from auto-scrolling the view. loadMoreIng is only stored here, for callers to
 * set and check against repeated load-more triggers.
 */
package com.pritetra.lib_base.base_widght;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 可监听滚动、可禁止因子view获取焦点而自动滚动的NestedScrollView
 */

public class ListenerAndTopNestedScrollView extends NestedScrollView {
    /*
             * 是否禁止因子view获取焦点而自动滚动 默认为false
             */
    private boolean outSide = false;
    /**
     * 正在加载，防止多次回调
     */
    private boolean loadMoreIng = false;
    private OnScrollChangedListener listener;

    public ListenerAndTopNestedScrollView(Context context) {
        super(context);
    }

    public ListenerAndTopNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerAndTopNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Receives the new x and y first, then the previous ones, after the base class has
            // handled the scroll.
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * outSide 默认为false
     *
     * @param outSide true 就不会滑动解决上下冲突
     */
    public void setOutSide(boolean outSide) {
        this.outSide = outSide;
    }

    /**
     * outSide为true时，子view获取焦点不会让其滚动到可见位置
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        if (outSide) {
            // Reporting zero distance means focusing a child, such as an input field, leaves the
            // scroll position unchanged.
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


    public boolean isLoadMoreIng() {
        return loadMoreIng;
    }

    public void setLoadMoreIng(boolean loadMoreIng) {
        this.loadMoreIng = loadMoreIng;
    }
}
