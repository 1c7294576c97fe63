/*
 * Shows shop goods in two columns with square pictures, each with a title, a points price and a
 * count of redemptions. The picture size is fixed in the constructor and used both to lay out the
 * image and to ask for a thumbnail of that width, so the requested image matches the drawn size.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.ShopBean;

import java.util.List;

public class ShopAdapter extends BaseMyAdapter<ShopBean.DataBeanX.DataBean> {

    private Activity activity;
    private int itemWidth, itemHeight;

    public ShopAdapter(Activity activity, List<ShopBean.DataBeanX.DataBean> datas) {
        super(activity, datas, R.layout.item_shop);
        this.activity = activity;
        // Screen width less both borders and one 5dp gap between the columns, halved; e.g. (1080 -
        // 60 - 15) / 2 = 502px after integer division.
        itemWidth = (UIUtils.getScreenWidth(activity) - UIUtils.getDimens(R.dimen.screen_border) * 2 -
                UIUtils.dip2px(5)) / 2;
        itemHeight = itemWidth;
    }

    RoundImageView pic;
    TextView title, score, time;

    @Override
    public void convert(BaseViewHolder holder, ShopBean.DataBeanX.DataBean bean, int position) {
        bindViews(holder);
        pic.setBeTop();
        ImageLoaderBean loaderBean = new ImageLoaderBean.Builder().isFit(false).build();
        ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(bean.getImage()
                , itemWidth), pic, loaderBean);
        title.setText(bean.getTitle());
        // The price is followed by the word for points, e.g. "200积分", and the next line follows
        // the count with the word for redemptions.
        score.setText(bean.getGoods_price() + "积分");
        time.setText(bean.getExchange_num() + "次兑换");
    }

    private void bindViews(BaseViewHolder holder) {
        pic = (RoundImageView) holder.getView(R.id.imv_pic);
        title = (TextView) holder.getView(R.id.tv_title);
        score = (TextView) holder.getView(R.id.tv_score);
        time = (TextView) holder.getView(R.id.tv_time);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        pic.setLayoutParams(params);
    }
}
