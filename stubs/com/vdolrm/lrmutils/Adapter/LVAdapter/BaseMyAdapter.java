// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: the ListView/GridView adapter base.
package com.vdolrm.lrmutils.Adapter.LVAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows a list with one row layout: each row is inflated from itemLayoutId (or reused) and filled
 * by the subclass's {@link #convert}. The list is read live, so changes show after
 * notifyDataSetChanged().
 */
public abstract class BaseMyAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> data;
    private final int itemLayoutId;
    private final Map<View, BaseViewHolder> holders = new WeakHashMap<>();

    public BaseMyAdapter(Context context, List<T> data, int itemLayoutId) {
        this.context = context;
        this.data = data;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void convert(BaseViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        BaseViewHolder holder = view == null ? null : holders.get(view);
        if (holder == null) {
            view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
            holder = new BaseViewHolder(view);
            holders.put(view, holder);
        }
        convert(holder, getItem(position), position);
        return view;
    }
}
