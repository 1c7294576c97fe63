// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: the RecyclerView holder.
package com.vdolrm.lrmutils.Adapter.RecyclerViewAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A RecyclerView holder whose item view reports taps to the listener, if one is given. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View parent, View itemView, final OnRecyclerViewItemClickListener listener) {
        super(itemView);
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
