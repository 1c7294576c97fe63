/*
 * Shows suggested videos in two columns, each with a cover of fixed aspect, a title, an optional
 * duration and a tag shown for VIP read types. Width and height are computed once in the
 * constructor; every bind sizes both the cover and its container to them, then loads the cover and
 * fills the text.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.BaseVideoDetailBean;
import com.torlavel.more.fixer.util.ReadTypeUtil;

import java.util.List;

public class VideoSuggestAdapter extends BaseMyAdapter<BaseVideoDetailBean> {

    private Activity activity;
    private List<BaseVideoDetailBean> videos;
    private int itemWidth, itemHeight;

    public VideoSuggestAdapter(Activity activity, List<BaseVideoDetailBean> datas) {
        super(activity, datas, R.layout.item_video_suggest);
        this.activity = activity;
        this.videos = datas;
        // Screen width less both borders and one 7dp gap between the columns, halved; e.g. with
        // 7dp as 21px, (1080 - 60 - 21) / 2 = 499px.
        itemWidth = (UIUtils.getScreenWidth(activity) - UIUtils.getDimens(R.dimen.screen_border) * 2 - UIUtils
                .dip2px(
                7)) / 2;
        // Keeps a 170:98 width-to-height ratio; multiplying first avoids losing the fraction
        // early, e.g. 499 * 98 / 170 = 287.
        itemHeight = itemWidth * 98 / 170;
    }


    ImageView cover;
    TextView title, time;
    RelativeLayout picLayout;
    ImageView authTag;

    @Override
    public void convert(BaseViewHolder holder, BaseVideoDetailBean bean, int position) {
        bindViews(holder);
        ImageLoaderBean loaderBean = new ImageLoaderBean.Builder().isFit(false).build();
        ImageLoaderPresenter.getInstance(activity).load(bean.getImgsrc(), cover, loaderBean);
        title.setText(bean.getTitle());
        // A missing duration or one of "0" hides the label and clears its text, so a reused row
        // shows no stale value.
        if (StringUtils.isEmpty(bean.getSumtime()) || bean.getSumtime().equals("0")) {
            time.setVisibility(View.GONE);
            time.setText("");
        } else {
            time.setVisibility(View.VISIBLE);
            time.setText(bean.getSumtime());
        }

        if (ReadTypeUtil.isVipReadType(bean.getRead_type())) {
            authTag.setVisibility(View.VISIBLE);
        } else {
            authTag.setVisibility(View.GONE);
        }
    }


    private void bindViews(BaseViewHolder holder) {
        cover = (ImageView) holder.getView(R.id.iv_image);
        title = (TextView) holder.getView(R.id.tv_title);
        time = (TextView) holder.getView(R.id.tv_time);
        picLayout = (RelativeLayout) holder.getView(R.id.rel_pic);
        authTag = (ImageView) holder.getView(R.id.imv_auth_tag);

        // The cover gets RelativeLayout params and its container LinearLayout params, each
        // assuming that parent type; both take the same size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        cover.setLayoutParams(params);

        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        picLayout.setLayoutParams(containerParams);
    }
}
