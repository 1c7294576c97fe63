/*
 * Shows a list of plain strings, one row per string, using the item_dialog_bottom layout. convert
 * casts each item to String and passes it to bindItem, which finds the row's text view and sets
 * the string as its text.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.torlavel.more.fixer.R;

import java.util.List;

public class BottomDialogAdapter extends BaseMyAdapter {
    private Activity activity;

    public BottomDialogAdapter(Activity activity, List<String> datas) {
        super(activity, datas, R.layout.item_dialog_bottom);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder vh, Object data, int position) {
        bindItem(vh,(String) data, position);
    }

    /**
     * bindViews sets this again on every bindItem call, so it only points at the row being filled
     * right now.
     */
    TextView label;

    private void bindViews(BaseViewHolder vh) {
        label = (TextView) vh.getView(R.id.tv);
    }

    public void bindItem(BaseViewHolder vh, final String bean, int position) {
        bindViews(vh);
        label.setText(bean);
    }
}
