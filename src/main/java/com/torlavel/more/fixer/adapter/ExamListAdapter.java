/*
 * Lists exams, one row per item, showing the title and whether it has been answered. convert casts
 * each item and bindItem sets the title, then sets the status text and colour from hasAnswered.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.ExamHomePageListBean;

import java.util.List;

public class ExamListAdapter extends BaseMyAdapter {
    private Activity activity;

    public ExamListAdapter(Activity activity, List<ExamHomePageListBean.DataBeanX.DataBean> datas) {
        super(activity, datas, R.layout.item_exam_list);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder vh, Object data, int position) {
        bindItem(vh,(ExamHomePageListBean.DataBeanX.DataBean) data, position);
    }

    TextView titleText, statusText;

    private void bindViews(BaseViewHolder vh) {
        titleText = (TextView) vh.getView(R.id.tv_title);
        statusText = (TextView) vh.getView(R.id.tv_status);
    }

    public void bindItem(BaseViewHolder vh, final ExamHomePageListBean.DataBeanX.DataBean bean, int position) {
        bindViews(vh);
        titleText.setText(bean.getTitle());
        // Answered exams show "已作答" in the lighter 999999 grey, and unanswered ones show "未作答" in
        // the darker 666666 grey. Text and colour are both set on every bind, so recycled rows
        // never mix states.
        statusText.setText(bean.hasAnswered() ? "已作答" : "未作答");
        statusText.setTextColor(UIUtils.getColor(bean.hasAnswered() ? R.color.txt_color_999999 : R.color.txt_color_666666));
    }
}
