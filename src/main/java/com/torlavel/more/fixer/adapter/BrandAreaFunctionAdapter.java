/*
 * Shows function entries as image-and-title cells in item_brandarea_function, sizing every image
 * to a width computed once in the constructor. convert casts each item and calls fillView.
 * fillView rebinds the shared view fields to the current holder, applies the fixed size, loads the
 * image through the shared ImageLoaderPresenter with isFit false, and sets the title.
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
import com.torlavel.more.fixer.bean.BrandAreaFunctionBean;

import java.util.List;

public class BrandAreaFunctionAdapter extends BaseMyAdapter {

    private Activity activity;
    private List<BrandAreaFunctionBean.DataBean> dataList;

    ImageView imageView;
    TextView nameText;
    /**
     * Half of the screen width left after two screen_border margins and a 20dp gap; a 1080 px
     * screen, a 30 px border and 20dp converting to 60 px give (1080 - 60 - 60) / 2 = 480.
     */
    private int itemWidth;
    /**
     * Keeps a 500:288 ratio with integer truncation, so a width of 480 gives 480 * 288 / 500 =
     * 276.
     */
    private int itemHeight;
    LinearLayout rootLayout;

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        fillView(holder, (BrandAreaFunctionBean.DataBean) o, position);
    }

    public BrandAreaFunctionAdapter(Activity activity, List<BrandAreaFunctionBean.DataBean> data) {
        super(activity, data, R.layout.item_brandarea_function);
        this.activity = activity;
        this.dataList = data;
        itemWidth = (UIUtils.getScreenWidth(activity) - UIUtils.getDimens(R.dimen.screen_border) * 2 - UIUtils.dip2px(20)) / 2;
        itemHeight = itemWidth * 288 / 500;
    }

    private void bindViews(BaseViewHolder holder) {
        imageView = (ImageView) holder.getView(R.id.iv_image);
        nameText = (TextView) holder.getView(R.id.tv_name);
        rootLayout = (LinearLayout) holder.getView(R.id.vg_root);

        // New layout params are built on every bind, so each row's image gets the same fixed size
        // whatever the layout file declares.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        imageView.setLayoutParams(params);
    }

    public void fillView(BaseViewHolder holder, BrandAreaFunctionBean.DataBean bean, final int position) {
        bindViews(holder);

        ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder()
                .isFit(false)
                .build();
        ImageLoaderPresenter.getInstance(activity).load(bean.getImg(), imageView, imageLoaderBean);
        nameText.setText(bean.getTitle());

    }
}
