/*
 * Configures a ListView with fixed styling: no vertical scrollbar, no overscroll effect, a
 * transparent cache hint, a shared selector and a white background. It also adds a one-pixel
 * divider unless the isNeedDefaultListLine attribute turns it off. The shorter constructors chain
 * into the three-argument one, so this setup runs for lists built in code and for those inflated
 * from XML.
 */
package com.pritetra.lib_base.base_widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.pritetra.lib_base.R;

/**
 * class:GeneralListView
 * some fix params
 */
public class GeneralListView extends ListView {


    private OnAutoLoadMoreListener onAutoLoadMoreListener;

    /**
     * 是否默认的列表分割线
     */
    private boolean isNeedDefaultListLine = true;

    // 是否正在自动加载更多
    private boolean isAutoLoadMoring = false;

    /**
     * 构造器
     *
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr int
     */
    public GeneralListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 读取自定义属性
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GeneralListView, 0, 0);
        try {
            // The attribute defaults to true when absent, so lists without it get the divider;
            // recycle in finally releases the TypedArray even if reading fails.
            isNeedDefaultListLine = a.getBoolean(R.styleable.GeneralListView_isNeedDefaultListLine, true);
        } finally {
            a.recycle();
        }

        // constructor for vdo business
        setVerticalScrollBarEnabled(false); // 去掉滚动条
        setOverScrollMode(OVER_SCROLL_NEVER); //是否到达`ListView`顶端或底部时出现纹理
        // A cache colour hint of 0 is fully transparent.
        setCacheColorHint(0);
        setSelector(getResources().getDrawable(R.drawable.base_lv_selector));
        setBackgroundColor(getResources().getColor(android.R.color.white));

        if (isNeedDefaultListLine) {
            setDefaultListLine();
        }
    }

    /**
     * 构造器
     *
     * @param context Context
     * @param attrs   set
     */
    public GeneralListView(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0, so no theme style attribute supplies defaults.
        this(context, attrs, 0);
    }

    /**
     * 构造器
     *
     * @param context Context
     */
    public GeneralListView(Context context) {
        this(context, null);
    }


    /**
     * 设置默认的情况
     */
    public void setDefaultListLine() {
        setDivider(getResources().getDrawable(R.drawable.line_padding)); // 描绘列表上的线
        // Divider height is in pixels, so it stays one pixel on every screen density.
        setDividerHeight(1);
    }

    /**
     * 自动加载更多
     */
    public interface OnAutoLoadMoreListener {
        void onAutoLoadMore();
    }

    /**
     * 自动加载更多设置
     *
     * @param onAutoLoadMoreListener 自动动加载更多设置
     */
    public void setOnAutoLoadMoreListener(OnAutoLoadMoreListener onAutoLoadMoreListener) {
        this.onAutoLoadMoreListener = onAutoLoadMoreListener;
    }
}
