/*
 * Shows a fixer row in the Q&A area: thumbnail avatar, name, remark and a line of identity tags.
 * The tags are joined with " | " and coloured so each tag text uses one text style and each
 * separator a grey style. Each bind first refreshes the shared view fields, then fills them. The
 * tag line is hidden when the list is null or empty, and if building the spans throws a
 * RuntimeException, the joined text is shown without styling.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.QaAreaFixerBean;

import java.util.List;

public class QaAreaAdapter extends BaseMyAdapter {
    public QaAreaAdapter(Activity activity, List<QaAreaFixerBean.DataBeanX.DataBean> list) {
        super(activity, list, R.layout.item_qaarea_fixer);
        this.activity = activity;
    }

    ImageView avatar;
    TextView nameText;
    TextView authText;
    TextView infoText;

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        QaAreaFixerBean.DataBeanX.DataBean bean = (QaAreaFixerBean.DataBeanX.DataBean) o;
        bindData(holder, bean, position);
    }

    private void bindViews(BaseViewHolder holder) {
        avatar = (ImageView) holder.getView(R.id.imv_avatar);
        nameText = (TextView) holder.getView(R.id.tv_name);
        authText = (TextView) holder.getView(R.id.tv_auth);
        infoText = (TextView) holder.getView(R.id.tv_info);
    }

    public void bindData(BaseViewHolder holder, QaAreaFixerBean.DataBeanX.DataBean bean, int position) {
        bindViews(holder);

        ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder()
                .isFit(false)
                .isSquareAvatar(true)
                .build();
        // Avatar is requested as a 60 dp thumbnail, converted to pixels.
        ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(bean.getIcon(), UIUtils.dip2px(60)), avatar, imageLoaderBean);
        nameText.setText(bean.getName());
        infoText.setText(bean.getRemark());

        // Example: tags ["A", "BC"] build "A | BC | " (9 chars), and the trailing separator is
        // cut, leaving "A | BC" (6 chars).
        List<String> identi_tag = bean.getIdenti_tag();
        if (identi_tag != null && identi_tag.size() > 0) {
            authText.setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();
            for (String tagStr : identi_tag) {
                buffer.append(tagStr);
                buffer.append(" | ");
            }
            // Safe to trim three characters because this branch only runs with at least one tag,
            // so the buffer always ends with a separator.
            String text = buffer.substring(0, buffer.length() - " | ".length());
            try {
                SpannableString span = new SpannableString(text);
                int startIndex = 0;
                // Tracing ["A", "BC"]: i=0 styles [0,1) as tag and [1,4) as separator, startIndex
                // becomes 4; i=1 styles [4,6) as tag and adds no separator.
                for (int i = 0; i < identi_tag.size(); i++) {
                    String tagStr = identi_tag.get(i);
                    // The span starts where this tag was placed in the joined text.
                    span.setSpan(new TextAppearanceSpan(activity, R.style.style_txtcolor_2c2c2c), startIndex, startIndex + tagStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A grey separator span follows every tag except the last.
                    if (i < identi_tag.size() - 1) {
                        span.setSpan(new TextAppearanceSpan(activity, R.style.style_txtcolor_999999), startIndex + tagStr.length(), startIndex + tagStr.length() + " | ".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Advancing by tag length plus separator length keeps startIndex in step with
                    // the joined text built above.
                    startIndex += tagStr.length() + " | ".length();
                }
                authText.setText(span, TextView.BufferType.SPANNABLE);
            } catch (RuntimeException e) {
                ThrowableExtension.printStackTrace(e);
                authText.setText(text);
            }
        } else {
            // With no tags the line is removed with GONE, so it takes no space.
            authText.setVisibility(View.GONE);
        }
    }

    private Activity activity;
}
