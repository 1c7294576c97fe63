// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: the row holder of BaseMyAdapter.
package com.vdolrm.lrmutils.Adapter.LVAdapter;

import android.util.SparseArray;
import android.view.View;

/** Holds one row view of a {@link BaseMyAdapter} and caches the child views looked up by id. */
public class BaseViewHolder {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
