/*
 * Adds no behaviour: each constructor passes straight to NestedScrollView, so this class acts
 * exactly as that class does.
 */
package com.pritetra.lib_base.base_widght;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView for pages that hold nested lists.
 */
public class NestingScrollView extends NestedScrollView {

    public NestingScrollView(Context context) {
        super(context);
    }

    public NestingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
