/*
 * Gives one look through init on every constructor path: no vertical scroll bar, no over-scroll
 * effect, and a transparent cache hint and selector, so pressed cells show no highlight.
 */
package com.pritetra.lib_base.base_widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView with the app's plain look: no scroll bar, no over-scroll glow, transparent selector.
 */
public class GeneralGridView extends GridView {

    public GeneralGridView(Context context) {
        super(context);
        init();
    }

    public GeneralGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GeneralGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // 0 is fully transparent, so the scrolling cache paints no solid background behind the
        // cells.
        setCacheColorHint(0);
        setSelector(new android.graphics.drawable.ColorDrawable(0));
    }
}
