/*
 * Shows each TagCloudCheckedBean as a TextView with a rounded outline, packed into rows that wrap
 * when the next tag would pass the right edge. setTags keeps the caller's list itself, so the
 * owner flips checked flags in it and then calls refresh or notifyTagsChanged. refresh rebuilds
 * the children only when their count no longer matches the list; otherwise it just restyles them.
 * A tap only reports the index and changes no state here. onMeasure and onLayout use the same wrap
 * rule and spacing and must be kept in step.
 */
package com.torlavel.more.fixer.widght;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavel.more.fixer.bean.TagCloudCheckedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in wrapping rows; checked tags are drawn highlighted. A tap reports the tag's
 * position; the owner changes the checked flags and calls refresh to redraw.
 */
public class TagCloudCheckedView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    private static final int COLOR_CHECKED = Color.parseColor("#3399FF");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private List<TagCloudCheckedBean> tags = new ArrayList<>();
    private OnTagClickListener onTagClickListener;
    /**
     * Gap between neighbouring tags and between rows (8 dp); padH and padV are the inner text
     * padding.
     */
    private final int spacing;
    private final int padH;
    private final int padV;

    public TagCloudCheckedView(Context context) {
        this(context, null);
    }

    public TagCloudCheckedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudCheckedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        spacing = (int) (8 * density);
        padH = (int) (12 * density);
        padV = (int) (5 * density);
    }

    public void setTags(List<TagCloudCheckedBean> tags) {
        // Null becomes an empty list, so later size() calls never fail.
        this.tags = tags == null ? new ArrayList<TagCloudCheckedBean>() : tags;
        refreshTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /**
     * Rebuilds the tag views from the list.
     */
    public void refreshTags() {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            // The index is captured when the views are built, so reordering the list needs
            // refreshTags to keep clicks pointing at the right bean.
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setPadding(padH, padV, padH, padV);
            tv.setText(tags.get(i).getName());
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(position);
                    }
                }
            });
            addView(tv);
        }
        applyCheckedState();
    }

    /**
     * Redraws the checked state of the tags.
     */
    public void refresh() {
        // Only the count is compared, so renamed tags with an unchanged count need refreshTags to
        // show the new text.
        if (getChildCount() != tags.size()) {
            refreshTags();
        } else {
            applyCheckedState();
        }
    }

    public void notifyTagsChanged() {
        refresh();
    }

    /**
     * Each pass gives every child a fresh outline drawable; checked tags get the checked colour
     * for both border and text, and the fill stays transparent.
     */
    private void applyCheckedState() {
        float radius = 14 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount() && i < tags.size(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean checked = tags.get(i).isChecked();
            int color = checked ? COLOR_CHECKED : COLOR_NORMAL;
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(radius);
            // The stroke is 1 dp, but never thinner than 1 px on low-density screens.
            bg.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
            bg.setColor(Color.TRANSPARENT);
            tv.setBackground(bg);
            tv.setTextColor(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width means unlimited room, so everything stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are measured AT_MOST the content width, so one very long tag is capped at a
            // full row instead of overflowing it.
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth,
                    maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // A tag starts a new row only if the current row already holds something. A tag wider
            // than the row therefore sits alone instead of leaving an empty row. For example, with
            // maxWidth 300, tags 120 wide and spacing 16, the third tag would end at 392 and
            // wraps.
            if (x > 0 && x + cw > maxWidth) {
                totalHeight += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += cw + spacing;
            // The spacing added after the last tag of a row is not counted in the content width.
            usedWidth = Math.max(usedWidth, x - spacing);
            rowHeight = Math.max(rowHeight, ch);
        }
        // The last row adds no trailing spacing; with no children the height is padding only.
        totalHeight += rowHeight;
        // Unless the width is exact, the view asks for its widest row plus padding, and
        // resolveSize caps that at an AT_MOST limit.
        int w = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        int h = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are relative to this view, so the right limit is its width minus right
        // padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Same wrap rule as onMeasure, shifted by the left padding.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + spacing;
            rowHeight = Math.max(rowHeight, ch);
        }
    }
}
