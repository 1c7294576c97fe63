/*
 * Renders live broadcast entries in item_live_list rows in one of four states: not started, live
 * now, ended, or any other. The constructor computes a 16:9 cover size from the screen width, and
 * bindViews applies it to the cover and its container on every bind. bindData sets the visibility
 * of every status view for the chosen state and clears the text of views it hides. It then starts
 * or stops the live indicator animation, wires the "more" link to LiveBeforeActivity, and loads
 * the cover or a default image.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.BaseLiveListBean;
import com.torlavel.more.fixer.ui.live.LiveBeforeActivity;

import java.util.List;

@Deprecated
public class LiveListAdapter extends BaseMyAdapter<BaseLiveListBean> {
    /**
     * All view fields are reassigned by bindViews at the start of each bind and refer only to the
     * current row.
     */
    ViewGroup livingLayout;
    ImageView livingView;
    private Activity activity;
    ImageView picView;
    ImageView playView;
    TextView titleUpView;
    TextView titleDownView;
    TextView readView;
    TextView longsView;
    TextView timeView;
    TextView willView;
    ViewGroup recommendLayout;
    ViewGroup picLayout;
    TextView moreView;
    private int itemWidth, itemHeight;

    @Override
    public void convert(BaseViewHolder holder, BaseLiveListBean groupDetailBean, int pos) {
        bindData(holder, groupDetailBean, pos);
    }

    public LiveListAdapter(Activity activity, List<BaseLiveListBean> item) {
        super(activity, item, R.layout.item_live_list);
        this.activity = activity;
        // For example, a 1080px screen with a 30px border gives a width of 1020 and a height of
        // 1020 * 9 / 16 = 573 after integer division.
        itemWidth = UIUtils.getScreenWidth(this.activity)
                - UIUtils.getDimens(R.dimen.screen_border) * 2;
        itemHeight = itemWidth * 9 / 16;
    }

    private void bindViews(BaseViewHolder holder) {
        picView = (ImageView) holder.getView(R.id.imv_pic);
        playView = (ImageView) holder.getView(R.id.imv_play);
        moreView = (TextView) holder.getView(R.id.tv_more);
        titleUpView = (TextView) holder.getView(R.id.tv_title_up);
        titleDownView = (TextView) holder.getView(R.id.tv_title_down);
        readView = (TextView) holder.getView(R.id.tv_video_read);
        longsView = (TextView) holder.getView(R.id.tv_video_longs);
        timeView = (TextView) holder.getView(R.id.tv_time);
        //正在直播
        livingLayout = (ViewGroup) holder.getView(R.id.vg_status_ing);
        //即将直播
        willView = (TextView) holder.getView(R.id.tv_status_will);

        recommendLayout = (ViewGroup) holder.getView(R.id.vg_old_recommand);

        //布局修改大小
        picLayout = (ViewGroup) holder.getView(R.id.vg_pic);
        livingView = (ImageView) holder.getView(R.id.imv_living);
        // The params classes must match each view's parent layout: RelativeLayout for the cover
        // and LinearLayout for its container.
        RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(
                itemWidth, itemHeight);
        picView.setLayoutParams(p2);
        LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(
                itemWidth, itemHeight);
        picLayout.setLayoutParams(p3);
    }

    public void bindData(BaseViewHolder holder, BaseLiveListBean data, int position) {
        bindViews(holder);
        // The state checks run in order: not started, live, ended, then anything else. If the bean
        // reports more than one state, the first match wins.
        if (data.isUnLive()) {
            recommendLayout.setVisibility(View.GONE);
            //未直播
            playView.setVisibility(View.GONE);
            titleUpView.setVisibility(View.GONE);
            titleDownView.setVisibility(View.VISIBLE);
            readView.setVisibility(View.GONE);
            longsView.setVisibility(View.GONE);
            timeView.setVisibility(View.VISIBLE);
            livingLayout.setVisibility(View.GONE);
            willView.setVisibility(View.VISIBLE);


            // timeView was just made visible, but it is hidden again when there is no start time,
            // so an empty label never shows.
            if (StringUtils.isNotEmpty(data.getLive_start_time())) {
                timeView.setText("开播时间：" + data.getLive_start_time());
            } else {
                timeView.setVisibility(View.GONE);
            }
            titleDownView.setText(data.getTitle());

            // Text in views hidden in this state is cleared, so old text from a different state
            // cannot reappear when the row is shown again.
            titleUpView.setText("");
            readView.setText("");
            longsView.setText("");
        } else if (data.isLiving()) {
            recommendLayout.setVisibility(View.GONE);
            //正在直播
            playView.setVisibility(View.VISIBLE);
            titleUpView.setVisibility(View.GONE);
            titleDownView.setVisibility(View.VISIBLE);
            readView.setVisibility(View.GONE);
            longsView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            livingLayout.setVisibility(View.VISIBLE);
            willView.setVisibility(View.GONE);

            titleDownView.setText(data.getTitle());

            timeView.setText("");
            titleUpView.setText("");
            readView.setText("");
            longsView.setText("");
        } else if (data.isLived()) {
            //直播结束情况
            if (data.isShowRecommand()) {
                recommendLayout.setVisibility(View.VISIBLE);
            } else {
                recommendLayout.setVisibility(View.GONE);
            }
            playView.setVisibility(View.VISIBLE);
            titleUpView.setVisibility(View.VISIBLE);
            titleDownView.setVisibility(View.GONE);
            readView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.GONE);
            livingLayout.setVisibility(View.GONE);
            willView.setVisibility(View.GONE);

            titleUpView.setText(data.getTitle());
            readView.setText(data.getRead() + "次播放");


            timeView.setText("");
            titleDownView.setText("");
            //持续时间，0就不显示了
            String sumtime = data.getSumtime();
            if (StringUtils.isNotEmpty(sumtime) && !sumtime.equals("0")) {
                longsView.setVisibility(View.VISIBLE);
                longsView.setText(sumtime);
            } else {
                longsView.setVisibility(View.GONE);
                longsView.setText("");
            }
        } else {
            recommendLayout.setVisibility(View.GONE);
            playView.setVisibility(View.GONE);
            titleUpView.setVisibility(View.VISIBLE);
            titleDownView.setVisibility(View.GONE);
            readView.setVisibility(View.GONE);
            longsView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            livingLayout.setVisibility(View.GONE);
            willView.setVisibility(View.GONE);

            titleUpView.setText(data.getTitle());

            readView.setText("");
            longsView.setText("");
            timeView.setText("");
            titleDownView.setText("");
        }
        // The check reads livingLayout's final visibility, which only the live branch sets to
        // VISIBLE. The indicator's drawable must be an AnimationDrawable, or the cast throws.
        if (livingLayout.getVisibility() == View.VISIBLE) {
            AnimationDrawable drawable = (AnimationDrawable) livingView.getDrawable();
            drawable.start();
        } else {
            AnimationDrawable drawable = (AnimationDrawable) livingView.getDrawable();
            drawable.stop();
        }
        // The link opens LiveBeforeActivity with no extras, so every row leads to the same screen.
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LiveBeforeActivity.class);
                activity.startActivity(intent);
            }
        });
        String appLink = data.getImg();
        // An empty image value or the literal "null" sets the default drawable directly, replacing
        // the previous cover on these views. Otherwise a thumbnail sized to the screen width is
        // loaded.
        if (StringUtils.isEmpty(appLink) || appLink.equals("null")) {
            picView.setImageResource(R.drawable.default_picasso);
        } else {
            ImageLoaderBean bean = new ImageLoaderBean.Builder().isFit(false).build();
            ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(data.getImg(), UIUtils.getScreenWidth(activity)), picView, bean);
        }
    }


}
