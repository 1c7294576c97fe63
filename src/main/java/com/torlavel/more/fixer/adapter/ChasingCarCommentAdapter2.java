/*
 * Shows top-level comments, one row each: avatar, name, content, time, like count, level badge,
 * certification tag and a nested ListView of replies. The nested list is driven by
 * ChasingCarCommentAdapter. Each of the three constructors takes a different host (activity, main
 * fragment or bottom-sheet fragment) and sets only the matching host field. Every host-dependent
 * step checks the fields in the order mainFragment, activity3, sheetFragment2 and uses the first
 * one that is not null. Clicks call methods inherited from BaseCommentAdapter, or start the reply
 * screen through the host. A row's reply list expands when the bean's showAll flag is set and the
 * list is rebound.
 */
package com.torlavel.more.fixer.adapter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.ChasingCarCommentBean;
import com.torlavel.more.fixer.ui.detail.ArticleSendCommendActivity;
import com.torlavel.more.fixer.ui.fragment.BaseBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ChasingCarCommentAdapter2 extends BaseCommentAdapter {

    /**
     * Only the host passed to the constructor is set here. The other two host fields stay null,
     * and the null checks in bindItem rely on that.
     */
    private BaseActivity activity3;
    private BaseMainFragment mainFragment;
    private BaseBottomSheetDialogFragment sheetFragment2;

    public ChasingCarCommentAdapter2(BaseActivity activity,
                                     List<ChasingCarCommentBean.DataBeanXX.DataBeanX> datas) {
        super(activity, datas, R.layout.item_chasingcar_comment);

        this.activity3 = activity;
        // The colours are read once here. bindItem uses them for the certification-tag text and
        // falls back to a fixed colour when mainColor or assistColor is 0.
        mainColor = UIUtils.getColor(R.color.main_color);
        assistColor = UIUtils.getColor(R.color.main_color_assist);
        redColor = UIUtils.getColor(R.color.assist_color_red);
    }

    public ChasingCarCommentAdapter2(BaseMainFragment mainFragment,
                                     List<ChasingCarCommentBean.DataBeanXX.DataBeanX> datas) {
        super(mainFragment, datas, R.layout.item_chasingcar_comment);

        this.mainFragment = mainFragment;
        mainColor = UIUtils.getColor(R.color.main_color);
        assistColor = UIUtils.getColor(R.color.main_color_assist);
        redColor = UIUtils.getColor(R.color.assist_color_red);
    }

    public ChasingCarCommentAdapter2(BaseBottomSheetDialogFragment sheetFragment,
                                     List<ChasingCarCommentBean.DataBeanXX.DataBeanX> datas) {
        super(sheetFragment, datas, R.layout.item_chasingcar_comment);

        this.sheetFragment2 = sheetFragment;
        mainColor = UIUtils.getColor(R.color.main_color);
        assistColor = UIUtils.getColor(R.color.main_color_assist);
        redColor = UIUtils.getColor(R.color.assist_color_red);
    }

    @Override
    public void convert(BaseViewHolder vh, Object data, int position) {
        bindItem(vh,(ChasingCarCommentBean.DataBeanXX.DataBeanX) data, position);
    }

    /**
     * These view fields are shared by all rows and reassigned by bindViews on every bind.
     * Listeners set up in bindItem capture the bean, not these fields, so later binds do not
     * redirect earlier clicks.
     */
    ImageView avatarImage, levelImage;
    TextView nameText, contentText, timeText, replyText, praiseCount;
    ImageView moreImage, praiseImage;
    ListView innerList;
    ViewGroup moreCommentLayout, praiseLayout;
    TextView moreCommentText;
    TextView authTagText;
    ImageView authTagImage;
    private int mainColor, assistColor, redColor;

    private void bindViews(BaseViewHolder vh) {
        avatarImage = (ImageView) vh.getView(R.id.imv_avatar);
        nameText = (TextView) vh.getView(R.id.tv_name);
        contentText = (TextView) vh.getView(R.id.tv_content);
        timeText = (TextView) vh.getView(R.id.tv_time);
        moreImage = (ImageView) vh.getView(R.id.imv_more);
        replyText = (TextView) vh.getView(R.id.tv_done);
        innerList = (ListView) vh.getView(R.id.lv_inner_comment);
        praiseLayout = (ViewGroup) vh.getView(R.id.vg_praise);
        praiseImage = (ImageView) vh.getView(R.id.imv_praise);
        praiseCount = (TextView) vh.getView(R.id.tv_praise);
        moreCommentLayout = (ViewGroup) vh.getView(R.id.vg_more_comment);
        moreCommentText = (TextView) vh.getView(R.id.tv_more_comment);
        authTagText = (TextView) vh.getView(R.id.tv_auth_tag);
        authTagImage = (ImageView) vh.getView(R.id.imv_auth_tag);
        levelImage = (ImageView) vh.getView(R.id.imv_level);

        // The selector, background and a 1-pixel divider are applied again on every bind, because
        // the inner ListView belongs to whichever row view is being filled.
        innerList.setSelector(R.drawable.chasingcar_comment_inner_btn_selector);
        innerList.setBackgroundColor(UIUtils.getColor(R.color.list_nopress_color_2));
        innerList.setDivider(new ColorDrawable(UIUtils.getColor(R.color.line_color_deep)));
        innerList.setDividerHeight(1);
    }

    public void bindItem(BaseViewHolder vh, final ChasingCarCommentBean.DataBeanXX.DataBeanX bean, final int position) {
        bindViews(vh);
        nameText.setText(bean.getName());
        contentText.setText(bean.getContent());
        timeText.setText(bean.getCreate_date());
        // Concatenating with an empty string turns the count into text before it is shown.
        praiseCount.setText(bean.getLikesed() + "");
        // The label chosen here must match the click handler below: when is_delete is 1 the button
        // deletes, otherwise it opens the reply screen.
        if (bean.getIs_delete() == 1) replyText.setText("删除");
        else replyText.setText("回复");
        // Liked comments get the highlighted icon and main-colour count. All others get the plain
        // icon and grey count, so recycled rows never keep a stale state.
        if (bean.getIs_like() == 1) {
            praiseImage.setImageResource(R.drawable.icon_ask_isgood);
            praiseCount.setTextColor(UIUtils.getColor(R.color.main_color));
        } else {
            praiseImage.setImageResource(R.drawable.icon_ask_good);
            praiseCount.setTextColor(UIUtils.getColor(R.color.txt_color_999999));
        }

        //级别设置
        if (StringUtils.isEmpty(bean.getBanzi_img())) {
            // With no badge URL the level image is hidden. Otherwise the image loads without a
            // placeholder, is sized to the banzi_img_h height, and falls back to banzi_newlevel_1
            // if loading fails.
            levelImage.setVisibility(View.GONE);
        } else {
            levelImage.setVisibility(View.VISIBLE);
            ImageLoaderBean build = new ImageLoaderBean.Builder().isFit(false).isPlaceHolder(false)
                    .errorResId(R.drawable.banzi_newlevel_1)
                    .resizeH(UIUtils.getDimens(R.dimen.banzi_img_h))
                    .build();
            ImageLoaderPresenter.getInstance(getContextActivity()).load(bean.getBanzi_img(), levelImage, build);
        }

        //认证标签
        if (!bean.isVNo()) {
            // Three tiers are shown when isVNo is false. isV with isVHigh gives the high icon, red
            // text and red stroke. isV alone gives the regular icon, assist colour and assist
            // stroke. Not isV gives the sub icon, main colour and main stroke.
            authTagImage.setVisibility(View.VISIBLE);
            authTagImage.setImageResource(bean.isV()
                    ? (bean.isVHigh() ? R.drawable.fixer_zheng_high : R.drawable.fixer_zheng)
                    : R.drawable.fixer_zheng_sub);
            authTagText.setVisibility(View.VISIBLE);
            authTagText.setText(bean.isV()
                    ? (bean.isVHigh() ? "资深技师" : "高级技师")
                    : "学徒技师");
            // Only mainColor and assistColor are tested. A zero redColor is not caught and would
            // be used as-is for the top tier.
            if (assistColor == 0 || mainColor == 0) {
                authTagText.setTextColor(UIUtils.getColor(R.color.txt_color_2c2c2c));
            } else {
                authTagText.setTextColor(bean.isV()
                        ? (bean.isVHigh() ? redColor : assistColor)
                        : mainColor);
            }
            authTagText.setBackgroundResource(bean.isV()
                    ? (bean.isVHigh() ? R.drawable.bg_round5_solidtranslate_strokered
                            : R.drawable.bg_round5_solidtranslate_strokeassist)
                    : R.drawable.bg_round5_solidtranslate_strokemain);
        } else {
            authTagImage.setVisibility(View.GONE);
            authTagText.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a recycled row keeps no old tag text.
            authTagText.setText("");
        }

        ImageLoaderBean build = new ImageLoaderBean.Builder().isFit(false).isSquareAvatar(true).build();
        ImageLoaderPresenter.getInstance(getContextActivity()).load(bean.getIcon(), avatarImage, build);
        List<ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean> data = bean.getData();
        // A null reply list is treated as empty, so the size checks and the inner adapters below
        // work without null checks.
        if (data == null) data = new ArrayList<>();
        // The second clause is always true when the first one is, so this reduces to "more than
        // MAX_VISIBLE_REPLIES replies and not showAll". For example, 5 replies with showAll false
        // show the first 2 plus "还有3条回复". With showAll true, all 5 are shown.
        if (data.size() > MAX_VISIBLE_REPLIES
                && (data.size() <= MAX_VISIBLE_REPLIES || !bean.isShowAll())) {
            moreCommentLayout.setVisibility(View.VISIBLE);
            // For example, 5 replies minus 2 visible gives 3 in the "more" label.
            int moreCount = data.size() - MAX_VISIBLE_REPLIES;
            moreCommentText.setText("还有" + moreCount + "条回复");
            if (mainFragment != null) {
                // subList is a view backed by data, so the inner adapter sees the first
                // MAX_VISIBLE_REPLIES elements of the bean's own list.
                ChasingCarCommentAdapter adapter = new ChasingCarCommentAdapter(mainFragment,
                        data.subList(0, MAX_VISIBLE_REPLIES), bean.getId());
                innerList.setAdapter(adapter);
            } else if (activity3 != null) {
                ChasingCarCommentAdapter adapter = new ChasingCarCommentAdapter(activity3,
                        data.subList(0, MAX_VISIBLE_REPLIES), bean.getId());
                innerList.setAdapter(adapter);
            } else if (sheetFragment2 != null) {
                ChasingCarCommentAdapter adapter = new ChasingCarCommentAdapter(sheetFragment2,
                        data.subList(0, MAX_VISIBLE_REPLIES), bean.getId());
                innerList.setAdapter(adapter);
            }
        } else {
            // This branch covers lists of 0 to 2 replies and expanded lists. The whole reply list
            // goes to the inner adapter and the "more" row is hidden.
            moreCommentLayout.setVisibility(View.GONE);
            if (mainFragment != null) {
                ChasingCarCommentAdapter adapter = new ChasingCarCommentAdapter(mainFragment, data, bean.getId());
                innerList.setAdapter(adapter);
            } else if (activity3 != null) {
                ChasingCarCommentAdapter adapter = new ChasingCarCommentAdapter(activity3, data, bean.getId());
                innerList.setAdapter(adapter);
            } else if (sheetFragment2 != null) {
                ChasingCarCommentAdapter adapter = new ChasingCarCommentAdapter(sheetFragment2, data, bean.getId());
                innerList.setAdapter(adapter);
            }
        }
        // An empty reply list hides the nested ListView completely.
        if (data.size() == 0) innerList.setVisibility(View.GONE);
        else innerList.setVisibility(View.VISIBLE);
        praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liked comments go to submitFollowComment and others to submitCarComment. Both
                // calls pass the comment id as the first and third arguments.
                if (bean.getIs_like() == 1) {
                    submitFollowComment(bean.getId(), "", bean.getId());
                } else {
                    submitCarComment(bean.getId(), "", bean.getId());
                }
            }
        });
        moreCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag on the bean and then rebinding every row sends this row into
                // the full-list branch. Nothing in this adapter sets showAll back to false.
                bean.setShowAll(true);
                notifyDataSetChanged();
            }
        });
        replyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comments flagged deletable post a comment event instead of replying. The other
                // branch opens the send-comment screen with this comment's id and author name and
                // an empty reply_rid.
                if (bean.getIs_delete() == 1) postCommentEvent(bean.getId(), "", bean.getId());
                else {
                    Intent intent = new Intent(getContextActivity(), ArticleSendCommendActivity.class);
                    intent.putExtra("replyArticle", false);
                    intent.putExtra("reply_pid", bean.getId());
                    intent.putExtra("reply_rid", "");
                    intent.putExtra("reply_bname", bean.getName());
                    // The screen is started with the bottom animation through whichever host field
                    // is set, checked in the same order as the inner-adapter setup.
                    if (mainFragment != null) {
                        mainFragment.startActivityBottomAnim(intent);
                    } else if (activity3 != null) {
                        activity3.startActivityBottomAnim(intent);
                    } else if (sheetFragment2 != null) {
                        sheetFragment2.startActivityWithBottomAnim(intent);
                    }
                }
            }
        });
        moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more icon passes the comment id and its text to the inherited dialog method.
                openCommentDialog(bean.getId(), bean.getContent());
            }
        });
        // One listener is shared by the avatar and the name: both open the commenter's page.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.parseInt throws NumberFormatException if the identity string is null or
                // not a whole number, so the click relies on the server sending a numeric
                // identity.
                showTip(Integer.parseInt(bean.getIdentity()), bean.getToken());
            }
        };
        avatarImage.setOnClickListener(listener);
        nameText.setOnClickListener(listener);
    }

    /**
     * Number of replies shown before the "more replies" row appears. It also sets the size of the
     * subList passed to the inner adapter.
     */
    private static final int MAX_VISIBLE_REPLIES = 2;
}
