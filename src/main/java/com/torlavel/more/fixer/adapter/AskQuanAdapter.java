/*
 * Shows one row per AskTimesBean.DataBean in the item_ask_quan_list layout: convert casts each
 * item and passes it to fillView. fillView first points the shared view fields at the current
 * holder's views through bindViews, then writes the goods title, the pack count and the checkbox
 * state.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.AskTimesBean;

import java.util.List;

public class AskQuanAdapter extends BaseMyAdapter {

    private Activity activity;
    private List<AskTimesBean.DataBean> dataList;
    private List<String> checkedList;

    /**
     * bindViews overwrites these for each row, so they refer only to the row being filled during
     * the current fillView call.
     */
    TextView zhangNumText;
    TextView payNumText;
    CheckBox quanCheckBox;

    public AskQuanAdapter(Activity activity, List<AskTimesBean.DataBean> data, List<String> checkedList) {
        super(activity, data, R.layout.item_ask_quan_list);
        this.activity = activity;
        this.dataList = data;
        this.checkedList = checkedList;
    }

    private void bindViews(BaseViewHolder holder) {
        zhangNumText = (TextView) holder.getView(R.id.tv_zhang_num);
        payNumText = (TextView) holder.getView(R.id.tv_pay_num);
        quanCheckBox = (CheckBox) holder.getView(R.id.cb_quan);
    }

    public void fillView(BaseViewHolder holder, AskTimesBean.DataBean bean, final int position) {
        bindViews(holder);
        payNumText.setText("" + bean.getGoods_title());
        // A pack count of 3 shows as 3张; on the line above, the empty-string prefix turns a null
        // title into the text null.
        zhangNumText.setText(bean.getBuy_pack_num() + "张");
        // Both branches set the checkbox, so whatever state a holder showed before is replaced by
        // the bean's own flag.
        if (bean.isChecked()) {
            quanCheckBox.setChecked(true);
        } else {
            quanCheckBox.setChecked(false);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        fillView(holder, (AskTimesBean.DataBean) o, position);
    }
}
