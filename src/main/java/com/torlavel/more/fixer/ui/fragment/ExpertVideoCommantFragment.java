/*
 * Shows the comment list under an expert item and drives its bottom bar of comment, like, collect
 * and share buttons. On setup, a paged comment request appends to a list shared with the adapter,
 * and for logged-in users a second request prepends its items to the same list. Inner
 * UniversalViewImpl classes receive each request's result and update that list, the counters and
 * the empty view. EventBus events from other screens (comment likes, submits, deletes, draft text
 * and like/collect changes) arrive through the onMainThread handlers. Dialog results come back
 * through onActivityResult. newInstance must supply the detail bean before initEvent runs, and the
 * bus registration made in initEvent is undone in onDestroy.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.ClipboardManagerUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ChasingCarCommentAdapter2;
import com.torlavel.more.fixer.api.ChasingCarApi;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.ChasingCarCommentBean;
import com.torlavel.more.fixer.bean.ChasingCarCommentCreateBean;
import com.torlavel.more.fixer.bean.ExpertDetailBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.event.CommentContentEvent;
import com.torlavel.more.fixer.event.CollectLikeEvent;
import com.torlavel.more.fixer.event.CommentDeleteEvent;
import com.torlavel.more.fixer.event.CommentLikeEvent;
import com.torlavel.more.fixer.event.CommentSubmitEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.detail.ArticleSendCommendActivity;
import com.torlavel.more.fixer.ui.dialog.DialogBottomActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.ChasingCarCommentFactory;
import com.torlavel.more.fixer.util.ReadTypeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExpertVideoCommantFragment extends BaseMainFragment {

    @Bind(R.id.tv_title_comment)
    TextView tvTitleComment;
    @Bind(R.id.lv_comment)
    GeneralListView lvComment;
    @Bind(R.id.vg_empty_comment)
    EmptyLayout vgEmptyComment;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    @Bind(R.id.tv_bottom_num_comment)
    TextView tvBottomNumComment;
    @Bind(R.id.imv_bottom_praise)
    ImageView imvBottomPraise;
    @Bind(R.id.imv_bottom_collect)
    ImageView imvCollect;

    /**
     * Held only in memory from newInstance and never written to the arguments Bundle; initEvent
     * dereferences it without a null check.
     */
    private ExpertDetailBean.DataBean expertDetail;
    private ChasingCarCommentAdapter2 commentAdapter;
    /**
     * The adapter receives this same list instance, so each change here needs
     * notifyDataSetChanged. Items from the logged-in loader sit at the front, paged items are
     * appended, and newly posted comments are inserted at index 0.
     */
    private List<ChasingCarCommentBean.DataBeanXX.DataBeanX> comments = new ArrayList<>();
    private Dialog progressDialog;
    private String articleId = "";
    /**
     * Counters for the item itself; updateCountViews resets any negative value to 0 before showing
     * them.
     */
    private int commentCount = 0, likeCount = 0, collectCount = 0;
    private boolean isLiked = false, isCollected = false;
    /**
     * One flag per loader: top for the loader used only when logged in, bottom for the paged list.
     * For a logged-in user, the network error view appears only when both are true.
     */
    private boolean topLoadFailed = false, bottomLoadFailed = false;
    /**
     * Page of the paged list last requested; load-more raises it, and a failed later page lowers
     * it again.
     */
    private int page = 1;
    /**
     * Draft comment text from CommentContentEvent, passed to the send screen; it is cleared once a
     * comment or reply is accepted.
     */
    private String replyContent = "";
    private String shareToken = "";

    /**
     * others must hold at least two items: [0] a String share token and [1] an
     * ExpertDetailBean.DataBean. A shorter array throws ArrayIndexOutOfBoundsException, and other
     * types throw ClassCastException. Content and the share token go into the arguments Bundle.
     */
    public static BaseMainFragment newInstance(String content, Object[] others) {
        ExpertVideoCommantFragment fragment = new ExpertVideoCommantFragment();
        fragment.mContent = content;
        fragment.shareToken = (String) others[0];
        fragment.expertDetail = (ExpertDetailBean.DataBean) others[1];

        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", content);
        bundle.putString("shareToken", fragment.shareToken);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Override
    public void initEvent() {
        // A token kept in the arguments takes precedence; without one, the value set by
        // newInstance stays as the default.
        Bundle args = getArguments();
        if (args != null) {
            shareToken = args.getString("shareToken", shareToken);
        }
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // initEvent from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        vgEmptyComment.load();
        // Tapping the empty view and tapping reload both refetch from page 1.
        vgEmptyComment.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                reloadComments();
            }

            @Override
            public void onReloadClick() {
                reloadComments();
            }
        });
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                // Pull-to-refresh resets the page before reloading, because reloadComments asks
                // for page 1 but leaves the page field as it is.
                page = 1;
                reloadComments();
            }

            @Override
            public void onPtrLoadMore() {
                loadMoreComments();
            }
        });
        commentAdapter = new ChasingCarCommentAdapter2(this, comments);
        lvComment.setAdapter(commentAdapter);

        // Without info, the article id stays empty and the counters stay 0 and false; the bar is
        // drawn from these values before any request.
        if (expertDetail.getInfo() != null) {
            articleId = expertDetail.getInfo().getId();
            commentCount = expertDetail.getInfo().getComments();
            likeCount = expertDetail.getInfo().getLikesed();
            collectCount = expertDetail.getInfo().getCollect_num();
            isLiked = expertDetail.getInfo().getIs_like() == 1;
            isCollected = expertDetail.getInfo().getIscollect() == 1;
        }
        updateCountViews();

        reloadComments();
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_expertvideo_commant);
    }

    /**
     * Clears both failure flags and the list, then starts up to two requests whose replies may
     * come back in either order. The logged-in loader's items are inserted at index 0, so they end
     * up on top either way.
     */
    private void reloadComments() {
        topLoadFailed = false;
        bottomLoadFailed = false;
        comments.clear();
        // When logged out, only the paged request runs, so topLoadFailed stays false, and
        // CommentListView.showError checks login instead.
        if (UserUtil.isLogin()) {
            new UniversalPresenter(new HotCommentListView(), ChasingCarApi.MyCommentListLoader.class).receiveData(
                    1,
                    articleId, "2");
        }
        // 加载评论
        new UniversalPresenter(new CommentListView(), ChasingCarApi.CommentListLoader.class).receiveData(1, articleId, "2");
    }

    /**
     * With nothing loaded there is no page to continue, so only the refresh indicator is stopped.
     */
    private void loadMoreComments() {
        if (comments.size() == 0) {
            ptrview.refreshComplete();
            return;
        }
        // The page is raised before the request; if it fails, CommentListView.showError lowers it
        // so the next pull asks for the same page again. For example, a failed page 3 resets page
        // to 2.
        page++;
        new UniversalPresenter(new CommentListView(), ChasingCarApi.CommentListLoader.class).receiveData(page, articleId, "2");
    }

    @Subscribe
    public void onMainThread(CommentLikeEvent event) {
        boolean isLike = event.isLike();
        int flag = isLike ? 1 : 0;
        String pid = event.getComment().getPid(), rid = event.getComment().getRid();
        boolean isComment = StringUtils.isEmpty(rid);
        for (ChasingCarCommentBean.DataBeanXX.DataBeanX comment : comments) {
            if (isComment) {
                if (comment.getId().equals(pid)) {
                    comment.setIs_like(flag);
                    int likesed = comment.getLikesed();
                    if (isLike) {
                        likesed++;
                    } else {
                        likesed--;
                        if (likesed < 0) {
                            likesed = 0;
                        }
                    }
                    comment.setLikesed(likesed);
                    break;
                }
            } else {
                // Replies are searched only under the parent whose id equals pid.
                if (!comment.getId().equals(pid)) {
                    continue;
                }
                for (ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean reply : comment.getData()) {
                    if (reply.getId().equals(rid)) {
                        reply.setIs_like(flag);
                        int likesed = reply.getLikesed();
                        if (isLike) {
                            likesed++;
                        } else {
                            likesed--;
                            if (likesed < 0) {
                                likesed = 0;
                            }
                        }
                        reply.setLikesed(likesed);
                        break;
                    }
                }
            }
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onMainThread(CommentSubmitEvent event) {
        progressDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title),
                UIUtils.getString(R.string.upload_content));
        String content = event.getContent();
        // A comment on the article itself sends empty pid, rid and reply-to values; a reply
        // carries those values from the event.
        if (event.isReplyArticle()) {
            // 发布评论
            new UniversalPresenter(new CommentView(), ChasingCarApi.CommentCreateLoader.class).receiveData(1,
                    articleId, "", "",
                    content, "", "2");
        } else {
            // 回复评论
            new UniversalPresenter(new ReplyView(), ChasingCarApi.CommentCreateLoader.class).receiveData(1,
                    articleId,
                    event.getPid(),
                    event.getRid(), content, event.getReplyTo(), "2");
        }
    }

    @Subscribe
    public void onMainThread(CommentContentEvent event) {
        replyContent = event.getContent();
    }

    @Subscribe
    public void onMainThread(CommentDeleteEvent event) {
        Bundle others = new Bundle();
        others.putString("currentId", event.getCurrentId());
        others.putString("pid", event.getPid());
        others.putString("rid", event.getRid());
        UniversialDialog.startForResultFromFragment(this,
                new UniversialDialogBean().setTitle("确定要删除评论吗？").setContent("")
                        .setOtherExtra(others).setNeedCloseImv(false)
                        .setOutSideTouchFinish(true)
                        .setArray_button(new String[]{"取消", "删除"}).setStyle_button(new int[]{1, 2}), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107 && resultCode == 200) {
            if (data != null) {
                String type = data.getStringExtra("type");
                String value = data.getStringExtra("value");
                Bundle others = data.getBundleExtra("others");
                // A switch on a String throws NullPointerException if the "type" extra is absent.
                switch (type) {
                    case "comment1":
                        // 评论评论、回复评论的复制和举报操作
                        if (StringUtils.isNotEmpty(value)) {
                            // The choice is matched against the localized copy and report labels,
                            // so the returned value must be the displayed text.
                            if (value.equals(UIUtils.getString(R.string.chasingcar_comment_copy))) {
                                if (others != null) {
                                    String copyContent = others.getString("content", "");
                                    if (ClipboardManagerUtil.copyToClipboard(getActivity(), copyContent)) {
                                        UIUtils.showToastSafe("已复制到剪贴板");
                                    } else {
                                        UIUtils.showToastSafe("复制失败");
                                    }
                                } else {
                                    UIUtils.showToastSafe("复制失败");
                                }
                            } else if (value.equals(UIUtils.getString(R.string.chasingcar_comment_report))) {
                                // Reporting needs login: this reopens the bottom sheet with type
                                // comment2 under the same code 107, and its result arrives in the
                                // branch below.
                                if (checkLogin()) {
                                    if (others != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", others.getString("id", ""));
                                        Intent intent = new Intent(getActivity(), DialogBottomActivity.class);
                                        intent.putExtra("type", "comment2");
                                        intent.putExtra("others", bundle);
                                        startActivityForResultBottomAnim(intent, 107);
                                    } else {
                                        UIUtils.showToastSafe("举报失败");
                                    }
                                }
                            }
                        }
                        break;
                    case "comment2":
                        // 举报
                        if (others != null && StringUtils.isNotEmpty(value)) {
                            // The returned value is sent with the comment id to
                            // ArticleReportLoader; ReportView closes the dialog opened here.
                            progressDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title),
                                    UIUtils.getString(R.string.upload_content));
                            new UniversalPresenter(new ReportView(), ChasingCarApi.ArticleReportLoader.class)
                                    .receiveData(1, others.getString("id", ""), value);
                        } else {
                            UIUtils.showToastSafe("举报失败");
                        }
                        break;
                    default:
                        break;
                }
            }
        } else if (requestCode == 100 && resultCode == 200) {
            if (data != null) {
                // A missing extra gives -1, which matches no case, so nothing is deleted.
                int buttonId = data.getIntExtra("button_id", -1);
                switch (buttonId) {
                    case R.id.tv_ok2:
                        Bundle others = data.getBundleExtra("others");
                        if (others != null) {
                            progressDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title),
                                    UIUtils.getString(R.string.upload_content));
                            new UniversalPresenter(new DeleteCommentView(), ChasingCarApi.CommentDeleteLoader.class)
                                    .receiveData(1, others.getString("currentId", ""), others.getString("pid", ""),
                                            others.getString("rid", ""));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Opens the login screen and returns false for a logged-out user, so callers simply skip their
     * action.
     */
    private boolean checkLogin() {
        if (UserUtil.isLogin()) {
            return true;
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
    }

    @OnClick({R.id.tv_comment, R.id.imv_bottom_praise, R.id.imv_bottom_share, R.id.imv_bottom_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                Intent intent = new Intent(getActivity(), ArticleSendCommendActivity.class);
                intent.putExtra("replyArticle", true);
                intent.putExtra("commentContent", replyContent);
                startActivityBottomAnim(intent);
                break;
            case R.id.imv_bottom_praise:
                if (checkLogin()) {
                    if (isLiked) {
                        // 取消点赞
                        new UniversalPresenter(new CancelPraiseView(), FixerApi3.LikeCancelModel.class).receiveData(
                                1,
                                mContent, "7");
                    } else {
                        // 点赞
                        new UniversalPresenter(new PraiseView(), FixerApi3.LikeAddModel.class).receiveData(
                                1,
                                mContent, "7");
                    }
                }
                break;
            case R.id.imv_bottom_share:
                share();
                break;
            case R.id.imv_bottom_collect:
                if (checkLogin()) {
                    if (isCollected) {
                        // 取消收藏
                        new UniversalPresenter(new CancelCollectView(), FixerApi3.CancelCollectionModel.class)
                                .receiveData(
                                        1,
                                        mContent, "7");
                    } else {
                        // 收藏
                        new UniversalPresenter(new CollectView(), FixerApi3.AddCollectionModel.class).receiveData(1,
                                mContent, "7");
                    }
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Resets negative counters to 0 in the fields themselves; for example, a cancel that drives
     * likeCount to -1 leaves it at 0. Only the comment count appears as text; likes and collects
     * are shown just by the icon choice.
     */
    private void updateCountViews() {
        if (commentCount <= 0) {
            commentCount = 0;
        }
        if (likeCount <= 0) {
            likeCount = 0;
        }
        if (collectCount <= 0) {
            collectCount = 0;
        }
        tvTitleComment.setText("评论 " + commentCount);
        if (commentCount > 0) {
            tvBottomNumComment.setVisibility(View.VISIBLE);
            tvBottomNumComment.setText("" + commentCount);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the bottom bar layout does
            // not shift.
            tvBottomNumComment.setVisibility(View.INVISIBLE);
        }
        imvBottomPraise.setImageResource(isLiked ? R.drawable.icon_ask_isgood : R.drawable.icon_ask_good_5e5e5e);
        imvCollect.setImageResource(isCollected ? R.drawable.icon_ask_iscollection : R.drawable.icon_ask_collection_5e5e5e);
    }

    @Subscribe
    public void onMainThread(CollectLikeEvent event) {
        isLiked = event.isLiked();
        likeCount = event.getLikeCount();
        isCollected = event.isCollected();
        collectCount = event.getCollectCount();
        updateCountViews();
    }

    /**
     * Without detail info nothing opens. An empty share description falls back to the default
     * string, and the link is built from mContent with the share token added by ReadTypeUtil.
     */
    private void share() {
        String title = "";
        String content = "";
        if (expertDetail != null && expertDetail.getInfo() != null) {
            ExpertDetailBean.DataBean.InfoBean shareDataBean = expertDetail.getInfo();
            title = shareDataBean.getSharetitle();
            content = shareDataBean.getShare_description();
            content = StringUtils.isEmpty(content) ? UIUtils.getString(R.string.share_default_title) : content;
        } else {
            return;
        }
        Intent intent = new Intent(getActivity(), ShareDialogActivity.class);
        intent.putExtra("share_url", ReadTypeUtil.appendReadType(
                "http://skill.app.example/ClassroomDetail?id=" + mContent, shareToken));
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        intent.putExtra("shareType4ExperienceId", mContent);
        intent.putExtra("shareType4Experience", "41");
        startActivityBottomAnim(intent);
    }

    /**
     * Receives the paged list and appends each batch to the end of the shared list.
     */
    private class CommentListView extends UniversalViewImpl {
        @Override
        public void showData(int flag, Object data) {
            onCommentsLoaded(flag, (List<ChasingCarCommentBean.DataBeanXX.DataBeanX>) data);
        }

        /**
         * The parameter hides the field, so the field is reached through the outer-instance
         * qualifier. Results that arrive after the activity is gone are ignored.
         */
        public void onCommentsLoaded(int flag, List<ChasingCarCommentBean.DataBeanXX.DataBeanX> comments) {
            if (getActivity() == null || getActivity().isFinishing()) return;
            bottomLoadFailed = false;
            ExpertVideoCommantFragment.this.comments.addAll(comments);
            commentAdapter.notifyDataSetChanged();
            updateEmptyView();
            if (ptrview != null) {
                // An empty batch past the first call, while the list already holds items, is taken
                // as the end of the list and stops further load-more.
                if (flag > 1 && comments.size() == 0 && ExpertVideoCommantFragment.this.comments.size() > 0) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            if (getActivity() == null || getActivity().isFinishing()) return;
            bottomLoadFailed = true;
            // When the first page fails, a logged-out user sees the error at once, since no second
            // loader runs; a logged-in user sees it only if the other loader also failed. A
            // failure on a later page rolls page back by one.
            if (page <= 1) {
                if (UserUtil.isNotLogin()) {
                    showNetError();
                } else if (topLoadFailed && bottomLoadFailed) {
                    showNetError();
                }
            } else {
                page--;
            }
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }

    /**
     * Receives the loader used only when logged in; it does not touch the refresh indicator, which
     * the paged list controls.
     */
    private class HotCommentListView extends UniversalViewImpl {
        @Override
        public void showData(int flag, Object data) {
            onHotCommentsLoaded(flag, (List<ChasingCarCommentBean.DataBeanXX.DataBeanX>) data);
        }

        public void onHotCommentsLoaded(int flag, List<ChasingCarCommentBean.DataBeanXX.DataBeanX> comments) {
            if (getActivity() == null || getActivity().isFinishing()) return;
            topLoadFailed = false;
            // Inserting at index 0 keeps these items above the paged ones, even if the paged batch
            // arrived first.
            ExpertVideoCommantFragment.this.comments.addAll(0, comments);
            commentAdapter.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            if (getActivity() == null || getActivity().isFinishing()) return;
            // Shows the error only if the paged request has already failed; otherwise that
            // request's own error path decides.
            topLoadFailed = true;
            if (topLoadFailed && bottomLoadFailed) {
                showNetError();
            }
        }
    }


    /**
     * Handles a new top-level comment: a local item is built from the server reply, placed first
     * and counted, without refetching the list.
     */
    private class CommentView extends UniversalViewImpl {
        @Override
        public void showData(int flag, Object data) {
            onCommentAdded(flag, (ChasingCarCommentCreateBean) data);
        }

        public void onCommentAdded(int link, ChasingCarCommentCreateBean comment) {
            dismissProgress();
            replyContent = "";
            ChasingCarCommentBean.DataBeanXX.DataBeanX dataBeanX = ChasingCarCommentFactory.getInstance()
                    .buildComment(comment);
            comments.add(0, dataBeanX);
            commentAdapter.notifyDataSetChanged();
            commentCount++;
            updateCountViews();
            updateEmptyView();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    private class ReplyView extends UniversalViewImpl {
        @Override
        public void showData(int flag, Object data) {
            onReplyAdded(flag, (ChasingCarCommentCreateBean) data);
        }

        public void onReplyAdded(int link, ChasingCarCommentCreateBean comment) {
            dismissProgress();
            replyContent = "";
            String pid = comment.getPid();
            ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean reply = ChasingCarCommentFactory.getInstance().buildReply(
                    comment);
            for (ChasingCarCommentBean.DataBeanXX.DataBeanX dataBeanX : comments) {
                // The reply goes under the parent with the matching pid, which is expanded to show
                // it. If no parent is loaded, the reply is not shown, but the count still goes up.
                if (dataBeanX.getId().equals(pid)) {
                    dataBeanX.setShowAll(true);
                    dataBeanX.getData().add(reply);
                    break;
                }
            }
            commentAdapter.notifyDataSetChanged();
            commentCount++;
            updateCountViews();
            updateEmptyView();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    private class DeleteCommentView extends UniversalViewImpl {
        /**
         * Removes the deleted comment or reply from the loaded data, then takes the total from the
         * server reply instead of counting down.
         */
        @Override
        public void showData(int flag, Object data) {
            onCommentDeleted(flag, (ChasingCarCommentCreateBean) data);
        }

        public void onCommentDeleted(int link, ChasingCarCommentCreateBean comment) {
            if (getActivity() == null || getActivity().isFinishing()) return;
            dismissProgress();
            String pid = comment.getPid();
            String rid = comment.getRid();
            boolean isComment = StringUtils.isEmpty(rid);
            for (ChasingCarCommentBean.DataBeanXX.DataBeanX dataBeanX : comments) {
                if (isComment) {
                    if (dataBeanX.getId().equals(pid)) {
                        // The loop breaks right after removing, so the for-each never advances
                        // past a changed list and no ConcurrentModificationException is thrown;
                        // the same holds for the reply list below.
                        comments.remove(dataBeanX);
                        break;
                    }
                } else {
                    if (dataBeanX.getId().equals(pid)) {
                        for (ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean reply : dataBeanX.getData()) {
                            if (reply.getId().equals(rid)) {
                                dataBeanX.getData().remove(reply);
                                break;
                            }
                        }
                    }
                }
            }
            commentAdapter.notifyDataSetChanged();
            // For example, if the server reports 4 comments, the title shows 4, however many items
            // are loaded.
            commentCount = comment.getComment_num();
            updateCountViews();
            updateEmptyView();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    private void updateEmptyView() {
        // The null check covers callbacks that arrive after unbind has cleared the field;
        // showNetError below guards the same way.
        if (vgEmptyComment == null) return;
        if (comments.size() == 0) {
            vgEmptyComment.showCustom(R.drawable.empty_comment,
                    UIUtils.getString(R.string.empty_comment_expert));
        } else {
            vgEmptyComment.hide();
        }
    }

    @Override
    public void showNetError() {
        if (vgEmptyComment == null) return;
        vgEmptyComment.showNetError();
    }


    /**
     * Handles the report request: closes the progress dialog, and a successful reply brings a
     * confirmation toast.
     */
    private class ReportView extends UniversalViewImpl {
        @Override
        public void showData(int flag, Object data) {
            onReported(flag, (Boolean) data);
        }

        public void onReported(int link, Boolean success) {
            dismissProgress();
            UIUtils.showToastSafe("举报成功");
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    /**
     * The reference is cleared after dismissing, so a second call does nothing. If the activity is
     * already finishing, the method returns early and the reference is kept.
     */
    private void dismissProgress() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * The four toggle views below flip their flag, change the count by one, redraw, and then post
     * CollectLikeEvent. Because updateCountViews runs before the post, a cancel from 0 goes to -1,
     * is reset to 0, and 0 is what gets posted.
     */
    private class CollectView extends UniversalViewImpl {
        @Override
        public void showData(int gid, Object data) {
            onCollected(gid, (String) data);
        }

        public void onCollected(int gid, String error) {
            dismissProgress();
            isCollected = true;
            collectCount++;
            updateCountViews();
            EventBus.getDefault().post(new CollectLikeEvent(isLiked, likeCount, isCollected, collectCount));
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    private class CancelCollectView extends UniversalViewImpl {
        @Override
        public void showData(int gid, Object data) {
            onCancelCollected(gid, (String) data);
        }

        public void onCancelCollected(int gid, String error) {
            dismissProgress();
            isCollected = false;
            collectCount--;
            updateCountViews();
            EventBus.getDefault().post(new CollectLikeEvent(isLiked, likeCount, isCollected, collectCount));
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    private class PraiseView extends UniversalViewImpl {
        @Override
        public void showData(int gid, Object data) {
            onPraised(gid, (String) data);
        }

        public void onPraised(int gid, String error) {
            dismissProgress();
            isLiked = true;
            likeCount++;
            updateCountViews();
            EventBus.getDefault().post(new CollectLikeEvent(isLiked, likeCount, isCollected, collectCount));
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    private class CancelPraiseView extends UniversalViewImpl {
        @Override
        public void showData(int gid, Object data) {
            onCancelPraised(gid, (String) data);
        }

        /**
         * Cancelling a like mirrors CancelCollectView: likeCount is lowered, reset to 0 if
         * negative, and then broadcast with the other three values.
         */
        public void onCancelPraised(int gid, String error) {
            dismissProgress();
            isLiked = false;
            likeCount--;
            updateCountViews();
            EventBus.getDefault().post(new CollectLikeEvent(isLiked, likeCount, isCollected, collectCount));
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }
}
