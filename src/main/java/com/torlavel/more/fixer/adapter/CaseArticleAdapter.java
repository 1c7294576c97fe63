/*
 * Binds case-article rows: a title, an author name and up to three tag chips. Pinned articles get
 * an inline icon before the title through Html.fromHtml and an ImageGetter. The number of tags
 * decides how many chips are visible, and each shown tag is cut to MAX_TAG_LENGTH characters plus
 * an ellipsis. View fields are shared and reassigned by bindViews at the start of each bind.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.CaseArticleBean;

import java.util.List;

public class CaseArticleAdapter extends BaseMyAdapter {
    /**
     * Characters kept before "…" is appended: "Engine" becomes "Engi…", while "ABS" or "Tire" stay
     * unchanged.
     */
    private static final int MAX_TAG_LENGTH = 4;
    private Activity activity;

    ImageView picture;
    TextView titleView;
    TextView authorView;
    TextView tag1View;
    TextView tag2View;
    TextView tag3View;

    public CaseArticleAdapter(Activity activity, List<CaseArticleBean> list) {
        super(activity, list, R.layout.item_case);
        this.activity = activity;
    }

    private void bindViews(BaseViewHolder holder) {
        picture = holder.getView(R.id.imv_pic);
        titleView = holder.getView(R.id.tv_title);
        authorView = holder.getView(R.id.tv_author);
        tag1View = holder.getView(R.id.tv_tag1);
        tag2View = holder.getView(R.id.tv_tag2);
        tag3View = holder.getView(R.id.tv_tag3);

    }

    @Override
    public void convert(BaseViewHolder holder, Object model, int position) {
        bindItem(holder, (CaseArticleBean) model, position);
    }

    public void bindItem(BaseViewHolder holder, CaseArticleBean bean, int position) {
        bindViews(holder);

        if (bean.isTop()) {
            // The drawable resource id is written as the img src so the ImageGetter can parse it
            // back. The title is HTML-escaped before it is concatenated, so fromHtml shows it as
            // plain text.
            String content = "<img src='" + R.drawable.icon_is_top + "'>&nbsp;&nbsp;" + TextUtils.htmlEncode(String.valueOf(bean.getTitle()));
            // The getter parses the src string back into the resource id and loads that drawable.
            titleView.setText(Html.fromHtml(content, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    Drawable drawable = UIUtils.getResources().getDrawable(id);
                    // A drawable's bounds start out empty, so without setBounds to its intrinsic
                    // size the icon would not be drawn inside the text.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
        } else {
            // Non-pinned titles go in as plain text with no HTML parsing.
            titleView.setText(bean.getTitle());
        }
        // The author line shows the bean's chekuan_name value.
        authorView.setText(bean.getChekuan_name());
        List<String> tag = bean.getTag();
        // The tag count picks the layout: 0 hides all three chips, 1 and 2 show that many, and 3
        // or more show the first three and ignore the rest. getTag must not return null.
        switch (tag.size()) {
            case 0:
                tag1View.setVisibility(View.GONE);
                tag2View.setVisibility(View.GONE);
                tag3View.setVisibility(View.GONE);
                break;
            case 1:
                tag1View.setVisibility(View.VISIBLE);
                tag2View.setVisibility(View.GONE);
                tag3View.setVisibility(View.GONE);
                String t1 = tag.get(0);
                // A tag StringUtils treats as empty becomes "" before the length test, so its chip
                // stays visible but blank instead of failing on length().
                if (StringUtils.isEmpty(t1)) {
                    t1 = "";
                }
                // Truncation example: "Suspension" (10 chars) is longer than 4, so the chip shows
                // "Susp…".
                tag1View.setText(t1.length() > MAX_TAG_LENGTH ? (t1.substring(0, MAX_TAG_LENGTH) + "…") : t1);
                break;
            case 2:
                tag1View.setVisibility(View.VISIBLE);
                tag2View.setVisibility(View.VISIBLE);
                tag3View.setVisibility(View.GONE);
                String t2 = tag.get(0);
                if (StringUtils.isEmpty(t2)) {
                    t2 = "";
                }
                tag1View.setText(t2.length() > MAX_TAG_LENGTH ? (t2.substring(0, MAX_TAG_LENGTH) + "…") : t2);
                String t3 = tag.get(1);
                if (StringUtils.isEmpty(t3)) {
                    t3 = "";
                }
                tag2View.setText(t3.length() > MAX_TAG_LENGTH ? (t3.substring(0, MAX_TAG_LENGTH) + "…") : t3);
                break;
            // Covers sizes of 3 and above; only indexes 0 to 2 are read.
            default:
                tag1View.setVisibility(View.VISIBLE);
                tag2View.setVisibility(View.VISIBLE);
                tag3View.setVisibility(View.VISIBLE);
                String t4 = tag.get(0);
                if (StringUtils.isEmpty(t4)) {
                    t4 = "";
                }
                tag1View.setText(t4.length() > MAX_TAG_LENGTH ? (t4.substring(0, MAX_TAG_LENGTH) + "…") : t4);
                String t5 = tag.get(1);
                if (StringUtils.isEmpty(t5)) {
                    t5 = "";
                }
                tag2View.setText(t5.length() > MAX_TAG_LENGTH ? (t5.substring(0, MAX_TAG_LENGTH) + "…") : t5);
                String t6 = tag.get(2);
                if (StringUtils.isEmpty(t6)) {
                    t6 = "";
                }
                tag3View.setText(t6.length() > MAX_TAG_LENGTH ? (t6.substring(0, MAX_TAG_LENGTH) + "…") : t6);
                break;
        }
    }
}
