/*
 * Shows discovery items as rows with a title and an image. convert casts each item and bindItem
 * fills the title and loads the image through ImageLoaderPresenter without a placeholder. The
 * constructor computes an item width from the screen, and setSpanCount lets callers change the
 * span count, which defaults to 4.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.DiscoveryBean;

import java.util.List;

public class DiscoveryConsultAdapter extends BaseMyAdapter {
    private Activity activity;

    public DiscoveryConsultAdapter(Activity activity, List<DiscoveryBean.DataBean> datas) {
        super(activity, datas, R.layout.item_discovery_consult);
        this.activity = activity;
        // The width is the screen width minus the horizontal padding on both sides. For example, a
        // 1080 px screen with 30 px padding gives 1080 − 60 = 1020.
        this.itemWidth = UIUtils.getScreenWidth(activity) - UIUtils.getDimens(R.dimen.padding_discovery_consult) * 2;
    }

    @Override
    public void convert(BaseViewHolder vh, Object data, int position) {
        bindItem(vh,(DiscoveryBean.DataBean) data, position);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    private int spanCount = 4,itemWidth = 0;
    TextView titleText;
    ImageView picImage;
    ViewGroup rootView;

    private void bindViews(BaseViewHolder vh) {
        titleText = (TextView) vh.getView(R.id.tv_title);
        picImage = (ImageView) vh.getView(R.id.imv_pic);
        rootView = (ViewGroup) vh.getView(R.id.vg_root);

        // A zero or negative span count is reset to 4 at bind time, so setSpanCount(0) ends up the
        // same as the default.
        if (spanCount <= 0) {
            spanCount = 4;
        }
    }

    public void bindItem(BaseViewHolder vh, final DiscoveryBean.DataBean bean, int position) {
        bindViews(vh);
        titleText.setText(bean.getTitle());

        ImageLoaderBean build = new ImageLoaderBean.Builder()
                .isFit(false)
                .isPlaceHolder(false)
                .build();
        // The placeholder and fit are turned off, so the image view shows nothing until the load
        // completes.
        ImageLoaderPresenter.getInstance(activity).load(bean.getImg(), picImage, build);
    }
}
