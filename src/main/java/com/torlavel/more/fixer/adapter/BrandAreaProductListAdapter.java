/*
 * Draws product rows in item_brandarea_product_2 with an optional 60dp thumbnail, an optional
 * title, and a background color plus divider that mark the selected item. convert casts each item
 * to BrandAreaProductBean.DataBean. fillView rebinds the shared view fields to the holder and sets
 * every part in both of its branches, so earlier content in the holder is always replaced.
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

import java.util.List;

public class BrandAreaProductListAdapter extends BaseMyAdapter {

    private Activity activity;

    ImageView productImage;
    TextView titleText;
    View dividerView;
    ViewGroup rootLayout;

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        fillView(holder, (BrandAreaProductBean.DataBean) o, position);
    }

    public BrandAreaProductListAdapter(Activity activity, List<BrandAreaProductBean.DataBean> data) {
        super(activity, data, R.layout.item_brandarea_product_2);
        this.activity = activity;
    }

    private void bindViews(BaseViewHolder holder) {
        titleText = (TextView) holder.getView(R.id.tv_title);
        productImage = (ImageView) holder.getView(R.id.imv_pic);
        rootLayout = (ViewGroup) holder.getView(R.id.vg_root);
        dividerView = holder.getView(R.id.v_line);
    }

    public void fillView(BaseViewHolder holder, BrandAreaProductBean.DataBean bean, final int position) {
        bindViews(holder);

        // An empty URL hides the image; otherwise the URL is rewritten by PicUrlUtil.parseThumbUrl
        // for a 60dp target and loaded without fitting.
        String imageUrl = bean.getImg();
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
            // The text is cleared as well as hidden, so a later bind that shows the label does not
            // start from an older title.
            titleText.setText("");
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }

        // The selection state comes from the bean's own flag each time the row is filled.
        if (bean.isChecked()) {
            rootLayout.setBackgroundColor(UIUtils.getColor(R.color.list_pressed_color));
            dividerView.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setBackgroundColor(UIUtils.getColor(R.color.list_nopress_color));
            // INVISIBLE rather than GONE keeps the divider's space, so switching between selected
            // and unselected does not shift the row's layout.
            dividerView.setVisibility(View.INVISIBLE);
        }
    }
}
