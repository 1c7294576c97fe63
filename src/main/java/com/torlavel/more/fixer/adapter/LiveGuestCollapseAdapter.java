/*
 * Binds guest entries into item_live_guest rows with a thumbnail, the name and a collapsible
 * description. Any collapse change reported by the description view makes the adapter call
 * notifyDataSetChanged, and the row's collapse button collapses that row's own description.
 * convert delegates to bindData, which refreshes the view fields through bindViews first.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_widght.CollapsibleLineTextView;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.LiveDetailBean;

import java.util.List;

@Deprecated
public class LiveGuestCollapseAdapter extends BaseMyAdapter<LiveDetailBean.DataBean.GuestBean> {
    private Activity activity;
    ImageView picView;
    TextView nameView;
    TextView collapseButton;
    /**
     * Like the other view fields, this points at the row most recently bound and is replaced on
     * the next bind.
     */
    CollapsibleLineTextView descView;

    @Override
    public void convert(BaseViewHolder holder, LiveDetailBean.DataBean.GuestBean groupDetailBean, int pos) {
        bindData(holder, groupDetailBean, pos);
    }

    public LiveGuestCollapseAdapter(Activity activity, List<LiveDetailBean.DataBean.GuestBean> item) {
        super(activity, item, R.layout.item_live_guest);
        this.activity = activity;
    }

    private void bindViews(BaseViewHolder holder) {
        picView = (ImageView) holder.getView(R.id.imv_guest_pic);
        nameView = (TextView) holder.getView(R.id.tv_guest_name);
        collapseButton = (TextView) holder.getView(R.id.tv_collapse_guest);
        descView = (CollapsibleLineTextView) holder.getView(R.id.expandview_guest);
    }

    public void bindData(BaseViewHolder holder, final LiveDetailBean.DataBean.GuestBean data, int position) {
        bindViews(holder);
        String appLink = data.getImg();
        // An empty image value or the literal string "null" hides the picture; otherwise a
        // thumbnail sized to 60dp in pixels is loaded.
        if (StringUtils.isEmpty(appLink) || appLink.equals("null")) {
            picView.setVisibility(View.GONE);
        } else {
            picView.setVisibility(View.VISIBLE);
            ImageLoaderBean bean = new ImageLoaderBean.Builder().isFit(false).build();
            ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(appLink, UIUtils.dip2px(60)), picView, bean);
        }
        nameView.setText(data.getName());
        //简介
        String des = data.getDescription();
        if (StringUtils.isEmpty(des)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
            // The whole description is handed to the collapsible view, which decides what to show
            // when collapsed.
            descView.setFullString(des);
        }
        //可收起
        descView.setOnCollapseListener(new CollapsibleLineTextView.OnCollapseListener() {
            @Override
            public void onCllapse(boolean collapsed) {
                notifyDataSetChanged();
            }
        });
        // The row's view is copied to a local because the descView field is overwritten by the
        // next bind. Without the copy, a click would collapse whichever row was bound last instead
        // of this one.
        final CollapsibleLineTextView rowDescView = descView;
        collapseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收起
                rowDescView.setExpanded(false);
            }
        });
    }

}
