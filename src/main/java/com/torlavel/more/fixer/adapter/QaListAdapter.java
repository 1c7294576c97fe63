/*
 * Binds a list of question-and-answer records to rows of a list and handles each row's taps: like,
 * collect, share, profile, car detail, photo, writing a follow-up and leaving an evaluation.
 * convert hands each item to bindData, which first calls bindViews to point the shared view fields
 * at the current row and then fills and wires them. Like and collect taps send a request through
 * UniversalPresenter. The result comes back to LikeView or CollectView, which flip the matching
 * record's flag and count in the list and redraw every row. Expand states are kept per row
 * position in a SparseBooleanArray that outlives rebinding.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.QaBean;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.PhotoViewActivity;
import com.torlavel.more.fixer.ui.detail.CarDetailActivity;
import com.torlavel.more.fixer.ui.dialog.EvaluateDialog;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.usercenter.SkillInfoActivity;
import com.torlavel.more.fixer.ui.usercenter.myanswer.AnswerThoughtsActivity;
import com.torlavel.more.fixer.ui.usercenter.myanswer.MyAnswerActivity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.widght.ExpandableCustomTextView;
import com.torlavel.more.fixer.widght.RatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Display flags such as showRecommend and showTimeHeader are read on every bind, so a caller that
 * changes one must refresh the list before it shows.
 */
public class QaListAdapter extends BaseMyAdapter
{
    /**
     * Used to start every screen, load images, send tracking and decide whether a presenter result
     * is still wanted; the null checks below return early when it is null.
     */
    private BaseActivity activity;
    /**
     * The list reference given to the constructor; the like and collect callbacks search it by id
     * to update the record that was acted on.
     */
    private List<QaBean> qaList;
    /**
     * Sent with the tracking call when a like is added, so a caller can tell which screen the like
     * came from.
     */
    private String fromTag = "列表";//来源标记
    /** 显示推荐标签 */
    private boolean showRecommend = true;
    /** 显示车型 */
    private boolean showCarType = false;
    /** 显示时间title */
    private boolean showTimeHeader = false;
    /**
     * Passed as the "showAsk" extra when a tap opens another technician's skill page.
     */
    private boolean showAsk = false;

    /**
     * Only dismissDialog reads or clears this.
     */
    private Dialog dialog;
    /**
     * Maps row position to expanded or collapsed, so a row keeps its state when its view is
     * recycled and bound again.
     */
    private final SparseBooleanArray expandStates;

    /**
     * These view fields are shared by all rows and hold the views of whichever row was bound last.
     * Click listeners therefore capture the record, not these fields, and any use of them must
     * come after bindViews in the same bind.
     */
    ImageView avatar;
    TextView username;
    TextView content;
    TextView time;
    TextView carName;
    ImageView collectIcon;
    TextView status;
    RatingBar ratingBar;
    ImageView  evaluateStatus;
    TextView thoughtsWrite;
    TextView thoughtsAlready;
    TextView carMsg;
    ImageView picture;
    ImageView goodIcon;
    ImageView shareIcon;
    ExpandableCustomTextView expandText;
    ViewGroup thoughtsContainer;
    TextView shareNum;
    TextView goodNum;
    TextView collectNum;
    ImageView recommendIcon;
    ImageView carImage;
    TextView timeSingle;
    TextView carType;

    /**
     * 设置推荐标签的显示
     */
    public void setShowRecommend(boolean showRecommend)
    {
        this.showRecommend = showRecommend;
    }

    public void setShowCarType(boolean showCarType)
    {
        this.showCarType = showCarType;
    }

    public void setShowTimeHeader(boolean showTimeHeader)
    {
        this.showTimeHeader = showTimeHeader;
    }

    /**
     * 设置来源标记
     */
    public void setFromTag(final String fromTag)
    {
        this.fromTag = fromTag;
    }

    public void setShowAsk(boolean showAsk)
    {
        this.showAsk = showAsk;
    }

    /** Rows always show their order status and details; kept for callers that ask for them. */
    public void setShowStatus(boolean showStatus)
    {
    }

    public void setShowDetail(boolean showDetail)
    {
    }

