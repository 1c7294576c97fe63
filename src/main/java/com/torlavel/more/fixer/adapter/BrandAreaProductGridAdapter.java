/*
 * Shows products as image-and-title grid cells in item_brandarea_product, with a picture box sized
 * once in the constructor from the screen width. convert casts each item to
 * BrandAreaProductBean.DataBean and calls fillView. fillView rebinds the shared view fields and
 * resizes the box, then loads the image with isFit false and sets the title.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.BrandAreaProductBean;

import java.util.List;

public class BrandAreaProductGridAdapter extends BaseMyAdapter {

    private Activity activity;
    private List<BrandAreaProductBean.DataBean> dataList;

    ImageView imageView;
    TextView titleText;
    /**
     * Half of the screen width left after two screen_border margins and a 20dp gap; a 1080 px
     * screen, a 30 px border and a 60 px gap give 480, and the height line then gives 480 * 288 /
     * 500 = 276 after truncation.
     */
    private int itemWidth;
    private int itemHeight;
    LinearLayout picContainer;
    LinearLayout rootLayout;

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        fillView(holder, (BrandAreaProductBean.DataBean) o, position);
    }

    public BrandAreaProductGridAdapter(Activity activity, List<BrandAreaProductBean.DataBean> data) {
        super(activity, data, R.layout.item_brandarea_product);
        this.activity = activity;
        this.dataList = data;
        itemWidth = (UIUtils.getScreenWidth(activity) - UIUtils.getDimens(R.dimen.screen_border) * 2 - UIUtils.dip2px(20)) / 2;
        itemHeight = itemWidth * 288 / 500;
    }

    private void bindViews(BaseViewHolder holder) {
        imageView = (ImageView) holder.getView(R.id.iv_image);
        titleText = (TextView) holder.getView(R.id.tv_name);
        rootLayout = (LinearLayout) holder.getView(R.id.vg_root);
        picContainer = (LinearLayout) holder.getView(R.id.vg_pic);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        // The fixed size goes on the vg_pic container, not on the image, so the image is laid out
        // inside a box of itemWidth by itemHeight.
        picContainer.setLayoutParams(params);
    }

    public void fillView(BaseViewHolder holder, final BrandAreaProductBean.DataBean bean, final int position) {
        bindViews(holder);

        ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder()
                .isFit(false)
                .build();
        // The raw image URL is loaded without thumbnail rewriting, unlike the list adapters that
        // pass it through PicUrlUtil.
        ImageLoaderPresenter.getInstance(activity).load(bean.getImg(), imageView, imageLoaderBean);
        titleText.setText(bean.getTitle());

    }
}
