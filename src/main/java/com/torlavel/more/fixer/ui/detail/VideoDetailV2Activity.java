/*
 * Shows one video's details: title, author, description, like and collect counts, a grid of
 * similar videos and a paged comment list. The video plays either in an embedded WebView (H5) or
 * in a native player, depending on the detail response. initEvent reads the id and readtype
 * extras, sets up the adapters and the player, then requests the detail. VideoDetailView fills the
 * header, picks the playback path through isH5 and starts the comment requests. Each server call
 * uses a new UniversalPresenter with a small UniversalViewImpl subclass, whose callbacks update
 * the shared comments list, counters and flags. EventBus events and dialog results drive comment
 * send, like, delete and report, as well as network and H5 fullscreen changes. isH5 selects the
 * pause, resume, back, rotate and destroy paths.
 */
package com.torlavel.more.fixer.ui.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.d_2;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_eventbuss.H5VideoNetErrorEvent;
import com.pritetra.lib_base.base_eventbuss.H5VideoScreenEvent;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.MiSystemBarTintManager;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_widght.CollapsibleLineTextView;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.pritetra.lib_base.base_widght.HtmlVideoWebView;
import com.pritetra.lib_base.base_widght.InnerGridView;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.NetUtils.NetCheckUtil;
import com.vdolrm.lrmutils.OtherUtils.ClipboardManagerUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ChasingCarCommentAdapter2;
import com.torlavel.more.fixer.adapter.VideoSuggestAdapter;
import com.torlavel.more.fixer.api.ChasingCarApi.ArticleReportLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.CommentCreateLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.CommentDeleteLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.CommentListLoader;
import com.torlavel.more.fixer.api.chasingcar.LatestCommentLoader;
import com.torlavel.more.fixer.api.ChasingCarApi.VideoDetailLoader;
import com.torlavel.more.fixer.api.FixerApi3.AddCollectionModel;
import com.torlavel.more.fixer.api.FixerApi3.CancelCollectionModel;
import com.torlavel.more.fixer.api.FixerApi3.LikeAddModel;
import com.torlavel.more.fixer.api.FixerApi3.LikeCancelModel;
import com.torlavel.more.fixer.bean.BaseVideoDetailBean;
import com.torlavel.more.fixer.bean.ChasingCarCommentBean;
import com.torlavel.more.fixer.bean.ChasingCarCommentCreateBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.bean.VideoDetailBean;
import com.torlavel.more.fixer.event.CommentContentEvent;
import com.torlavel.more.fixer.event.CommentDeleteEvent;
import com.torlavel.more.fixer.event.CommentLikeEvent;
import com.torlavel.more.fixer.event.CommentSubmitEvent;
import com.torlavel.more.fixer.event.NetEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.DialogBottomActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.ActivityJumper;
import com.torlavel.more.fixer.util.ChasingCarCommentFactory;
import com.torlavel.more.fixer.util.FixerRequestManager;
import com.torlavel.more.fixer.util.ReadTypeUtil;
import com.torlavel.more.fixer.util.VideoDetailLauncher;
import com.torlavel.more.fixer.widght.MyGSYVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 视频详情页面
 */
public class VideoDetailV2Activity extends BaseAppGeneralActivity {

