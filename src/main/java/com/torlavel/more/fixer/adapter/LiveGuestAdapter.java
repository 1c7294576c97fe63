/*
 * Binds guest entries into item_livefs_guest rows showing a picture thumbnail, the name and a
 * description. The picture and description views are hidden when their data is missing. convert
 * delegates to bindData, which refreshes the view fields through bindViews before filling them.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.LiveDetailBean;

import java.util.List;

public class LiveGuestAdapter extends BaseMyAdapter<LiveDetailBean.DataBean.GuestBean> {
    private Activity activity;
    /**
     * These fields are reassigned to the current row's views at the start of every bindData call.
     */
    ImageView picView;
    TextView nameView;
    TextView infoView;

    @Override
    public void convert(BaseViewHolder holder, LiveDetailBean.DataBean.GuestBean groupDetailBean, int pos) {
        bindData(holder, groupDetailBean, pos);
    }

    public LiveGuestAdapter(Activity activity, List<LiveDetailBean.DataBean.GuestBean> item) {
        super(activity, item, R.layout.item_livefs_guest);
        this.activity = activity;
    }

    private void bindViews(BaseViewHolder holder) {
        picView = (ImageView) holder.getView(R.id.imv_guest_pic);
        nameView = (TextView) holder.getView(R.id.tv_guest_name);
        infoView = (TextView) holder.getView(R.id.tv_guest_info);
    }

    public void bindData(BaseViewHolder holder, final LiveDetailBean.DataBean.GuestBean data, int position) {
        bindViews(holder);
        String appLink = data.getImg();
        // Both an empty value and the literal string "null" count as no picture and hide the view
        // with GONE.
        if (StringUtils.isEmpty(appLink) || appLink.equals("null")) {
            picView.setVisibility(View.GONE);
        } else {
            picView.setVisibility(View.VISIBLE);
            ImageLoaderBean bean = new ImageLoaderBean.Builder().isFit(false).build();
            // The thumbnail URL is derived with 60dp converted to pixels as the size argument, for
            // example about 180px on a density-3 screen.
            ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(appLink, UIUtils.dip2px(60)), picView, bean);
        }
        nameView.setText(data.getName());
        //简介
        String des = data.getDescription();
        // An empty description sets GONE so the row shrinks. Otherwise the view is made visible
        // again, since an earlier bind may have hidden it.
        if (StringUtils.isEmpty(des)) {
            infoView.setVisibility(View.GONE);
        } else {
            infoView.setVisibility(View.VISIBLE);
            infoView.setText(des);
        }
    }

}
