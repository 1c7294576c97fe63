// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: the RecyclerView adapter base.
package com.vdolrm.lrmutils.Adapter.RecyclerViewAdapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list: the subclass makes the item view ({@link #getItemView}),
 * its holder ({@link #getHolder}) and fills it ({@link #onBind}).
 */
public abstract class BaseMyAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<T> list;

    public BaseMyAdapter(Activity activity, List<T> list) {
        this.list = list;
    }

    public abstract View getItemView(ViewGroup parent);

    public abstract BaseViewHolder getHolder(View parent, View itemView, OnRecyclerViewItemClickListener listener);

    public abstract void onBind(int position, T bean, View item, BaseViewHolder holder);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No caller sets an item click listener, so the holders get none.
        return getHolder(parent, getItemView(parent), null);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBind(position, list.get(position), holder.itemView, holder);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
