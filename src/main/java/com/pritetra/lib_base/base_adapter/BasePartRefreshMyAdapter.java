package com.pritetra.lib_base.base_adapter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;

import java.util.List;

/**
 * List adapter that can refresh a single row (notifyDataSetChanged(position)) without rebuilding
 * the others, e.g. for a per-row countdown.
 */
public abstract class BasePartRefreshMyAdapter<T> extends BaseMyAdapter<T> {

    private final ListView listView;

    public BasePartRefreshMyAdapter(Context context, List<T> data, int itemLayoutId, ListView listView) {
        super(context, data, itemLayoutId);
        this.listView = listView;
    }

    /** Binds the row at position again if it is on screen. */
    public void notifyDataSetChanged(int position) {
        if (listView == null) return;
        int index = position - listView.getFirstVisiblePosition() + listView.getHeaderViewsCount();
        if (index < 0 || index >= listView.getChildCount()) return;
        View row = listView.getChildAt(index);
        getView(position, row, listView);
    }
}
