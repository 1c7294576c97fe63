/*
 * A ListView with an optional maximum height read from the mhlv_maxHeight attribute in pixels.
 * When set, onMeasure caps the height spec at that value if the parent offers more; otherwise it
 * measures normally.
 */
package com.torlavel.more.fixer.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.torlavel.more.fixer.R;

/**
 * 满足最大高度限制的ListView
 */
public class MaxHeightListView extends ListView {

    private int maxHeight = 0;

    public MaxHeightListView(Context context) {
        this(context, null);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightListView);
        // 0, the default, means no cap.
        maxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightListView_mhlv_maxHeight, 0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight == 0) {
            // No max height set, so do default behavior.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int usedHeightSpec = MeasureSpec.getSize(heightMeasureSpec);
            // Example: maxHeight 300 with a parent size of 500 becomes AT_MOST 300; with a parent
            // size of 200, the original spec is used unchanged.
            if (maxHeight <= usedHeightSpec) {
                // Use a new height spec based on max height.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(maxHeight).intValue(), MeasureSpec.AT_MOST);
            }
            // Do the normal measuring with a new height spec.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
