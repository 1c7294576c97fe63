/*
 * Shows a list of image URLs as square grid cells sized for three per row, loading each URL into
 * the cell's picture with fitting turned off. The cell size is computed once in the constructor,
 * and every bind resizes the cell's root to it before the image load starts.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

import java.util.List;

public class ImageGridAdapter extends BaseMyAdapter<String> {

    private Activity activity;
    private int itemSize;

    public ImageGridAdapter(Activity activity, List<String> datas) {
        super(activity, datas, R.layout.item_test);
        this.activity = activity;
        // Screen width minus a border on both sides and two 5dp gaps, split three ways; e.g. a
        // 1080px screen, 30px border and 15px gap give (1080 - 60 - 30) / 3 = 330px.
        itemSize = (UIUtils.getScreenWidth(this.activity) - UIUtils.getDimens(R.dimen.screen_border) * 2
                - UIUtils.dip2px(5) * 2) / 3;
    }

    ImageView pic;
    LinearLayout root;

    @Override
    public void convert(BaseViewHolder holder, String url, int position) {
        bindViews(holder);
        ImageLoaderBean loaderBean = new ImageLoaderBean.Builder().isFit(false).build();
        ImageLoaderPresenter.getInstance(activity).load(url, pic, loaderBean);
    }

    private void bindViews(BaseViewHolder holder) {
        pic = (ImageView) holder.getView(R.id.imv_pic);
        root = (LinearLayout) holder.getView(R.id.view_root);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
        root.setLayoutParams(params);
    }
}
