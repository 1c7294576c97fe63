/*
 * Renders message-centre rows with title, content, creation time and an unread dot. convert casts
 * each item to MsgListBean.DataBean, and fillItem rebinds the shared view fields and fills them.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.MsgListBean;

import java.util.List;

public class MessageCenterAdapter extends BaseMyAdapter {

    private Activity activity;

    public MessageCenterAdapter(Activity activity, List<MsgListBean.DataBean> list) {
        super(activity, list, R.layout.item_messagecenter);
        this.activity = activity;

    }

    /**
     * These fields refer to the views of the row bound last and are valid only during fillItem.
     */
    ImageView dotImage;
    TextView titleText;
    TextView contentText;
    TextView timeText;

    private void bindViews(BaseViewHolder vh) {
        dotImage = (ImageView) vh.getView(R.id.imv_dot);
        titleText = (TextView) vh.getView(R.id.tv_title);
        contentText = (TextView) vh.getView(R.id.tv_content);
        timeText = (TextView) vh.getView(R.id.tv_time);
    }

    public void fillItem(BaseViewHolder vh, MsgListBean.DataBean item, int position) {
        bindViews(vh);
        titleText.setText(item.getTitle());
        contentText.setText(item.getContent());
        timeText.setText(item.getCreate_time());
        // Only is_read == 1 hides the dot, and any other value shows it; INVISIBLE keeps the dot's
        // space so the row layout does not shift.
        if(item.getIs_read() == 1) {
            dotImage.setVisibility(View.INVISIBLE);
        }else {
            dotImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        fillItem(helper, (MsgListBean.DataBean) item, position);
    }

}
