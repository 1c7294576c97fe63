/*
 * Adapter for a grid of payable amounts. Each cell is a single TextView built in code and reused
 * across positions. It shows "¥" plus the bean's price. The bean's checked flag picks one of two
 * styles: white text on a filled background, or main-colour text on an outlined one. Selection is
 * read from the beans on each getView, so a changed flag only shows after the grid is redrawn.
 */
package com.torlavel.more.fixer.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.PayMoneyBean;

import java.util.List;

/**
 * Grid of payable amounts ("¥price"); the checked amount is drawn in the main colour.
 */
public class PayAmountAdapter extends BaseAdapter {

    private final Context context;
    private final List<PayMoneyBean.DataBean> list;

    public PayAmountAdapter(Context context, List<PayMoneyBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        // Any recycled TextView is reused. Text, colour and background are all set again below, so
        // nothing carries over from the previous position.
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);
            int pad = UIUtils.dip2px(10);
            tv.setPadding(pad, pad, pad, pad);
            // AbsListView params, since the cell goes straight into a list-type parent: full
            // width, with the height wrapping the padded text.
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        PayMoneyBean.DataBean bean = list.get(position);
        // A null price shows just "¥".
        tv.setText("¥" + (bean.getGoods_price() == null ? "" : bean.getGoods_price()));
        if (bean.isChecked()) {
            tv.setTextColor(UIUtils.getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.bg_round5_solidmaincolor_stroke0);
        } else {
            tv.setTextColor(UIUtils.getColor(R.color.main_color));
            tv.setBackgroundResource(R.drawable.bg_round5_solidtranslate_strokemain);
        }
        return tv;
    }
}
