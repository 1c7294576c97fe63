/*
 * Holds the tag text view for a search tag item, looking it up once when the holder is created so
 * binding only needs to set its text.
 */
package com.torlavel.more.fixer.adapter;

import android.view.View;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.torlavel.more.fixer.R;

public class TagViewHolder extends BaseViewHolder {
    public TextView tagText;

    public TagViewHolder(View parent, View itemView, OnRecyclerViewItemClickListener listener) {
        super(parent, itemView, listener);

        // The item view must contain a TextView with id tag, or the cast fails.
        tagText= (TextView) itemView.findViewById(R.id.tag);
    }
}
