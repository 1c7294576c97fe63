/*
 * Lists recommended articles, each as a title with a picture loaded from the bean's image URL,
 * with both fitting and the placeholder turned off. Each bind looks up the row's views into
 * adapter fields before filling them.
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
import com.torlavel.more.fixer.bean.ToutiaoBannerBean;

import java.util.List;

public class ToutiaoRecommendAdapter extends BaseMyAdapter<ToutiaoBannerBean.DataBean.PermanentBean> {

    private int visibleCount = 4;
    private int itemWidth = 0;
    private Activity activity;

    public ToutiaoRecommendAdapter(Activity activity, List<ToutiaoBannerBean.DataBean.PermanentBean> datas) {
        super(activity, datas, R.layout.item_toutiao_recommend_consult);
        this.activity = activity;
        // Full screen width less the discovery padding on both sides, e.g. 1080 - 2 × 24 = 1032px.
        itemWidth = UIUtils.getScreenWidth(this.activity) - UIUtils.getDimens(R.dimen.padding_discovery_consult) * 2;
    }

    /**
     * Any value of zero or below is replaced by 4 at the next bind.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    TextView title;
    ImageView pic;
    ViewGroup root;

    @Override
    public void convert(BaseViewHolder holder, ToutiaoBannerBean.DataBean.PermanentBean bean, int position) {
        bindViews(holder);
        title.setText(bean.getTitle());
        ImageLoaderBean loaderBean = new ImageLoaderBean.Builder().isFit(false).isPlaceHolder(false).build();
        ImageLoaderPresenter.getInstance(activity).load(bean.getImg(), pic, loaderBean);
    }

    private void bindViews(BaseViewHolder holder) {
        title = (TextView) holder.getView(R.id.tv_title);
        pic = (ImageView) holder.getView(R.id.imv_pic);
        root = (ViewGroup) holder.getView(R.id.vg_root);
        if (visibleCount <= 0) visibleCount = 4;
    }
}
