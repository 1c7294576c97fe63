/*
 * Shows one case article with its like, collect, comment and recommendation sections. initEvent
 * reads the case id from the intent and calls loadCaseDetail. CaseDetailView then fills the
 * header, the counters and the WebView, and starts the comment and recommendation loads. Each
 * server call creates a UniversalPresenter with an inner callback class. That class updates the
 * shared fields (the comments list, the counts and the praised/collected flags) and redraws
 * through refreshCounts and updateCommentEmptyState. Event-bus handlers react to comment like,
 * submit, draft and delete events, and to the end of rich-text loading. That last event reveals
 * the lower sections and lets recommendations appear once both pieces have arrived.
 */
package com.torlavel.more.fixer.ui.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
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
import com.torlavel.more.fixer.adapter.ArticleListAdapter;
import com.torlavel.more.fixer.adapter.ChasingCarCommentAdapter2;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.CaseDetailBean;
import com.torlavel.more.fixer.bean.CaseRecommandBean;
import com.torlavel.more.fixer.bean.ChasingCarCommentBean;
import com.torlavel.more.fixer.bean.ChasingCarCommentCreateBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.event.CommentContentEvent;
import com.torlavel.more.fixer.event.CommentDeleteEvent;
import com.torlavel.more.fixer.event.CommentLikeEvent;
import com.torlavel.more.fixer.event.CommentSubmitEvent;
import com.torlavel.more.fixer.api.FixerApi3.AddCollectionModel;
import com.torlavel.more.fixer.api.FixerApi3.CancelCollectionModel;
import com.torlavel.more.fixer.api.FixerApi3.LikeAddModel;
import com.torlavel.more.fixer.api.FixerApi3.LikeCancelModel;
import com.torlavel.more.fixer.api.ChasingCarApi.ArticleReportLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.CaseRecommendLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.CommentCreateLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.CommentDeleteLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.CommentListLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.MyCommentListLoader;
import com.torlavel.more.fixer.api.FixerApi2.CaseDetailLoader;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.dialog.DialogBottomActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.ActivityJumper;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.ChasingCarCommentFactory;
import com.torlavel.more.fixer.util.FixerRequestManager;
import com.torlavel.more.fixer.util.JavascriptInterface2PhotoView;
import com.torlavel.more.fixer.util.ReadTypeUtil;
import com.torlavel.more.fixer.util.ShareManager;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CaseDetailActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.webview)
    WebView webview;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Bind(R.id.tv_rule)
    TextView tvRule;

    @Bind(R.id.scrollview)
    ListenerAndTopScrollView scrollView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.ll_dianzan_collection)
    View ll_dianzan_collection;
    @Bind(R.id.imv_praise)
    ImageView imvPraise;
    @Bind(R.id.tv_praise)
    TextView tvPraise;
    @Bind(R.id.vg_praise)
    LinearLayout vgPraise;
    @Bind(R.id.ll_comment)
    View ll_comment;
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
    @Bind(R.id.vg_empty_comment)
    EmptyLayout vgEmptyComment;
    @Bind(R.id.tv_bottom_num_comment)
    TextView tvBottomNumComment;
    //推荐
    @Bind(R.id.ll_recommand)
    View ll_recommand;
    @Bind(R.id.lv_recommand)
    GeneralInnerListView lvRecommand;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;

    @Bind(R.id.tv_title_recommand)
    TextView tv_title_recommand;
    /**
     * Empty until initEvent reads the intent extra. loadCaseDetail sends no request while this is
     * empty, and every later request uses it as the target id.
     */
    String caseId = "";
    String caseTitle = "";
    /**
     * Passed through ReadTypeUtil when the share link is built in the share-dialog branch.
     */
    String readType = "";

    /**
     * The praise, comment and collect counters start from the case response and are then adjusted
     * locally by the callbacks. refreshCounts clamps them at zero before drawing.
     */
    private int praiseCount = 0;
    private boolean praised = false;
    private boolean collected = false;
    /**
     * Holds the dialog shown during the report, delete and comment-submit requests. It is closed
     * by dismissProgress in those callbacks, or by onDestroy.
     */
    private Dialog progressDialog;
    //评论
    private List<ChasingCarCommentBean.DataBeanXX.DataBeanX> comments = new ArrayList<>();
    private ChasingCarCommentAdapter2 commentAdapter;
    private int commentCount = 0;
    private int collectCount = 0;
    /**
     * Record whether each of the two parallel first-page comment loads has failed. A logged-in
     * user sees the network error only once both have failed.
     */
    private boolean newerCommentsFailed = false;
    private boolean commentsLoadFailed = false;
    /**
     * When true, the next tap on the bottom comment button jumps down to the comments. When false,
     * it returns to savedScrollY. Each tap flips it.
     */
    private boolean commentScrollDown = true;
    /**
     * Updated by the scroll listener in init, and read only when jumping to the comments so the
     * position can be restored later.
     */
    private int scrollY = 0;
    private int savedScrollY = 0;
    /**
     * The last text reported by a CommentContentEvent. It is prefilled into the compose screen and
     * cleared after a comment or reply is posted.
     */
    private String commentDraft = "";
    //推荐
    private List<BaseMultiContentBean> recommends = new ArrayList<>();
    private ArticleListAdapter recommendAdapter;
    /**
     * The recommend section changes visibility only after both flags are true. Whichever of the
     * two results arrives last decides.
     */
    private boolean recommendsLoaded = false;
    private boolean contentLoaded = false;
    /**
     * Filled from the case response, with a default string resource used when the response value
     * is empty. The share dialog and the direct shares send it as the content text.
     */
    private String shareDescription = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_case_detail);
    }

    @Override
    public void init() {
        // Runs after initView, so the bound views already exist when the title bar and listeners
        // are set up.
        layoutTitle.setText(UIUtils.getString(R.string.title_case));
        layoutTitleRight.setVisibility(View.VISIBLE);
        layoutTitleRight.setText("投稿");
        layoutTitleRight.setTextColor(getResources().getColor(R.color.main_color));
        // setFlags replaces all paint flags, so anti-aliasing is passed together with the
        // underline flag to keep it.
        tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Only the vertical offset is kept. The bottom comment button uses it as the position to
        // return to.
        scrollView.setListener(new ListenerAndTopScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                scrollY = t;
            }
        });
        scrollView.setOutSide(true);
        vgEmpty.load();
        // On the main empty view, tapping the empty state reloads only the comments, while the
        // reload button refetches the whole case.
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadComments();
            }

            @Override
            public void onReloadClick() {
                loadCaseDetail();
            }
        });
        // Pull-to-refresh resets the comment page and refetches the case, whose callback reloads
        // comments and recommendations. Load-more asks for the next comment page.
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                // Reset here as well as in loadComments, so the page is 1 even if the case request
                // fails before loadComments runs.
                commentPage = 1;
                loadCaseDetail();
            }

            @Override
            public void onPtrLoadMore() {
                loadMoreComments();
            }
        });
    }

    @Override
    public void initEvent() {
        // The case id and read type must be read before any loader runs, because every request
        // below depends on caseId.
        Intent intent = getIntent();
        caseId = intent.getStringExtra("id");
        readType = intent.getStringExtra("readtype");
        // The adapters are attached before the first load so that the callbacks'
        // notifyDataSetChanged calls reach a list view.
        commentAdapter = new ChasingCarCommentAdapter2(this, comments);
        lvComment.setAdapter(commentAdapter);
        recommendAdapter = new ArticleListAdapter(this, recommends);
        lvRecommand.setAdapter(recommendAdapter);
        // Tapping a recommendation opens an H5 screen whose link combines that item's id and its
        // read type. The title is hidden and the item id is passed for sharing.
        lvRecommand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseMultiContentBean bean = recommends.get(position);
                Intent intent = new Intent(CaseDetailActivity.this, H5Activity.class);
                intent.putExtra("url", ReadTypeUtil.appendReadType(
                        "http://user.appserver.example/newCase?appid=10001&id=" + bean.getId(), bean.getRead_type()));
                intent.putExtra("needHideTitle", true);
                intent.putExtra("h5_type", "h5_case");
                intent.putExtra("shareType4ExperienceId", bean.getId());
                startActivity(intent);
            }
        });
        loadCaseDetail();
        FixerRequestManager.getInstance().loadData("43");
    }



    private void loadCaseDetail() {
        if (StringUtils.isEmpty(caseId)) return;
        // A new presenter is created on each call. The first argument is 1 and the result arrives
        // in CaseDetailView.showData.
        new UniversalPresenter(new CaseDetailView(), CaseDetailLoader.class).receiveData(1, caseId);
    }

    /**
     * Loads the article HTML into the WebView only when the case carries rich text. Without rich
     * text nothing is loaded and updateEmptyState shows the empty state instead. The null check
     * covers calls that arrive after onDestroy has cleared the WebView.
     */
    private void renderContent(String datas) {
        if (webview == null) return;
        if (StringUtils.isNotEmpty(datas)) { //富文本
            if (webview.getSettings() != null) {
                webview.getSettings().setJavaScriptEnabled(true);
            }
            // Registered before loadDataWithBaseURL, because an object added with
            // addJavascriptInterface only becomes visible to pages loaded after the call. The
            // page's script reaches it under the given name.
            webview.addJavascriptInterface(new JavascriptInterface2PhotoView(CaseDetailActivity.this), "imagelistner");
            // SoupUtils rewrites the HTML before display. With a null base URL, the content has no
            // origin of its own.
            webview.loadDataWithBaseURL(null, SoupUtils.getNewContent(datas), "text/html", "UTF-8", null);
            MyWebViewClient client = new MyWebViewClient(webview);
            // Link taps inside the article open in H5Activity instead of the embedded view.
            // Returning true stops the WebView from navigating, while an empty URL or a finishing
            // activity returns false and leaves the WebView to handle the link.
            client.setListener(new MyWebViewClient.ShouldOverrideUrlLoadingListener() {
                @Override
                public boolean shouldOverrideUrl(String url) {
                    if (StringUtils.isEmpty(url) || isFinishing()) return false;
                    Intent intent = new Intent(CaseDetailActivity.this, H5Activity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("needShare", false);
                    intent.putExtra("h5_type", "h5_tougao");
                    intent.putExtra("enablePtr", false);
                    startActivity(intent);
                    return true;
                }
            });
            webview.setWebViewClient(client);
        }
    }

    //空view
    private void updateEmptyState(boolean loadEmptyViewFirst) {
        if (vgEmpty == null) return;
        if (!loadEmptyViewFirst) {
            vgEmpty.showCustom(R.drawable.empty_message, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    /**
     * Also used by CaseDetailView.showError, so a failed case request shows the network-error
     * state on the main empty layout.
     */
    @Override
    public void onNoNetwork() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    //case detail
    private class CaseDetailView extends UniversalViewImpl {

        /**
         * Casts the result to the case bean. A result of another type would throw
         * ClassCastException here.
         */
        @Override
        public void showData(int wtf, Object object) {
            onCaseLoaded(wtf, (CaseDetailBean.DataBean) object);
        }

        /**
         * Returns early if the activity is finishing, because the views may already be torn down.
         * The counters are assigned before refreshCounts draws them, and the comment empty view's
         * listener is set before loadComments can show its states. Every case load, including a
         * pull-to-refresh, reloads both comments and recommendations.
         */
        public void onCaseLoaded(int nextPage, CaseDetailBean.DataBean data) {
            if (CaseDetailActivity.this.isFinishing()) return;
            shareDescription = data.getShare_description();
            if (StringUtils.isEmpty(shareDescription)) {
                shareDescription = UIUtils.getString(R.string.share_default_title);
            }
            caseTitle = data.getTitle();
            tvTitle.setText(data.getTitle());
            tvAuthor.setText(data.getCase_author());
            tvTime.setText(data.getCreate_time());
            // The read count is shown only when it is non-empty and not "0". For example, "0"
            // hides the view and "12" shows it. The text is set either way.
            if (StringUtils.isNotEmpty(data.getRead()) && !data.getRead().equals("0")) {
                tvRead.setVisibility(View.VISIBLE);
            } else {
                tvRead.setVisibility(View.GONE);
            }
            tvRead.setText(data.getRead() + "浏览");
            commentCount = data.getVdoComments();
            praiseCount = data.getVdoNumliked();
            collectCount = data.getVdoNumCollect();
            // Only an is_like value of 1 counts as praised, and any other number leaves praise
            // off.
            praised = (data.getIs_like() == 1);
            collected = data.isVdoCollection();
            renderContent(data.getDatas());
            refreshCounts();
            // On the comment empty view, both the empty tap and the reload button reload only the
            // comments, not the case.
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
            loadComments();
            loadRecommend();
            updateEmptyState(StringUtils.isNotEmpty(data.getDatas()));
            // The brand type and id decide the author colour here and the target of the author
            // tap. The main colour is used only when ActivityJumper reports the pair as jumpable.
            brandType = data.getBrand_type();
            brandId = data.getB_id();
            tvAuthor.setTextColor(UIUtils.getColor(ActivityJumper.getInstance().isJumpable(brandType, brandId) ? R.color.main_color : R.color.txt_color_2c2c2c));
        }

        @Override
        public void showError(String message) {
            // Calls the base handling first, then skips view changes if the activity is finishing.
            super.showError(message);
            if (CaseDetailActivity.this.isFinishing()) return;
            onNoNetwork();
        }
    }

     //推荐
     private class RecommendView extends UniversalViewImpl {

         /**
          * Casts the result to a list of recommend beans before handing it on.
          */
         @Override
         public void showData(int wtf, Object object) {
             onRecommendLoaded(wtf, (List<CaseRecommandBean.DataBean>) object);
         }

         /**
          * Each item is marked as a case before display. The list is cleared and refilled rather
          * than appended, so a pull-to-refresh does not duplicate recommendations.
          */
         public void onRecommendLoaded(int nextPage, List<CaseRecommandBean.DataBean> list) {
             if (isFinishing()) return;
             for (CaseRecommandBean.DataBean dataBean : list) {
                 ToutiaoContentTypeUtil.markAsCase(dataBean);
             }
             recommends.clear();
             recommends.addAll(list);
             recommendAdapter.notifyDataSetChanged();
             recommendsLoaded = true;
             updateRecommendVisibility();
         }
     }

    /**
     * One dispatcher serves every bound click, chosen by view id. An id with no case below does
     * nothing.
     */
    @OnClick({R.id.layout_title_left, R.id.layout_title_right, R.id.tv_author, R.id.vg_praise, R.id.vg_wechat, R.id.vg_moment, R.id.imv_bottom_praise, R.id.imv_bottom_collect, R.id.tv_comment, R.id.tv_rule, R.id.vg_bottom_comment, R.id.imv_bottom_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_bottom_share:
                // The share link carries the case id and is passed through ReadTypeUtil with this
                // screen's read type. The share screen also receives the title, description and
                // case id.
                Intent intent = new Intent(this, ShareDialogActivity.class);
                intent.putExtra("share_url", ReadTypeUtil.appendReadType(
                        "http://skill.appserver.example/caseDetail?appid=10001&id=" + caseId, readType));
                intent.putExtra("content", shareDescription);
                intent.putExtra("title", caseTitle);
                intent.putExtra("shareType4Experience", "17");
                intent.putExtra("shareType4ExperienceId", caseId);
                startActivityBottomAnim(intent);
                break;
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            // A logged-in user is tracked and sent to the contribution web page with sharing and
            // pull-to-refresh off. Otherwise the login screen opens and nothing else happens.
            case R.id.layout_title_right:
                if (UserUtil.isLogin()) {
                    BbsTracker.getInstance().trackFromOnly(this, "案例详情页");
                    Intent intent1 = new Intent(this, H5Activity.class);
                    intent1.putExtra("url", "http://skill.appserver.example/activity/contribute/utf8-php/index.html");
                    intent1.putExtra("needShare", false);
                    intent1.putExtra("h5_type", "h5_tougao");
                    intent1.putExtra("enablePtr", false);
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Both praise views send the same request. The current praised flag picks cancel or
            // add, and the local state and count change only in the success callback.
            case R.id.vg_praise:
            case R.id.imv_bottom_praise:
                if (checkLogin()) {
                    if (praised) {
                        new UniversalPresenter(new CancelPraiseView(), LikeCancelModel.class).receiveData(1, caseId, "5");
                    } else {
                        new UniversalPresenter(new PraiseView(), LikeAddModel.class).receiveData(1, caseId, "5");
                    }
                }
                break;
            // When collected is true, the cancel-collection model runs with CollectView, whose
            // success clears the flag and lowers collectCount. Otherwise the add-collection model
            // runs with CancelCollectView, which sets the flag and raises the count.
            case R.id.imv_bottom_collect:
                if (checkLogin()) {
                    if (collected) {
                        new UniversalPresenter(new CollectView(), CancelCollectionModel.class).receiveData(1, caseId, "3");
                    } else {
                        new UniversalPresenter(new CancelCollectView(), AddCollectionModel.class).receiveData(1, caseId, "3");
                    }
                }
                break;
            case R.id.vg_wechat:
                ShareManager.getInstance().shareLink(this, SHARE_MEDIA.WEIXIN, caseTitle, shareDescription, "http://skill.appserver.example/caseDetail?appid=10001&id=" + caseId, "", "17", caseId);
                break;
            case R.id.vg_moment:
                ShareManager.getInstance().shareLink(this, SHARE_MEDIA.WEIXIN_CIRCLE, caseTitle, shareDescription, "http://skill.appserver.example/caseDetail?appid=10001&id=" + caseId, "", "17", caseId);
                break;
            // The compose screen receives the current draft, so text typed earlier is restored.
            // replyArticle marks the comment as a reply to the case itself.
            case R.id.tv_comment:
                Intent intent3 = new Intent(this, ArticleSendCommendActivity.class);
                intent3.putExtra("replyArticle", true);
                intent3.putExtra("commentContent", commentDraft);
                startActivityBottomAnim(intent3);
                break;
            case R.id.tv_rule:
                Intent intent4 = new Intent(this, H5Activity.class);
                intent4.putExtra("url", "http://skill.appserver.example/rules");
                intent4.putExtra("needShare", false);
                startActivity(intent4);
                break;
            // Scrolls to the comment area by summing the margins and heights of the sections above
            // it. For example, margins of 10, 8, 16, 12 and 12 plus heights of 2000, 40, 120 and
            // 300 give 2518. The second tap returns to the saved offset. A manual scroll between
            // taps does not reset the toggle.
            case R.id.vg_bottom_comment:
                if (commentScrollDown) {
                    savedScrollY = scrollY;
                    scrollView.smoothScrollTo(0,
                            (((LinearLayout.LayoutParams) webview.getLayoutParams()).topMargin)
                                    + webview.getMeasuredHeight() + tvRule.getMeasuredHeight()
                                    + (((LinearLayout.LayoutParams) tvRule.getLayoutParams()).topMargin)
                                    + ll_dianzan_collection.getHeight()
                                    + (((LinearLayout.LayoutParams) ll_dianzan_collection.getLayoutParams()).topMargin)
                                    + (((LinearLayout.LayoutParams) tvTitleComment.getLayoutParams()).topMargin)
                                    + ll_recommand.getHeight()
                                    + (((LinearLayout.LayoutParams) tv_title_recommand.getLayoutParams()).topMargin)
                    );
                } else {
                    scrollView.smoothScrollTo(0, savedScrollY);
                }
                commentScrollDown = !commentScrollDown;
                break;
            // Delegates to ActivityJumper with the brand data from the last case load. Before that
            // load, both values are empty strings.
            case R.id.tv_author:

                ActivityJumper.getInstance().jumpByType(this, brandType, brandId);
                break;
        }
    }

    /**
     * Starts as empty strings so the author tap and colour check never receive null before the
     * case arrives.
     */
    private String brandType = "", brandId = "";
    //点赞
    private class PraiseView extends UniversalViewImpl {

        /**
         * Runs on a successful add: sets praised, raises the count and redraws. The returned
         * string is not read.
         */
        public void onPraised(int nextPage, String s) {
            dismissProgress();
            praised = true;
            praiseCount++;
            refreshCounts();
        }

        @Override
        public void showData(int wtf, Object object) {
            onPraised(wtf, (String) object);
        }

        /**
         * A failed praise only closes the progress dialog, so the flag and count keep their
         * previous values.
         */
        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgress();
        }
    }

    private class CancelPraiseView extends UniversalViewImpl {

        /**
         * Runs on a successful cancel. A count already at 0 would go to -1 here, and refreshCounts
         * then resets it to 0.
         */
        public void onPraiseCancelled(int nextPage, String s) {
            dismissProgress();
            praised = false;
            praiseCount--;
            refreshCounts();
        }

        @Override
        public void showData(int wtf, Object object) {
            onPraiseCancelled(wtf, (String) object);
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgress();
        }
    }

    //收藏
    private class CollectView extends UniversalViewImpl {

        /**
         * Reached after the cancel-collection request succeeds. It clears collected and lowers the
         * count.
         */
        public void onCollected(int nextPage, String s) {
            dismissProgress();
            collected = false;
            collectCount--;
            refreshCounts();
        }

        @Override
        public void showData(int wtf, Object object) {
            onCollected(wtf, (String) object);
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgress();
        }
    }

    private class CancelCollectView extends UniversalViewImpl {

        /**
         * Reached after the add-collection request succeeds. It sets collected and raises the
         * count.
         */
        public void onCollectCancelled(int nextPage, String s) {
            dismissProgress();
            collected = true;
            collectCount++;
            refreshCounts();
        }

        @Override
        public void showData(int wtf, Object object) {
            onCollectCancelled(wtf, (String) object);
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgress();
        }
    }

    /**
     * Results are forwarded to the share SDK first, so its share flows receive their callbacks.
     * Request 107 carries picks from the bottom dialog, and request 100 carries the delete
     * confirmation started by the delete-event handler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107 && resultCode == 200) {
            if (data != null) {
                String type = data.getStringExtra("type");
                String value = data.getStringExtra("value");
                Bundle others = data.getBundleExtra("others");
                // "comment1" is the first menu (copy or report) and "comment2" is the
                // report-reason menu. The value is compared with the same string resources the
                // menu shows.
                switch (type) {
                    case "comment1":
                        if (StringUtils.isNotEmpty(value)) {
                            if (value.equals(UIUtils.getString(R.string.chasingcar_comment_copy))) {
                                if (others == null) {
                                    UIUtils.showToastSafe("复制失败");
                                } else {
                                    // The text copied is the "content" entry of the extras bundle,
                                    // with an empty string when that entry is absent.
                                    if (ClipboardManagerUtil.copyToClipboard(this, others.getString("content", ""))) {
                                        UIUtils.showToastSafe("已复制到剪贴板");
                                    } else {
                                        UIUtils.showToastSafe("复制失败");
                                    }
                                }
                            } else if (value.equals(UIUtils.getString(R.string.chasingcar_comment_report))) {
                                if (checkLogin()) {
                                    if (others == null) {
                                        UIUtils.showToastSafe("举报失败");
                                    } else {
                                        // Report starts the bottom dialog again with type
                                        // "comment2" and only the comment id. It reuses request
                                        // code 107, so the chosen reason returns to the "comment2"
                                        // branch below.
                                        Bundle data1 = new Bundle();
                                        data1.putString("id", others.getString("id", ""));
                                        Intent intent = new Intent(this, DialogBottomActivity.class);
                                        intent.putExtra("type", "comment2");
                                        intent.putExtra("others", data1);
                                        startActivityForResultBottomAnim(intent, 107);
                                    }
                                }
                            }
                        }
                        break;
                    case "comment2":
                        if (others == null || StringUtils.isEmpty(value)) {
                            UIUtils.showToastSafe("举报失败");
                        } else {
                            progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                            // Sends the comment id and the chosen reason after showing the
                            // progress dialog. ReportView closes that dialog on either outcome.
                            new UniversalPresenter(new ReportView(), ArticleReportLoader.class).receiveData(1, others.getString("id", ""), value);
                        }
                        break;
                }
            }
        } else if (requestCode == 100 && resultCode == 200 && data != null) {
            // A missing button id defaults to -1, which matches no case. Only the confirm button
            // (tv_ok2) triggers the delete.
            switch (data.getIntExtra("button_id", -1)) {
                case R.id.tv_ok2:
                    Bundle others = data.getBundleExtra("others");
                    if (others != null) {
                        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                        // The current, parent and reply ids saved by the delete-event handler are
                        // sent back to the delete loader.
                        new UniversalPresenter(new DeleteCommentView(), CommentDeleteLoader.class).receiveData(1, others.getString("currentId", ""), others.getString("pid", ""), others.getString("rid", ""));
                    }
                    break;
            }
        }
    }

    //举报
    private class ReportView extends UniversalViewImpl {

        /**
         * @param responseBean -- 举报
         */
        public void onReported(int nextPage, Boolean responseBean) {
            // The Boolean result is not inspected. Any successful response shows the success
            // toast.
            dismissProgress();
            UIUtils.showToastSafe("举报成功");
        }

        @Override
        public void showData(int wtf, Object object) {
            onReported(wtf, (Boolean) object);
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgress();
        }
    }

    //评论
    private class CommentListView extends UniversalViewImpl {

        /**
         * Appends the page to the list. The first page lands in a list that loadComments just
         * cleared, and items from the logged-in-only request are placed ahead of them.
         * No-more-data is reported only when the reported page is above 1, comes back empty, and
         * comments already exist. For example, page 3 with 0 items after 20 shown reports no more
         * data, while an empty page 1 just completes.
         */
        public void onCommentsLoaded(int nextPage, List<ChasingCarCommentBean.DataBeanXX.DataBeanX> data) {
            commentsLoadFailed = false;
            comments.addAll(data);
            commentAdapter.notifyDataSetChanged();
            updateCommentEmptyState();
            if (ptrview != null) {
                if (nextPage > 1 && data.size() == 0 && comments.size() > 0) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }
        }

        @Override
        public void showData(int wtf, Object object) {
            onCommentsLoaded(wtf, (List<ChasingCarCommentBean.DataBeanXX.DataBeanX>) object);
        }

        /**
         * On page 1 with no login only this request was sent, so the error shows at once. A
         * logged-in user sees it only if the other request also failed. On a later page the
         * counter goes back one, so the next load-more retries the same page (3 fails, back to 2,
         * retry asks 3).
         */
        @Override
        public void showError(String message) {
            super.showError(message);
            if (isFinishing()) return;
            commentsLoadFailed = true;
            if (commentPage <= 1) {
                if (UserUtil.isNotLogin()) {
                    showCommentNetError();
                } else {
                    if (newerCommentsFailed && commentsLoadFailed) {
                        showCommentNetError();
                    }
                }
            } else {
                commentPage--;
            }
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }

    private class NewerCommentsView extends UniversalViewImpl {

        /**
         * Inserts at index 0, so these items come first whether this response arrives before or
         * after the main list.
         */
        public void onNewerCommentsLoaded(int nextPage, List<ChasingCarCommentBean.DataBeanXX.DataBeanX> data) {
            newerCommentsFailed = false;
            comments.addAll(0, data);
            commentAdapter.notifyDataSetChanged();
            updateCommentEmptyState();
        }

        @Override
        public void showData(int wtf, Object object) {
            onNewerCommentsLoaded(wtf, (List<ChasingCarCommentBean.DataBeanXX.DataBeanX>) object);
        }

        /**
         * Whichever of the two first-page requests fails second triggers the error, because each
         * sets its own flag and then checks both.
         */
        @Override
        public void showError(String message) {
            super.showError(message);
            if (isFinishing()) return;
            newerCommentsFailed = true;
            if (newerCommentsFailed && commentsLoadFailed) {
                showCommentNetError();
            }
        }
    }

    private class CommentPostedView extends UniversalViewImpl {
        /**
         * @param commentCreatedBean -- 回复帖子
         */
        public void onCommentAdded(int nextPage, ChasingCarCommentCreateBean commentCreatedBean) {
            // The new comment is built from the create response and put at the top. No list reload
            // happens, and the draft is cleared only after success.
            dismissProgress();
            commentDraft = "";
            ChasingCarCommentBean.DataBeanXX.DataBeanX comment =
                    ChasingCarCommentFactory.getInstance().buildComment(commentCreatedBean);
            comments.add(0, comment);
            commentAdapter.notifyDataSetChanged();
            commentCount++;
            refreshCounts();
            updateCommentEmptyState();
        }

        @Override
        public void showData(int wtf, Object object) {
            onCommentAdded(wtf, (ChasingCarCommentCreateBean) object);
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgress();
        }

    }

    private class CommentSentView extends UniversalViewImpl {

        /**
         * Finds the parent comment by pid, expands it and appends the reply. If the parent is not
         * in the loaded list, the reply is not inserted, but the count still rises.
         */
        public void onCommentReplied(int nextPage,
                                     ChasingCarCommentCreateBean commentCreatedBean) {
            dismissProgress();
            commentDraft = "";
            //回复帖子中
            String id = commentCreatedBean.getPid();
            ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean commentReply =
                    ChasingCarCommentFactory.getInstance().buildReply(commentCreatedBean);

            for (ChasingCarCommentBean.DataBeanXX.DataBeanX dataBean : comments) {
                if (dataBean.getId().equals(id)) {
                    dataBean.setShowAll(true);
                    dataBean.getData().add(commentReply);
                    break;
                }
            }
            commentAdapter.notifyDataSetChanged();
            commentCount++;
            refreshCounts();
            updateCommentEmptyState();
        }

        @Override
        public void showData(int wtf, Object object) {
            onCommentReplied(wtf, (ChasingCarCommentCreateBean) object);
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgress();
        }
    }

    private class DeleteCommentView extends UniversalViewImpl {

        /**
         * An empty rid means a top-level comment is deleted by pid. Otherwise only the reply with
         * that rid is removed from its parent. Each removal is followed by break, so the loop does
         * not step an iterator over the changed list. The count is taken from the response's
         * comment_num instead of being lowered locally.
         */
        public void onCommentDeleted(int nextPage, ChasingCarCommentCreateBean commentCreatedBean) {
            dismissProgress();
            String pid = commentCreatedBean.getPid();
            String rid = commentCreatedBean.getRid();
            boolean deleteComment = StringUtils.isEmpty(rid);
            for (ChasingCarCommentBean.DataBeanXX.DataBeanX dataBean : comments) {
                if (!deleteComment) {
                    if (dataBean.getId().equals(pid)) {
                        for (ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean replyBean : dataBean.getData()) {
                            if (replyBean.getId().equals(rid)) {
                                dataBean.getData().remove(replyBean);
                                break;
                            }
                        }
                    }
                } else {
                    if (dataBean.getId().equals(pid)) {
                        comments.remove(dataBean);
                        break;
                    }
                }
            }
            commentAdapter.notifyDataSetChanged();
            commentCount = commentCreatedBean.getComment_num();
            refreshCounts();
            updateCommentEmptyState();
        }

        @Override
        public void showData(int wtf, Object object) {
            onCommentDeleted(wtf, (ChasingCarCommentCreateBean) object);
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgress();
        }
    }

    /**
     * Updates only the local like flag and count, without a server call. An empty rid targets a
     * top-level comment, otherwise the reply under that parent. The count never drops below 0, so
     * unliking at 0 gives -1, which is clamped to 0.
     */
    @Subscribe
    public void onMainThread(CommentLikeEvent commentLikeEvent) {
        int isLike = commentLikeEvent.isLike() ? 1 : 0;
        String pid = commentLikeEvent.getCommentBean().getPid();
        String rid = commentLikeEvent.getCommentBean().getRid();
        boolean likeComment = StringUtils.isEmpty(rid);
        //评论点赞中
        for (ChasingCarCommentBean.DataBeanXX.DataBeanX dataBean : comments) {
            if (!likeComment) {
                if (dataBean.getId().equals(pid)) {
                    for (ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean replyBean : dataBean.getData()) {
                        if (replyBean.getId().equals(rid)) {
                            replyBean.setIs_like(isLike);
                            int count = replyBean.getLikesed();
                            count = isLike == 1 ? (count + 1) : --count;
                            if (count < 0) {
                                count = 0;
                            }
                            replyBean.setLikesed(count);
                            break;
                        }
                    }
                }
            } else {
                if (dataBean.getId().equals(pid)) {
                    dataBean.setIs_like(isLike);
                    int count = dataBean.getLikesed();
                    count = isLike == 1 ? (count + 1) : --count;
                    if (count < 0) {
                        count = 0;
                    }
                    dataBean.setLikesed(count);
                    break;
                }
            }
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onMainThread(CommentSubmitEvent commentSubmitEvent) {
        // The progress dialog opens before either request and is closed by the matching callback
        // on success or failure.
        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
        String content = commentSubmitEvent.getContent();
        // A reply to the case sends empty parent, reply and reply-user ids. A reply to a comment
        // passes the event's ids, and its callback adds the result to that comment's replies
        // instead of the top level.
        if (commentSubmitEvent.isReplyArticle()) {
            //回复帖子
            new UniversalPresenter(
                    new CommentPostedView(),
                    CommentCreateLoader.class).receiveData(1, caseId, "", "", content, "", "5");
        } else {
            //回复评论
            new UniversalPresenter(
                    new CommentSentView(),
                    CommentCreateLoader.class).receiveData(1, caseId, commentSubmitEvent.getPid(), commentSubmitEvent.getRid(), content, commentSubmitEvent.getReplyUserId(), "5");
        }
    }

    @Subscribe
    public void onMainThread(CommentContentEvent commentContentEvent) {
        // Keeps the unsent text so reopening the compose screen restores it.
        commentDraft = commentContentEvent.getContent();
    }

    //删除评论
    @Subscribe
    public void onMainThread(CommentDeleteEvent commentDeleteEvent) {
        // The ids travel in the dialog's extra bundle and come back in onActivityResult under
        // request 100, where they feed the delete request.
        Bundle data = new Bundle();
        data.putString("currentId", commentDeleteEvent.getCurrentId());
        data.putString("pid", commentDeleteEvent.getPid());
        data.putString("rid", commentDeleteEvent.getRid());
        UniversialDialog.startForResult(this, new UniversialDialogBean().setTitle("确定要删除评论吗？").setContent("").setOtherExtra(data).setNeedCloseImv(false).setOutSideTouchFinish(true).setArray_button(new String[]{"取消", "删除"}).setStyle_button(new int[]{1, 2})
                , 100);
    }

    @Subscribe
    public void onMainThread(RichTextLoadOverEvent richTextLoadOverEvent) {
        // The rule link, like/collect bar and comment section become visible only after the
        // article body finishes loading. contentLoaded then lets recommendations show.
        tvRule.setVisibility(View.VISIBLE);
        ll_dianzan_collection.setVisibility(View.VISIBLE);
        ll_comment.setVisibility(View.VISIBLE);
        contentLoaded = true;
        updateRecommendVisibility();
    }

    /**
     * Resets both failure flags and the page, and empties the list before sending. Results from a
     * reload therefore replace the old ones rather than stacking. Logged-out users skip the second
     * request, which is why CommentListView shows its error immediately for them.
     */
    private void loadComments() {
        newerCommentsFailed = false;
        commentsLoadFailed = false;
        commentPage = 1;
        comments.clear();
        if (UserUtil.isLogin()) {
            new UniversalPresenter(new NewerCommentsView(), MyCommentListLoader.class).receiveData(1, caseId, "5");
        }
        new UniversalPresenter(new CommentListView(), CommentListLoader.class).receiveData(1, caseId, "5");
    }



    /**
     * The page of the main comment list last requested. It returns to 1 on every full reload and
     * is rolled back by a failed later page.
     */
    private int commentPage = 1;

    /**
     * With nothing loaded there is nothing to page after, so the spinner just stops. Otherwise the
     * page is advanced before the request is sent.
     */
    private void loadMoreComments() {
        if (comments.size() == 0) {
            ptrview.refreshComplete();
            return;
        }
        commentPage++;
        new UniversalPresenter(new CommentListView(), CommentListLoader.class).receiveData(commentPage, caseId, "5");
    }

    /**
     * 推荐加载
     */
    private void loadRecommend() {
        // Results arrive in RecommendView, which replaces the recommend list.
        new UniversalPresenter(new RecommendView(), CaseRecommendLoader.class).receiveData(1, caseId);
    }

    //update recommend
    private void updateRecommendVisibility() {
        if (!recommendsLoaded || !contentLoaded) return;
        if (recommends.size() > 0) {
            ll_recommand.setVisibility(View.VISIBLE);
        } else {
            //推荐移除
            ll_recommand.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // A progress dialog still showing is dismissed here, since dismissProgress skips it once the
        // screen is finishing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
        // The WebView is torn down after super.onDestroy and then set to null, so a case callback
        // arriving later finds null in renderContent and returns.
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }

    }

    /**
     * Returns false after opening the login screen, so callers simply skip their action.
     */
    private boolean checkLogin() {
        if (UserUtil.isLogin()) {
            return true;
        }
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    /**
     * Negative counters are first reset to 0, so later arithmetic starts from a valid value. A
     * comment count of 0 makes the badge INVISIBLE, which keeps its space in the layout. A praise
     * count of 0 shows the label text instead of a number, while 7 shows "7".
     */
    private void refreshCounts() {
        if (praiseCount <= 0) {
            praiseCount = 0;
        }
        if (commentCount <= 0) {
            commentCount = 0;
        }
        if (collectCount <= 0) {
            collectCount = 0;
        }
        tvTitleComment.setText("评论 " + commentCount);
        if (commentCount > 0) {
            tvBottomNumComment.setVisibility(View.VISIBLE);
            tvBottomNumComment.setText(commentCount + "");
        } else {
            tvBottomNumComment.setVisibility(View.INVISIBLE);
        }
        tvPraise.setText(praiseCount > 0 ? (praiseCount + "") : "点赞");
        tvPraise.setTextColor(UIUtils.getColor(praised ? R.color.main_color : R.color.txt_color_5e5e5e));
        imvPraise.setImageResource(praised ? R.drawable.icon_ask_isgood : R.drawable.icon_ask_good_5e5e5e);
        imvBottomPraise.setImageResource(praised ? R.drawable.icon_ask_isgood : R.drawable.icon_ask_good_5e5e5e);
        imvCollect.setImageResource(collected ? R.drawable.icon_ask_iscollection : R.drawable.icon_ask_collection_5e5e5e);
    }


    /**
     * Nulls the field after closing, so a second call from another callback does nothing.
     */
    private void dismissProgress() {
        if (isFinishing()) return;
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Called after every change to the comments list, so the empty picture follows the list size.
     */
    private void updateCommentEmptyState() {
        if (vgEmptyComment == null) return;
        if (comments.size() == 0) {
            vgEmptyComment.showCustom(R.drawable.empty_comment, UIUtils.getString(R.string.empty_comment_case));
        } else {
            vgEmptyComment.hide();
        }
    }

    /**
     * Unlike updateCommentEmptyState, this leaves the list as it is and only switches the comment
     * empty view to its network-error state.
     */
    private void showCommentNetError() {
        if (vgEmptyComment == null) return;
        vgEmptyComment.showNetError();
    }

}
