/*
 * A ScrollView over a vertical LinearLayout of fixed-height TextViews. items holds the caller's
 * list with offset empty strings at each end, so the first and last real items can reach the
 * middle row. The view is measured to exactly 2*offset+1 rows, so scrolling by p rows puts real
 * item p in the middle. onScrollChanged recolours the middle row while moving. After a touch ends,
 * scrollChecker polls scrollY every 50 ms until it stops changing, then snap rounds to the nearest
 * row, scrolls there and notifies the listener. Call setOffset before setItems, since the padding
 * depends on it. selectedIndex counts the blanks, including in onSelected.
 */
package com.torlavel.more.fixer.widght;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows offset items above and below the selected one, snaps to an item
 * when scrolling stops and tells the listener which item is selected.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");

    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    /**
     * The default of 1 shows three rows, with the selected item in the middle.
     */
    private int offset = 1;
    private final int itemHeight;
    /**
     * Index into items (which hold offset blanks at both ends).
     */
    private int selectedIndex = 1;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollChecker = new Runnable() {
        // -1 means there is no earlier sample yet.
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            // The scroll position is still changing, for example during a fling, so it is checked
            // again after 50 ms.
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            // Resets the sample so the next touch starts a fresh check.
            lastY = -1;
            snap();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setOffset(int offset) {
        this.offset = Math.max(0, offset);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        container.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv.setSingleLine(true);
            tv.setText(item);
            container.addView(tv);
        }
        // Selects the first real item without changing the current scroll position.
        selectedIndex = offset;
        refreshColors();
        requestLayout();
    }

    /**
     * Selects the item at position (0 = first real item).
     */
    public void setSeletion(final int position) {
        // position is not range-checked; an index outside items makes getSeletedItem return an
        // empty string.
        selectedIndex = position + offset;
        refreshColors();
        // Posted so the scroll happens after the pending layout, once the rows have their heights.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
    }

    /**
     * @return the selected item, or "" when there are none
     */
    public String getSeletedItem() {
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            return items.get(selectedIndex);
        }
        return "";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With offset 1 and 40 dp rows, the view is 120 dp tall whatever the parent offers.
        int height = itemHeight * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With 80 px rows, t=130 and offset 1, the index is round(1.625) + 1 = 3. The range check
        // keeps the blanks from ever being highlighted.
        int index = Math.round(t / (float) itemHeight) + offset;
        if (index != selectedIndex && index >= offset && index < items.size() - offset) {
            selectedIndex = index;
            refreshColors();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Polling starts only when the finger lifts, so a fling that follows is waited out.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(scrollChecker);
            postDelayed(scrollChecker, 50);
        }
        return super.onTouchEvent(ev);
    }

    private void snap() {
        int position = Math.round(getScrollY() / (float) itemHeight);
        // max is the last real item's position; with five real items and offset 1 it is 4. With no
        // real items it is 0.
        int max = Math.max(0, items.size() - offset * 2 - 1);
        position = Math.max(0, Math.min(max, position));
        smoothScrollTo(0, position * itemHeight);
        selectedIndex = position + offset;
        refreshColors();
        // With an empty list and offset above 0, the listener receives a blank; only an empty
        // items list skips it.
        if (onWheelViewListener != null && selectedIndex < items.size()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    /**
     * Only the middle (selected) row is dark; every other row, blanks included, gets the light
     * colour.
     */
    private void refreshColors() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tv = (TextView) container.getChildAt(i);
            tv.setTextColor(i == selectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
