/*
 * Shows each string in the list as one search tag, using the tagcloud_search layout; each bind
 * fetches the tag view into a shared field and sets the string.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.torlavel.more.fixer.R;

import java.util.List;

public class TagCloudSearchAdapter extends BaseMyAdapter {

    TextView tagText;
    public TagCloudSearchAdapter(Activity activity, List<String> list) {
        // Unlike the other adapters, no activity reference is kept here.
        super(activity, list, R.layout.tagcloud_search);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        String s= (String) o;
        bindData(holder, s, position);
    }

    private void bindViews(BaseViewHolder holder){
        // Looks up the view with id tag on every bind.
        tagText= (TextView) holder.getView(R.id.tag);
    }

    public void bindData(BaseViewHolder holder, String s, int position){
        bindViews(holder);

        tagText.setText(s);
    }
}
