/*
 * Draws product cells in item_brandarea_product_right, each with an optional 60dp thumbnail, an
 * optional title and a card whose background color marks the selected item. convert casts the item
 * to BrandAreaProductBean.DataBean. fillView rebinds the shared view fields to the holder, then
 * sets each part. Every part is written in both of its branches, so whatever a holder showed for
 * an earlier item is replaced.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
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
import com.torlavel.more.fixer.bean.BrandAreaProductBean;
import com.torlavel.more.fixer.widght.GeneralCardView;

import java.util.List;

public class BrandAreaProductCardAdapter extends BaseMyAdapter {

    private Activity activity;

    ImageView productImage;
    TextView titleText;
    ViewGroup rootLayout;

    /**
     * Carries the selection highlight; in this adapter the card background changes color, not the
     * root layout.
     */
    GeneralCardView cardView;

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        fillView(holder, (BrandAreaProductBean.DataBean) o, position);
    }

    public BrandAreaProductCardAdapter(Activity activity, List<BrandAreaProductBean.DataBean> data) {
        super(activity, data, R.layout.item_brandarea_product_right);
        this.activity = activity;
    }

    private void bindViews(BaseViewHolder holder) {
        titleText = (TextView) holder.getView(R.id.tv_title);
        productImage = (ImageView) holder.getView(R.id.imv_pic);
        rootLayout = (ViewGroup) holder.getView(R.id.vg_root);

        cardView = (GeneralCardView) holder.getView(R.id.cardview);
    }

    public void fillView(BaseViewHolder holder, BrandAreaProductBean.DataBean bean, final int position) {
        bindViews(holder);

        String imageUrl = bean.getImg();
        // An empty URL hides the image; otherwise the URL is rewritten by PicUrlUtil.parseThumbUrl
        // for a 60dp target before loading.
        if (StringUtils.isEmpty(imageUrl)) {
            productImage.setVisibility(View.GONE);
        } else {
            productImage.setVisibility(View.VISIBLE);
            ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder()
                    .isFit(false)
                    .build();
            ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(imageUrl,
                    UIUtils.dip2px(60)), productImage, imageLoaderBean);
        }

        String title = bean.getTitle();
        if (StringUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a later bind that shows the label starts
            // from an empty string rather than an older title.
            titleText.setText("");
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }

        // isChecked is read from the bean each time a row is filled, so the highlight follows the
        // bean's flag at that moment.
        if (bean.isChecked()) {
            cardView.setCardBackgroundColor(UIUtils.getColor(R.color.list_pressed_color));
        } else {
            cardView.setCardBackgroundColor(UIUtils.getColor(R.color.list_nopress_color));
        }
    }
}
