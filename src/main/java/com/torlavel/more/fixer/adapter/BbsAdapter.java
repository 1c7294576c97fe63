package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.BbsSingleBean;

import java.util.List;

/**
 * bbs list
 */

public class BbsAdapter extends BaseMyAdapter {

    private Activity activity;
    private String tabType;
    private boolean isMyPage = false;

    TextView titleText;
    TextView authorText;
    TextView timeText;
    TextView scanText;
    TextView replyText;
    TextView tagText;
    ImageView unreadDot;

    //回复
    ViewGroup replyContainer;
    TextView myReplyText;
    TextView otherReplyName;
    TextView replyTimeText;
    TextView otherReplyText;

    private String topIconHtml = "", specialIconHtml = "", attachIconHtml = "";

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        fillView(holder, (BbsSingleBean) o, position);
    }

    public BbsAdapter(Activity activity, List<BbsSingleBean> data, String typeName, boolean isMyPage) {
        super(activity, data, R.layout.item_bbs);
        this.activity = activity;
        tabType = typeName;
        this.isMyPage = isMyPage;

        // The ImageGetter below parses each src with Integer.parseInt and loads it as a drawable
        // resource. A non-numeric src gets no drawable. The &nbsp; separates each
        // icon from the subject: after the leading icons, before the attachment icon.
        topIconHtml = "<img src='2131230921'>&nbsp;";
        specialIconHtml = "<img src='2131230920'>&nbsp;";
        attachIconHtml = "&nbsp;<img src='2131230918'>";
    }

    private void bindViews(BaseViewHolder holder) {
        titleText = (TextView) holder.getView(R.id.tv_title);
        authorText = (TextView) holder.getView(R.id.tv_author);
        timeText = (TextView) holder.getView(R.id.tv_time);
        scanText = (TextView) holder.getView(R.id.tv_scan);
        replyText = (TextView) holder.getView(R.id.tv_reply);
        tagText = (TextView) holder.getView(R.id.tv_tag);
        unreadDot = (ImageView) holder.getView(R.id.imv_dot);

        //回复
        replyContainer = (ViewGroup) holder.getView(R.id.vg_reply);
        myReplyText = (TextView) holder.getView(R.id.tv_reply_mycommant);
        otherReplyName = (TextView) holder.getView(R.id.tv_reply_othername);
        replyTimeText = (TextView) holder.getView(R.id.tv_reply_time);
        otherReplyText = (TextView) holder.getView(R.id.tv_reply_othercommant);

    }

    public void fillView(BaseViewHolder holder, BbsSingleBean bean, final int position) {
        bindViews(holder);

        //标题
        if (bean.isTop() || bean.isSpecial() || bean.getFiles() > 0) {
            // Title order is top icon, special icon, subject, then attachment icon.
            StringBuffer buffer = new StringBuffer();
            if (bean.isTop()) {
                buffer.append(topIconHtml);
            }
            if (bean.isSpecial()) {
                buffer.append(specialIconHtml);
            }
            buffer.append(bean.getSubject());
            if (bean.getFiles() > 0) {
                buffer.append(attachIconHtml);
            }
            String html = buffer.toString();
            Spanned spanned = Html.fromHtml(html, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // An img tag in the subject whose source is not a number gets no drawable.
                    if (!source.matches("\\d+")) {
                        return null;
                    }
                    int pos = Integer.parseInt(source);
                    Drawable d = UIUtils.getResources().getDrawable(pos);
                    // Icons are scaled by 32/34. For example, a 68 by 34 px drawable gets bounds
                    // of 64 by 32, and the int cast drops any fraction.
                    double scale = 32.0 / 34;
                    d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * scale), (int) (d.getIntrinsicHeight() * scale));
                    return d;
                }
            }, null);
            titleText.setText(spanned);
        } else {
            titleText.setText(bean.getSubject());
        }

        authorText.setText(bean.getPusername());
        timeText.setText(bean.getPcreate_date());
        scanText.setText("浏览 " + bean.getViews());
        replyText.setText("回复 " + bean.getPosts());

        // Only the "bbs_my2" tab shows the reply block and unread dot and keeps the title on one
        // line. A null or empty tabType falls to the else branch.
        if (StringUtils.isNotEmpty(tabType) && tabType.equals("bbs_my2")) {
            titleText.setSingleLine(true);
            replyContainer.setVisibility(View.VISIBLE);
            myReplyText.setText(bean.getMessage());
            otherReplyName.setText(bean.getRusername());
            replyTimeText.setText(bean.getRcreate_date());
            otherReplyText.setText("回复我：" + bean.getRmessage());
            if (bean.isServiceRead()) {
                unreadDot.setVisibility(View.GONE);
            } else {
                unreadDot.setVisibility(View.VISIBLE);
            }
        } else {
            // Resets everything the reply branch turns on, so a holder bound to a new bean does
            // not keep it.
            titleText.setSingleLine(false);
            replyContainer.setVisibility(View.GONE);
            unreadDot.setVisibility(View.GONE);
        }

        // Set in both branches, so the colour never carries over between beans bound to the same
        // holder.
        if (bean.isReaded()) {
            titleText.setTextColor(UIUtils.getColor(R.color.txt_color_999999));
        } else {
            titleText.setTextColor(UIUtils.getColor(R.color.txt_color_2c2c2c));
        }

    }
}