    // 控件绑定
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.imv_back_land)
    ImageView imv_back_land;
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_good)
    ImageView ivGood;
    @Bind(R.id.tv_num_good)
    TextView tvNumGood;
    @Bind(R.id.iv_collection)
    ImageView ivCollection;
    @Bind(R.id.tv_num_collection)
    TextView tvNumCollection;
    /**
     * The collapse listener registered in init shows tv_collapse only while this view reports
     * true, and a tap on tv_collapse calls setExpanded(false).
     */
    @Bind(R.id.expandview)
    CollapsibleLineTextView expandableCustomTextView;
    @Bind(R.id.gridview)
    InnerGridView gridview;
    @Bind(R.id.webview)
    HtmlVideoWebView webView;
    /**
     * Passed to webView in init as the container for H5 fullscreen playback.
     */
    @Bind(R.id.videoContainer)
    FrameLayout fullscreenView;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.vg_empty_comment)
    EmptyLayout vgEmptyComment;
    @Bind(R.id.tv_title_comment)
    TextView tvTitleComment;
    @Bind(R.id.lv_comment)
    GeneralInnerListView lvComment;
    /**
     * Its scroll listener records the latest vertical offset in scrollY. vg_bottom_comment uses
     * that value to jump back.
     */
    @Bind(R.id.scrollview)
    ListenerAndTopScrollView scrollView;
    @Bind(R.id.imv_bottom_praise)
    ImageView imvBottomPraise;
    @Bind(R.id.imv_bottom_collect)
    ImageView imvCollect;
    @Bind(R.id.tv_bottom_num_comment)
    TextView tvBottomNumComment;
    @Bind(R.id.vg_info_title)
    LinearLayout vgInfoTitle;
    @Bind(R.id.vg_recommend)
    LinearLayout vgCommend;

    //布局控件
    @Bind(R.id.vg_player)
    ViewGroup vgPlayer;
    @Bind(R.id.detail_player)
    MyGSYVideoView detailPlayer;
    /**
     * Created in code, not inflated. It serves as the native player's thumbnail and is filled with
     * the detail's image only for non-H5 videos.
     */
    private ImageView coverImage;
    /**
     * Created once in initPlayer. Every startPlay call configures it again and applies it to
     * detailPlayer through build.
     */
    private com.shuyu.gsyvideoplayer.a.a videoOptionBuilder;
    /**
     * Wraps detailPlayer for rotation. It is disabled at creation and for H5, enabled by
     * switchPlayerAndWeb for native videos and by the prepare callback, and toggled by the lock
     * listener.
     */
    private OrientationUtils orientationUtils;
    @Bind(R.id.vg_net_error)
    ViewGroup vg_net_error;
    @Bind(R.id.tv_net_error)
    TextView tv_net_error;
    @Bind(R.id.vg_h5_net_error)
    ViewGroup vg_h5_net_error;
    @Bind(R.id.tv_h5_net_error)
    TextView tv_h5_net_error;
    @Bind(R.id.vg_net_mobile)
    ViewGroup vg_net_mobile;
    @Bind(R.id.tv_net_mobile)
    TextView tv_net_mobile;
    @Bind(R.id.vg_finish)
    ViewGroup vg_finish;
    /**
     * Written in the native branch of onPause. onResume reads it to decide whether to resume
     * playback.
     */
    private boolean wasPlayingOnPause = false;
    /**
     * isVideoPrepared is set only by the prepare callback and is never cleared, so it stays true
     * for later videos too. isPausedByUser is set on every native pause and cleared only when
     * onResume resumes playback.
     */
    private boolean isVideoPrepared, isPausedByUser;

    @Bind(R.id.tv_collapse)
    TextView tv_collapse;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    // 参数
    List<BaseVideoDetailBean> similarVideos = new ArrayList<>();
    /**
     * Backs commentAdapter directly, so every change here needs notifyDataSetChanged. Latest
     * comments sit at the front, list pages are appended, and comments the user posts are inserted
     * at index 0.
     */
    private List<ChasingCarCommentBean.DataBeanXX.DataBeanX> comments = new ArrayList<>();
    /**
     * At most one progress dialog is tracked. A new one overwrites the reference, and
     * dismissProgressDialog clears it.
     */
    private Dialog progressDialog;
    /**
     * The three counts are updated locally on success and clamped to zero by updateCountViews
     * before display.
     */
    private int commentCount = 0;
    private int likeCount = 0;
    private int collectCount = 0;
    private boolean isLiked = false;
    private boolean isCollected = false;
    /**
     * Set when the latest-comments request fails. A logged-in user sees the comment network error
     * only when this and loadMoreFailed are both true.
     */
    private boolean commentLoadFailed = false;
    /**
     * Despite its name, this is set by any comment-list failure, including page 1. It is cleared
     * on every list success and by refreshComments.
     */
    private boolean loadMoreFailed = false;
    /**
     * Only the detail request keeps its presenter in this field; every other request uses a
     * throwaway presenter.
     */
    UniversalPresenter presenter;
    private String videoId;
    private String videoUrl;
    private String videoTitle = "";
    /**
     * Tracks H5 fullscreen only. It is set from H5VideoScreenEvent and from rotation while isH5,
     * and read by layoutRunnable and the back handling.
     */
    private boolean isFullscreen = false;
    private VideoSuggestAdapter similarAdapter;
    private ChasingCarCommentAdapter2 commentAdapter;
    /**
     * Flips on each tap of vg_bottom_comment: true scrolls down to the comments, false scrolls
     * back to savedScrollY.
     */
    private boolean shouldScrollToComment = true;
    private String readType = "";
    private int scrollY = 0;
    private int savedScrollY = 0;
    /**
     * Starts true, so until a detail arrives, pause, resume, back and destroy all take the WebView
     * path.
     */
    private boolean isH5 = true;
    /**
     * The unfinished comment text from CommentContentEvent. It is handed to the compose screen and
     * cleared after a successful send or reply.
     */
    private String replyContent = "";
    private String shareDescription = "";
    /**
     * Page of the paged comment list. It is reset to 1 whenever the comments reload and stepped
     * back when a load-more request fails.
     */
    private int currentPage = 1;
    /**
     * Saved from the detail and passed to ActivityJumper, both to color the author and to handle a
     * tap on it.
     */
    private String brandType = "";
    private String brandId = "";

    @Override
    public void initView() {
        // The layout set here must contain every id the binder requires.
        setContentView(R.layout.activity_video_detail_v2);
    }

    @Override
    public void init() {
        // 展开监听
        expandableCustomTextView.setOnCollapseListener(new CollapsibleLineTextView.OnCollapseListener() {
            @Override
            public void onCllapse(boolean collapsed) {
                // tv_collapse is shown only while the listener reports true.
                tv_collapse.setVisibility(collapsed ? View.VISIBLE : View.GONE);
            }
        });
        // 视频全屏父控件
        webView.setFullScreenView(fullscreenView);
        // hold scrollview scroll y
        scrollView.setListener(new ListenerAndTopScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Only the vertical offset t is kept. l, oldl and oldt are ignored.
                scrollY = t;
            }
        });
        scrollView.setOutSide(true);
        // The pull view is set to load-more mode. Its refresh callback still resets the page and
        // reloads from the start.
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                currentPage = 1;
                refreshComments();
            }

            @Override
            public void onPtrLoadMore() {
                // loadMoreComments ignores the pull when no comments are loaded yet.
                loadMoreComments();
            }
        });
    }

    @Override
    public void initEvent() {
        // 获得参数
        Intent intent = getIntent();
        // The id and readtype extras are read as they are. If an extra is missing, the value is
        // null and is used unchecked by the first detail request and by share.
        videoId = intent.getStringExtra("id");
        readType = intent.getStringExtra("readtype");
        // 初始推荐
        similarAdapter = new VideoSuggestAdapter(this, similarVideos);
        gridview.setAdapter(similarAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes similarVideos directly, because the adapter was built over this
                // same list object.
                BaseVideoDetailBean item = similarVideos.get(position);
                // The chosen video is loaded into this same screen, and only when
                // checkReadPermission allows it. The detail callback then replaces videoId, the
                // header, the playback path and the comments.
                if (VideoDetailLauncher.getInstance().checkReadPermission(VideoDetailV2Activity.this, item.getRead_type())) {
                    loadVideoDetail(item.getId());
                }
            }
        });
        // 初始评论
        commentAdapter = new ChasingCarCommentAdapter2(this, comments);
        lvComment.setAdapter(commentAdapter);
        // Both empty layouts start in their loading state. The comment one is hidden or replaced
        // once comments or an error arrive.
        vgEmptyComment.load();
        vgEmptyComment.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                refreshComments();
            }

            @Override
            public void onReloadClick() {
                refreshComments();
            }
        });
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                // Retries use the current videoId, which the last successful detail callback may
                // have replaced with the server's id.
                loadVideoDetail(videoId);
            }

            @Override
            public void onReloadClick() {
                loadVideoDetail(videoId);
            }
        });
        // 初始播放器
        initPlayer();
        // 加载详情
        loadVideoDetail(videoId);
        FixerRequestManager.getInstance().loadData("44");
    }

    /**
     * 初始播放器
     */
    private void initPlayer() {
        // 封面图片
        coverImage = new ImageView(this);
        // initEvent calls this before loadVideoDetail. That way coverImage, orientationUtils and
        // videoOptionBuilder already exist when the detail callback calls switchPlayerAndWeb and
        // startPlay.
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setImageResource(R.mipmap.ic_launcher);
        // 播放界面
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        // 旋转辅助控件
        orientationUtils = new OrientationUtils(this, detailPlayer);
        // 方向感应器默认关闭
        orientationUtils.setEnable(false);
        // One builder instance serves every later startPlay call.
        videoOptionBuilder = new com.shuyu.gsyvideoplayer.a.a();
        // 全屏点击
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(VideoDetailV2Activity.this, true, true);
            }
        });
    }

    /**
     * 开始播放
     */
    private void startPlay(String url) {
        MyLog.e("视频播放地址：" + url);
        MyLog.e("视频isplay：" + isVideoPrepared);
        detailPlayer.onPrepared();
        // All options are set on the shared builder and applied to detailPlayer by build at the
        // end of the chain. The URL comes from video_src_new, which the detail callback picks for
        // native videos.
        videoOptionBuilder
                .setThumbImageView(coverImage)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setStartAfterPrepared(true)
                .setNeedShowWifiTip(true)
                .setVideoTitle("")
                .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.c.b() {
                    @Override
                    public void a(String url, Object... objects) {
                        super.a(url, objects);
                        MyLogV2.d_general("onStartPrepared");
                        MyLog.e("视频播放onStartPrepared");
                    }

                    @Override
                    public void b(String url, Object... objects) {
                        super.b(url, objects);
                        MyLogV2.d_general("onPrepared");
                        MyLog.e("视频播放onPrepared");
                        MyLog.e("player.v=" + (detailPlayer.getVisibility() == View.VISIBLE));
                        // 开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // This is the only assignment of isVideoPrepared. It gates releasePlayer
                        // and the rotation forwarding in onConfigurationChanged.
                        isVideoPrepared = true;
                    }

                    @Override
                    public void e(String url, Object... objects) {
                        super.e(url, objects);
                        // 退出全屏
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void d(String url, Object... objects) {
                        super.d(url, objects);
                        // vg_finish stays visible until the replay button hides it. onViewClicked
                        // hides it no matter what the network state is.
                        vg_finish.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void s(String url, Object... objects) {
                        super.s(url, objects);
                        MyLogV2.e_general("onPlayError() called with: url = [" + url + "], objects = [" + objects + "]");
                    }
                }).setLockClickListener(new com.shuyu.gsyvideoplayer.c.g() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Locking the player disables the orientation sensor, and unlocking enables it
                    // again.
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(detailPlayer);
        detailPlayer.showWifiDialog();
    }

    /**
     * 加载视频详情
     */
    private void loadVideoDetail(String videoId) {
        // Each call replaces presenter with a new one that reports to a fresh VideoDetailView.
        // Page is always 1, so the callback clears similarVideos before adding the new items.
        presenter = new UniversalPresenter(new VideoDetailView(), VideoDetailLoader.class);
        presenter.receiveData(1, videoId);
    }

    /**
     * 加载详情回调
     */
    private class VideoDetailView extends UniversalViewImpl {
        @Override
        public void showData(int page, final Object data) {
            // The loader must deliver a VideoDetailBean.DataBean; any other type makes this cast
            // throw.
            onVideoDetailLoaded(page, (VideoDetailBean.DataBean) data);
        }

        public void onVideoDetailLoaded(int page, VideoDetailBean.DataBean data) {
            super.showData(page, data);
            // On null data or info, the method returns before hiding vgEmpty, so the page stays in
            // whatever state it had (loading on the first request).
            if (data == null || data.getInfo() == null) {
                return;
            }
            showEmptyState(true);

            // isH5 must be set before switchPlayerAndWeb reads it. Switching to H5 also releases a
            // native player that an earlier video prepared.
            isH5 = data.getInfo().isTypeH5();
            switchPlayerAndWeb();
            // The server's id replaces the requested one. All later comment, like, collect, report
            // and share calls use this value.
            videoId = data.getInfo().getId() + "";
            // H5 videos load video_src into the WebView; native videos play video_src_new.
            videoUrl = isH5 ? data.getInfo().getVideo_src() : data.getInfo().getVideo_src_new();
            videoTitle = data.getInfo().getTitle();
            tvTitle.setText(data.getInfo().getTitle());
            tvAuthor.setText(data.getInfo().getAuthor());
            tvTime.setText(data.getInfo().getSend_time());
            shareDescription = data.getInfo().getShare_description();
            // An empty share description falls back to the default share title string.
            if (StringUtils.isEmpty(shareDescription)) {
                shareDescription = UIUtils.getString(R.string.share_default_title);
            }
            if (!isH5) {
                ImageLoaderBean build = new ImageLoaderBean.Builder().isFit(false).build();
                ImageLoaderPresenter.getInstance(VideoDetailV2Activity.this).load(data.getInfo().getImgsrc(), coverImage, build);
            }
            // 文字描述
            if (StringUtils.isEmpty(data.getInfo().getContent())) {
                expandableCustomTextView.setVisibility(View.GONE);
            } else {
                expandableCustomTextView.setVisibility(View.VISIBLE);
                expandableCustomTextView.setFullString(data.getInfo().getContent());
            }
            // 猜你喜欢
            List<VideoDetailBean.DataBean.SimilarBean> similarlyList = data.getSimilar();
            if (similarlyList == null) {
                similarlyList = new ArrayList<>();
            }
            // Page is always 1 here, so the list is replaced. Switching from a video with six
            // similar items to one with none leaves it empty, and vgCommend is then hidden.
            if (page == 1) {
                similarVideos.clear();
            }
            similarVideos.addAll(similarlyList);
            similarAdapter.notifyDataSetChanged();
            if (similarVideos.size() == 0) {
                vgCommend.setVisibility(View.GONE);
            } else {
                vgCommend.setVisibility(View.VISIBLE);
            }
            // 数字
            commentCount = data.getInfo().getVdoComments();
            // A missing or non-numeric value such as "" or null makes parseInt throw
            // NumberFormatException. The exception is logged and likeCount keeps its previous
            // value; collectCount below works the same way.
            try {
                likeCount = Integer.parseInt(data.getInfo().getLikesed());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            try {
                collectCount = Integer.parseInt(data.getInfo().getCollect_num());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // Only the value 1 counts as liked or collected; anything else clears the flag.
            isLiked = data.getInfo().getIs_like() == 1;
            isCollected = data.getInfo().getIscollect() == 1;
            if (isH5) {
                // WebView播放
                webView.loadUrl(videoUrl);
            } else {
                // 开始播放
                startPlay(videoUrl);
            }
            // Counts are refreshed before refreshComments starts, so the header shows the detail's
            // numbers while the comments load.
            updateCountViews();
            refreshComments();
            // 商家
            brandType = data.getInfo().getBrand_type();
            brandId = data.getInfo().getB_id();
            // The author is drawn in the main color only when ActivityJumper reports the brand as
            // jumpable. A tap on tv_author calls jumpByType in every case.
            tvAuthor.setTextColor(UIUtils.getColor(ActivityJumper.getInstance().isJumpable(brandType, brandId) ? R.color.main_color : R.color.txt_color_999999));
        }

        @Override
        public void showError(String msg) {
            // A failed detail request marks both the page and the comment section as network
            // errors.
            super.showError(msg);
            onNoNetwork();
            showCommentNetError();
        }
    }

    /**
     * 向服务器加载最新评论
     */
    private void refreshComments() {
        // Both failure flags and the list are reset before the requests go out. The latest-comment
        // request is sent only for a logged-in user. currentPage starts over at 1 here.
        currentPage = 1;
        commentLoadFailed = false;
        loadMoreFailed = false;
        comments.clear();
        if (UserUtil.isLogin()) {
            // For a logged-in user, two requests run together. Latest comments go to index 0 and
            // list pages are appended, so the latest ones end up first whichever reply arrives
            // first.
            new UniversalPresenter(new LatestCommentsView(), LatestCommentLoader.class).receiveData(1, videoId, "2");
        }
        new UniversalPresenter(new CommentListView(), CommentListLoader.class).receiveData(1, videoId, "2");
    }

    /**
     * 加载更多的评论
     */
    private void loadMoreComments() {
        // With nothing loaded, there is nothing to page past. The pull is ended without changing
        // currentPage.
        if (comments.size() == 0) {
            ptrview.refreshComplete();
            return;
        }
        // The page is incremented before the request and stepped back by CommentListView.showError
        // on failure. If page 3 fails, currentPage returns to 2, so the next pull asks for page 3
        // again.
        currentPage++;
        new UniversalPresenter(new CommentListView(), CommentListLoader.class).receiveData(currentPage, videoId, "2");
    }

    /**
     * 加载评论列表回调
     */
    private class CommentListView extends UniversalViewImpl {
        @Override
        public void showData(int page, final Object data) {
            // Unchecked cast. The list loader must deliver a list of DataBeanX, or the failure
            // appears later when items are read.
            onCommentsLoaded(page, (List<ChasingCarCommentBean.DataBeanXX.DataBeanX>) data);
        }

        public void onCommentsLoaded(int page, List<ChasingCarCommentBean.DataBeanXX.DataBeanX> data) {
            // A success clears the failure flag, so a later latest-comments failure alone no
            // longer shows the error.
            loadMoreFailed = false;
            comments.addAll(data);
            commentAdapter.notifyDataSetChanged();
            updateCommentEmptyState();
            // 重置上拉加载
            if (ptrview != null) {
                // No-more-data is set only when a later page comes back empty while items are
                // shown. If page 2 returns 0 items with 10 shown, load-more stops; an empty page 1
                // just completes the pull.
                if (page > 1 && data.size() == 0 && comments.size() > 0) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            // Once the activity is finishing, neither the flags nor the pull view are touched.
            if (isFinishing()) return;
            loadMoreFailed = true;
            // On a first-page failure, a logged-out user has no latest-comments request pending,
            // so this failure alone shows the error. A logged-in user sees it only if the
            // latest-comments request has also failed.
            if (currentPage <= 1) {
                if (UserUtil.isNotLogin()) {
                    showCommentNetError();
                } else {
                    if (commentLoadFailed && loadMoreFailed) {
                        showCommentNetError();
                    }
                }
            } else {
                // 加载更多失败回退页码
                currentPage--;
            }
            // 重置上拉加载
            if (ptrview != null) {
                // The pull is always ended, whatever the outcome, so the view does not stay in its
                // loading state.
                ptrview.refreshComplete();
            }
        }
    }

    /**
     * 加载最新评论回调
     */
    private class LatestCommentsView extends UniversalViewImpl {
        @Override
        public void showData(int page, final Object data) {
            onLatestCommentsLoaded(page, (List<ChasingCarCommentBean.DataBeanXX.DataBeanX>) data);
        }

        public void onLatestCommentsLoaded(int page, List<ChasingCarCommentBean.DataBeanXX.DataBeanX> data) {
            commentLoadFailed = false;
            // Inserted at index 0, which keeps the latest comments ahead of any list page that
            // arrived earlier.
            comments.addAll(0, data);
            commentAdapter.notifyDataSetChanged();
            updateCommentEmptyState();
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            if (isFinishing()) return;
            commentLoadFailed = true;
            // Whichever of the two comment requests fails second shows the error. A first failure
            // alone leaves the loading or current state.
            if (commentLoadFailed && loadMoreFailed) {
                showCommentNetError();
            }
        }
    }

    /**
     * 发布评论回调
     */
    private class SendCommentView extends UniversalViewImpl {
        @Override
        public void showData(int page, final Object data) {
            onCommentAdded(page, (ChasingCarCommentCreateBean) data);
        }

        public void onCommentAdded(int page, ChasingCarCommentCreateBean data) {
            dismissProgressDialog();
            // The draft is cleared, so the next compose screen opens empty.
            replyContent = "";
            // 加入comments
            ChasingCarCommentBean.DataBeanXX.DataBeanX comment = ChasingCarCommentFactory.getInstance().buildComment(data);
            comments.add(0, comment);
            commentAdapter.notifyDataSetChanged();
            // 更新评论数
            commentCount++;
            updateCountViews();
            updateCommentEmptyState();
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgressDialog();
        }
    }

    /**
     * 回复评论回调
     */
    private class ReplyCommentView extends UniversalViewImpl {
        @Override
        public void showData(int page, final Object data) {
            onReplyAdded(page, (ChasingCarCommentCreateBean) data);
        }

        public void onReplyAdded(int page, ChasingCarCommentCreateBean data) {
            dismissProgressDialog();
            replyContent = "";
            // 加入父comment
            String pid = data.getPid();
            ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean reply = ChasingCarCommentFactory.getInstance().buildReply(data);
            // The reply is attached to the first top-level comment whose id equals pid. If none
            // matches, the reply is not shown but commentCount still goes up.
            for (ChasingCarCommentBean.DataBeanXX.DataBeanX comment : comments) {
                if (comment.getId().equals(pid)) {
                    // The parent is switched to showing all replies, so the new reply is visible.
                    comment.setShowAll(true);
                    comment.getData().add(reply);
                    break;
                }
            }
            commentAdapter.notifyDataSetChanged();
            // 更新评论数
            commentCount++;
            updateCountViews();
            updateCommentEmptyState();
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgressDialog();
        }
    }

    /**
     * 删除评论回调
     */
    private class DeleteCommentView extends UniversalViewImpl {
        @Override
        public void showData(int page, final Object data) {
            onCommentDeleted(page, (ChasingCarCommentCreateBean) data);
        }

        public void onCommentDeleted(int page, ChasingCarCommentCreateBean data) {
            dismissProgressDialog();
            // 从comments移除
            String pid = data.getPid();
            String rid = data.getRid();
            // An empty rid means a top-level comment is being deleted; otherwise the reply rid
            // under comment pid is removed.
            boolean publishRootComment = StringUtils.isEmpty(rid);
            for (ChasingCarCommentBean.DataBeanXX.DataBeanX comment : comments) {
                if (!publishRootComment) {
                    if (comment.getId().equals(pid)) {
                        for (ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean reply : comment.getData()) {
                            if (reply.getId().equals(rid)) {
                                // Removing during a for-each is followed at once by break, so the
                                // loop never advances after the list changes. The root case below
                                // does the same.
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
            commentAdapter.notifyDataSetChanged();
            // The count is taken from the server's comment_num rather than decremented. Deleting a
            // root that has replies then shows whatever total the server reports.
            commentCount = data.getComment_num();
            updateCountViews();
            updateCommentEmptyState();
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgressDialog();
        }
    }

    /**
     * 点赞成功
     */
    private class PraiseView extends UniversalViewImpl {
        @Override
        public void showData(int page, final Object data) {
            onPraiseSuccess(page, (String) data);
        }

        public void onPraiseSuccess(int page, String data) {
            dismissProgressDialog();
            // The flag and count change only on success. A failed request leaves the UI as it was,
            // and only the dialog is dismissed.
            isLiked = true;
            likeCount++;
            updateCountViews();
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgressDialog();
        }
    }

    /**
     * 取消点赞成功
     */
    private class CancelPraiseView extends UniversalViewImpl {
        @Override
        public void showData(int page, final Object data) {
            onCancelPraiseSuccess(page, (String) data);
        }

        public void onCancelPraiseSuccess(int page, String data) {
            dismissProgressDialog();
            isLiked = false;
            // The count may go below zero here. updateCountViews clamps it, so 0 becomes -1 and
            // then 0.
            likeCount--;
            updateCountViews();
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgressDialog();
        }
    }

    /**
     * 收藏成功
     */
    private class CollectView extends UniversalViewImpl {
        @Override
        public void showData(int page, final Object data) {
            onCollectSuccess(page, (String) data);
        }

        public void onCollectSuccess(int page, String data) {
            dismissProgressDialog();
            isCollected = true;
            // Same pattern as the like callbacks: the state changes only after the server
            // confirms.
            collectCount++;
            updateCountViews();
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgressDialog();
        }
    }

    /**
     * 取消收藏成功
     */
    private class CancelCollectView extends UniversalViewImpl {
        @Override
        public void showData(int page, final Object data) {
            onCancelCollectSuccess(page, (String) data);
        }

        public void onCancelCollectSuccess(int page, String data) {
            dismissProgressDialog();
            isCollected = false;
            // A negative result is reset to zero by updateCountViews.
            collectCount--;
            updateCountViews();
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgressDialog();
        }
    }

    /**
     * 举报成功
     */
    private class ReportView extends UniversalViewImpl {
        @Override
        public void showData(int page, final Object data) {
            onReportSuccess(page, (Boolean) data);
        }

        public void onReportSuccess(int page, Boolean data) {
            dismissProgressDialog();
            UIUtils.showToastSafe("举报成功");
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgressDialog();
        }
    }

    /**
     * 点击监听
     */
    @OnClick({R.id.imv_back_land, R.id.tv_author, R.id.iv_good, R.id.tv_num_good, R.id.iv_collection,
            R.id.tv_num_collection, R.id.imv_bottom_praise, R.id.imv_bottom_collect,
            R.id.imv_bottom_share, R.id.tv_comment, R.id.tv_finish_share, R.id.tv_finish_replay, R.id.tv_collapse,
            R.id.vg_bottom_comment, R.id.tv_net_error, R.id.tv_h5_net_error, R.id.tv_net_mobile})
    public void onViewClicked(View view) {
        // All seventeen bound ids share this handler. The view id selects the action, and
        // unmatched ids do nothing.
        switch (view.getId()) {
            case R.id.tv_collapse:
                expandableCustomTextView.setExpanded(false);
                break;
            case R.id.imv_back_land:
                // Only H5 fullscreen is tracked in isFullscreen. For a native video this button
                // always finishes the screen.
                if (isFullscreen) {
                    // 退出全屏
                    webView.changeScreen(false);
                } else {
                    finishAndAnimation();
                }
                break;
            case R.id.tv_author:
                ActivityJumper.getInstance().jumpByType(VideoDetailV2Activity.this, brandType, brandId);
                break;
            case R.id.imv_bottom_share:
            case R.id.tv_finish_share:
                share();
                break;
            case R.id.iv_good:
            case R.id.tv_num_good:
            case R.id.imv_bottom_praise:
                // 点赞
                if (checkLogin()) {
                    if (isLiked) {
                        new UniversalPresenter(new CancelPraiseView(), LikeCancelModel.class).receiveData(1, videoId, "3");
                    } else {
                        new UniversalPresenter(new PraiseView(), LikeAddModel.class).receiveData(1, videoId, "3");
                    }
                }
                break;
            case R.id.iv_collection:
            case R.id.tv_num_collection:
            case R.id.imv_bottom_collect:
                // 收藏
                if (checkLogin()) {
                    if (isCollected) {
                        new UniversalPresenter(new CancelCollectView(), CancelCollectionModel.class).receiveData(1, videoId, "4");
                    } else {
                        new UniversalPresenter(new CollectView(), AddCollectionModel.class).receiveData(1, videoId, "4");
                    }
                }
                break;
            case R.id.tv_comment:
                // The current draft is passed along, so text typed earlier and reported through
                // CommentContentEvent reappears in the compose screen.
                Intent intent = new Intent(this, ArticleSendCommendActivity.class);
                intent.putExtra("replyArticle", true);
                intent.putExtra("commentContent", replyContent);
                startActivityBottomAnim(intent);
                break;
            case R.id.tv_finish_replay:
                // 重新播放
                detailPlayer.replay();
                // 错误界面消失
                int networkType = NetCheckUtil.getNetType(UIUtils.getContext());
                // The overlays are cleared only on wifi or mobile data, or if the player is
                // already playing. With no network they stay visible.
                if (networkType == ConnectivityManager.TYPE_WIFI || networkType == ConnectivityManager.TYPE_MOBILE || detailPlayer.isInPlayingState()) {
                    vg_net_error.setVisibility(View.INVISIBLE);
                    vg_net_mobile.setVisibility(View.INVISIBLE);
                }
                // The finish overlay is hidden no matter what the network check says.
                vg_finish.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_net_error:
                detailPlayer.showWifiDialog();
                // 错误界面消失
                networkType = NetCheckUtil.getNetType(UIUtils.getContext());
                if (networkType == ConnectivityManager.TYPE_WIFI || networkType == ConnectivityManager.TYPE_MOBILE || detailPlayer.isInPlayingState()) {
                    vg_net_error.setVisibility(View.INVISIBLE);
                    vg_net_mobile.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.tv_h5_net_error:
                // 重新加载
                networkType = NetCheckUtil.getNetType(UIUtils.getContext());
                // The H5 error is cleared and the page reloaded only with a network. Without one,
                // the tap does nothing.
                if (networkType == ConnectivityManager.TYPE_WIFI || networkType == ConnectivityManager.TYPE_MOBILE) {
                    vg_h5_net_error.setVisibility(View.INVISIBLE);
                    webView.reload();
                }
                break;
            case R.id.tv_net_mobile:
                // 开始播放
                detailPlayer.resumePlay();
                // 错误界面消失
                networkType = NetCheckUtil.getNetType(UIUtils.getContext());
                if (networkType == ConnectivityManager.TYPE_WIFI || networkType == ConnectivityManager.TYPE_MOBILE || detailPlayer.isInPlayingState()) {
                    vg_net_error.setVisibility(View.INVISIBLE);
                    vg_net_mobile.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.vg_bottom_comment:
                if (shouldScrollToComment) {
                    savedScrollY = scrollY;
                    // The target is the header height plus the margin above the comment title plus
                    // the recommend block and its margin. With 600, 20, 400 and 20 px, it scrolls
                    // to 1040. The casts require LinearLayout parents.
                    scrollView.smoothScrollTo(0, vgInfoTitle.getMeasuredHeight() + ((LinearLayout.LayoutParams) tvTitleComment.getLayoutParams()).topMargin + vgCommend.getMeasuredHeight() + ((LinearLayout.LayoutParams) vgCommend.getLayoutParams()).topMargin);
                } else {
                    scrollView.smoothScrollTo(0, savedScrollY);
                }
                // The direction flips after every tap, so taps alternate between the comments and
                // the saved position.
                shouldScrollToComment = !shouldScrollToComment;
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        Intent intent = new Intent(VideoDetailV2Activity.this, ShareDialogActivity.class);
        // readType from the intent extra is appended to the share link through ReadTypeUtil, along
        // with the current videoId.
        String videoCover = ReadTypeUtil.appendReadType("http://share.example/videoDetail?id=" + videoId, readType);
        intent.putExtra("share_url", videoCover);
        intent.putExtra("content", shareDescription);
        intent.putExtra("title", videoTitle);
        intent.putExtra("shareType4ExperienceId", videoId);
        intent.putExtra("shareType4Experience", "41");
        startActivityBottomAnim(intent);
    }

    /**
     * 检查是否已登录
     * 未登录则跳转登录
     */
    private boolean checkLogin() {
        if (UserUtil.isLogin()) {
            return true;
        }
        // If the user is not logged in, the login screen opens and false is returned. Callers then
        // drop the action, so the user must tap again after logging in.
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    /**
     * 更新所有计数View
     */
    private void updateCountViews() {
        // Clamping writes back to the fields, so a negative count stays corrected for later
        // increments.
        if (commentCount <= 0) {
            commentCount = 0;
        }
        if (likeCount <= 0) {
            likeCount = 0;
        }
        if (collectCount <= 0) {
            collectCount = 0;
        }
        // 评论
        tvTitleComment.setText("评论 " + commentCount);
        if (commentCount > 0) {
            tvBottomNumComment.setVisibility(View.VISIBLE);
            tvBottomNumComment.setText(commentCount + "");
        } else {
            tvBottomNumComment.setVisibility(View.INVISIBLE);
        }
        // 点赞
        tvNumGood.setText(likeCount > 0 ? (likeCount + "") : "点赞");
        tvNumGood.setTextColor(isLiked ? UIUtils.getColor(R.color.main_color) : UIUtils.getColor(R.color.txt_color_999999));
        ivGood.setImageResource(isLiked ? R.drawable.icon_ask_isgood : R.drawable.icon_ask_good);
        imvBottomPraise.setImageResource(isLiked ? R.drawable.icon_ask_isgood : R.drawable.icon_ask_good_5e5e5e);
        // 收藏
        tvNumCollection.setText(collectCount > 0 ? (collectCount + "") : "收藏");
        tvNumCollection.setTextColor(isCollected ? UIUtils.getColor(R.color.main_color) : UIUtils.getColor(R.color.txt_color_999999));
        ivCollection.setImageResource(isCollected ? R.drawable.icon_ask_iscollection : R.drawable.icon_ask_collection);
        imvCollect.setImageResource(isCollected ? R.drawable.icon_ask_iscollection : R.drawable.icon_ask_collection_5e5e5e);
    }

    /**
     * 更新评论对应空界面
     */
    private void updateCommentEmptyState() {
        // The view is null after unbind, so a late callback returns here without touching it.
        if (vgEmptyComment == null) return;
        if (comments.size() == 0) {
            vgEmptyComment.showCustom(R.drawable.empty_comment, UIUtils.getString(R.string.empty_comment_video));
        } else {
            vgEmptyComment.hide();
        }
    }

    /**
     * 显示空状态
     *
     * @param state 为true时隐藏空界面
     */
    private void showEmptyState(boolean state) {
        if (vgEmpty == null) return;
        // Only true is passed in this class, which hides vgEmpty; false would show the custom
        // empty content.
        if (state == false) {
            vgEmpty.showCustom(R.drawable.empty_message, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }


    /**
     * 评论网络错误显示
     */
    private void showCommentNetError() {
        if (vgEmptyComment == null) return;
        vgEmptyComment.showNetError();
    }


    /**
     * 网络错误
     */
    @Override
    public void onNoNetwork() {
        // Also called by VideoDetailView.showError, which marks the whole page as a network error.
        if (vgEmpty == null) return;
        vgEmpty.showNetError();
    }

    /**
     * 隐藏加载对话框
     */
    private void dismissProgressDialog() {
        // While finishing, the reference is kept, so onDestroy can still find a showing dialog and
        // dismiss it.
        if (isFinishing()) return;
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * 处理评论操作弹窗和删除确认弹窗的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 107 belongs to the comment bottom sheets, typed comment1 or comment2, and result
        // 200 means a choice was made. Request 100 is the delete confirmation started from
        // CommentDeleteEvent.
        if (requestCode == 107 && resultCode == 200) {
            if (data != null) {
                String type = data.getStringExtra("type");
                String value = data.getStringExtra("value");
                Bundle others = data.getBundleExtra("others");
                switch (type) {
                    case "comment1":
                        if (StringUtils.isNotEmpty(value)) {
                            // value is compared with string resources. The sheet must return the
                            // same localized text for copy and report to match.
                            if (value.equals(UIUtils.getString(R.string.chasingcar_comment_copy))) {
                                // 复制
                                if (others == null) {
                                    UIUtils.showToastSafe("复制失败");
                                    return;
                                }
                                // A missing content key copies an empty string.
                                String content = others.getString("content", "");
                                if (ClipboardManagerUtil.copyToClipboard(this, content)) {
                                    UIUtils.showToastSafe("已复制到剪贴板");
                                } else {
                                    UIUtils.showToastSafe("复制失败");
                                }
                            } else if (value.equals(UIUtils.getString(R.string.chasingcar_comment_report))) {
                                // 举报
                                if (checkLogin()) {
                                    if (others == null) {
                                        UIUtils.showToastSafe("举报失败");
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", others.getString("id", ""));
                                    Intent intent = new Intent(this, DialogBottomActivity.class);
                                    intent.putExtra("type", "comment2");
                                    intent.putExtra("others", bundle);
                                    // The report-reason sheet is opened with request 107 again, so
                                    // its answer comes back through the comment2 case.
                                    startActivityForResultBottomAnim(intent, 107);
                                }
                            }
                        }
                        break;
                    case "comment2":
                        // 举报
                        if (others != null && StringUtils.isNotEmpty(value)) {
                            progressDialog = UIDialog.dialogProgress(VideoDetailV2Activity.this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                            // The chosen reason and the comment id go to the report request. The
                            // progress dialog is shown first and dismissed by ReportView.
                            new UniversalPresenter(new ReportView(), ArticleReportLoader.class).receiveData(1, others.getString("id", ""), value);
                        } else {
                            UIUtils.showToastSafe("举报失败");
                        }
                        break;
                }
            }
        } else if (requestCode == 100 && resultCode == 200) {
            if (data != null) {
                // A missing button id gives -1, which matches no case, so nothing happens.
                int buttonId = data.getIntExtra("button_id", -1);
                switch (buttonId) {
                    case R.id.tv_ok2:
                        // 删除
                        Bundle others = data.getBundleExtra("others");
                        if (others != null) {
                            progressDialog = UIDialog.dialogProgress(VideoDetailV2Activity.this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                            // currentId, pid and rid come from the Bundle that the
                            // CommentDeleteEvent handler attached to the confirmation dialog.
                            new UniversalPresenter(new DeleteCommentView(), CommentDeleteLoader.class).receiveData(1, others.getString("currentId", ""), others.getString("pid", ""), others.getString("rid", ""));
                        }
                        break;
                }
            }
        }

    }

    /**
     * 评论发送事件监听
     *
     * @param event 发送事件
     */
    @Subscribe
    public void onMainThread(CommentSubmitEvent event) {
        // The dialog is shown before the request, and whichever callback answers dismisses it.
        progressDialog = UIDialog.dialogProgress(VideoDetailV2Activity.this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
        String content = event.getContent();
        // A root comment is sent with empty pid, rid and reply-user fields. A reply carries all
        // three from the event.
        if (event.isRootComment()) {
            // 发布普通评论
            new UniversalPresenter(new SendCommentView(), CommentCreateLoader.class).receiveData(1, videoId, "", "", content, "", "2");
        } else {
            // 发布回复评论
            new UniversalPresenter(new ReplyCommentView(), CommentCreateLoader.class).receiveData(1, videoId, event.getPid(), event.getRid(), content, event.getReplyUserId(), "2");
        }
    }

    /**
     * 评论点赞事件监听
     *
     * @param event 点赞事件
     */
    @Subscribe
    public void onMainThread(CommentLikeEvent event) {
        // Only the local list changes here; no request is sent. An empty rid marks a top-level
        // comment, otherwise reply rid under comment pid.
        int is_like = event.isLike() ? 1 : 0;
        String pid = event.getComment().getPid();
        String rid = event.getComment().getRid();
        boolean isComment = StringUtils.isEmpty(rid);
        for (ChasingCarCommentBean.DataBeanXX.DataBeanX commentItem : comments) {
            if (!isComment) {
                // 点赞回复
                if (commentItem.getId().equals(pid)) {
                    for (ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean replyItem : commentItem.getData()) {
                        if (replyItem.getId().equals(rid)) {
                            replyItem.setIs_like(is_like);
                            int likesed = replyItem.getLikesed();
                            // 点赞++，取消点赞--
                            if (is_like != 0) {
                                likesed++;
                            } else {
                                // Unliking is clamped at zero, so a count of 0 stays 0 instead of
                                // going to -1.
                                likesed--;
                                if (likesed < 0) {
                                    likesed = 0;
                                }
                            }
                            replyItem.setLikesed(likesed);
                            break;
                        }
                    }
                }
            } else {
                // 点赞评论
                if (commentItem.getId().equals(pid)) {
                    commentItem.setIs_like(is_like);
                    int likesed = commentItem.getLikesed();
                    // 点赞++，取消点赞--
                    if (is_like != 0) {
                        likesed++;
                    } else {
                        likesed--;
                        if (likesed < 0) {
                            likesed = 0;
                        }
                    }
                    commentItem.setLikesed(likesed);
                    break;
                }
            }
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * 评论内容监听
     *
     * @param event 内容事件
     */
    @Subscribe
    public void onMainThread(CommentContentEvent event) {
        // Keeps the text so the next tap on tv_comment can restore it.
        replyContent = event.getContent();
    }

    /**
     * 删除评论监听，弹出确认框
     *
     * @param event 删除事件
     */
    @Subscribe
    public void onMainThread(CommentDeleteEvent event) {
        // The ids ride along as the dialog's other extra and return in onActivityResult under
        // request 100 when the delete button is chosen.
        Bundle bundle = new Bundle();
        bundle.putString("currentId", event.getCurrentId());
        bundle.putString("pid", event.getPid());
        bundle.putString("rid", event.getRid());
        // The two button styles pair with the two labels by position.
        UniversialDialog.startForResult(VideoDetailV2Activity.this, new UniversialDialogBean().setTitle("确定要删除评论吗？").setContent("").setOtherExtra(bundle).setNeedCloseImv(false).setOutSideTouchFinish(true).setArray_button(new String[]{"取消", "删除"}).setStyle_button(new int[]{1, 2}), 100);
    }

    /**
     * H5视频横竖屏切换
     *
     * @param event 横竖屏事件
     */
    @Subscribe
    public void onMainThread(H5VideoScreenEvent event) {
        isFullscreen = event.isLand();
        // The layout change is posted through runInMainThread, which applies the new webView size
        // and status bar style.
        UIUtils.runInMainThread(layoutRunnable);
    }

    @Override
    protected void onDestroy() {
        // A progress dialog still showing is dismissed here, since dismissProgressDialog skips it once the
        // screen is finishing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
        // The WebView is always torn down, since an earlier H5 video may have loaded it; the
        // native player only when it is in use.
        if (isH5) {
            destroyWebView();
        } else {
            releasePlayer();
            destroyWebView();
        }
    }

    /**
     * 销毁WebView
     */
    private void destroyWebView() {
        try {
            // Views are removed and the page is reloaded before destroy. Any RuntimeException is
            // logged, so onDestroy still completes.
            webView.removeAllViews();
            webView.reload();
            webView.destroy();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放原生播放器
     */
    private void releasePlayer() {
        // The player is released only after it has prepared. Because switchPlayerAndWeb calls this
        // too, a native player from an earlier video is released when an H5 video loads.
        if (isVideoPrepared) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        // In H5 fullscreen, back leaves fullscreen first; a second back leaves the screen.
        if (isH5) {
            if (isFullscreen) {
                webView.changeScreen(false);
            } else {
                super.onBackPressed();
            }
        } else {
            if (orientationUtils != null) {
                // For native videos, the screen always returns to portrait before the check below
                // decides whether to finish.
                orientationUtils.backToProtVideo();
            }
            // 从全屏返回时不关闭页面
            if (d_2.a((Context) this)) {
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        if (isH5) {
            super.onPause();
            try {
                webView.onPause();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else {
            // 记录暂停前是否正在播放
            wasPlayingOnPause = detailPlayer.getCurrentPlayer().getCurrentState() == 2;
            // The state is read before onVideoPause, since after pausing it would no longer show
            // playing.
            detailPlayer.getCurrentPlayer().onVideoPause();
            super.onPause();
            // This is set on every native pause, even when nothing was playing. onResume clears it
            // only when it resumes playback, so it can keep blocking rotation in
            // onConfigurationChanged.
            isPausedByUser = true;
        }
    }

    @Override
    protected void onResume() {
        if (isH5) {
            super.onResume();
            try {
                webView.onResume();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else if (wasPlayingOnPause) {
            // Playback resumes only if the video was playing when the screen paused. A video the
            // user had stopped stays stopped.
            detailPlayer.getCurrentPlayer().onVideoResume(false);
            super.onResume();
            isPausedByUser = false;
        } else {
            super.onResume();
        }
    }

    /**
     * 横竖屏切换监听
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!isH5) {
            // Rotation is forwarded only after preparation and while playback is not marked
            // paused.
            if (isVideoPrepared && !isPausedByUser) {
                detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
            }
        } else {
            // For H5, the orientation alone decides fullscreen. Other orientation values leave
            // isFullscreen as it was.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                //是竖屏
                isFullscreen = false;
                UIUtils.runInMainThread(layoutRunnable);
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 是横屏
                isFullscreen = true;
                UIUtils.runInMainThread(layoutRunnable);
            }
        }

    }

    /**
     * H5视频横竖屏切换效果
     */
    Runnable layoutRunnable = new Runnable() {
        @Override
        public void run() {
            // 视频大小
            RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, isFullscreen ? RelativeLayout.LayoutParams.MATCH_PARENT : UIUtils.getDimens(R.dimen.h5_video_h));
            webView.setLayoutParams(videoParams);
            // 状态栏
            applyStatusBarStyle();
        }
    };

    /**
     * The override has an empty body, so this call does nothing on this screen.
     */
    @Override
    public void screenPortrait() {
    }

    /**
     * 网络变化：4g、无网络等
     *
     * @param event 网络变化事件
     */
    @Subscribe
    public void onMainThread(NetEvent event) {
        // Network changes affect only native playback. H5 errors arrive separately through
        // H5VideoNetErrorEvent.
        if (!isH5) {
            NetEvent.NetType type = event.getNetType();
            MyLogV2.d_general("网络变化广播：" + type);
            switch (type) {
                // With no network, playback pauses and the error overlay shows. tv_net_error
                // clears it only once a network is back.
                case NET_NONE:
                    // 停止播放
                    detailPlayer.onVideoPause();
                    // 错误
                    vg_net_error.setVisibility(View.VISIBLE);
                    vg_net_mobile.setVisibility(View.INVISIBLE);
                    break;
                // On wifi, both overlays are hidden; playback is not resumed here.
                case NET_WIFI:
                    // 提示
                    detailPlayer.showWifiDialog();
                    // 消失
                    vg_net_error.setVisibility(View.INVISIBLE);
                    vg_net_mobile.setVisibility(View.INVISIBLE);
                    break;
                // On mobile data, playback pauses until tv_net_mobile resumes it.
                case NET_MOBILE:
                    // 停止播放
                    detailPlayer.onVideoPause();
                    // 错误
                    vg_net_error.setVisibility(View.INVISIBLE);
                    vg_net_mobile.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 切换界面
     * 原生播放和WebView播放
     */
    private void switchPlayerAndWeb() {
        if (isH5) {
            // WebView播放
            vgPlayer.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Any prepared native player is released before the WebView resumes.
            releasePlayer();
            // 唤醒WebView
            try {
                webView.onResume();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // 禁止方向感应器
            orientationUtils.setEnable(false);
        } else {
            // 原生播放
            vgPlayer.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            // 暂停WebView
            try {
                webView.onPause();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // 开启方向感应器
            orientationUtils.setEnable(true);
        }
    }

    /**
     * h5播放加载错误
     *
     * @param event 错误事件
     */
    @Subscribe
    public void onMainThread(H5VideoNetErrorEvent event) {
        // The null check covers events arriving after unbind.
        if (vg_h5_net_error != null) {
            vg_h5_net_error.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 应用状态栏的视觉样式
     */
    private void applyStatusBarStyle() {
        MiSystemBarTintManager tintManager;
        try {
            // A failure of the tint manager is logged, and the bar color and icon flags below are
            // still applied.
            tintManager = new MiSystemBarTintManager(this);
            tintManager.setStatusBarDarkMode(isFullscreen, this);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, the status bar is black in fullscreen and white otherwise.
            getWindow().setStatusBarColor(UIUtils.getColor(isFullscreen ? R.color.black : R.color.white));
        }
        // 状态栏字符黑色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // 黑色字体
            Window window = getWindow();
            int flag = window.getDecorView().getSystemUiVisibility();
            // The light-status-bar bit is added outside fullscreen and cleared in fullscreen; the
            // other bits of the current value are kept.
            flag = isFullscreen ? flag & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(flag);
        }
    }

}
