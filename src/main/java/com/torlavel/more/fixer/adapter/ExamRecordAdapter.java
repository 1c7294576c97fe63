/*
 * Shows exam records, one row each: title, answered-count score, creation time and an optional
 * points value. convert casts each item and bindItem fills the row, hiding the points view when
 * there is no value.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.ExamRecordBean;

import java.util.List;

public class ExamRecordAdapter extends BaseMyAdapter {
    private Activity activity;

    public ExamRecordAdapter(Activity activity, List<ExamRecordBean.DataBeanX.DataBean> datas) {
        super(activity, datas, R.layout.item_exam_record);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder vh, Object data, int position) {
        bindItem(vh,(ExamRecordBean.DataBeanX.DataBean) data, position);
    }

    TextView titleText, scoreText, timeText, integralText;

    private void bindViews(BaseViewHolder vh) {
        titleText = (TextView) vh.getView(R.id.tv_title);
        scoreText = (TextView) vh.getView(R.id.tv_score);
        timeText = (TextView) vh.getView(R.id.tv_time);
        integralText = (TextView) vh.getView(R.id.tv_jifen);
    }

    public void bindItem(BaseViewHolder vh, final ExamRecordBean.DataBeanX.DataBean bean, int position) {
        bindViews(vh);
        titleText.setText(bean.getTitle());
        // The answered count is the total minus the unanswered count. For example, 20 questions
        // with 5 unanswered gives "15/20题".
        int doneCount = bean.getTotal_answer() - bean.getNo_total();
        scoreText.setText(doneCount + "/" + bean.getTotal_answer() + "题");
        // Concatenating with an empty string turns the creation time into text before it is shown.
        timeText.setText("" + bean.getCreate_time());
        // The points view is shown only when the value is not empty. Otherwise it is set to GONE,
        // so a recycled row never shows old points.
        if (StringUtils.isNotEmpty(bean.getIntegral())) {
            integralText.setVisibility(View.VISIBLE);
            integralText.setText(bean.getIntegral());
        } else {
            integralText.setVisibility(View.GONE);
        }
    }
}
