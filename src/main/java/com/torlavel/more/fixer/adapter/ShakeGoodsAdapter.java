/*
 * Lists shake-game prizes with a 120 dp thumbnail, prize name, creation date and either an info
 * text or a "详情>" link. When isUrl is true the info text is cleared and the link is shown, and
 * tapping it opens H5Activity with the item's info value as the URL and the type "h5_ad". Titles
 * of items marked out of time turn grey instead of dark. Each bind first refreshes the shared view
 * fields from the holder and then fills them.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.ShakeInfoBean;
import com.torlavel.more.fixer.ui.base.H5Activity;

import java.util.List;

public class ShakeGoodsAdapter extends BaseMyAdapter {

    ImageView picImage;
    TextView titleText;
    TextView infoText;
    TextView timeText;
    TextView goonText;
    public ShakeGoodsAdapter(Activity activity, List<ShakeInfoBean> list) {
        super(activity, list, R.layout.item_shake_goods);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        ShakeInfoBean bean= (ShakeInfoBean) o;
        bindData(holder, bean, position);
    }

    /**
     * Runs on every bind, so the fields always point at the current row's views.
     */
    private void bindViews(BaseViewHolder holder){
        picImage = (ImageView) holder.getView(R.id.imv_shake_pic);
        titleText= (TextView) holder.getView(R.id.tv_shake_title);
        infoText= (TextView) holder.getView(R.id.tv_shake_info);
        timeText= (TextView) holder.getView(R.id.tv_shake_time);
        goonText= (TextView) holder.getView(R.id.tv_shake_goon);
    }

    public void bindData(BaseViewHolder holder, final ShakeInfoBean bean, int position){
        bindViews(holder);

        ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder()
                .isFit(false)
                .build();
        // The picture is requested as a thumbnail 120 dp wide, converted to pixels.
        ImageLoaderPresenter
                .getInstance(activity).load(PicUrlUtil.parseThumbUrl(bean.getImg(),UIUtils.dip2px(120)),picImage,imageLoaderBean);

        titleText.setText(bean.getPrize());
        // Visibility is reset each bind because row views can be reused.
        timeText.setVisibility(View.VISIBLE);
        timeText.setText(bean.getCreate_date());
        // For link items the info value is used as the URL on click, so it is cleared from the
        // visible text.
        if(bean.isUrl()){
            goonText.setVisibility(View.VISIBLE);
            goonText.setText("详情>");
            infoText.setText("");
        }else{
            goonText.setVisibility(View.GONE);
            infoText.setText(bean.getInfo());
        }
        // Out-of-time prizes use the 999999 text colour, the rest 2c2c2c.
        if (bean.isOutTime()){
            titleText.setTextColor(UIUtils.getColor(R.color.txt_color_999999));
        }else{
            titleText.setTextColor(UIUtils.getColor(R.color.txt_color_2c2c2c));
        }
        // The listener is attached on every row, but the link can only be tapped on rows where
        // isUrl made it visible.
        goonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The info value is passed as the URL, matching the link rows above.
                Intent intent=new Intent(activity, H5Activity.class);
                intent.putExtra("url",bean.getInfo());
                intent.putExtra("h5_type","h5_ad");
                activity.startActivity(intent);
            }
        });
    }

    private Activity activity;
}
