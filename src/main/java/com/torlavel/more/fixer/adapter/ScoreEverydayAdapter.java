/*
 * Lists the daily points tasks: title, description, action button and a points tip. Tasks with a
 * positive daily cap show a progress bar whose maximum is the cap and whose progress is the points
 * earned, with the tip beside it; tasks without a cap hide the bar and show the tip inside.
 * isToday, set by the constructor, adds the "今日" and "每日" wording to the tip. Tapping the action
 * button opens H5Activity with the task's URL, unless the task is finished, the URL is empty or
 * the activity is gone.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.ScoreEverydayListBean;
import com.torlavel.more.fixer.ui.base.H5Activity;

import java.util.List;

public class ScoreEverydayAdapter extends BaseMyAdapter {

    TextView titleText;
    TextView contentText;
    TextView actionText;
    TextView tipText;
    ProgressBar progressBar;
    TextView tipInnerText;
    /**
     * isToday only changes the wording of the points tip.
     */
    public ScoreEverydayAdapter(Activity activity, List<ScoreEverydayListBean.DataBean> list, boolean isToday) {
        super(activity, list, R.layout.item_score_everyday);
        this.activity = activity;
        this.isToday = isToday;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        ScoreEverydayListBean.DataBean bean= (ScoreEverydayListBean.DataBean) o;
        bindData(holder, bean, position);
    }

    private void bindViews(BaseViewHolder holder){
        titleText = (TextView) holder.getView(R.id.tv_title);
        contentText= (TextView) holder.getView(R.id.tv_content);
        actionText= (TextView) holder.getView(R.id.tv_action);
        tipText= (TextView) holder.getView(R.id.tv_tip);
        progressBar= (ProgressBar) holder.getView(R.id.bar);
        tipInnerText= (TextView) holder.getView(R.id.tv_tip_inner);
    }

    public void bindData(BaseViewHolder holder, final ScoreEverydayListBean.DataBean bean, int position){
        bindViews(holder);

        titleText.setText(bean.getName());
        contentText.setText(bean.getDescribe());
        actionText.setText(bean.getButton());
        // A cap of 0 or less means the task has no limit, so no progress bar is shown.
        if (bean.getEveryday()>0){
            progressBar.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
            tipInnerText.setVisibility(View.GONE);
            progressBar.setMax(bean.getEveryday());
            // Animated progress is only available on API 24 (N) and later; older versions set it
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(bean.getGet_points(),true);
            }else{
                progressBar.setProgress(bean.getGet_points());
            }
        }else{
            progressBar.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
            tipInnerText.setVisibility(View.VISIBLE);
        }
        // Example: isToday, 3 points earned, cap 10 gives "今日已获3分/每日上限10分"; not today with no cap
        // gives "已获3分".
        String tip1="";
        if (isToday){
            tip1="今日";
        }
        String tip2="";
        if (bean.getEveryday()>0){
            tip2="/"+(isToday?"每日":"")+"上限"+bean.getEveryday()+"分";
        }
        tipText.setText(tip1+"已获"+bean.getGet_points()+"分"+tip2);
        // Both tip views get the same text; the visibility branch above decides which one is seen.
        tipInnerText.setText(tip1+"已获"+bean.getGet_points()+"分"+tip2);

        // Finished tasks get a grey button background, and the click handler below ignores them.
        if (bean.hasFinish()){
            actionText.setBackgroundResource(R.drawable.bg_round5_solidcccccc_stroke0);
        }else{
            actionText.setBackgroundResource(R.drawable.bg_round5_solidmaincolor_stroke0);
        }

        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click can come after the activity is closing, so nothing is started then.
                if (activity==null||activity.isFinishing()){
                    return;
                }
                if (bean.hasFinish()){
                    return;
                }
                if (!StringUtils.isEmpty(bean.getUrl())){
                    Intent intent=new Intent(activity, H5Activity.class);
                    intent.putExtra("url",bean.getUrl());
                    // "h5_other" is passed as the page type for H5Activity.
                    intent.putExtra("h5_type","h5_other");
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * The initial true is replaced by whatever the constructor receives.
     */
    private boolean isToday=true;
    private Activity activity;
}
