/*
 * Lists brand-area entries with a name, a description and an optional thumbnail in
 * item_brandarea_list. convert casts each item to BrandAreaListBean.DataBeanX.DataBean, and
 * fillView rebinds the shared view fields to that row's holder before filling them.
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
import com.torlavel.more.fixer.bean.BrandAreaListBean;

import java.util.List;

public class BrandAreaListAdapter extends BaseMyAdapter {

    private Activity activity;

    ImageView imageView;
    TextView titleText;
    TextView descText;

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        fillView(holder, (BrandAreaListBean.DataBeanX.DataBean) o, position);
    }

    public BrandAreaListAdapter(Activity activity, List<BrandAreaListBean.DataBeanX.DataBean> data) {
        super(activity, data, R.layout.item_brandarea_list);
        this.activity = activity;
    }

    private void bindViews(BaseViewHolder holder) {
        imageView = (ImageView) holder.getView(R.id.imv_pic);
        titleText = (TextView) holder.getView(R.id.tv_title);
        descText = (TextView) holder.getView(R.id.tv_desc);
    }

    public void fillView(BaseViewHolder holder, BrandAreaListBean.DataBeanX.DataBean bean, final int position) {
        bindViews(holder);

        titleText.setText(bean.getName());
        descText.setText(bean.getDescription());

        // An empty image URL hides the view and also resets it to default_picasso, so no picture
        // previously drawn in that view remains.
        if (StringUtils.isEmpty(bean.getImg())) {
            imageView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.default_picasso);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder().isFit(false).build();
            // PicUrlUtil.parseThumbUrl receives the original URL and a 55dp target converted to
            // pixels; the loader then fetches the resulting URL without fitting.
            ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(bean.getImg(),
                    UIUtils.dip2px(55)), imageView, imageLoaderBean);

        }


    }
}