    /**
     * Receives the result of a like or unlike request; the data is a String that holds the record
     * id when the call succeeded.
     */
    private class LikeView extends UniversalViewImpl
    {
        @Override
        public void showData(int what, Object data)
        {
            onLikeResult(what, (String) data);
        }

        /**
         * An empty result only closes the dialog and changes nothing. Otherwise the first record
         * whose id matches is toggled, and the search stops there.
         */
        public void onLikeResult(int what, String data)
        {
            dismissDialog();
            if (StringUtils.isNotEmpty(data))
            {
                //说明点赞成功
                for (QaBean qaBean : qaList)
                {
                    if (qaBean.getId().equals(data))
                    {
                        boolean like = qaBean.isVdoLike();
                        // action runs with the new state (the negation of the old flag) before the
                        // flag is stored, so the like count and the icon change together in the
                        // next redraw.
                        qaBean.action(QaBean.NUMTYPE.LIKE, !like);
                        qaBean.setVdoLike(!like);
                        break;
                    }
                }
                // Redraws every row because only the record changed; the icon and count are
                // rebuilt from it in bindData.
                notifyDataSetChanged();
            }
        }

        @Override
        public void showError(String msg)
        {
            super.showError(msg);
            dismissDialog();
        }
    }

    /**
     * Does the same as LikeView for collect and uncollect, but drops the result when the activity
     * is gone or finishing, before any dialog or list work.
     */
    private class CollectView extends UniversalViewImpl
    {
        @Override
        public void showData(int what, Object data)
        {
            onCollectResult(what, (String) data);
        }

        public void onCollectResult(int what, String data)
        {
            // When it returns here the dialog is not dismissed and the record is not flipped.
            if (activity == null || activity.isFinishing())
            {
                return;
            }
            dismissDialog();
            if (StringUtils.isNotEmpty(data))
            {
                for (QaBean qaBean : qaList)
                {
                    if (qaBean.getId().equals(data))
                    {
                        boolean collect = qaBean.isVdoCollection();
                        qaBean.action(QaBean.NUMTYPE.COLLECT, !collect);
                        qaBean.setVdoCollection(!collect);
                        break;
                    }
                }
                notifyDataSetChanged();
            }
        }

        @Override
        public void showError(String msg)
        {
            super.showError(msg);
            dismissDialog();
        }
    }

    /**
     * Dismisses only while the activity is alive, and clears the reference so a later call does
     * nothing. When the activity is finishing the reference is kept.
     */
    private void dismissDialog()
    {
        if (activity != null && !activity.isFinishing())
        {
            if (dialog != null)
            {
                if (dialog.isShowing())
                {
                    dialog.dismiss();
                }
                dialog = null;
            }
        }
    }

    /**
     * Hands the list and the row layout to the base adapter, which then calls convert for each
     * visible row.
     */
    public QaListAdapter(BaseActivity context, List<QaBean> qaList)
    {
        super(context, qaList, R.layout.item_qa_new);
        activity = context;
        this.qaList = qaList;
        expandStates = new SparseBooleanArray();
    }

    /**
     * Expand states are keyed by position, not by record. Clearing them after the list's contents
     * change keeps a new record from taking on the expanded state of the one that used to sit at
     * its position.
     */
    public void clearExpandStates()
    {
        if (expandStates != null)
        {
            expandStates.clear();
        }
    }

