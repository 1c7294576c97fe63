/*
 * Comment sheet for a live item. It loads the signed-in user's own comments and pages of general
 * comments into one list behind the adapter. It keeps that list and a comment count in step with
 * like, submit, draft and delete events from EventBus. The instance subscribes in show() and
 * unsubscribes in onStop(), so events reach it only while it is shown. A new comment or reply is
 * sent with a progress dialog, inserted locally on success, and the resulting count is posted as a
 * CommentCountEvent.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.pritetra.lib_base.base_widght.ListenerAndTopNestedScrollView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ChasingCarCommentAdapter2;
import com.torlavel.more.fixer.api.ChasingCarApi.CommentCreateLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.CommentListLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.MyCommentListLoader;
import com.torlavel.more.fixer.bean.ChasingCarCommentBean;
import com.torlavel.more.fixer.bean.ChasingCarCommentCreateBean;
import com.torlavel.more.fixer.bean.LiveDetailBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.event.CommentCountEvent;
import com.torlavel.more.fixer.event.CommentContentEvent;
import com.torlavel.more.fixer.event.CommentDeleteEvent;
import com.torlavel.more.fixer.event.CommentLikeEvent;
import com.torlavel.more.fixer.event.CommentSubmitEvent;
import com.torlavel.more.fixer.ui.detail.ArticleSendCommendActivity;
import com.torlavel.more.fixer.ui.fragment.BaseBottomSheetDialogFragment;
import com.torlavel.more.fixer.util.ChasingCarCommentFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveCommentDialog extends LiveBaseBottomSheetDialog {

    private EmptyLayout emptyLayout;
    private GeneralPTRView ptrView;
    private ListView listView;
    private ListenerAndTopNestedScrollView scrollView;

    ViewGroup bottomBar;
    TextView commentEntry;

    /**
     * List shared by the adapter and every callback. Own comments are inserted at index 0 and
     * general pages are appended, so the order is the same whichever response arrives first.
     */
    private List<ChasingCarCommentBean.DataBeanXX.DataBeanX> comments = new ArrayList<>();
    private ChasingCarCommentAdapter2 adapter;
    /**
     * Seeded from the item's total, changed locally by sends and replaced by a delete result, and
     * clamped at zero before it is posted.
     */
    private int commentCount = 0;
    private BaseBottomSheetDialogFragment fragment;
    /**
     * Set by the two first-page callbacks. For a logged-in user the error view needs both flags
     * set.
     */
    private boolean headLoadFailed = false;
    private boolean moreLoadFailed = false;
    /**
     * Last text received from a CommentContentEvent. It is handed back to the compose screen and
     * cleared only after a successful send.
     */
    private String replyDraft = "";
    private Dialog progressDialog;
    /**
     * Page of general comments last requested. A failed load-more decrements it so the next pull
     * retries the same page.
     */
    private int page = 1;

    public LiveCommentDialog(BaseBottomSheetDialogFragment fragment, LiveDetailBean.DataBean bean) {
        // The activity is passed as null when the fragment or its activity is missing, which is
        // why the handlers check activity first. The fragment field is assigned after this call,
        // so it is still null while createContentView runs.
        super((fragment == null || fragment.getActivity() == null) ? null : (BaseActivity) fragment.getActivity(), bean);
        this.fragment = fragment;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_livefs_comment, null);
        emptyLayout = (EmptyLayout) view.findViewById(R.id.vg_empty);
        ptrView = (GeneralPTRView) view.findViewById(R.id.ptrview);
        listView = (ListView) view.findViewById(R.id.lv);
        scrollView = (ListenerAndTopNestedScrollView) view.findViewById(R.id.sv);
        scrollView.setOutSide(true);
        bottomBar = (ViewGroup) view.findViewById(R.id.vg_comment_bottom_action);
        commentEntry = (TextView) view.findViewById(R.id.tv_comment);

        // The bar starts hidden, and this class never makes it visible again.
        bottomBar.setVisibility(View.GONE);
        // Attaching here is required because the base constructor reads this view's parent as soon
        // as the method returns.
        setContentView(view);
        return view;
    }

    @Override
    protected void onContentReady() {
        emptyLayout.load();
        emptyLayout.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                reloadComments();
            }

            @Override
            public void onReloadClick() {
                reloadComments();
            }
        });
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                page = 1;
                reloadComments();
            }

            @Override
            public void onPtrLoadMore() {
                loadMoreComments();
            }
        });

        commentEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity may be null or finishing. The current draft is passed along so
                // unsent text reappears in the compose screen.
                if(activity == null || activity.isFinishing()){
                    return;
                }
                Intent intent = new Intent(activity, ArticleSendCommendActivity.class);
                intent.putExtra("replyArticle", true);
                intent.putExtra("commentContent", replyDraft);
                activity.startActivityBottomAnim(intent);
            }
        });

        if(bean != null){
            // The count is only seeded and clamped here; nothing is posted until something changes
            // it.
            commentCount = bean.getVdoComments();
        }
        adapter = new ChasingCarCommentAdapter2(fragment, comments);
        listView.setAdapter(adapter);
        notifyCommentCount(false);
        reloadComments();
    }

    /**
     * Starts over at page 1. It clears the list, then requests the user's own comments (only when
     * logged in) and the first general page. Both failure flags are reset, so the error view needs
     * a fresh failure from each request. The page field is reset to 1 here.
     */
    private void reloadComments(){
        // Without an item there is nothing to query, so the empty state is shown instead.
        if(bean == null){
            refreshEmptyState();
            return;
        }
        page = 1;
        headLoadFailed = false;
        moreLoadFailed = false;
        // Cleared before both requests so the two responses rebuild the list from nothing.
        comments.clear();
        if(UserUtil.isLogin()){
            // A logged-out user makes no head request. This is why CommentListCallback shows the
            // error by itself for logged-out users.
            new UniversalPresenter(new HeadCommentsCallback(), MyCommentListLoader.class).receiveData(1, bean.getId(), "6");
        }
        new UniversalPresenter(new CommentListCallback(), CommentListLoader.class).receiveData(1, bean.getId(), "6");
    }

    private void loadMoreComments(){
        if(bean == null){
            refreshEmptyState();
            return;
        }
        // With nothing loaded there is no page to continue from, so the pull is closed without a
        // request.
        if(comments.size() == 0){
            ptrView.refreshComplete();
            return;
        }
        // The page is advanced before the request. CommentListCallback.showError steps it back on
        // failure, for example 3 back to 2.
        page++;
        new UniversalPresenter(new CommentListCallback(), CommentListLoader.class).receiveData(page, bean.getId(), "6");
    }

    /**
     * 评论删除
     */
    public void removeComment(ChasingCarCommentCreateBean bean){
        if(bean == null){
            return;
        }
        String pid = bean.getPid();
        String rid = bean.getRid();
        // An empty rid targets the top-level comment whose id is pid. Otherwise it targets reply
        // rid inside that comment.
        boolean pointToComment = StringUtils.isEmpty(rid);
        for (ChasingCarCommentBean.DataBeanXX.DataBeanX comment : comments){
            if(pointToComment){
                if(comment.getId().equals(pid)){
                    // Breaking right after remove ends the for-each before the iterator advances
                    // again, which avoids a ConcurrentModificationException.
                    comments.remove(comment);
                    break;
                }
            }else{
                if(comment.getId().equals(pid)){
                    for (ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean reply : comment.getData()){
                        if(reply.getId().equals(rid)){
                            comment.getData().remove(reply);
                            break;
                        }
                    }
                }

            }
        }
        adapter.notifyDataSetChanged();

        // The count is taken from the delete result rather than decremented locally, and it is
        // clamped to zero before posting.
        commentCount = bean.getComment_num();
        notifyCommentCount(true);

        refreshEmptyState();
    }

    public void showNetError(){
        if(emptyLayout == null){
            return;
        }
        emptyLayout.showNetError();
    }

    private void refreshEmptyState(){
        if(emptyLayout == null) return;
        if(comments.size() == 0){
            emptyLayout.showCustom(R.drawable.empty_comment, UIUtils.getString(R.string.empty_comment_video));
        }else{
            emptyLayout.hide();
        }
    }

    private void dismissProgress() {
        // When the activity is gone the reference is kept and nothing is dismissed.
        if(activity == null || activity.isFinishing()){
            return;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared so that a repeated call does nothing.
            progressDialog = null;
        }
    }

    private void notifyCommentCount(boolean isNotify){
        // A negative count becomes zero. With isNotify false, this clamp is the only effect.
        if(commentCount <= 0){
            commentCount = 0;
        }
        if(isNotify){
            EventBus.getDefault().post(new CommentCountEvent(commentCount));
        }
    }

    /**
     * 点赞/取消点赞
     */
    @Subscribe
    public void  onMainThread(CommentLikeEvent event){
        boolean isLike = event.isLike();
        String pid = event.getComment().getPid();
        String rid = event.getComment().getRid();
        // Likes target a comment or a reply the same way removeComment does, by whether rid is
        // empty.
        boolean pointToComment = StringUtils.isEmpty(rid);
        for(ChasingCarCommentBean.DataBeanXX.DataBeanX comment : comments){
            if(pointToComment){
                if(comment.getId().equals(pid)){
                    // The boolean is stored as 1 or 0.
                    comment.setIs_like(isLike ? 1 : 0);
                    int likesed = comment.getLikesed();
                    if(isLike){
                        likesed += 1;
                    }else{
                        likesed -= 1;
                        // Unliking never drops below zero: a count of 0 stays 0.
                        likesed = likesed < 0 ? 0 : likesed;
                    }
                    comment.setLikesed(likesed);
                    break;
                }
            }else{
                if(comment.getId().equals(pid)){
                    for (ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean reply : comment.getData()){
                        if(reply.getId().equals(rid)){
                            reply.setIs_like(isLike ? 1 : 0);
                            int likesed = reply.getLikesed();
                            if(isLike){
                                likesed += 1;
                            }else{
                                likesed -= 1;
                                likesed = likesed < 0 ? 0 : likesed;
                            }
                            reply.setLikesed(likesed);
                            break;
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onMainThread(CommentSubmitEvent event){
        if(activity == null || activity.isFinishing() || bean == null){
            return;
        }
        // The progress dialog is kept in a field so the result callback can dismiss it.
        progressDialog = UIDialog.dialogProgress(activity, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
        String content = event.getContent();
        boolean isArticleComment = event.isNewComment();
        // A new comment sends empty pid, rid and reply-user values. A reply sends the event's pid,
        // rid and reply user id. Both pass 1 and "6", like the list requests.
        if(isArticleComment){
            new UniversalPresenter(new CommentCallback(), CommentCreateLoader.class).receiveData(1, bean.getId(), "", "", content, "", "6");
        }else{
            new UniversalPresenter(new ReplyCallback(), CommentCreateLoader.class).receiveData(1, bean.getId(), event.getPid(), event.getRid(), content, event.getReplyUserId(), "6");
        }
    }

    @Subscribe
    public void onMainThread(CommentContentEvent event){
        replyDraft = event.getContent();
    }

    @Subscribe
    public void onMainThread(CommentDeleteEvent event) {
        if (fragment == null) {
            return;
        }
        // The ids ride in the bundle with request code 1004 so the receiver of the confirm
        // dialog's result can tell which comment was meant.
        Bundle bundle = new Bundle();
        bundle.putString("currentId", event.getCurrentId());
        bundle.putString("pid", event.getPid());
        bundle.putString("rid", event.getRid());
        // This local bean shadows the item field of the same name inside this method.
        UniversialDialogBean bean = new UniversialDialogBean().setTitle("确定要删除评论吗？").setContent("")
                .setOtherExtra(bundle)
                .setNeedCloseImv(false)
                .setOutSideTouchFinish(true)
                .setArray_button(new String[]{"取消", "删除"})
                .setStyle_button(new int[]{1, 2});

        UniversialDialog.startForResultFromSheet(fragment, bean, 1004);
    }

    /**
     * 获取创建评论的结果
     */
    private class CommentCallback extends UniversalViewImpl<ChasingCarCommentCreateBean> {
        @Override
        public void showData(int message, ChasingCarCommentCreateBean o) {
            onCommentSaved(message, o);
        }

        public void onCommentSaved(int message, ChasingCarCommentCreateBean bean) {
            dismissProgress();
            // The draft is cleared only on success, so a failed send keeps the text for another
            // try.
            replyDraft = "";
            ChasingCarCommentBean.DataBeanXX.DataBeanX comment = ChasingCarCommentFactory.getInstance().buildComment(bean);
            // New comments go to the top, and the count rises by one locally.
            comments.add(0, comment);
            adapter.notifyDataSetChanged();

            commentCount++;
            notifyCommentCount(true);
            refreshEmptyState();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    /**
     * 获取回复的结果
     */
    private class ReplyCallback extends UniversalViewImpl<ChasingCarCommentCreateBean> {
        @Override
        public void showData(int message, ChasingCarCommentCreateBean o) {
            onReplySaved(message, o);
        }

        public void onReplySaved(int message, ChasingCarCommentCreateBean bean) {
            dismissProgress();
            replyDraft = "";
            String pid = bean.getPid();
            ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean reply = ChasingCarCommentFactory.getInstance().buildReply(bean);
            for (ChasingCarCommentBean.DataBeanXX.DataBeanX comment : comments) {
                if (comment.getId().equals(pid)) {
                    // The parent is expanded so the new reply is visible. If no loaded comment has
                    // that pid the reply is not added, but the count still rises.
                    comment.setShowAll(true);
                    comment.getData().add(reply);
                    break;
                }
            }
            adapter.notifyDataSetChanged();

            commentCount++;
            notifyCommentCount(true);
            refreshEmptyState();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    /**
     * 获取头部评论列表的结果
     */
    private class HeadCommentsCallback extends UniversalViewImpl<List<ChasingCarCommentBean.DataBeanXX.DataBeanX>> {
        @Override
        public void showData(int message, List<ChasingCarCommentBean.DataBeanXX.DataBeanX> o) {
            onTopCommentsLoaded(message, o);
        }

        public void onTopCommentsLoaded(int message, List<ChasingCarCommentBean.DataBeanXX.DataBeanX> topComments) {
            headLoadFailed = false;
            // Inserted at the front, so own comments lead the list even if the general page
            // arrived first.
            comments.addAll(0, topComments);
            adapter.notifyDataSetChanged();

            refreshEmptyState();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            if(activity == null || activity.isFinishing()){
                return;
            }
            // The error view appears only if the general request also failed. If that request is
            // still pending, its own showError runs the same check later.
            headLoadFailed = true;
            if(headLoadFailed && moreLoadFailed){
                showNetError();
            }
        }
    }

    /**
     * 获取评论列表(头部评论之外)的结果
     */
    private class CommentListCallback extends UniversalViewImpl<List<ChasingCarCommentBean.DataBeanXX.DataBeanX>> {
        @Override
        public void showData(int message, List<ChasingCarCommentBean.DataBeanXX.DataBeanX> o) {
            onCommentsLoaded(message, o);
        }

        public void onCommentsLoaded(int message, List<ChasingCarCommentBean.DataBeanXX.DataBeanX> otherComments) {
            moreLoadFailed = false;
            comments.addAll(otherComments);
            adapter.notifyDataSetChanged();

            refreshEmptyState();

            if(ptrView != null){
                // The list is marked as having no more data only when message exceeds 1, nothing
                // new came back, and something is already listed. For example, message 3 with 0
                // items and 20 listed ends paging.
                if(message > 1 && otherComments.size() == 0 && comments.size() > 0){
                    ptrView.refreshCompleteWithNoMoreData();
                }else{
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            if(activity == null || activity.isFinishing()){
                return;
            }
            moreLoadFailed = true;
            // On a first-page failure, a logged-out user gets the error view at once, since no
            // head request exists. A logged-in user gets it only if the head request also failed.
            // On later pages no error is shown and the page steps back.
            if(page <= 1){
                if(UserUtil.isNotLogin()){
                    showNetError();
                }else{
                    if(headLoadFailed && moreLoadFailed){
                        showNetError();
                    }
                }
            }else{
                page--;
            }
            if(ptrView != null){
                ptrView.refreshComplete();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        MyLogV2.d_general("LiveFsCommentDialog EventBus register");
        // The isRegistered checks keep repeated show() or onStop() calls from registering or
        // unregistering twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        MyLogV2.d_general("LiveFsCommentDialog EventBus unregister");
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Three fifths of the screen: 2000 pixels gives 2000 / 5 * 3 = 1200.
     */
    @Override
    protected int getPeekHeight() {
        //折叠高度是屏幕高度3/5
        return getScreenHeight() / 5 * 3;
    }

    /**
     * Same as the peek height, so the base onCreate sizes the window to that 3/5 as well.
     */
    @Override
    protected int getExpandedHeight() {
        //展开高度与折叠高度相同
        return getPeekHeight();
    }
}
