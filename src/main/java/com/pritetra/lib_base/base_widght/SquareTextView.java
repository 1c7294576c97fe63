/*
 * TextView whose measured height follows the same spec as its width; see onMeasure.
 */
package com.pritetra.lib_base.base_widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView as high as it is wide.
 */
public class SquareTextView extends TextView {

    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions and the real height spec is ignored, so an
        // exact 100px width also gives an exact 100px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
