/*
 * Renders wallet log entries, each with an income or expense label, a note, a time and an amount
 * coloured by direction. convert casts each item for fillItem, which rebinds the shared view
 * fields and fills them.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.MyWalletBean;

import java.util.List;

public class WalletAdapter extends BaseMyAdapter {

    private Activity activity;

    public WalletAdapter(Activity activity, List<MyWalletBean.DataBean.MoneyLogBean> list) {
        super(activity, list, R.layout.item_mywallet);
        this.activity = activity;

    }

    /**
     * These fields refer to the views of the row bound last and are valid only during fillItem.
     */
    TextView nameText;
    TextView infoText;
    TextView statusText;
    TextView timeText;

    private void bindViews(BaseViewHolder vh) {
        nameText = (TextView) vh.getView(R.id.tv_name);
        infoText = (TextView) vh.getView(R.id.tv_info);
        statusText = (TextView) vh.getView(R.id.tv_status);
        timeText = (TextView) vh.getView(R.id.tv_time);
    }

    public void fillItem(BaseViewHolder vh, MyWalletBean.DataBean.MoneyLogBean item, int position) {
        bindViews(vh);
        boolean isIncome = false;
        // Only an fw_type of exactly "1" counts as income; a null or empty value, or any other
        // code, is shown as expense.
        if (StringUtils.isNotEmpty(item.getFw_type()) && item.getFw_type().equals("1")) {
            isIncome = true;
        }

        nameText.setText(isIncome ? "收入" : "支出");
        infoText.setText(item.getFw_bak());
        timeText.setText(item.getCreate_time());
        // The amount string is shown as the server gives it, without formatting or a sign added
        // here; only its colour follows isIncome.
        statusText.setText(item.getMoney());

        if (isIncome) {
            statusText.setTextColor(UIUtils.getColor(R.color.main_color_assist));
        } else {
            statusText.setTextColor(UIUtils.getColor(R.color.main_color_green));
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        fillItem(helper, (MyWalletBean.DataBean.MoneyLogBean) item, position);
    }

}
