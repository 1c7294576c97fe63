/*
 * Centers the text together with its left and/or right compound drawables as one block within the
 * view's width. Setting drawables records their total intrinsic width and which sides have one,
 * then requests a layout. onLayout measures the text, works out the side padding that centers the
 * block, and sets that padding and the drawable-to-text gap. The gap comes from the
 * dtv_iconPadding attribute or from setIconPadding.
 */
package com.torlavel.more.fixer.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.torlavel.more.fixer.R;

public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Reused on every layout to hold the measured text bounds.
     */
    Rect textBounds = new Rect();

    /**
     * Gap in pixels wanted between each drawable and the text.
     */
    private int iconPadding;
    /**
     * Sum of the intrinsic widths of the drawables currently set on the left and right.
     */
    private int drawableWidth;
    private DrawablePosition position;

    protected void initAttributes(AttributeSet attrs) {
        if (textBounds == null) {
            textBounds = new Rect();
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        // When dtv_iconPadding is absent, the padding is 0 px.
        setIconPadding(typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_dtv_iconPadding, 0));
        typedArray.recycle();
    }


    /**
     * Requests a layout so onLayout recomputes the centering with the new gap.
     */
    public void setIconPadding(int iconPadding) {
        this.iconPadding = iconPadding;
        requestLayout();
    }


    private enum DrawablePosition {
        /**
         * 没有drawable
         */
        NONE,
        /**
         * 左右都有
         */
        LEFT_AND_RIGHT,
        /**
         * 只有左边有
         */
        LEFT,
        /**
         * 只有右边有
         */
        RIGHT
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        try {
            //获取字体的总长度
            Paint textPaint = getPaint();
            String text = getText().toString();
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            int textWidth = textBounds.width();
            // One gap is counted for each drawable; NONE counts as one, like a single drawable.
            int drawCount = position == DrawablePosition.LEFT_AND_RIGHT ? 2 : 1;
            // Width of the whole block; for a 24 px drawable, an 8 px gap and 100 px of text it is
            // 132 px.
            int restWidth = drawableWidth + iconPadding * drawCount + textWidth;
            // Half of the space left over; in a 300 px wide view, 150 − 66 gives 84 px.
            int paddingWidth = (int) (getWidth() / 2.0 - restWidth / 2.0);
            // The drawable-to-text gap becomes iconPadding minus the side padding; in the example,
            // 8 − 84 gives −76 px.
            setCompoundDrawablePadding(-paddingWidth + iconPadding);
            // Padding goes only on the sides that have a drawable and the other side is zeroed;
            // top and bottom padding are kept.
            switch (position) {
                case LEFT:
                    setPadding(paddingWidth, getPaddingTop(), 0, getPaddingBottom());
                    break;
                case RIGHT:
                    setPadding(0, getPaddingTop(), paddingWidth, getPaddingBottom());
                    break;
                case LEFT_AND_RIGHT:
                    setPadding(paddingWidth, getPaddingTop(), paddingWidth, getPaddingBottom());
                    break;
                case NONE:
                default:
                    setPadding(0, getPaddingTop(), 0, getPaddingBottom());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Top and bottom drawables play no part in the width or position used for centering.
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        if (left != null && right != null) {
            drawableWidth = left.getIntrinsicWidth() + right.getIntrinsicWidth();
            position = DrawablePosition.LEFT_AND_RIGHT;
        } else if (left != null) {
            drawableWidth = left.getIntrinsicWidth();
            position = DrawablePosition.LEFT;
        } else if (right != null) {
            drawableWidth = right.getIntrinsicWidth();
            position = DrawablePosition.RIGHT;
        } else {
            position = DrawablePosition.NONE;
        }
        //重新计算
        requestLayout();
    }
}