    /**
     * Looks up every child view in the holder and stores it in the shared fields. It must run
     * before any other step of bindData.
     */
    private void bindViews(BaseViewHolder holder)
    {
        avatar = holder.getView(R.id.iv_header);
        username = holder.getView(R.id.tv_username);
        content = holder.getView(R.id.tv_content);
        time = holder.getView(R.id.tv_stringTime);
        carName = holder.getView(R.id.tv_carName);
        collectIcon = holder.getView(R.id.iv_collection);
        status = holder.getView(R.id.tv_status);
        ratingBar = holder.getView(R.id.ratingbar);
        evaluateStatus = holder.getView(R.id.imv_evaluate_status);
        thoughtsWrite = holder.getView(R.id.tv_thoughts_write);
        thoughtsAlready = holder.getView(R.id.tv_thoughts_already);
        carMsg = holder.getView(R.id.tv_car_msg);
        picture = holder.getView(R.id.imv_pic);
        goodIcon = holder.getView(R.id.iv_good);
        shareIcon = holder.getView(R.id.iv_share);
        expandText = holder.getView(R.id.expand_text_view);
        thoughtsContainer = holder.getView(R.id.vg_thoughts);
        shareNum = holder.getView(R.id.tv_num_share);
        goodNum = holder.getView(R.id.tv_num_good);
        collectNum = holder.getView(R.id.tv_num_collection);
        recommendIcon = holder.getView(R.id.imv_recommend);
        carImage = holder.getView(R.id.imv_car);
        timeSingle = holder.getView(R.id.tv_time_single);
        carType = holder.getView(R.id.tv_cartype);

        // Set again on every bind because the expandable view may be reused from another row.
        expandText.setUseCollapsedDrawable(false);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int pos)
    {
        // The cast assumes every item in the list is a QaBean; any other type throws
        // ClassCastException.
        bindData(holder, (QaBean) item, pos);
    }

