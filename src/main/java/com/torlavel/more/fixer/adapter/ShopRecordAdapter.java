/*
 * Lists past redemptions of shop goods with a thumbnail, title, time and a price whose form
 * depends on how the item was paid for. Thumbnails are requested at 80dp converted to pixels.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.ShopRecordBean;

import java.util.List;

public class ShopRecordAdapter extends BaseMyAdapter<ShopRecordBean.DataBeanX.DataBean> {

    private Activity activity;

    public ShopRecordAdapter(Activity activity, List<ShopRecordBean.DataBeanX.DataBean> datas) {
        super(activity, datas, R.layout.item_shop_record);
        this.activity = activity;
    }

    ImageView pic;
    TextView title, score, time, type;

    @Override
    public void convert(BaseViewHolder holder, ShopRecordBean.DataBeanX.DataBean bean, int position) {
        bindViews(holder);
        ImageLoaderBean loaderBean = new ImageLoaderBean.Builder().isFit(false).build();
        ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(bean.getImage()
                , UIUtils.dip2px(80)), pic, loaderBean);
        title.setText(bean.getTitle());
        // Appending an empty string turns the creation time into a String whatever its type, so
        // setText receives text.
        time.setText(bean.getCreate_time() + "");

        // Balance payments are labelled as a balance exchange with a yuan sign before the price,
        // e.g. "¥50"; otherwise the label is a points exchange and the price is followed by the
        // word for points, e.g. "50积分".
        if (bean.isExchangeByBalance()) {
            type.setText("余额兑换");
            score.setText("¥" + bean.getGoods_price());
        } else {
            type.setText("积分兑换");
            score.setText(bean.getGoods_price() + "积分");
        }
    }

    private void bindViews(BaseViewHolder holder) {
        pic = (ImageView) holder.getView(R.id.imv_pic);
        title = (TextView) holder.getView(R.id.tv_title);
        score = (TextView) holder.getView(R.id.tv_score);
        time = (TextView) holder.getView(R.id.tv_time);
        type = (TextView) holder.getView(R.id.tv_type);
    }
}
