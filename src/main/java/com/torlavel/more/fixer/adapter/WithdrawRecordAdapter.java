/*
 * Lists withdrawal records with a title, time, amount and a status text whose colour follows a
 * numeric status code. Each bind looks up the row's views into adapter fields and fills them from
 * the bean.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.TixianListBean;

import java.util.List;

public class WithdrawRecordAdapter extends BaseMyAdapter<TixianListBean.DataBean> {

    private Activity activity;

    public WithdrawRecordAdapter(Activity activity, List<TixianListBean.DataBean> datas) {
        super(activity, datas, R.layout.item_withdrawrecord);
        this.activity = activity;

    }

    /**
     * Reassigned on every bind, so they point at the row being filled only during convert.
     */
    TextView name, money, status, time;

    @Override
    public void convert(BaseViewHolder holder, TixianListBean.DataBean bean, int position) {
        bindViews(holder);
        name.setText(bean.getTitle());
        time.setText(bean.getCreatetime());
        money.setText(bean.getMoney());
        status.setText(bean.getStatus());
        // Code 2 uses the main colour and -1 uses red; every other code falls back to the dark
        // grey text colour, which also resets colours left on a reused row.
        if (bean.getStatus_code() == 2) {
            status.setTextColor(UIUtils.getColor(R.color.main_color));
        } else if (bean.getStatus_code() == -1) {
            status.setTextColor(UIUtils.getColor(R.color.assist_color_red));
        } else {
            status.setTextColor(UIUtils.getColor(R.color.txt_color_2c2c2c));
        }
    }

    private void bindViews(BaseViewHolder holder) {
        name = (TextView) holder.getView(R.id.tv_name);
        money = (TextView) holder.getView(R.id.tv_money);
        status = (TextView) holder.getView(R.id.tv_status);
        time = (TextView) holder.getView(R.id.tv_time);
    }
}
