/*
 * Renders open orders, each with the asker's avatar, question, car details, an order-type badge, a
 * countdown and a grab button. The base class is given the ListView, which it uses for its
 * part-refresh handling. convert casts each item and fillItem rebinds the shared view fields and
 * fills them. Before the timer text is set, each bean's countDown receives this adapter and the
 * row position. The grab button passes the row's order fields to RobOrderHelper, which handles the
 * request.
 */
package com.torlavel.more.fixer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pritetra.lib_base.base_adapter.BasePartRefreshMyAdapter;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.AllOrderBean;
import com.torlavel.more.fixer.util.RobOrderHelper;

import java.util.List;

// 订单列表Adapter
public class OrderAdapter extends BasePartRefreshMyAdapter {

    /**
     * A BaseActivity is kept because the image loader and RobOrderHelper both take it.
     */
    private BaseActivity activity;

    public OrderAdapter(BaseActivity activity, List<AllOrderBean.DataBean> list, ListView listView) {
        super(activity, list, R.layout.item_order, listView);
        this.activity = activity;
    }

    /**
     * These fields refer to the views of the row bound last and are valid only during one fillItem
     * call.
     */
    ImageView avatarView;
    TextView contentText;
    TextView userNameText;
    TextView carNameText;
    TextView timeText;
    TextView okButton;
    TextView carAgeText;
    TextView mileageText;
    TextView timeOverText;
    ImageView picView;
    TextView typeText;
    TextView positionText;
    TextView fixText;

    private void bindViews(BaseViewHolder vh) {
        avatarView = (ImageView) vh.getView(R.id.iv_user_logo);
        contentText = (TextView) vh.getView(R.id.tv_content);
        userNameText = (TextView) vh.getView(R.id.tv_user_name);
        carNameText = (TextView) vh.getView(R.id.tv_car_name);
        timeText = (TextView) vh.getView(R.id.tv_time);
        okButton = (TextView) vh.getView(R.id.btn_ok);
        carAgeText = (TextView) vh.getView(R.id.tv_carage);
        mileageText = (TextView) vh.getView(R.id.tv_licheng);
        timeOverText = (TextView) vh.getView(R.id.tv_timeover);
        picView = (ImageView) vh.getView(R.id.imv_pic);
        typeText = (TextView) vh.getView(R.id.tv_type);
        positionText = (TextView) vh.getView(R.id.tv_position);
        fixText = (TextView) vh.getView(R.id.tv_fix);
    }


    public void fillItem(BaseViewHolder vh, final AllOrderBean.DataBean item, final int position) {
        bindViews(vh);
        contentText.setText(item.getQuestion());
        userNameText.setText(item.getName());
        carNameText.setText(item.getCar_name());

        // An empty or null mileage shows the "unknown" text after the "mileage /" prefix; the
        // car-age line below works the same way.
        if (StringUtils.isEmpty(item.getCar_long())) {
            mileageText.setText("里程 / 未知");
        } else {
            mileageText.setText("里程 / " + item.getCar_long());
        }

        if (StringUtils.isEmpty(item.getCar_age())) {
            carAgeText.setText("车龄 / 未知");
        } else {
            carAgeText.setText("车龄 / " + item.getCar_age());
        }

        // The city line is hidden when no city is present, so no empty gap is left.
        if (!StringUtils.isEmpty(item.getPostion_city())) {
            positionText.setVisibility(View.VISIBLE);
            String positionStr = item.getPostion_city();
            positionText.setText(positionStr);
        } else {
            positionText.setVisibility(View.GONE);
        }

        // 是否显示特殊故障
        if (item.isSpecialQa()) {
            // Special-fault orders swap the mileage and car-age lines for a single line holding
            // the car information.
            mileageText.setVisibility(View.GONE);
            carAgeText.setVisibility(View.GONE);
            fixText.setVisibility(View.VISIBLE);
            fixText.setText(item.getCar_information());
        } else {
            mileageText.setVisibility(View.VISIBLE);
            carAgeText.setVisibility(View.VISIBLE);
            fixText.setVisibility(View.GONE);
        }

        // 订单类型
        switch (item.getOrder_type()) {
            default:
                typeText.setText("智能匹配");
                typeText.setTextColor(UIUtils.getColor(R.color.main_color));
                typeText.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
                break;
            case "2":
            case "3":
                typeText.setText("指定咨询");
                typeText.setTextColor(UIUtils.getColor(R.color.main_color_green));
                typeText.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
                break;
            case "4":
                typeText.setText("企业订单");
                typeText.setTextColor(UIUtils.getColor(R.color.white));
                typeText.setBackgroundResource(R.drawable.bg_round5_solidmaincolor_stroke0);
                break;
        }

        // The bean's countDown gets this adapter and the row position before the remaining time is
        // read below.
        item.countDown(this, position);

        // The expired label shows when the time left is zero or below, or when the order is
        // already marked as timed out; otherwise the remaining seconds are shown as, for example,
        // "45s".
        if (item.getTimeLeave() <= 0 || item.isHandTimeOut()) {
            timeText.setVisibility(View.GONE);
            timeOverText.setVisibility(View.VISIBLE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            timeOverText.setVisibility(View.GONE);
            timeText.setText(item.getTimeLeave() + "s");
        }

        // The same user avatar drawable serves as placeholder and error image, so a failed or
        // missing icon still shows an avatar, loaded at 40dp.
        ImageLoaderBean loaderBean = new ImageLoaderBean.Builder()
                .isFit(false)
                .placeHolderResId(R.drawable.default_picasso_squareavatar_user)
                .errorResId(R.drawable.default_picasso_squareavatar_user)
                .build();
        ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(item.getIcon(), UIUtils.dip2px(40)), avatarView, loaderBean);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the final item, and it passes true together with the
                // item's timed-out state; so a click on a timed-out row still reaches robOrder,
                // which gets that state.
                RobOrderHelper.getInstance().robOrder(activity, item.getNumber(), item.getCar_name(), item.getQuestion(), true, item.isHandTimeOut(), item.getCar_long(), item.getCar_age(), item.getImage());
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        fillItem(helper, (AllOrderBean.DataBean) item, position);
    }

}
