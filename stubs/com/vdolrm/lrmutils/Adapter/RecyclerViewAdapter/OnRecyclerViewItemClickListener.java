// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: the item click listener of the RecyclerView adapter.
package com.vdolrm.lrmutils.Adapter.RecyclerViewAdapter;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
