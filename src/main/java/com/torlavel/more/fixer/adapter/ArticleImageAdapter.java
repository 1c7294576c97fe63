/*
 * Shows a list of image URL strings as fixed-size picture cells in item_article_image rows. The
 * constructor computes the cell size once. Each convert call then goes through loadImage, which
 * sizes the row's image view to that cell and hands the URL to the shared image loader.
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

public class ArticleImageAdapter extends BaseMyAdapter<String> {
    private Activity activity;
    /**
     * Holds only the image view of the row most recently bound; bindViews overwrites it on every
     * bind.
     */
    ImageView picView;
    @Override
    public void convert(BaseViewHolder holder, String s, int pos) {
        loadImage(holder, s, pos);
    }

    private int itemWidth = 0;
    private int itemHeight = 0;

    public ArticleImageAdapter(Activity activity, List<String> item) {
        super(activity, item, R.layout.item_article_image);
        this.activity = activity;
        // Three cells plus two 6dp gaps fill the width inside both screen borders. For example, a
        // 1080px screen with a 30px border and 6dp = 18px gives (1080 - 60 - 36) / 3 = 328.
        itemWidth = (UIUtils.getScreenWidth(this.activity)
                - UIUtils.getDimens(R.dimen.screen_border) * 2 - UIUtils
                .dip2px(6) * 2) / 3;
        // Integer math keeps a 113:71 shape, so a width of 328 gives 328 * 71 / 113 = 206.
        itemHeight =itemWidth *71/113;
    }

    private void bindViews(BaseViewHolder holder) {
        picView = (ImageView) holder.getView(R.id.imv_pic);
        // LinearLayout params are used, so the image view's parent in the row layout must be a
        // LinearLayout.
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(
                itemWidth, itemHeight);
        picView.setLayoutParams(p2);
    }

    public void loadImage(BaseViewHolder holder, String data, int position) {
        bindViews(holder);
        ImageLoaderBean bean = new ImageLoaderBean.Builder().isFit(false).build();
        ImageLoaderPresenter.getInstance(activity).load(data, picView, bean);
    }

}
