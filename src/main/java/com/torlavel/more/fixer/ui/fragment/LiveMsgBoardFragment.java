/*
 * Shows the comment board for one live item, whose id is held in mContent, and keeps it in sync
 * with the server and with events from other screens. Loads go through UniversalPresenter with a
 * loader class and an inner view object; that view's showData or showError then updates the shared
 * comments list, which the adapter renders directly. EventBus events trigger likes, submissions,
 * delete prompts and switching to another item. Dialog results come back through onActivityResult.
 * initEvent must run after the views are bound, because it configures them and starts the first
 * load.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.ClipboardManagerUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ChasingCarCommentAdapter2;
import com.torlavel.more.fixer.bean.ChasingCarCommentBean;
import com.torlavel.more.fixer.bean.ChasingCarCommentCreateBean;
import com.torlavel.more.fixer.bean.LiveDetailBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.event.CommentContentEvent;
import com.torlavel.more.fixer.event.CommentDeleteEvent;
import com.torlavel.more.fixer.event.CommentLikeEvent;
import com.torlavel.more.fixer.event.CommentSubmitEvent;
import com.torlavel.more.fixer.event.LiveDetailEvent;
import com.torlavel.more.fixer.api.ChasingCarApi.ArticleReportLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.CommentCreateLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.CommentDeleteLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.CommentListLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.MyCommentListLoader;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.detail.ArticleSendCommendActivity;
import com.torlavel.more.fixer.ui.dialog.DialogBottomActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.ChasingCarCommentFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveMsgBoardFragment extends BaseMainFragment {


    @Bind(R.id.tv_title_comment)
    TextView tvTitleComment;
    @Bind(R.id.lv_comment)
    GeneralInnerListView lvComment;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.scrollview)
    ListenerAndTopScrollView scrollView;
    @Bind(R.id.vg_empty_comment)
    EmptyLayout vgEmptyComment;
    @Bind(R.id.tv_bottom_num_comment)
    TextView tvBottomNumComment;
    @Bind(R.id.vg_comment_bottom_action)
    ViewGroup vg_comment_bottom_action;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    private Dialog progressDialog;
    /**
     * The same list instance is handed to the adapter, so every mutation here must be followed by
     * notifyDataSetChanged.
     */
    private List<ChasingCarCommentBean.DataBeanXX.DataBeanX> comments = new ArrayList<>();
    private ChasingCarCommentAdapter2 adapter;
    /**
     * Total shown in the title and bottom badge, clamped at zero; it is set from newInstance,
     * LiveDetailEvent or the delete response.
     */
    private int commentCount = 0;
    /**
     * True when the pinned-comment request for the current load failed. For a logged-in user, the
     * network error shows only when this and listFailed are both true.
     */
    private boolean loginFailed = false;
    private boolean listFailed = false;
    /**
     * Draft text reported through CommentContentEvent, passed back to the composer when it reopens
     * and cleared after a successful post.
     */
    private String commentContent = "";
    /**
     * Current page of ordinary comments. Load-more raises it before the request and the error path
     * lowers it again.
     */
    private int page = 1;
    /**
     * Raised on every first-page reload so responses from an earlier load are ignored.
     */
    private int loadGeneration = 0;

    @Override
    public View getSuccessfulView() {
        View view = UIUtils.inflate(R.layout.fragment_live_msgboard);
        return view;
    }

    @Override
    public void initEvent() {
        // The isRegistered guard keeps a repeated initEvent from registering this subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });

        //emptyview设置
        vgEmptyComment.load();
        // Both the empty-view tap and its reload button restart a full first-page load.
        vgEmptyComment.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadComments();
            }

            @Override
            public void onReloadClick() {
                loadComments();
            }
        });

        //ptr设置
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {

            @Override
            public void onPtrRefresh() {
                // loadComments also resets page, so this assignment is repeated there.
                page = 1;
                loadComments();
            }

            @Override
            public void onPtrLoadMore() {
                loadMoreComments();
            }
        });

        scrollView.setOutSide(true);
        vg_comment_bottom_action.setVisibility(View.GONE);
        // The adapter gets the fragment and the live comments list, so later additions and
        // removals appear after notify.
        adapter = new ChasingCarCommentAdapter2(this, comments);
        lvComment.setAdapter(adapter);

        updateCommentCount();
        loadComments();
    }

    /**
     * Starts a fresh first-page load: it bumps loadGeneration so older in-flight callbacks discard
     * themselves, resets both failure flags and empties the list. Pinned comments are requested
     * only for a logged-in user. Because pinned results are inserted at index 0 and ordinary ones
     * are appended, pinned comments end up on top whichever response arrives first.
     */
    private void loadComments() {
        page = 1;
        loadGeneration++;
        loginFailed = false;
        listFailed = false;
        comments.clear();
        //用户登录了，加载置顶的评论
        if (UserUtil.isLogin()) {
            UniversalPresenter pinnedCommentLoader = new UniversalPresenter(new PinnedCommentListView(), MyCommentListLoader.class);
            pinnedCommentLoader.receiveData(1, mContent, "6");
        }
        //加载普通评论
        UniversalPresenter commentLoader = new UniversalPresenter(new CommentListView(), CommentListLoader.class);
        commentLoader.receiveData(1, mContent, "6");
    }

    private void loadMoreComments() {
        // With nothing loaded there is no page to continue from, so the pull indicator is stopped
        // and no request is made.
        if (comments.size() == 0) {
            ptrview.refreshComplete();
            return;
        }
        // The page is raised before the request; CommentListView.showError lowers it on failure,
        // so a retry asks for the same page. For example, page 2 becomes 3, a failed call returns
        // it to 2, and the next pull requests 3 again.
        this.page++;
        // A new CommentListView captures the current loadGeneration, so this page is dropped if a
        // reload starts before it returns.
        UniversalPresenter commentLoader = new UniversalPresenter(new CommentListView(), CommentListLoader.class);
        commentLoader.receiveData(page, mContent, "6");
    }


    @Override
    public void showNetError() {
        // Callbacks can arrive after unbind has nulled the view, so both empty-view helpers return
        // early then.
        if (vgEmptyComment == null) {
            return;
        }
        vgEmptyComment.showNetError();
    }

    private void updateEmptyView() {
        if (vgEmptyComment == null) {
            return;
        }
        // The placeholder appears only when the list is fully empty; any pinned or ordinary
        // comment hides it.
        if (comments.size() == 0) {
            vgEmptyComment.showCustom(R.drawable.empty_comment, UIUtils.getString(R.string.empty_comment_video));
        } else {
            vgEmptyComment.hide();
        }
    }

    private void dismissProgress() {
        // Dismissing while the activity is finishing or detached is skipped. The reference is kept
        // in that case.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The field is cleared so the next submit, report or delete creates its own dialog.
            progressDialog = null;
        }
    }

    /**
     * 检查是否登录
     */
    private boolean checkLogin() {
        // When logged out it opens LoginActivity and returns false, so the caller abandons the
        // action instead of waiting for login.
        if (UserUtil.isLogin()) {
            return true;
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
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
     * Switches the board to another live item only when the event carries a non-empty id that
     * differs from mContent. It then takes the comment total from the event and reloads from page
     * 1. Repeated events for the same item do nothing.
     */
    @Subscribe
    public void onMainThread(LiveDetailEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        LiveDetailBean.DataBean liveDetailBean = event.getDetail();
        if (liveDetailBean != null && StringUtils.isNotEmpty(liveDetailBean.getId())) {
            MyLogV2.i_net("收到更新标题：" + liveDetailBean.getTitle());
            //更新视频数据
            if (!mContent.equals(liveDetailBean.getId())) {
                mContent = liveDetailBean.getId();
                commentCount = liveDetailBean.getVdoComments();
                updateCommentCount();
                loadComments();
            }
        }
    }

    /**
     * Applies a like or unlike to the local list without reloading. An empty rid means the target
     * is a top-level comment matched by pid; otherwise the reply with id rid is searched inside
     * the comment whose id is pid. The count changes by one and is floored at zero: 3 becomes 4 on
     * like, and 0 stays 0 on unlike.
     */
    @Subscribe
    public void onMainThread(CommentLikeEvent event) {
        int is_like = event.isLike() ? 1 : 0;
        String pid = event.getBean().getPid();
        String rid = event.getBean().getRid();
        boolean isComment = StringUtils.isEmpty(rid);
        for (ChasingCarCommentBean.DataBeanXX.DataBeanX comment : comments) {
            if (!isComment) {
                if (comment.getId().equals(pid)) {
                    for (ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean reply : comment.getData()) {
                        if (reply.getId().equals(rid)) {
                            reply.setIs_like(is_like);
                            int num = reply.getLikesed();
                            if (is_like != 0) {
                                num++;
                            } else {
                                num--;
                                if (num < 0)
                                    num = 0;
                            }
                            reply.setLikesed(num);
                            break;
                        }
                    }
                }
            } else {
                if (comment.getId().equals(pid)) {
                    comment.setIs_like(is_like);
                    int num = comment.getLikesed();
                    if (is_like != 0) {
                        num++;
                    } else {
                        num--;
                        if (num < 0)
                            num = 0;
                    }
                    comment.setLikesed(num);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a progress dialog and sends the post. A new comment sends empty strings for pid, rid
     * and tag, while a reply forwards the event's pid, rid and tag. The matching callback view
     * dismisses the dialog on success or error.
     */
    @Subscribe
    public void onMainThread(CommentSubmitEvent event) {
        progressDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
        String content = event.getContent();
        if (event.isNewComment()) {
            UniversalPresenter commentLoader = new UniversalPresenter(new CommentAddedView(), CommentCreateLoader.class);
            commentLoader.receiveData(1, mContent, "", "", content, "", "6");
        } else {
            UniversalPresenter replyLoader = new UniversalPresenter(new ReplyAddedView(), CommentCreateLoader.class);
            replyLoader.receiveData(1, mContent, event.getPid(), event.getRid(), content, event.getTag(), "6");
        }
    }

    @Subscribe
    public void onMainThread(CommentContentEvent event) {
        commentContent = event.getContent();
    }

    /**
     * Only asks for confirmation here. The three ids travel in the dialog's others bundle and come
     * back through onActivityResult under request code 1004, where the deletion is actually sent.
     */
    @Subscribe
    public void onMainThread(CommentDeleteEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString("currentId", event.getCurrentId());
        bundle.putString("pid", event.getPid());
        bundle.putString("rid", event.getRid());
        UniversialDialog.startForResultFromFragment(this,
                new UniversialDialogBean()
                        .setTitle("确定要删除评论吗？")
                        .setContent("")
                        .setOtherExtra(bundle)
                        .setNeedCloseImv(false)
                        .setOutSideTouchFinish(true)
                        .setArray_button(new String[]{"取消", "删除"})
                        .setStyle_button(new int[]{1, 2}), 1004);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 107 covers both bottom sheets. The comment1 sheet offers copy or report, and
        // picking report opens the comment2 sheet under the same code, so its choice also arrives
        // here.
        if (requestCode == 107 && resultCode == 200) {
            if (data != null) {
                String type = data.getStringExtra("type");
                String value = data.getStringExtra("value");
                Bundle bundle = data.getBundleExtra("others");
                switch (type) {
                    //弹出来的评论操作框
                    case "comment1":
                        if (StringUtils.isNotEmpty(value)) {
                            if (value.equals(UIUtils.getString(R.string.chasingcar_comment_copy))) {
                                if (bundle != null) {
                                    String content = bundle.getString("content", "");
                                    if (ClipboardManagerUtil.copyToClipboard(getActivity(), content)) {
                                        UIUtils.showToastSafe("已复制到剪贴板");
                                    } else {
                                        UIUtils.showToastSafe("复制失败");
                                    }
                                } else {
                                    UIUtils.showToastSafe("复制失败");
                                }
                            } else if (value.equals(UIUtils.getString(R.string.chasingcar_comment_report))) {
                                // Reporting requires login; the comment id is moved into a new
                                // bundle for the second sheet.
                                if (checkLogin()) {
                                    if (bundle != null) {
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putString("id", bundle.getString("id", ""));
                                        Intent intent = new Intent(getActivity(), DialogBottomActivity.class);
                                        intent.putExtra("type", "comment2");
                                        intent.putExtra("others", bundle2);
                                        startActivityForResultBottomAnim(intent, 107);
                                    } else {
                                        UIUtils.showToastSafe("举报失败");
                                    }
                                }
                            }
                        }
                        break;
                    case "comment2":
                        //举报选择弹窗
                        if (bundle != null && StringUtils.isNotEmpty(value)) {
                            progressDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                            UniversalPresenter reportLoader = new UniversalPresenter(new ReportView(), ArticleReportLoader.class);
                            reportLoader.receiveData(1, bundle.getString("id", ""), value);
                        } else {
                            UIUtils.showToastSafe("举报失败");
                        }
                        break;
                }
            }
        } else if (requestCode == 1004) {
            if (resultCode == 200) {
                if (data != null) {
                    switch (data.getIntExtra("button_id", -1)) {
                        case R.id.tv_ok2:
                            Bundle bundle = data.getBundleExtra("others");
                            if (bundle != null) {
                                progressDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                                UniversalPresenter deleteLoader = new UniversalPresenter(new DeleteCommentView(), CommentDeleteLoader.class);
                                deleteLoader.receiveData(1,
                                        bundle.getString("currentId", ""),
                                        bundle.getString("pid", ""),
                                        bundle.getString("rid", ""));
                            }
                            break;

                    }
                }
            }
        }
    }

    /**
     * 加载普通评论
     */
    private class CommentListView extends UniversalViewImpl {
        /**
         * The field initializer copies the outer loadGeneration when this view is constructed,
         * tagging the request with the load it belongs to.
         */
        private final int generation = loadGeneration;

        @Override
        public void showData(int requestCode, Object data) {
            onCommentsLoaded(requestCode, (List<ChasingCarCommentBean.DataBeanXX.DataBeanX>) data);
        }

        @Override
        public void showError(String errorMessage) {
            super.showError(errorMessage);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Errors from a superseded load are ignored, so they cannot flag failure or show an
            // error over a newer load.
            if (generation != loadGeneration) {
                return;
            }
            listFailed = true;
            // A first-page failure may show the network error. A later-page failure only rolls
            // page back so the same page is requested on the next pull.
            if (page <= 1) {
                if (UserUtil.isNotLogin()) {
                    //没有登录，加载普通评论失败，显示网络异常
                    showNetError();
                } else {
                    //登录过，置顶评论和普通评论都加载失败时，显示网络异常
                    if (loginFailed && listFailed) {
                        showNetError();
                    }
                }
            } else {
                page--;
            }

            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }

        /**
         * Appends the page to the shared list and updates the empty view. The requestCode is
         * compared against 1 the way page is: an empty result for a request above 1, with comments
         * already listed, marks the end of data. For example, page 3 returning nothing after 40
         * loaded comments calls refreshCompleteWithNoMoreData, while an empty first page only
         * stops the indicator.
         */
        public void onCommentsLoaded(int requestCode, List<ChasingCarCommentBean.DataBeanXX.DataBeanX> response) {
            if (generation != loadGeneration) {
                return;
            }
            listFailed = false;
            comments.addAll(response);
            adapter.notifyDataSetChanged();
            updateEmptyView();

            if (ptrview != null) {
                if (requestCode > 1 && response.size() == 0 && comments.size() > 0) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }
        }
    }

    /**
     * 加载置顶的评论
     */
    private class PinnedCommentListView extends UniversalViewImpl {
        /**
         * Captures loadGeneration at construction, like CommentListView, so pinned results from an
         * earlier load are dropped.
         */
        private final int generation = loadGeneration;

        @Override
        public void showData(int requestCode, Object data) {
            onPinnedCommentsLoaded(requestCode, (List<ChasingCarCommentBean.DataBeanXX.DataBeanX>) data);
        }

        @Override
        public void showError(String errorMessage) {
            super.showError(errorMessage);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (generation != loadGeneration) {
                return;
            }
            // The network error is shown from here only if the ordinary list has already failed
            // for this same load.
            loginFailed = true;
            //置顶评论和普通评论都加载失败时，显示网络异常
            if (loginFailed && listFailed) {
                showNetError();
            }
        }

        public void onPinnedCommentsLoaded(int requestCode, List<ChasingCarCommentBean.DataBeanXX.DataBeanX> response) {
            if (generation != loadGeneration) {
                return;
            }
            loginFailed = false;
            // Inserting the whole batch at index 0 keeps pinned comments above ordinary ones even
            // if those arrived first.
            comments.addAll(0, response);
            adapter.notifyDataSetChanged();
            updateEmptyView();
        }
    }

    /**
     * 添加普通评论
     */
    private class CommentAddedView extends UniversalViewImpl {

        @Override
        public void showData(int requestCode, Object data) {
            onCommentAdded(requestCode, (ChasingCarCommentCreateBean) data);
        }

        @Override
        public void showError(String errorMessage) {
            super.showError(errorMessage);
            dismissProgress();
        }

        /**
         * Builds the new comment locally from the create response with ChasingCarCommentFactory
         * rather than reloading. It puts the comment at the top, clears the draft and raises the
         * count by one.
         */
        public void onCommentAdded(int requestCode, ChasingCarCommentCreateBean response) {
            dismissProgress();
            commentContent = "";
            ChasingCarCommentFactory commentFactory = ChasingCarCommentFactory.getInstance();
            ChasingCarCommentBean.DataBeanXX.DataBeanX comment = commentFactory.buildComment(response);
            comments.add(0, comment);
            adapter.notifyDataSetChanged();
            commentCount++;
            updateCommentCount();
            updateEmptyView();
        }
    }

    /**
     * 添加回复
     */
    private class ReplyAddedView extends UniversalViewImpl {

        @Override
        public void showData(int requestCode, Object data) {
            onReplyAdded(requestCode, (ChasingCarCommentCreateBean) data);
        }

        @Override
        public void showError(String errorMessage) {
            super.showError(errorMessage);
            dismissProgress();
        }

        /**
         * Adds the built reply to the comment whose id equals the response pid and expands that
         * comment with setShowAll so the reply is visible. The count still rises by one even if no
         * listed comment matches.
         */
        public void onReplyAdded(int requestCode, ChasingCarCommentCreateBean response) {
            dismissProgress();
            commentContent = "";
            String pid = response.getPid();
            ChasingCarCommentFactory commentFactory = ChasingCarCommentFactory.getInstance();
            ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean reply = commentFactory.buildReply(response);
            for (ChasingCarCommentBean.DataBeanXX.DataBeanX comment : comments) {
                if (comment.getId().equals(pid)) {
                    comment.setShowAll(true);
                    comment.getData().add(reply);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            commentCount++;
            updateCommentCount();
            updateEmptyView();
        }
    }

    /**
     * 删除评论
     */
    private class DeleteCommentView extends UniversalViewImpl {

        @Override
        public void showData(int requestCode, Object data) {
            onCommentDeleted(requestCode, (ChasingCarCommentCreateBean) data);
        }

        @Override
        public void showError(String errorMessage) {
            super.showError(errorMessage);
            dismissProgress();
        }

        /**
         * Removes the deleted item locally, using the same pid/rid rule as likes: an empty rid
         * removes the top-level comment, otherwise only the matching reply. Each removal is
         * followed straight by break, so the loop never continues over the list it just changed.
         * The total is taken from the server's comment_num instead of being decremented.
         */
        public void onCommentDeleted(int requestCode, ChasingCarCommentCreateBean response) {
            dismissProgress();
            String pid = response.getPid();
            String rid = response.getRid();
            boolean isComment = StringUtils.isEmpty(rid);
            for (ChasingCarCommentBean.DataBeanXX.DataBeanX comment : comments) {
                if (!isComment) {
                    if (comment.getId().equals(pid)) {
                        for (ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean reply : comment.getData()) {
                            if (reply.getId().equals(rid)) {
                                comment.getData().remove(reply);
                                break;
                            }
                        }
                    }
                } else {
                    if (comment.getId().equals(pid)) {
                        comments.remove(comment);
                        break;
                    }
                }

            }
            adapter.notifyDataSetChanged();
            commentCount = response.getComment_num();
            updateCommentCount();
            updateEmptyView();
        }
    }

    /**
     * 更新评论数量
     */
    private void updateCommentCount() {
        // A negative total, such as -1 after local arithmetic, is shown as 0.
        if (commentCount <= 0)
            commentCount = 0;
        tvTitleComment.setText("评论 " + commentCount);

        if (commentCount > 0) {
            tvBottomNumComment.setVisibility(View.VISIBLE);
            tvBottomNumComment.setText("" + commentCount);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the bottom bar layout does
            // not shift when the count reaches zero.
            tvBottomNumComment.setVisibility(View.INVISIBLE);
        }
    }

    private class ReportView extends UniversalViewImpl {

        @Override
        public void showData(int requestCode, Object data) {
            onReportDone(requestCode, (Boolean) data);
        }

        @Override
        public void showError(String errorMessage) {
            super.showError(errorMessage);
            dismissProgress();
        }

        public void onReportDone(int requestCode, Boolean response) {
            dismissProgress();
            UIUtils.showToastSafe("举报成功");
        }
    }

    /**
     * Creates the fragment for the given item id. When the first extra argument is an int, it
     * becomes the starting comment total. A missing or wrongly typed value throws a
     * RuntimeException that is caught here, leaving the total at 0. The id is also stored in the
     * arguments under the key BaseFragment.
     */
    public static BaseMainFragment newInstance(String id, Object... other) {
        LiveMsgBoardFragment liveMsgBoardFragment = new LiveMsgBoardFragment();
        liveMsgBoardFragment.mContent = id;
        try {
            liveMsgBoardFragment.commentCount = (int) other[0];
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        Bundle args = new Bundle();
        args.putString("BaseFragment", id);
        liveMsgBoardFragment.setArguments(args);
        MyLog.d("创建fragment " + id);
        return liveMsgBoardFragment;
    }

    /**
     * Opens the comment composer as a reply to the article and passes the saved draft so unsent
     * text reappears.
     */
    @OnClick({R.id.tv_comment})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_comment) {
            Intent intent = new Intent(getActivity(), ArticleSendCommendActivity.class);
            intent.putExtra("replyArticle", true);
            intent.putExtra("commentContent", commentContent);
            startActivityBottomAnim(intent);
        }
    }
}
