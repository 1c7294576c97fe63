/*
 * Shows one article as rich text in a WebView, with like and collect counters and a paged comment
 * list underneath. initEvent reads the article id from the intent and requests the article. Its
 * callback sets up the WebView and counters, and only then starts the comment requests: hot
 * comments first if logged in, then page one of ordinary comments. All comment callbacks,
 * event-bus subscribers and dialog results change one shared comments list that the adapter
 * displays, then call notifyDataSetChanged. The counters, the page number, the two failure flags
 * and progressDialog are also shared between the click handler and the async callbacks.
 */
package com.torlavel.more.fixer.ui.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_eventbuss.RichTextLoadOverEvent;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.SoupUtils;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.pritetra.lib_base.base_widght.MyWebViewClient;
import com.vdolrm.lrmutils.OtherUtils.ClipboardManagerUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ChasingCarCommentAdapter2;
import com.torlavel.more.fixer.api.ChasingCarApi.ArticleDetailRichTextLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.ArticleReportLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.CommentCreateLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.CommentDeleteLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.CommentListLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.MyCommentListLoader;
import com.torlavel.more.fixer.api.FixerApi3.AddCollectionModel;
import com.torlavel.more.fixer.api.FixerApi3.CancelCollectionModel;
import com.torlavel.more.fixer.api.FixerApi3.LikeAddModel;
import com.torlavel.more.fixer.api.FixerApi3.LikeCancelModel;
import com.torlavel.more.fixer.bean.ChasingCarCommentBean;
import com.torlavel.more.fixer.bean.ChasingCarCommentBean.DataBeanXX;
import com.torlavel.more.fixer.bean.ChasingCarCommentBean.DataBeanXX.DataBeanX;
import com.torlavel.more.fixer.bean.ChasingCarCommentCreateBean;
import com.torlavel.more.fixer.bean.ChasingCarDetailRichTextBean.DataBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.event.CommentContentEvent;
import com.torlavel.more.fixer.event.CommentDeleteEvent;
import com.torlavel.more.fixer.event.CommentLikeEvent;
import com.torlavel.more.fixer.event.CommentSubmitEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.dialog.DialogBottomActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.ChasingCarCommentFactory;
import com.torlavel.more.fixer.util.FixerRequestManager;
import com.torlavel.more.fixer.util.JavascriptInterface2PhotoView;
import com.torlavel.more.fixer.util.JsBridge;
import com.torlavel.more.fixer.util.ReadTypeUtil;
import com.torlavel.more.fixer.util.ShareManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleDetailActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.ll_comment)
    View ll_comment;
    @Bind(R.id.ll_dianzan_collection)
    View ll_dianzan_collection;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRightR;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.tv_rule)
    TextView tvRule;
    @Bind(R.id.imv_praise)
    ImageView imvPraise;
    @Bind(R.id.tv_praise)
    TextView tvPraise;
    @Bind(R.id.vg_praise)
    LinearLayout vgPraise;
    @Bind(R.id.imv_bottom_praise)
    ImageView imvBottomPraise;
    @Bind(R.id.imv_bottom_collect)
    ImageView imvCollect;
    @Bind(R.id.tv_title_comment)
    TextView tvTitleComment;
    @Bind(R.id.lv_comment)
    GeneralInnerListView lvComment;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.scrollview)
    ListenerAndTopScrollView scrollView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.vg_empty_comment)
    EmptyLayout vgEmptyComment;
    // 进度框
    private Dialog progressDialog;
    private ChasingCarCommentAdapter2 commentAdapter;
    /**
     * The same list instance is handed to the adapter in initEvent, so it must be mutated in place
     * and never reassigned. Hot comments and new comments go in at index 0, and later pages are
     * appended at the end.
     */
    private List<ChasingCarCommentBean.DataBeanXX.DataBeanX> comments = new ArrayList<>();
    @Bind(R.id.tv_bottom_num_comment)
    TextView tvBottomNumComment;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;

    /**
     * Starts empty and is set from the "id" extra in initEvent. Every request here, and every
     * share link, uses it.
     */
    private String articleId = "";
    /**
     * These three counts may briefly go negative after a cancel callback decrements them.
     * refreshCounters clamps them back to zero before showing them.
     */
    private int commentCount = 0;
    private int praiseCount = 0;
    private int collectCount = 0;
    /**
     * Picks which request a tap sends: cancel when true, add when false. Only the success
     * callbacks change it, so a failed request leaves the toggle where it was.
     */
    private boolean isPraised = false;
    private boolean isCollected = false;
    // 热门评论是否获取失败
    private boolean hotCommentsFailed = false;
    // 评论是否获取失败
    private boolean commentsFailed = false;

    /**
     * Taken from the intent first, then replaced by the server's title when that is non-empty. It
     * is used as the share title.
     */
    private String title = "";
    // 是否是滑动到评论的
    private boolean scrolledToComment = true;
    // scrollview的滑动的y距离
    private int scrollY = 0;
    // 重新滑动时scrollview要恢复的ｙ坐标
    private int savedScrollY = 0;
    // 当前评论页数
    private int page = 1;
    // 评论内容
    private String commentContent = "";

    /**
     * Filled from the article response, with the default share string substituted when the server
     * gives none.
     */
    private String shareDescription = "";
    // 阅读类型
    private String readType = "";

    @Override
    public void initView() {
        // Only sets the layout. The views are used from init onward, so the view binder must have
        // run in between or those calls fail on null fields.
        setContentView(R.layout.activity_article_detail);
    }

    @Override
    public void init() {
        layoutTitle.setText(UIUtils.getString(R.string.title_article));

        // Setting the flags replaces the paint's existing flags rather than adding to them, so
        // anti-aliasing is passed again together with the underline.
        tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Shows the loading state until the article callback hides it or swaps it for an empty or
        // error state. A reload tap re-requests the whole article, while an empty-view tap only
        // reloads the comments.
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadComments();
            }

            @Override
            public void onReloadClick() {
                // 重新加载文章
                loadArticleDetail();
            }
        });

        // A refresh resets page to 1 and reloads the article. The article callback then calls
        // loadComments, so a refresh also rebuilds the comment list from scratch.
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                page = 1;
                loadArticleDetail();
            }

            @Override
            public void onPtrLoadMore() {
                loadMoreComments();
            }
        });

        scrollView.setListener(new ListenerAndTopScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int _oldx, int _oldy) {
                // Records the latest vertical offset so that the bottom comment button can save it
                // and later return to it.
                ArticleDetailActivity.this.scrollY = scrollY;
            }
        });
        // 总是拦截触摸事件，避免嵌套滑动时需要反复滑动才能到达评论区
        scrollView.setOutSide(true);
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        // Any of these extras may be missing, which leaves null. title and readType are later used
        // only for sharing, and title is overwritten by the server title when one comes back.
        articleId = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        readType = intent.getStringExtra("readtype");

        // The adapter is created before any request, so callbacks can always call
        // notifyDataSetChanged on it.
        commentAdapter = new ChasingCarCommentAdapter2(this, comments);
        lvComment.setAdapter(commentAdapter);

        loadArticleDetail();

        FixerRequestManager.getInstance().loadData("42");
    }

    private void loadArticleDetail() {
        // Builds a new presenter and callback for each call, and always asks for the first (and
        // only) page of the article.
        new UniversalPresenter<>(new ArticleDetailActivity.ArticleDetailCallback(),
                ArticleDetailRichTextLoader.class).receiveData(1, articleId);
    }

    private void loadComments() {
        // Resets all comment state before the requests go out, so a retry after an error starts
        // from an empty list and clear failure flags.
        commentsFailed = false;
        hotCommentsFailed = false;
        comments.clear();
        page = 1;

        // 登录时先获取热门评论，再获取普通评论列表
        if (UserUtil.isLogin()) {
            // The hot and ordinary requests run side by side and may finish in either order. Hot
            // comments are inserted at index 0, so they end up above the ordinary ones whichever
            // arrives first.
            new UniversalPresenter<>(new ArticleDetailActivity.HotCommentsCallback(), MyCommentListLoader.class).receiveData(1, articleId, "1");
        }

        new UniversalPresenter<>(new ArticleDetailActivity.CommentsCallback(), CommentListLoader.class).receiveData(1, articleId, "1");
    }

    private void loadMoreComments() {
        // Blocks load-more while nothing is loaded, for example after the first page failed. It
        // stops the spinner without changing page.
        if (comments.size() == 0) {
            ptrview.refreshComplete();

            return;
        }

        // Page is advanced before the request. CommentsCallback.showError steps it back on
        // failure, so the next load-more asks for the same page again.
        ++page;

        new UniversalPresenter<>(new ArticleDetailActivity.CommentsCallback(), CommentListLoader.class).receiveData(page, articleId, "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the WebView's child views and destroys it, then nulls the field so that any
        // later null check here sees it as gone.
        if (null != webview) {
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
    }

    @OnClick({R.id.vg_bottom_comment, R.id.tv_comment, R.id.layout_title_left, R.id.tv_rule, R.id.vg_wechat, R.id.vg_moment, R.id.imv_bottom_praise,
            R.id.vg_praise, R.id.imv_bottom_collect, R.id.imv_bottom_share})
    public void onViewClicked(View view) {
        // Every click bound by the view binder arrives here and is dispatched on the view id.
        switch (view.getId()) {
            case R.id.vg_wechat:
                // The two share buttons send the same title, description and link. They differ
                // only in the target platform constant.
                ShareManager.getInstance().shareLink(this, SHARE_MEDIA.WEIXIN, title, shareDescription, "http://portal.example/inforDetail?id=" + articleId, "", "40", articleId);
                break;
            case R.id.vg_moment:
                ShareManager.getInstance().shareLink(this, SHARE_MEDIA.WEIXIN_CIRCLE, title, shareDescription, "http://portal.example/inforDetail?id=" + articleId, "", "40", articleId);
                break;
            case R.id.vg_bottom_comment:
                // The comment button toggles. The first tap saves the current offset and scrolls
                // to the comment header, and the next tap scrolls back to the saved offset.
                if (scrolledToComment) {
                    savedScrollY = scrollY;

                    // The header offset is the sum of every block's height and top margin above
                    // the comment title. For example, a webview margin of 10 and height of 2000, a
                    // rule link of 40 plus a margin of 20, a like bar of 120 plus a margin of 10,
                    // and a title margin of 15 give y = 2215. The casts require all of these views
                    // to sit directly in a LinearLayout.
                    int y = ((LinearLayout.LayoutParams) webview.getLayoutParams()).topMargin +
                            webview.getMeasuredHeight() +
                            tvRule.getMeasuredHeight() + ((LinearLayout.LayoutParams) tvRule.getLayoutParams()).topMargin +
                            ll_dianzan_collection.getHeight() + ((LinearLayout.LayoutParams) ll_dianzan_collection.getLayoutParams()).topMargin +
                            ((LinearLayout.LayoutParams) tvTitleComment.getLayoutParams()).topMargin;
                    scrollView.smoothScrollTo(0, y);
                } else {
                    scrollView.smoothScrollTo(0, savedScrollY);
                }

                // Flipped after either scroll, so the taps keep alternating between the comment
                // header and the saved position.
                scrolledToComment = !scrolledToComment;

                break;
            case R.id.tv_comment:
                // 评论
                Intent intent2 = new Intent(this, ArticleSendCommendActivity.class);
                // Passes the unsent draft so the compose screen can restore it. The draft is kept
                // up to date by CommentContentEvent and cleared only after a successful post.
                intent2.putExtra("replyArticle", true);
                intent2.putExtra("commentContent", commentContent);

                startActivityBottomAnim(intent2);

                break;
            case R.id.tv_rule:
                // Opens the rules page in the in-app browser with sharing turned off.
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("url", "http://portal.example/rules");
                intent.putExtra("needShare", false);

                startActivity(intent);

                break;
            case R.id.imv_bottom_praise:
            case R.id.vg_praise:
                // 点赞和取消点赞

                if (!ensureLoggedIn()) {
                    return;
                }

                // Which request to send depends on the current state. The matching callback flips
                // isPraised and adjusts praiseCount only when the request succeeds.
                if (isPraised) {
                    new UniversalPresenter<>(new ArticleDetailActivity.CancelPraiseCallback(), LikeCancelModel.class).receiveData(1, articleId, "2");
                } else {
                    new UniversalPresenter<>(new ArticleDetailActivity.PraiseCallback(), LikeAddModel.class).receiveData(1, articleId, "2");
                }

                break;
            case R.id.imv_bottom_collect:
                // 收藏和取消收藏

                if (!ensureLoggedIn()) {
                    return;
                }

                // Same toggle pattern as the praise case, driven by isCollected and settled by the
                // collect callbacks.
                if (isCollected) {
                    new UniversalPresenter<>(new ArticleDetailActivity.CancelCollectCallback(), CancelCollectionModel.class).receiveData(1, articleId, "1");
                } else {
                    new UniversalPresenter<>(new ArticleDetailActivity.CollectCallback(), AddCollectionModel.class).receiveData(1, articleId, "1");
                }

                break;
            case R.id.layout_title_left:
                finishAndAnimation();

                break;
            case R.id.imv_bottom_share:
                // Unlike the direct share buttons, this share link has the read type appended and
                // goes through the share dialog screen.
                Intent intent3 = new Intent(this, ShareDialogActivity.class);
                // 分享链接
                intent3.putExtra("share_url", ReadTypeUtil.appendReadType("http://portal.example/inforDetail?id=" + articleId, readType));
                // 分享描述
                intent3.putExtra("content", shareDescription);
                // 分享标题
                intent3.putExtra("title", title);
                // share_type_4_experience
                intent3.putExtra("shareType4ExperienceId", articleId);
                // share_type_4_experience
                intent3.putExtra("shareType4Experience", "40");

                startActivityBottomAnim(intent3);

                break;
        }
    }

    /**
     * 保证用户处于登录状态
     *
     * @return true为处于登录状态, 否则携带登录跳转到@LoginActivity
     */
    private boolean ensureLoggedIn() {
        // Returns true at once when logged in. Otherwise it opens the login screen and returns
        // false, so the caller drops the action; the user has to repeat it after logging in.
        if (UserUtil.isLogin()) {
            return true;
        }

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);

        return false;
    }

    /**
     * Mirrors a like change made inside the adapter into the local list. An empty rid means a
     * top-level comment with id pid was liked; otherwise it is the reply rid under comment pid.
     */
    @Subscribe
    public void onMainThread(CommentLikeEvent event) {
        // 点赞后的状态
        boolean origin = event.isLiked();

        // 父层级评论ID
        String pid = event.getComment().getPid();

        // 被回复的ID
        String rid = event.getComment().getRid();

        if (StringUtils.isEmpty(rid)) {
            // 点赞/取消赞了主评论

            for (ChasingCarCommentBean.DataBeanXX.DataBeanX comment : comments) {
                if (comment.getId().equals(pid)) {
                    comment.setIs_like(origin ? 1 : 0);
                    int praiseCount = comment.getLikesed();
                    // Parsed as origin ? ++n : (--n >= 0 ? n : 0). For example, liking with 4
                    // likes gives 5, unliking with 4 gives 3, and unliking with 0 gives 0 rather
                    // than -1.
                    comment.setLikesed(origin ? ++praiseCount : --praiseCount >= 0 ? praiseCount : 0);

                    break;
                }
            }
        } else {
            // 点赞/取消赞了回复

            for (ChasingCarCommentBean.DataBeanXX.DataBeanX comment : comments) {
                if (comment.getId().equals(pid)) {
                    // Only the replies of the matching parent are searched. The outer loop does
                    // not break, so every parent with that id is searched.
                    for (ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean reply : comment.getData()) {
                        if (reply.getId().equals(rid)) {
                            reply.setIs_like(origin ? 1 : 0);
                            int praiseCount = reply.getLikesed();
                            reply.setLikesed(origin ? ++praiseCount : --praiseCount >= 0 ? praiseCount : 0);

                            break;
                        }
                    }
                }
            }
        }

        // Called even when no id matched, which simply redraws the unchanged list.
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a progress dialog that every create callback dismisses on success or on failure.
     */
    @Subscribe
    public void onMainThread(CommentSubmitEvent event) {
        // 进度
        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                UIUtils.getString(R.string.upload_content));

        // This local variable hides the draft field. The field is cleared only in the success
        // callbacks, so a failed post keeps the draft for the next attempt.
        String commentContent = event.getContent();

        // 发送评论
        if (event.isNewComment()) {
            // 直接发表评论

            new UniversalPresenter<>(new ArticleDetailActivity.NewCommentCallback(), CommentCreateLoader.class).receiveData(1,
                    articleId, "", "", commentContent, "", "1");
        } else {
            // 回复评论
            new UniversalPresenter<>(new ArticleDetailActivity.ReplyCommentCallback(), CommentCreateLoader.class).receiveData(1,
                    articleId, event.getPid(), event.getRid(), commentContent, event.getReplyTo(), "1");
        }
    }

    @Subscribe
    public void onMainThread(CommentContentEvent event) {
        // Stores the draft text sent by the compose screen so that the next tap on the comment box
        // can reopen it filled in.
        commentContent = event.getContent();
    }

    @Subscribe
    public void onMainThread(CommentDeleteEvent event) {
        // The ids travel through the confirmation dialog in the "others" bundle and come back to
        // onActivityResult, which passes them to the delete request.
        Bundle bundle = new Bundle();
        // 所属的评论ID
        bundle.putString("currentId", event.getCurrentId());
        // 父级ID
        bundle.putString("pid", event.getPid());
        // 回复的ID
        bundle.putString("rid", event.getRid());

        // Request code 100 is what onActivityResult matches to recognise this confirmation. Button
        // styles are given per button, in the same order as their labels.
        UniversialDialog.startForResult(this,
                new UniversialDialogBean().setTitle("确定要删除评论吗？").setContent("")
                        .setOtherExtra(bundle).setNeedCloseImv(false).setOutSideTouchFinish(true)
                        .setArray_button(new String[]{"取消", "删除"}).setStyle_button(new int[]{1, 2}), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first, so share flows started from this screen can
        // finish, before this screen's own request codes are checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Code 107 covers the bottom menu: type "comment1" is the menu opened on a comment, and
        // "comment2" is the report-reason menu that the first one opens.
        if (requestCode == 107 && resultCode == 200) {
            if (data != null) {
                // 选择复制、回复、举报等
                String type = data.getStringExtra("type");

                // 选择的返回结果
                String value = data.getStringExtra("value");

                // bundle
                Bundle bundle = data.getBundleExtra("others");

                // A result with no "type" extra gives a null type, and switching on a null string
                // throws. Unknown types fall through and do nothing.
                switch (type) {
                    case "comment1":
                        // 评论具体评论内容

                        // 复制、回复、取消、举报
                        if(StringUtils.isNotEmpty(value)) {
                            // The chosen menu entry is matched by its label text against string
                            // resources, so changing those labels changes what each entry does.
                            if (value.equals(UIUtils.getString(R.string.chasingcar_comment_copy))) {
                                // 点击了复制
                                if (null != bundle) {
                                    // The comment text comes from the bundle with an empty
                                    // default, and the toast reports whether the clipboard helper
                                    // succeeded.
                                    if (ClipboardManagerUtil.copyToClipboard(this, bundle.getString("content", ""))) {
                                        UIUtils.showToastSafe("已复制到剪贴板");
                                    } else {
                                        UIUtils.showToastSafe("复制失败");
                                    }
                                } else {
                                    UIUtils.showToastSafe("复制失败");
                                }
                            } else if (value.equals(UIUtils.getString(R.string.chasingcar_comment_report)) && ensureLoggedIn()) {
                                // 点击了举报(Bundle不为空时才可举报)
                                if (bundle != null) {
                                    // Opens the reason menu with type "comment2" and the same
                                    // request code 107, passing only the comment id. The chosen
                                    // reason then comes back into the "comment2" case below.
                                    Bundle extra = new Bundle();
                                    extra.putString("id", bundle.getString("id", ""));

                                    Intent intent = new Intent(this, DialogBottomActivity.class);
                                    intent.putExtra("type", "comment2");
                                    intent.putExtra("others", extra);

                                    startActivityForResultBottomAnim(intent, 107);
                                } else {
                                    UIUtils.showToastSafe("举报失败");
                                }
                            }
                        }

                        break;
                    case "comment2":

                        // The value here is the chosen report reason. It is sent together with the
                        // comment id that was carried through the bundle.
                        if (bundle != null && StringUtils.isNotEmpty(value)) {
                            // 具体举报后跳转到这里
                            // 原因
                            progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                                    UIUtils.getString(R.string.upload_content));
                            new UniversalPresenter<>(new ArticleDetailActivity.ReportCallback(), ArticleReportLoader.class).receiveData(1,
                                    bundle.getString("id", ""), value);
                        } else {
                            UIUtils.showToastSafe("举报失败");
                        }
                        break;
                }
            }
        } else if (requestCode == 100 && resultCode == 200 && data != null) {
            // Defaults to -1 when the extra is absent. Only the tv_ok2 button goes ahead with the
            // delete; any other button ends the flow.
            int id = data.getIntExtra("button_id", -1);

            switch (id) {
                case R.id.tv_ok2:
                    // 正式删除评论

                    Bundle bundle = data.getBundleExtra("others");

                    // Without the bundle there are no ids to send, so nothing is requested and no
                    // progress dialog is shown.
                    if (null != bundle) {
                        // 进度
                        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                                UIUtils.getString(R.string.upload_content));

                        new UniversalPresenter<>(new DeleteCommentCallback(), CommentDeleteLoader.class).receiveData(1,
                                bundle.getString("currentId", ""), bundle.getString("pid", ""), bundle.getString("rid", ""));
                    }

                    break;
            }
        }
    }

    private void refreshCounters() {
        // Clamps the counts to zero. For example, cancelling a like while praiseCount is 0 leaves
        // -1 from the callback, which is stored back as 0 here before display.
        if (commentCount <= 0) {
            commentCount = 0;
        }

        if (praiseCount <= 0) {
            praiseCount = 0;
        }

        if (collectCount <= 0) {
            collectCount = 0;
        }

        tvTitleComment.setText("评论 " + commentCount);
        // The badge is made INVISIBLE rather than GONE, so it keeps its space in the bottom bar
        // when there are no comments.
        if (commentCount > 0) {
            tvBottomNumComment.setVisibility(View.VISIBLE);

            tvBottomNumComment.setText("" + commentCount);
        } else {
            tvBottomNumComment.setVisibility(View.INVISIBLE);
        }

        // Shows the number when it is positive and the placeholder word otherwise. Colour and both
        // praise icons follow isPraised, and the collect icon follows isCollected.
        tvPraise.setText(praiseCount > 0 ? ("" + praiseCount) : "点赞");
        tvPraise.setTextColor(UIUtils.getColor(isPraised ? R.color.main_color : R.color.txt_color_5e5e5e));
        imvPraise.setImageResource(isPraised ? R.drawable.icon_ask_isgood : R.drawable.icon_ask_good_5e5e5e);
        imvBottomPraise.setImageResource(isPraised ? R.drawable.icon_ask_isgood : R.drawable.icon_ask_good_5e5e5e);

        imvCollect.setImageResource(isCollected ? R.drawable.icon_ask_iscollection : R.drawable.icon_ask_collection_5e5e5e);
    }

    private void updateEmptyState(boolean hasContent) {
        // The view binder's unbind sets this field to null, so late calls return without touching
        // the view.
        if (null == vgEmpty) {
            return;
        }

        if (!hasContent) {
            // Used for the article area: empty rich text shows the empty message, and any content
            // hides the overlay.
            vgEmpty.showCustom(R.drawable.empty_message, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    private void updateCommentEmptyState() {
        if (null == vgEmptyComment) {
            return;
        }

        // Driven by the shared list size, so it must be called after every add or remove for the
        // comment placeholder to stay in step.
        if (comments.size() == 0) {
            vgEmptyComment.showCustom(R.drawable.empty_comment, UIUtils.getString(R.string.empty_comment));
        } else {
            vgEmptyComment.hide();
        }
    }

    @Override
    public void onNoNetwork() {
        if (null == vgEmpty) {
            return;
        }

        vgEmpty.showNetError();
    }

    private void showCommentNetError() {
        if (null == vgEmptyComment) {
            return;
        }

        vgEmptyComment.showNetError();
    }

    private void dismissProgressDialog() {
        // Skipped while finishing, so the dialog is not touched as the activity goes away. Nulling
        // the field afterwards makes a second call do nothing.
        if (isFinishing()) {
            return;
        }

        if (null != progressDialog) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(RichTextLoadOverEvent event) {
        // Reveals the comment, like bar and rules sections only once the web content reports it
        // has finished loading, so they do not appear above an unrendered article.
        ll_comment.setVisibility(View.VISIBLE);
        ll_dianzan_collection.setVisibility(View.VISIBLE);
        tvRule.setVisibility(View.VISIBLE);
    }

    private class ArticleDetailCallback extends UniversalViewImpl<DataBean> {
        @Override
        public void showData(final int whichRequest, DataBean res) {
            onArticleLoaded(whichRequest, res);
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);

            // Any article error is shown as a network error in the main empty layout, unless the
            // screen is finishing.
            if (isFinishing()) {
                return;
            }

            onNoNetwork();
        }

        public void onArticleLoaded(int whichRequest, DataBean res) {
            if (isFinishing()) {
                return;
            }

            // A null response leaves the loading state in place, since updateEmptyState is never
            // reached.
            if (null == res) {
                return;
            }

            String richtext = res.getData();
            // All setup, the counters and the comment loading happen only for non-empty rich text.
            // With empty text the screen shows only the empty state.
            if (StringUtils.isNotEmpty(richtext)) {
                if (null != webview.getSettings()) {
                    // 支持js
                    webview.getSettings().setJavaScriptEnabled(true);
                }

                // 图片点击大图浏览

                // 添加一个对象, 让JS可以访问该对象的方法, 参数二:在页面被调用接口的标识
                JavascriptInterface2PhotoView inter = new JavascriptInterface2PhotoView(ArticleDetailActivity.this);
                // The second argument is the object name that page scripts use to call into the
                // app, so it must match the name used in the content's script.
                webview.addJavascriptInterface(inter, "imagelistner");

                // 作者点击等
                webview.addJavascriptInterface(new JsBridge(ArticleDetailActivity.this, res.getBrand_type(), res.getB_id()), "authorlistener");

                // The content is rewritten by SoupUtils before loading, and a null base URL is
                // passed, so relative links have no base to resolve against.
                webview.loadDataWithBaseURL(null, SoupUtils.getNewContent(richtext), "text/html", "UTF-8", null);

                MyWebViewClient chromeClient = new MyWebViewClient(webview);
                chromeClient.setListener(new MyWebViewClient.ShouldOverrideUrlLoadingListener() {
                    @Override
                    public boolean shouldOverrideUrl(String url) {
                        // Returning true for a non-empty URL opens it in H5Activity and keeps this
                        // WebView on the article. Empty URLs, or any URL while finishing, fall
                        // back to the WebView's default handling.
                        if (!StringUtils.isEmpty(url) && !isFinishing()) {
                            Intent intent = new Intent(ArticleDetailActivity.this, H5Activity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("needShare", false);
                            intent.putExtra("h5_type", "h5_other");
                            intent.putExtra("enablePtr", false);
                            startActivity(intent);

                            return  true;
                        }

                        return false;
                    }
                });

                webview.setWebViewClient(chromeClient);

                // Server values replace the local counts and flags outright, so a pull-to-refresh
                // undoes any local increments made since the last load.
                commentCount = res.getVdoComments();
                praiseCount = res.getVdoNumliked();
                collectCount = res.getVdoNumCollect();
                isPraised = res.getIs_like() == 1;
                isCollected = res.getIscollect() == 1;
                if (StringUtils.isNotEmpty(res.getTitle())) {
                    title = res.getTitle();
                }

                shareDescription = res.getShare_description();
                if (StringUtils.isEmpty(shareDescription)) {
                    shareDescription = UIUtils.getString(R.string.share_default_title);
                }

                refreshCounters();

                // The comment empty layout is wired up only here, so before the article arrives it
                // has no click listener set. Both of its actions reload the comments.
                vgEmptyComment.load();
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

                // Comments are requested only after the article succeeds, which is why a failed
                // article never shows comments.
                loadComments();
            }

            updateEmptyState(StringUtils.isNotEmpty(richtext));
        }
    }

    private class HotCommentsCallback extends UniversalViewImpl<List<DataBeanX>> {
        @Override
        public void showData(int whichRequest, List<DataBeanX> res) {
            onHotCommentsLoaded(whichRequest, res);
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);

            if (isFinishing()) {
                return;
            }

            // Sets this request's failure flag and shows the network error only if the ordinary
            // request has failed too. A lone hot failure shows nothing, and the list simply has no
            // hot entries.
            hotCommentsFailed = true;

            // 热门和普通都失败了，才显示网络异常，否则此次就不显示任何信息
            if (hotCommentsFailed && commentsFailed) {
                showCommentNetError();
            }
        }

        public void onHotCommentsLoaded(int whichRequest, List<DataBeanX> res) {
            // Has no isFinishing check, unlike the error path.
            hotCommentsFailed = false;

            // Inserting at index 0 keeps the hot comments above any ordinary ones already
            // appended, whichever request finished first.
            comments.addAll(0, res);
            commentAdapter.notifyDataSetChanged();

            updateCommentEmptyState();
        }
    }

    private class CommentsCallback extends UniversalViewImpl<List<DataBeanX>> {
        @Override
        public void showData(int whichRequest, List<DataBeanX> res) {
            onCommentsLoaded(whichRequest, res);
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            if (isFinishing()) {
                return;
            }

            commentsFailed = true;

            // page <= 1 means the first page failed. Logged out, only the ordinary request exists,
            // so its failure alone shows the error. Logged in, the error waits for the hot request
            // to fail as well.
            if (page <= 1) {
                if (UserUtil.isNotLogin()) {
                    // 未登录时,只要普通评论获取失败就给出异常提示
                    showCommentNetError();
                } else if (hotCommentsFailed && commentsFailed) {
                    // 当登录后,如果热门和普通都失败了，才显示网络异常，否则此次就不显示任何信息
                    showCommentNetError();
                }
            } else {
                // Steps back the increment made in loadMoreComments. For example, if page 3 fails,
                // page becomes 2 and the next load-more asks for page 3 again.
                --page;
            }

            if (null != ptrview) {
                ptrview.refreshComplete();
            }
        }

        public void onCommentsLoaded(int whichRequest, List<DataBeanX> res) {
            // Clears only the ordinary failure flag, so a later hot failure shows the error only
            // if this request fails again.
            commentsFailed = false;

            comments.addAll(res);
            commentAdapter.notifyDataSetChanged();

            updateCommentEmptyState();

            if (null != ptrview) {
                // An empty response for a whichRequest above 1, when the list already has entries,
                // switches the footer to no-more-data. An empty first page just ends the refresh
                // and leaves the comment empty state showing.
                if (whichRequest > 1 && res.size() == 0 && comments.size() > 0) {
                    // 评论加载更多，最后已经没有评论了
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    // 评论尚有更多
                    ptrview.refreshComplete();
                }
            }
        }
    }

    private class NewCommentCallback extends UniversalViewImpl<ChasingCarCommentCreateBean> {
        @Override
        public void showData(int whichRequest, ChasingCarCommentCreateBean res) {
            onCommentAdded(whichRequest, res);
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);

            dismissProgressDialog();
        }

        public void onCommentAdded(int whichRequest, ChasingCarCommentCreateBean res) {
            // The new comment is added locally with no reload. The factory turns the create
            // response into a list item, and it goes to the top of the list.
            dismissProgressDialog();

            // 成功发表了评论
            // 清空输入栏
            commentContent = "";

            // 刷新评论列表
            DataBeanX dataBeanX = ChasingCarCommentFactory.getInstance().buildComment(res);

            comments.add(0, dataBeanX);
            commentAdapter.notifyDataSetChanged();

            // The count is increased locally rather than taken from the server, then shown through
            // refreshCounters.
            ++commentCount;
            refreshCounters();

            updateCommentEmptyState();
        }
    }

    private class ReplyCommentCallback extends UniversalViewImpl<ChasingCarCommentCreateBean> {
        @Override
        public void showData(int whichRequest, ChasingCarCommentCreateBean res) {
            onReplyAdded(whichRequest, res);
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgressDialog();
        }

        public void onReplyAdded(int whichRequest, ChasingCarCommentCreateBean res) {
            dismissProgressDialog();

            // 成功回复了评论
            // 清空输入栏
            commentContent = "";

            // The parent comment id comes from the create response. It is matched against the
            // top-level comments already loaded in the list.
            String commentId = res.getPid();

            // 刷新评论列表
            DataBeanXX.DataBeanX.DataBean reply = ChasingCarCommentFactory.getInstance().buildReply(res);
            // If no loaded comment has that id, the list stays as it was, but commentCount is
            // still increased below.
            for (DataBeanX comment : comments) {
                if (comment.getId().equals(commentId)) {
                    // 展开全部回复
                    comment.setShowAll(true);

                    // Marking the parent to show all replies makes the new reply visible even when
                    // the parent's replies were collapsed.
                    comment.getData().add(reply);
                    break;
                }
            }

            commentAdapter.notifyDataSetChanged();

            ++commentCount;
            refreshCounters();

            updateCommentEmptyState();
        }
    }

    private class DeleteCommentCallback extends UniversalViewImpl<ChasingCarCommentCreateBean> {

        @Override
        public void showData(int whichRequest, ChasingCarCommentCreateBean res) {
            onCommentDeleted(whichRequest, res);
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);

            dismissProgressDialog();
        }

        public void onCommentDeleted(int whichRequest, ChasingCarCommentCreateBean res) {
            dismissProgressDialog();

            // An empty rid in the response means a top-level comment was deleted. Otherwise only
            // the reply rid under comment pid is removed.
            String commentId = res.getPid();
            String replyId = res.getRid();

            boolean none = StringUtils.isEmpty(replyId);

            for (DataBeanX comment : comments) {
                if (none) {
                    // 删除评论

                    if (comment.getId().equals(commentId)) {
                        // The loop breaks right after removing. Going on iterating the list it
                        // just changed would throw ConcurrentModificationException. The same holds
                        // for the reply loop below.
                        comments.remove(comment);

                        break;
                    }
                } else {
                    // 删除回复

                    if (comment.getId().equals(commentId)) {
                        for (DataBeanXX.DataBeanX.DataBean reply : comment.getData()) {
                            if (reply.getId().equals(replyId)) {
                                comment.getData().remove(reply);

                                break;
                            }
                        }
                    }
                }
            }

            commentAdapter.notifyDataSetChanged();

            // The count comes from the server response rather than being decreased locally.
            commentCount = res.getComment_num();
            refreshCounters();

            updateCommentEmptyState();
        }
    }

    private class CollectCallback extends UniversalViewImpl<String> {

        @Override
        public void showData(int whichRequest, String res) {
            onCollected(whichRequest, res);
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgressDialog();
        }

        public void onCollected(int whichRequest, String res) {
            dismissProgressDialog();

            // Sets the flag and increases the count only on success. The toggle in onViewClicked
            // reads the flag on the next tap.
            isCollected = true;
            ++collectCount;

            refreshCounters();
        }
    }

    private class PraiseCallback extends UniversalViewImpl<String> {

        @Override
        public void showData(int whichRequest, String res) {
            onPraised(whichRequest, res);
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgressDialog();
        }

        public void onPraised(int whichRequest, String res) {
            dismissProgressDialog();

            isPraised = true;
            // Mirrors the collect case: the flag and count change only when the like request
            // succeeds.
            ++praiseCount;

            refreshCounters();
        }
    }

    private class CancelCollectCallback extends UniversalViewImpl<String> {
        @Override
        public void showData(int whichRequest, String res) {
            onCollectCancelled(whichRequest, res);
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgressDialog();
        }

        public void onCollectCancelled(int whichRequest, String res) {
            dismissProgressDialog();

            isCollected = false;
            // A cancel at a count of 0 gives -1 here, and refreshCounters then clamps it to 0.
            --collectCount;

            refreshCounters();
        }
    }

    private class CancelPraiseCallback extends UniversalViewImpl<String> {
        @Override
        public void showData(int whichRequest, String res) {
            onPraiseCancelled(whichRequest, res);
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgressDialog();
        }

        public void onPraiseCancelled(int whichRequest, String res) {
            dismissProgressDialog();

            isPraised = false;
            // Same as the collect cancel: a decrement below zero is corrected by refreshCounters.
            --praiseCount;

            refreshCounters();
        }
    }

    private class ReportCallback extends UniversalViewImpl<Boolean> {

        @Override
        public void showData(int whichRequest, Boolean res) {
            onReported(whichRequest, res);
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgressDialog();
        }

        public void onReported(int whichRequest, Boolean res) {
            dismissProgressDialog();

            // The response value is not checked. Any successful callback shows the success toast.
            UIUtils.showToastSafe("举报成功");
        }
    }
}
