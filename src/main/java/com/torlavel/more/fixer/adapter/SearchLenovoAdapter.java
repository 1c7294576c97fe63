/*
 * Shows each search suggestion as a row with its name; each bind fetches the title view into a
 * shared field, then sets the suggestion's name from the item passed to convert.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.SearchLenovoBean;

import java.util.List;

public class SearchLenovoAdapter extends BaseMyAdapter {

    TextView nameText;

    public SearchLenovoAdapter(Activity activity, List<SearchLenovoBean.DataBean> list) {
        super(activity, list, R.layout.item_searchlenovo);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        SearchLenovoBean.DataBean bean= (SearchLenovoBean.DataBean) o;
        bindData(holder, bean, position);
    }

    private void bindViews(BaseViewHolder holder){
        nameText = (TextView) holder.getView(R.id.tv_title);
    }

    /**
     * The suggestion name goes into the view with id tv_title.
     */
    public void bindData(BaseViewHolder holder, final SearchLenovoBean.DataBean bean, int position){
        bindViews(holder);

        nameText.setText(bean.getName());
    }

    private Activity activity;
}
