/*
 * Supplies the hot-search tags to a RecyclerView-based adapter. getItemView inflates each tag view
 * and gives it wrap-content layout params with a 12 dp right margin, getHolder wraps it in a
 * TagViewHolder, and onBind casts the item and holder and writes the tag's sname into the holder's
 * text view. The holder cast in onBind holds because getHolder only ever returns TagViewHolder.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vdolrm.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.SearchHotBean;

import java.util.List;

public class SearchHotAdapter extends BaseMyAdapter{

    public SearchHotAdapter(Activity activity, List list) {
        super(activity, list);
        this.activity=activity;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        // Inflating with a null root drops the layout params declared in XML, so wrap-content size
        // and right margin are set here.
        View view= LayoutInflater.from(activity).inflate(R.layout.tagcloud_search, null);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin= UIUtils.dip2px(12);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Split out from getHolder so the holder type can be changed in one place.
     */
    public TagViewHolder createHolder(View parent, View itemView, OnRecyclerViewItemClickListener listener) {
        return new TagViewHolder(parent, itemView, listener);
    }

    @Override
    public void onBind(int position, Object bean, View item, BaseViewHolder holder) {
        // The casts assume items are SearchHotBean.DataBean and holders come from getHolder.
        bindData(position, (SearchHotBean.DataBean) bean, item, (TagViewHolder) holder);
    }

    public void bindData(int position, SearchHotBean.DataBean bean, View item, TagViewHolder holder){
        holder.tagText.setText(bean.getSname());
    }

    @Override
    public BaseViewHolder getHolder(View parent, View itemView, OnRecyclerViewItemClickListener listener) {
        TagViewHolder holder = createHolder(parent, itemView, listener);

        return holder;
    }

    private Activity activity;
}
