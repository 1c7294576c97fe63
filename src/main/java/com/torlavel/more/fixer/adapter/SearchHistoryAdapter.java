/*
 * Shows each search-history string as a row title; each bind first fetches the title view into a
 * shared field, then sets the string.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.torlavel.more.fixer.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseMyAdapter {

    TextView titleText;
    public SearchHistoryAdapter(Activity activity, List<String> list) {
        super(activity, list, R.layout.item_searchhistory);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        String s= (String) o;
        bindData(holder, s, position);
    }

    /**
     * Runs on every bind, so titleText always points at the row being filled.
     */
    private void bindViews(BaseViewHolder holder){
        titleText = (TextView) holder.getView(R.id.tv_title);
    }

    public void bindData(BaseViewHolder holder, final String s, int position){
        bindViews(holder);

        titleText.setText(s);
    }

    private Activity activity;
}