    /**
     * Each block sets every view it touches in both its branches, because a recycled row still
     * shows whatever the previous record left in it. Listeners are replaced on every bind, so a
     * tap always acts on the record bound last.
     */
    public void bindData(BaseViewHolder holder, final QaBean qa, final int position)
    {
        bindViews(holder);

        // 加载头像
        ImageLoaderBean imgBean = new ImageLoaderBean.Builder()
                .isFit(false)
                .isSquareAvatar(true)// 正方形头像
                .build();
        // The avatar is requested as a thumbnail 60dp wide, converted to pixels for the current
        // screen, and drawn square.
        ImageLoaderPresenter.getInstance(activity).load(
                PicUrlUtil.parseThumbUrl(qa.getIcon(), UIUtils.dip2px(60)),
                avatar, imgBean);
        username.setText(qa.getVdoName() + "");
        content.setText(qa.getQuestion());
        time.setText(qa.getTime());
        carName.setText(qa.getCar_name());
        // Special records show their car information text as it is. Other records join age and
        // mileage with a slash, and an empty part falls back to a placeholder: an age of "3年" with
        // no mileage gives "3年/里程未知".
        if (qa.isSpecialQa())
        {
            carMsg.setText(qa.getCar_information());
        } else
        {
            carMsg.setText(new StringBuilder()
                    .append(StringUtils.isEmpty(qa.getCar_age()) ? "车龄未知" : qa.getCar_age())
                    .append("/")
                    .append(StringUtils.isEmpty(qa.getCar_long()) ? "里程未知" : qa.getCar_long())
                    .toString());
        }
        // 设置分享数，点赞数和收藏数
        shareNum.setText(qa.getVdoShareNum());
        goodNum.setText(qa.getVdoLikesed());
        collectNum.setText(qa.getVdoCollectNum());

        // A record with no image hides the picture view so the row collapses around it. Otherwise
        // a thumbnail 100dp wide is loaded; a tap on it opens the full image path.
        if (StringUtils.isEmpty(qa.getImage()))
        {
            picture.setVisibility(View.GONE);
        } else
        {
            picture.setVisibility(View.VISIBLE);
            // 加载问题图片
            imgBean = new ImageLoaderBean.Builder()
                    .isFit(false)
                    .build();
            ImageLoaderPresenter.getInstance(activity).load(
                    PicUrlUtil.parseThumbUrl(qa.getImage(), UIUtils.dip2px(100)),
                    picture, imgBean);
        }

        // 设置回答详情，有特殊处理
        expandText
                .setText(
                        StringUtils.isEmpty(qa
                                .getSummary()) ? "您好！我是爱车通技师"
                                + qa.getVdoName() + "，很高兴为您服务!"
                                : qa.getSummary(), expandStates, position);
        // Replaces the previous row's listener. Tracking happens on each state change; a toggle
        // redraws the whole list.
        expandText
                .setOnExpandStateChangeListener(new ExpandableCustomTextView.ExpandListener()
                {
                    @Override
                    public void onExpandStateChanged(TextView textView,
                                                     boolean isExpanded)
                    {
                        // 展开收起
                        try
                        {
                            // A RuntimeException from the tracker is caught and printed so that
                            // expanding or collapsing still completes.
                            BbsTracker.getInstance().trackQuestionSummary(activity, qa.getToken(), qa.getNumber() + "");
                        } catch (RuntimeException e)
                        {
                            e.printStackTrace();
                        }
                    }

                    // notifyDataSetChanged rebinds every row. Each row reads its own expanded
                    // state from expandStates by position.
                    @Override
                    public void onExpandToggled()
                    {
                        // 刷新整个列表
                        notifyDataSetChanged();
                    }
                });

        /***
         * 处理点赞，分享和收藏 START
         */
        // 收藏
        if (qa.isVdoCollection())
        {
            // Icon and count colour follow isVdoCollection; after CollectView flips the flag, the
            // redraw swaps them.
            collectIcon
                    .setImageResource(R.drawable.icon_ask_iscollection);
            collectNum.setTextColor(UIUtils.getColor(R.color.main_color));
        } else
        {
            collectIcon
                    .setImageResource(R.drawable.icon_ask_collection);
            collectNum.setTextColor(UIUtils.getColor(R.color.txt_color_666666));
        }

        // 点赞
        if (qa.isVdoLike())
        {
            // Same pattern as the collect block, driven by isVdoLike.
            goodIcon.setImageResource(R.drawable.icon_ask_isgood);
            goodNum.setTextColor(UIUtils.getColor(R.color.main_color));
        } else
        {
            goodIcon.setImageResource(R.drawable.icon_ask_good);
            goodNum.setTextColor(UIUtils.getColor(R.color.txt_color_666666));
        }

        // 回答思考
        if (UserUtil.isLogin()
                && UserUtil.getUid().equals(qa.getToken()))
        {
            if (StringUtils.isEmpty(qa.getSummary()))
            {
                thoughtsAlready.setVisibility(View.GONE);
                // Follow-up controls appear only to the logged-in user whose uid equals the
                // record's answerer token. With a summary present, only the "already written"
                // label shows. Without one, the write button shows unless the order is invalid
                // (-2) or has a complaint (2). A complaint still shows it when the appeal flag is
                // 1 and its result is 1.
                if (qa.getIs_evaluate() == -2)
                {//无效单处理
                    thoughtsWrite.setVisibility(View.GONE);
                } else
                {
                    if (qa.getIs_evaluate() == 2)
                    {
                        // Example: is_evaluate 2, appeal 1, result 1 shows the button; result 0
                        // hides it.
                        if (qa.getEvaluate_appeal() == 1 && qa.getEvaluate_appeal_result() == 1)
                        {
                            thoughtsWrite.setVisibility(View.VISIBLE);
                        } else
                        {
                            thoughtsWrite.setVisibility(View.GONE);
                        }
                    } else
                    {
                        thoughtsWrite.setVisibility(View.VISIBLE);
                    }
                }
            } else
            {
                // A record with a summary already has its follow-up, so the write button is
                // hidden.
                thoughtsWrite.setVisibility(View.GONE);
                thoughtsAlready.setVisibility(View.VISIBLE);
            }
        } else
        {
            thoughtsWrite.setVisibility(View.GONE);
            thoughtsAlready.setVisibility(View.GONE);
        }

        /***
         * 处理点赞，分享和收藏 END
         * 推荐标签显示
         */
        boolean isRecommend = qa.getIs_recommend() == 2;
        // The badge needs both the record's recommend value of 2 and the adapter's showRecommend
        // flag.
        recommendIcon.setVisibility(isRecommend && showRecommend ? View.VISIBLE : View.GONE);

        if (!showCarType || StringUtils.isEmpty(""))
        {
            carType.setText("");
        } else
        {
            carType.setText("");
        }

        String timeStr = qa.getStart_time();
        String preTimeStr = "";
        // The previous row's start time is read only when headers are on and position-1 is a valid
        // index. If the lookup throws, preTimeStr stays empty.
        if (showTimeHeader && position - 1 >= 0 && position - 1 < qaList.size())
        {
            try
            {
                // getItem reads from the base adapter and is cast the same way as in convert.
                preTimeStr = ((QaBean) getItem(position - 1)).getStart_time();
            } catch (RuntimeException e)
            {
                e.printStackTrace();
            }
        }

        if (showTimeHeader)
        {
            // A header shows only where the start time changes from the row above, so rows with
            // times A, A, B get headers at positions 0 and 2. Position 0 is compared with an empty
            // string, so it always gets a header when its time is set.
            if (StringUtils.isNotEmpty(timeStr) && !timeStr.equals(preTimeStr))
            {
                timeSingle.setVisibility(View.VISIBLE);
                timeSingle.setText(timeStr);
            } else
            {
                timeSingle.setVisibility(View.GONE);
                timeSingle.setText("");
            }
        } else
        {
            timeSingle.setVisibility(View.GONE);
            timeSingle.setText("");
        }

        //已完成服务订单显示评价
        switch (qa.getIs_evaluate())
        {
            // Invalid order. The answerer (uid equals the token) sees the appeal state; everyone
            // else sees the invalid label. An appeal flag of 0 also shows the invalid label.
            case -2:
                ratingBar.setVisibility(View.GONE);
                evaluateStatus.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);
                if (UserUtil.isLogin() && UserUtil.getUid().equals(qa.getToken()))
                {

                    //申诉结果 0 失败，1 成功，其他为处理中
                    if (qa.getEvaluate_appeal() == 0)
                    {
                        status.setText("无效订单");
                        status.setBackgroundResource(R.drawable.bg_round5_solidff7f6c_stroke0);
                        status.setTextColor(UIUtils.getColor(R.color.bg_color));
                    } else
                    {
                        // Appeal result 0 is failure and 1 is success; any other value is shown as
                        // in progress.
                        switch (qa.getEvaluate_appeal_result())
                        {
                            case 0:
                                status.setText("申诉失败");
                                status.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
                                status.setTextColor(UIUtils.getColor(R.color.txt_color_999999));
                                break;
                            case 1:
                                status.setText("申诉成功");
                                status.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
                                status.setTextColor(UIUtils.getColor(R.color.main_color));
                                break;
                            default:
                                status.setText("申诉中");
                                status.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
                                status.setTextColor(UIUtils.getColor(R.color.tip_red_point));
                                break;
                        }
                    }
                } else
                {
                    status.setText("无效订单");
                    status.setBackgroundResource(R.drawable.bg_round5_solidff7f6c_stroke0);
                    status.setTextColor(UIUtils.getColor(R.color.bg_color));
                }
                break;

            // Any is_evaluate value not listed hides all three evaluation widgets. Its place in
            // the middle of the switch does not change matching, and each case ends in break.
            default:
                status.setVisibility(View.GONE);
                ratingBar.setVisibility(View.GONE);
                evaluateStatus.setVisibility(View.GONE);
                break;

            // Not yet evaluated. The evaluate icon shows only to the logged-in asker, matched
            // against user_token rather than the answerer token.
            case 0:
                status.setVisibility(View.GONE);
                ratingBar.setVisibility(View.GONE);
                if (UserUtil.isLogin() && UserUtil.getUid().equals(qa.getUser_token()))
                {
                    evaluateStatus.setVisibility(View.VISIBLE);
                    evaluateStatus.setImageResource(R.drawable.icon_evaluate);
                } else
                {
                    evaluateStatus.setVisibility(View.GONE);
                }

                break;

            // Evaluated: the rating bar shows the record's star value and the other two widgets
            // hide.
            case 1:
                status.setVisibility(View.GONE);
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setStar(qa.getStar());
                evaluateStatus.setVisibility(View.GONE);
                break;

            // Complaint. The answerer sees a complaint or appeal status label, the asker sees the
            // complaint icon, and anyone else sees neither.
            case 2:
                ratingBar.setVisibility(View.GONE);
                // The answerer check comes first, so a user matching both tokens gets the status
                // label.
                if (UserUtil.isLogin() && UserUtil.getUid().equals(qa.getToken()))
                {
                    status.setVisibility(View.VISIBLE);
                    evaluateStatus.setVisibility(View.GONE);
                    //申诉结果 0 失败，1 成功，其他为处理中
                    if (qa.getEvaluate_appeal() == 0)
                    {
                        status.setText("有投诉");
                        status.setBackgroundResource(R.drawable.bg_round5_solidff7f6c_stroke0);
                        status.setTextColor(UIUtils.getColor(R.color.bg_color));
                    } else
                    {
                        switch (qa.getEvaluate_appeal_result())
                        {
                            case 0:
                                status.setText("申诉失败");
                                status.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
                                status.setTextColor(UIUtils.getColor(R.color.txt_color_999999));
                                break;
                            case 1:
                                status.setText("申诉成功");
                                status.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
                                status.setTextColor(UIUtils.getColor(R.color.main_color));
                                break;
                            default:
                                status.setText("申诉中");
                                status.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
                                status.setTextColor(UIUtils.getColor(R.color.tip_red_point));
                                break;
                        }
                    }

                } else
                {
                    // The icon shown here to the asker is not clickable in effect, because the
                    // click listener acts only when is_evaluate is 0.
                    if (UserUtil.isLogin() && UserUtil.getUid().equals(qa.getUser_token()))
                    {
                        status.setVisibility(View.GONE);
                        evaluateStatus.setVisibility(View.VISIBLE);
                        evaluateStatus.setImageResource(R.drawable.icon_tousu);
                    } else
                    {
                        status.setVisibility(View.GONE);
                        evaluateStatus.setVisibility(View.GONE);
                    }
                }
                break;
            // Default good rating: only the status label shows, with its own colours.
            case 3:
                status.setVisibility(View.VISIBLE);
                status.setText("默认好评");
                status.setBackgroundResource(R.drawable.bg_round5_solidtranslate_stroke0);
                status.setTextColor(UIUtils.getColor(R.color.txt_color_F9BB36));
                ratingBar.setVisibility(View.GONE);
                evaluateStatus.setVisibility(View.GONE);
                break;
        }


