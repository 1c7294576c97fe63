/*
 * Renders the user's own comments with the commenter's avatar, name, date, an optional title, the
 * content, a content-type icon and a paid-read tag. convert casts each item and fillItem fills the
 * shared view fields after rebinding them to the current row.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.MyCommentBean;
import com.torlavel.more.fixer.util.ReadTypeUtil;

import java.util.List;

public class MyCommentAdapter extends BaseMyAdapter {

    private Activity activity;

    public MyCommentAdapter(Activity activity, List<MyCommentBean.DataBeanX.DataBean> list) {
        super(activity, list, R.layout.item_mycomment);
        this.activity = activity;

    }

    /**
     * These fields point at the row bound last and are valid only during one fillItem call.
     */
    ImageView avatarView;
    ImageView typeView;
    TextView nameText;
    TextView timeText;
    TextView titleText;
    TextView contentText;
    ImageView authTagView;

    private void bindViews(BaseViewHolder vh) {
        avatarView = (ImageView) vh.getView(R.id.imv_avatar);
        typeView = (ImageView) vh.getView(R.id.imv_type);
        nameText = (TextView) vh.getView(R.id.tv_name);
        timeText = (TextView) vh.getView(R.id.tv_time);
        titleText = (TextView) vh.getView(R.id.tv_title);
        contentText = (TextView) vh.getView(R.id.tv_content);
        authTagView = (ImageView) vh.getView(R.id.imv_auth_tag);
    }

    public void fillItem(BaseViewHolder vh, MyCommentBean.DataBeanX.DataBean item, int position) {
        bindViews(vh);
        ImageLoaderBean loaderBean = new ImageLoaderBean.Builder().isFit(false).build();
        ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(item.getIcon(), UIUtils.dip2px(60)), avatarView, loaderBean);
        nameText.setText(item.getName());
        timeText.setText(item.getCreate_date());
        titleText.setText(item.getTitle());
        contentText.setText(item.getContent());
        // The title text is set first and then hidden when empty, so an empty or null title leaves
        // no blank line.
        if (StringUtils.isEmpty(item.getTitle())) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
        }
        // getVdoType maps the comment's target to an icon: article, video, case, expert and live
        // each have a drawable, while UNKNOWN and any other value hide the icon.
        MyCommentBean.DataBeanX.DataBean.TYPE type = item.getVdoType();
        if (type == MyCommentBean.DataBeanX.DataBean.TYPE.UNKNOWN) {
            typeView.setVisibility(View.GONE);
        } else {
            typeView.setVisibility(View.VISIBLE);
            if (type == MyCommentBean.DataBeanX.DataBean.TYPE.ARTICLE) {
                typeView.setImageResource(R.drawable.mycomment_article);
            } else if (type == MyCommentBean.DataBeanX.DataBean.TYPE.VIDEO) {
                typeView.setImageResource(R.drawable.mycomment_video);
            } else if (type == MyCommentBean.DataBeanX.DataBean.TYPE.CASE) {
                typeView.setImageResource(R.drawable.mycomment_case);
            } else if (type == MyCommentBean.DataBeanX.DataBean.TYPE.EXPERT) {
                typeView.setImageResource(R.drawable.mycomment_expert);
            } else if (type == MyCommentBean.DataBeanX.DataBean.TYPE.LIVE) {
                typeView.setImageResource(R.drawable.mycomment_live);
            } else {
                // This catches enum values that have no drawable here, so a new type added to TYPE
                // hides the icon instead of keeping the icon from a recycled row.
                typeView.setVisibility(View.GONE);
            }
        }

        // ReadTypeUtil decides from read_type whether the content is the VIP kind, and only then
        // is the tag shown; otherwise it is hidden so recycled rows do not keep it.
        if (ReadTypeUtil.isVipReadType(item.getRead_type())) {
            authTagView.setVisibility(View.VISIBLE);
        } else {
            authTagView.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        fillItem(helper, (MyCommentBean.DataBeanX.DataBean) item, position);
    }

}
