// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: an ExpandableListView with a pinned group header.
package com.vdolrm.lrmutils.Widght;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that draws the header view of {@link OnHeaderUpdateListener#getPinnedHeader()}
 * on top of the list, filled for the group of the first visible row and pushed up by the next group.
 */
public class vdoPinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        View getPinnedHeader();

        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    private OnHeaderUpdateListener headerUpdateListener;
    private OnGroupClickListener groupClickListener;
    private View headerView;
    private boolean headerVisible;
    private boolean headerClickable;

    public vdoPinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        headerUpdateListener = listener;
        headerView = listener == null ? null : listener.getPinnedHeader();
        if (headerView != null && headerView.getLayoutParams() == null) {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    /** Sets the group click listener; headerClickable says whether a tap on the pinned header clicks its group. */
    public void setOnGroupClickListener(OnGroupClickListener listener, boolean headerClickable) {
        this.groupClickListener = listener;
        this.headerClickable = headerClickable;
        super.setOnGroupClickListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateHeader();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerView != null && headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (headerClickable && headerView != null && headerVisible && ev.getY() < headerView.getBottom()) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                int group = firstVisibleGroup();
                if (group >= 0 && (groupClickListener == null
                        || !groupClickListener.onGroupClick(this, headerView, group, getExpandableListAdapter().getGroupId(group)))) {
                    if (isGroupExpanded(group)) {
                        collapseGroup(group);
                    } else {
                        expandGroup(group);
                    }
                }
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateHeader();
    }

    private int firstVisibleGroup() {
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        return packed == PACKED_POSITION_VALUE_NULL ? -1 : getPackedPositionGroup(packed);
    }

    private void updateHeader() {
        if (headerView == null || headerUpdateListener == null) {
            return;
        }
        int group = firstVisibleGroup();
        headerVisible = group >= 0 && getChildCount() > 0;
        if (!headerVisible) {
            return;
        }
        headerUpdateListener.updatePinnedHeader(headerView, group);
        int width = headerView.getMeasuredWidth();
        int height = headerView.getMeasuredHeight();
        int offset = 0;
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (adapter != null && group + 1 < adapter.getGroupCount()) {
            int nextFlat = getFlatListPosition(getPackedPositionForGroup(group + 1));
            View next = getChildAt(nextFlat - getFirstVisiblePosition());
            if (next != null && next.getTop() < height) {
                offset = next.getTop() - height;
            }
        }
        headerView.layout(0, offset, width, height + offset);
        invalidate();
    }
}
