/*
 * Shows discovery items as image-only rows. convert casts each item and bindItem loads the item's
 * image URL into imv_pic through ImageLoaderPresenter with fit turned off. No placeholder setting
 * is given, so the builder's default applies.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.DiscoveryBean;

import java.util.List;

public class DiscoveryTopListAdapter extends BaseMyAdapter {
    private Activity activity;

    public DiscoveryTopListAdapter(Activity activity, List<DiscoveryBean.DataBean> datas) {
        super(activity, datas, R.layout.item_discovery_toplist);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder vh, Object data, int position) {
        bindItem(vh,(DiscoveryBean.DataBean) data, position);
    }

    /**
     * Reassigned by bindViews on every bind, so it always points at the current row's image view.
     */
    ImageView picImage;

    private void bindViews(BaseViewHolder vh) {
        picImage = (ImageView) vh.getView(R.id.imv_pic);
    }

    public void bindItem(BaseViewHolder vh, final DiscoveryBean.DataBean bean, int position) {
        bindViews(vh);

        ImageLoaderBean build = new ImageLoaderBean.Builder()
                .isFit(false)
                .build();
        ImageLoaderPresenter.getInstance(activity).load(bean.getImg(), picImage, build);
    }
}