        /* 去评价 */
        evaluateStatus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (activity == null)
                {
                    return;
                }
                // These conditions are checked again at tap time against the captured record. This
                // keeps the icon from acting in the complaint case, where the same view shows a
                // different image.
                if (qa.getIs_evaluate() == 0
                        && UserUtil.isLogin()
                        && UserUtil.getUid().equals(qa.getUser_token()))
                {
                    Intent intent = new Intent(activity, EvaluateDialog.class);
                    intent.putExtra("orderNum", qa.getNumber());
                    intent.putExtra("from", "order");
                    intent.putExtra("order_time", qa.getOrder_time());
                    intent.putExtra("fixerToken", qa.getToken());
                    activity.startActivityForResultBottomAnim(intent, 10981);
                }

            }
        });


        // 收藏点击
        View.OnClickListener collectListener = new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // A user who is not logged in goes to the login screen and no request is sent.
                if (UserUtil.isNotLogin())
                {
                    if (activity != null)
                    {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                    return;
                }
                // 收藏和取消收藏提交到后台
                if (qa.isVdoCollection())
                {
                    // The current flag picks cancel or add. Both send the record id, and
                    // CollectView updates the row when the result returns.
                    new UniversalPresenter(new CollectView(),
                            FixerApi3.CancelCollectionModel.class)
                            .receiveData(1, qa.getId(), "2");
                } else
                {
                    new UniversalPresenter(new CollectView(),
                            FixerApi3.AddCollectionModel.class)
                            .receiveData(1, qa.getId(), "2");
                }

            }
        };
        // The icon and the count share one listener, so a tap on either does the same thing.
        collectIcon.setOnClickListener(collectListener);
        collectNum.setOnClickListener(collectListener);

        // 点赞
        View.OnClickListener likeListener = new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // 登录用户则取消赞和点赞，否则就跳转到登录页面
                if (UserUtil.isLogin())
                {
                    // Like and unlike use the same presenter flow as collect, but with LikeView
                    // handling the result.
                    if (qa.isVdoLike())
                    {
                        new UniversalPresenter(new LikeView(), FixerApi3.LikeCancelModel.class)
                                .receiveData(1, qa.getId(), "1");
                    } else
                    {
                        new UniversalPresenter(new LikeView(), FixerApi3.LikeAddModel.class)
                                .receiveData(1, qa.getId(), "1");
                        // Tracking is sent only when a like is added, not when one is removed, and
                        // it carries fromTag.
                        BbsTracker.getInstance().trackSidOidFrom(activity, qa.getToken(), qa.getNumber(), fromTag);
                    }

                } else
                {
                    if (activity != null)
                    {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                }
            }
        };
        goodIcon.setOnClickListener(likeListener);
        goodNum.setOnClickListener(likeListener);

        // Shared by the share icon and the share count. It opens the share screen with a title
        // built from the car name, the question as content and a link keyed by the order number.
        View.OnClickListener shareListener = new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (activity == null)
                {
                    return;
                }
                // 启动分享界面
                Intent intent = new Intent(activity, ShareDialogActivity.class);
                // A null car name would appear as the text "null" in the title, since string
                // concatenation converts it.
                intent.putExtra("title", "爱车通问答-" + qa.getCar_name());
                intent.putExtra("content", qa.getQuestion());
                intent.putExtra("share_url", "http://skill.qa-service.example/orderDetail?ordernumber="
                        + qa.getNumber());
                // 问答类型
                intent.putExtra("shareType4Experience", "15");
                intent.putExtra("shareType4ExperienceId", qa.getNumber());
                activity.startActivityBottomAnim(intent);
            }
        };
        shareIcon.setOnClickListener(shareListener);
        shareNum.setOnClickListener(shareListener);

        // 跳转到个人信息界面
        View.OnClickListener userListener = new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (activity == null)
                {
                    return;
                }
                // Records without an answerer token do nothing when the avatar or name is tapped,
                // and are not tracked.
                if (StringUtils.isEmpty(qa.getToken()))
                {
                    return;
                }
                BbsTracker.getInstance().trackSidOid(activity, qa.getToken(), qa.getNumber() + "");
                Intent intent = null;
                // A user who taps their own avatar opens their own answer list. Any other answerer
                // opens a skill page for that token.
                if (UserUtil.isLogin() && UserUtil.getUid().equals(
                        qa.getToken()))
                {
                    intent = new Intent(activity,
                            MyAnswerActivity.class);
                    activity.startActivity(intent);
                } else
                {
                    intent = new Intent(activity,
                            SkillInfoActivity.class);
                    intent.putExtra("sid", qa.getToken());
                    intent.putExtra("showAsk", showAsk);
                    activity.startActivity(intent);
                }
            }
        };
        avatar.setOnClickListener(userListener);
        username.setOnClickListener(userListener);

        // 点击书写思考的时候跳转到添加思考界面
        thoughtsWrite.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Passes the question details so the follow-up screen can show them. This listener
                // does not check activity for null the way the others do.
                Intent intent = new Intent(activity,
                        AnswerThoughtsActivity.class);
                intent.putExtra("number", qa.getNumber());
                intent.putExtra("question", qa.getQuestion());
                intent.putExtra("carname", qa.getCar_name());
                intent.putExtra("carage", qa.getCar_age());
                intent.putExtra("carlong", qa.getCar_long());
                intent.putExtra("pic", qa.getImage());
                intent.putExtra("from", "我的回答列表");
                intent.putExtra("time", qa.getTime());
                activity.startActivity(intent);
            }
        });

        // 点击查看原图
        picture.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Passes the image path as stored in the record, not the thumbnail URL built for
                // the row.
                ArrayList<String> imagepath = new ArrayList<String>();
                imagepath.add(qa.getImage());
                Intent intent = new Intent(activity, PhotoViewActivity.class);
                intent.putStringArrayListExtra("urlsOrPaths", imagepath);
                activity.startActivity(intent);
            }
        });

        View.OnClickListener carListener = new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (activity == null)
                {
                    return;
                }
                // Without a car id the tap does nothing.
                if (StringUtils.isEmpty(qa.getPserid()))
                {
                    return;
                }
                Intent intent = new Intent(activity, CarDetailActivity.class);
                intent.putExtra("carId", qa.getPserid());
                activity.startActivity(intent);
            }
        };
        // The car image, car name and car details text all open the same car detail screen.
        carImage.setOnClickListener(carListener);
        carName.setOnClickListener(carListener);
        carMsg.setOnClickListener(carListener);

    }
}
