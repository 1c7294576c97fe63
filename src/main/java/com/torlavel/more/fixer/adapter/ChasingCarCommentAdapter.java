/*
 * Binds inner reply rows of a comment thread for one of three hosts: an activity, a main fragment
 * or a bottom-sheet dialog fragment. Each row shows either the commenter's name or "name 回复 bname"
 * with both names tappable, plus content, time, like state and count, and a delete-or-reply
 * action. Taps on like, the action and the more icon hand off to BaseCommentAdapter methods, and
 * each of those calls receives the pid given at construction. Replying opens
 * ArticleSendCommendActivity through whichever host the constructor stored.
 */
package com.torlavel.more.fixer.adapter;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.ChasingCarCommentBean;
import com.torlavel.more.fixer.ui.detail.ArticleSendCommendActivity;
import com.torlavel.more.fixer.ui.fragment.BaseBottomSheetDialogFragment;

import java.util.List;

public class ChasingCarCommentAdapter extends BaseCommentAdapter {

    /**
     * Each constructor sets just one of these three host fields, and the reply tap checks them to
     * decide which host starts the composer.
     */
    private BaseActivity activity2;
    private BaseMainFragment fragment2;
    private BaseBottomSheetDialogFragment dialogFragment;
    /**
     * The pid from the constructor goes first to every like and delete call and becomes the
     * reply_pid extra.
     */
    private String parentId = "";

    public ChasingCarCommentAdapter(BaseActivity activity, List<ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean> list, String pid) {
        super(activity, list, R.layout.item_chasingcar_comment_inner);
        this.activity2 = activity;
        this.parentId = pid;
    }

    public ChasingCarCommentAdapter(BaseMainFragment fragment, List<ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean> list, String pid) {
        super(fragment, list, R.layout.item_chasingcar_comment_inner);
        this.fragment2 = fragment;
        this.parentId = pid;
    }

    public ChasingCarCommentAdapter(BaseBottomSheetDialogFragment fragment, List<ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean> list, String pid) {
        super(fragment, list, R.layout.item_chasingcar_comment_inner);
        this.dialogFragment = fragment;
        this.parentId = pid;
    }

    /**
     * Shared view fields, reassigned by bindViews for each row before use.
     */
    TextView nameView;
    TextView contentView;
    TextView timeView;
    ImageView moreView;
    TextView doneView;
    ViewGroup praiseLayout;
    ImageView praiseIcon;
    TextView praiseCountView;

    private void bindViews(BaseViewHolder holder) {
        nameView = holder.getView(R.id.tv_name);
        contentView = holder.getView(R.id.tv_content);
        timeView = holder.getView(R.id.tv_time);
        moreView = holder.getView(R.id.imv_more);
        doneView = holder.getView(R.id.tv_done);
        praiseLayout = holder.getView(R.id.vg_praise);
        praiseIcon = holder.getView(R.id.imv_praise);
        praiseCountView = holder.getView(R.id.tv_praise);
    }

    @Override
    public void convert(BaseViewHolder holder, Object model, int position) {
        bindItem(holder, (ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean) model, position);
    }

    public void bindItem(BaseViewHolder holder, final ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean bean, int position) {
        bindViews(holder);
        // Without a reply target, only the commenter's name is shown and tapping it opens the
        // commenter's page.
        if (StringUtils.isEmpty(bean.getBname())) {
            nameView.setText(bean.getName());
            nameView.setTextColor(UIUtils.getColor(R.color.txt_color_click_name));
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // identity must be a numeric string, since parseInt throws
                    // NumberFormatException on tap otherwise.
                    showTip(Integer.parseInt(bean.getIdentity()), bean.getToken());
                }
            });
        } else {
            nameView.setTextColor(UIUtils.getColor(R.color.txt_color_2c2c2c));
            // Clears a listener left by the other branch on a recycled view, so tapping a reply
            // row's name does not also open the single-name target.
            nameView.setOnClickListener(null);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(bean.getName() + " 回复 " + bean.getBname());
            ClickableSpan span1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showTip(Integer.parseInt(bean.getIdentity()), bean.getToken());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan span2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showTip(Integer.parseInt(bean.getBidentity()), bean.getBtoken());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };

            // Span offsets for name "Li", separator " 回复 " (4 chars) and bname "Wang": span1
            // covers 0 to 2 and span2 covers 6 to 10, so each tap reaches the right person.
            sb.setSpan(span1, 0, bean.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.setSpan(span2, bean.getName().length() + " 回复 ".length(), bean.getName().length() + " 回复 ".length() + bean.getBname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            sb.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.txt_color_click_name)), 0, bean.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.txt_color_click_name)), bean.getName().length() + " 回复 ".length(), bean.getName().length() + " 回复 ".length() + bean.getBname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // ClickableSpan only receives taps when the TextView has LinkMovementMethod.
            nameView.setMovementMethod(LinkMovementMethod.getInstance());
            nameView.setText(sb);
        }
        contentView.setText(bean.getContent());
        timeView.setText(bean.getCreate_date());
        // Appending "" turns the count into a String, so setText does not take a number as a
        // string resource id.
        praiseCountView.setText(bean.getLikesed() + "");
        // The same is_delete flag also picks what the action tap does below: delete when it is 1,
        // open the reply composer otherwise.
        if (bean.getIs_delete() == 1) {
            doneView.setText("删除");
        } else {
            doneView.setText("回复");
        }
        // is_like 1 gives the filled icon and main colour; any other value shows the unliked
        // style.
        if (bean.getIs_like() == 1) {
            praiseIcon.setImageResource(R.drawable.icon_ask_isgood);
            praiseCountView.setTextColor(UIUtils.getColor(R.color.main_color));
        } else {
            praiseIcon.setImageResource(R.drawable.icon_ask_good);
            praiseCountView.setTextColor(UIUtils.getColor(R.color.txt_color_999999));
        }
        // The like tap branches on the bean's current is_like value, passing this comment's id as
        // both the second and third arguments; this listener does not update the row.
        praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getIs_like() == 1) {//改变之前是已赞
                    submitFollowComment(parentId, bean.getId(), bean.getId());
                } else {//改变之前是没赞
                    submitCarComment(parentId, bean.getId(), bean.getId());
                }
            }
        });
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bean.getIs_delete() == 1) {
                    postCommentEvent(parentId, bean.getId(), bean.getId());
                } else {//点击回复
                    // The composer gets replyArticle false, the thread pid, this comment's id as
                    // reply_rid and this commenter's name as reply_bname, so the reply targets
                    // this row.
                    Intent it = new Intent(getContextActivity(), ArticleSendCommendActivity.class);
                    it.putExtra("replyArticle", false);
                    it.putExtra("reply_pid", parentId);
                    it.putExtra("reply_rid", bean.getId());
                    it.putExtra("reply_bname", bean.getName());
                    // Hosts are tried fragment, activity, dialog; a null host passed to the
                    // constructor leaves all three null and nothing opens.
                    if (fragment2 != null) {
                        fragment2.startActivityBottomAnim(it);
                    } else if (activity2 != null) {
                        activity2.startActivityBottomAnim(it);
                    } else if (dialogFragment != null) {
                        dialogFragment.startActivityWithBottomAnim(it);
                    }
                }
            }
        });
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more icon passes this comment's id and content to openCommentDialog.
                openCommentDialog(bean.getId(), bean.getContent());
            }
        });

    }
}
