/*
 * A WebView that builds its own page frame and is shown by adding getLayout() to the screen, not
 * the WebView itself. init inflates a frame with a title bar (back, title, share), a progress bar,
 * an empty/error view, a pull-to-refresh view and a fullscreen container, then adds this WebView
 * into the frame's content area. The nested WebViewClient and WebChromeClient keep those views in
 * step with page loads. isNetError is set by onReceivedError and consumed by the next
 * onPageFinished, so the error view survives that callback. Fullscreen video is moved into the
 * container and back, and file-chooser requests go out over EventBus as H5FileEvent. The Context
 * must be an Activity, because init and onProgressChanged cast it.
 */
package com.pritetra.lib_base.base_widght;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pritetra.lib_base.R;
import com.pritetra.lib_base.base_eventbuss.H5FileEvent;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.UserAgentUtil;
import com.pritetra.lib_base.base_utils.ZhengzeUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class HTML5WebView extends WebView {

    static final String LOGTAG = "HTML5WebView";

    /**
     * Fills the parent on both axes; used to place the inflated frame inside mLayout.
     */
    static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = //
            new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Kept in a field so hideCustomView can call onHideCustomView directly.
     */
    private MyWebChromeClient mWebChromeClient;

    /**
     * Non-null only while a fullscreen view from the page is shown. onKeyDown skips WebView back
     * navigation and inCustomView reports true while it is set.
     */
    private View mCustomView;
    private FrameLayout mCustomViewContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Content area inside the inflated frame; init adds this WebView to it.
     */
    private FrameLayout mContentView;
    private FrameLayout mBrowserFrameLayout;
    /**
     * Outer wrapper returned by getLayout. Callers attach this, which carries the title bar and
     * the WebView.
     */
    private FrameLayout mLayout;

    private ViewGroup view_root_title;
    private EmptyLayout vgEmpty;//空页的网络错误view
    private TextView tv_title;
    private ProgressBar bar;
    private Context mContext;
    private ImageView imv_back;
    private ImageView imv_share;
    //是否发生了网络错误，发生时OnPageFinished中不隐藏错误页
    private boolean isNetError = false;
    //是否需要展示右上角的分享按钮
    private boolean needShare = true;

    //返回键在webview回退之后是否还要执行默认的返回操作（只生效一次）
    private boolean goBackFinishOldUrl = false;
    //设置h5页面的标题是否在取得之后需要更新掉导航条上的标题
    private boolean needRenameTitle = true;
    //设置返回键的时候是否执行webview返回的操作。true：执行 false：不执行
    private boolean needOverrideOnBackPressedAction = true;

    //设置WebView的header标题栏是否隐藏（html页面头部已经自带标题）
    private boolean needHideTitle = false;
    //结合下拉刷新控件用到的flag
    private GeneralPTRView ptrview;
    /**
     * Read once in init to pick the pull-to-refresh type. setEnablePtr called later only changes
     * what onPtrRefresh does, not the type already registered.
     */
    private boolean enablePtr = true;
    //h5页面重定向到的真实的标题,方便应用中做判断用，区分于 {setCustomTitle}
    private String realTitle = "";

    public HTML5WebView(Context context) {
        super(context);
        init(context);
    }

    public HTML5WebView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public HTML5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public HTML5WebView(Context context, boolean enablePtr) {
        super(context);
        // Field initializers have already run by this point, so this overrides the default true
        // before init reads the flag.
        this.enablePtr = enablePtr;
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        mContext = context;
        // Throws ClassCastException if the view is created with a non-Activity context.
        Activity a = (Activity) mContext;

        mLayout = new FrameLayout(context);
        // Inflated with no parent; its size comes from COVER_SCREEN_PARAMS when it is added to
        // mLayout.
        mBrowserFrameLayout = (FrameLayout) LayoutInflater.from(a).inflate(R.layout.vdo_h5webview_custom_screen, null);
        mContentView = (FrameLayout) mBrowserFrameLayout.findViewById(R.id.main_content);
        mCustomViewContainer = (FrameLayout) mBrowserFrameLayout.findViewById(R.id.fullscreen_custom_content);
        imv_back = (ImageView) mBrowserFrameLayout.findViewById(R.id.layout_title_left);
        tv_title = (TextView) mBrowserFrameLayout.findViewById(R.id.layout_title);
        imv_share = (ImageView) mBrowserFrameLayout.findViewById(R.id.layout_title_right);
        view_root_title = (ViewGroup) mBrowserFrameLayout.findViewById(R.id.view_root_title);
        bar = (ProgressBar) mBrowserFrameLayout.findViewById(R.id.bar);
        vgEmpty = (EmptyLayout) mBrowserFrameLayout.findViewById(R.id.vg_empty);
        ptrview = (GeneralPTRView) mBrowserFrameLayout.findViewById(R.id.ptrview);
        ptrview.setOnPtrListener(enablePtr ? GeneralPTRView.PTRTYPE.REFRESH_ONLY : GeneralPTRView.PTRTYPE.NONE, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                // The spinner is closed later by onPageFinished. When refresh is disabled it is
                // closed at once, so it never stays stuck.
                if (enablePtr) {
                    reload();
                    // Any RuntimeException from the URL lookup or the log call is printed and
                    // swallowed; the reload has already been issued.
                    try {
                        MyLogV2.d_net("下拉刷新的url=" + getOriginalUrl());
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (ptrview != null) {
                        ptrview.refreshComplete();
                    }
                }
            }

            @Override
            public void onPtrLoadMore() {

            }
        });
        vgEmpty.load(false);
        // Tapping the empty view and tapping its reload button both reload the current page.
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                reload();
            }

            @Override
            public void onReloadClick() {
                reload();
            }
        });

        mLayout.addView(mBrowserFrameLayout, COVER_SCREEN_PARAMS);

        // Configure the webview
        mWebChromeClient = new MyWebChromeClient();
        setWebChromeClient(mWebChromeClient);
        setWebViewClient(new MyWebViewClient());
        setDownloadListener(new MyWebViewDownLoadListener());

        setOverScrollMode(View.OVER_SCROLL_NEVER);

        WebSettings s = getSettings();
        if (s != null) {
            s.setBuiltInZoomControls(false);
            s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            s.setUseWideViewPort(true);
            s.setLoadWithOverviewMode(true);
            s.setSavePassword(true);
            s.setSaveFormData(true);
            s.setJavaScriptEnabled(true);

            // enable navigator.geolocation
            s.setGeolocationEnabled(true);
            // Builds a path of the form /data/data/<package>/databases/ from the app's package
            // name.
            s.setGeolocationDatabasePath("/data/data/" + context.getPackageName() + "/databases/");
            // enable Web Storage: localStorage, sessionStorage
            s.setDomStorageEnabled(true);
            // Appends the app's custom suffix to the WebView's default user agent instead of
            // replacing it.
            s.setUserAgentString(s.getUserAgentString() + UserAgentUtil.getCustomUA());
            MyLogV2.d_net("UA=" + s.getUserAgentString());

            // 允许https页面加载http内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                s.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        }

        // The WebView is visible only once the result of getLayout() is attached to a window.
        mContentView.addView(this);
    }

    public ViewGroup getView_root_title() {
        return view_root_title;
    }

    public FrameLayout getLayout() {
        return mLayout;
    }

    public ImageView getShareView() {
        return imv_share;
    }

    public ImageView getBackView() {
        return imv_back;
    }

    /**
     * Lets the host check for fullscreen video, for example before handling back, and call
     * hideCustomView.
     */
    public boolean inCustomView() {
        return (mCustomView != null);
    }

    /**
     * 隐藏放大视频之后的afterView
     */
    public void hideCustomView() {
        // Does nothing when no fullscreen view is shown, because onHideCustomView returns early.
        mWebChromeClient.onHideCustomView();
    }

    /**
     * Prefers realTitle (set by setCustomTitle or by updateTitle). Otherwise it uses the trimmed
     * title-bar text, and "" when there is no title view.
     */
    public String getWebTitle() {
        String result = "";
        if (StringUtils.isNotEmpty(realTitle)) {
            return realTitle;
        }
        if (tv_title != null) {
            result = tv_title.getText().toString().trim();
            return result;
        } else {
            return result;
        }
    }

    public void setNeedShare(boolean needShare) {
        this.needShare = needShare;
    }

    public void setGoBackFinishOldUrl(boolean goBackFinishOldUrl) {
        this.goBackFinishOldUrl = goBackFinishOldUrl;
    }

    public void setNeedRenameTitle(boolean needRenameTitle) {
        this.needRenameTitle = needRenameTitle;
    }

    /**
     * A null or empty title is ignored, leaving both realTitle and the title bar unchanged.
     */
    public void setCustomTitle(String title) {
        if (StringUtils.isNotEmpty(title)) {
            realTitle = title;
        }
        if (tv_title != null && StringUtils.isNotEmpty(title)) {
            tv_title.setText(title);
        }
    }

    public void setNeedOverrideOnBackPressedAction(boolean needOverrideOnBackPressedAction) {
        this.needOverrideOnBackPressedAction = needOverrideOnBackPressedAction;
    }

    public void setNeedHideTitle(boolean needHideTitle) {
        this.needHideTitle = needHideTitle;
    }

    public void setEnablePtr(boolean enablePtr) {
        this.enablePtr = enablePtr;
    }


    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is taken by the WebView only when overriding is enabled, no fullscreen view is
        // shown and there is history. Normally the key is then consumed (true). If
        // goBackFinishOldUrl is set, the flag is cleared and super's result is returned, so the
        // host's default back handling can also run, once.
        if (needOverrideOnBackPressedAction && keyCode == KeyEvent.KEYCODE_BACK && mCustomView == null && canGoBack()) {
            goBack();
            if (goBackFinishOldUrl) {
                goBackFinishOldUrl = false;
                MyLogV2.i_net("在H5页未登录跳到原生登录再回到H5刷新带token的url之后的回退");
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Called from both onPageFinished and onReceivedTitle. INVISIBLE keeps the title's space in
     * the bar. When renaming is on, a page title that is an http URL, empty, or the literal "null"
     * blanks the bar; any other title is shown and also stored as realTitle.
     */
    private void updateTitle(WebView view) {
        if (tv_title == null || view == null) {
            return;
        }

        if (needHideTitle) {
            tv_title.setVisibility(View.INVISIBLE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
        }

        if (needRenameTitle) {
            if (!ZhengzeUtil.isHttpUrl(view.getTitle())) {
                String viewTitle = view.getTitle();
                if (StringUtils.isEmpty(viewTitle) || viewTitle.equals("null")) {
                    tv_title.setText("");
                } else {
                    realTitle = viewTitle;
                    tv_title.setText(viewTitle);
                }
            } else {
                tv_title.setText("");
            }
        }
    }

    private void addImageClickListner(WebView view) {
    }

    /**
     * Hands every download URL to another app through an ACTION_VIEW intent; nothing is downloaded
     * inside the WebView.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            Log.i(LOGTAG, "onDownloadStart url=" + url);
            Log.i(LOGTAG, "onDownloadStart userAgent=" + userAgent);
            Log.i(LOGTAG, "onDownloadStart contentDisposition=" + contentDisposition);
            Log.i(LOGTAG, "onDownloadStart mimetype=" + mimetype);
            Log.i(LOGTAG, "onDownloadStart contentLength=" + contentLength);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(LOGTAG, "shouldOverrideUrlLoading: " + url);
            MyLogV2.d_net("h5页面 重定向 url=" + url);
            if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:") || url.startsWith("tel://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.startsWith("tel:") ? url.replace("//", "").replace("-", "") : url.replace("//", "")));
                try {
                    // A missing handler is printed and ignored. true is still returned, so the
                    // WebView never tries to load these schemes itself.
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                // Every other URL is decided by the global H5ReloadListener when one is set;
                // returning false lets the WebView load the URL.
                if (H5ReloadListener.getListener() != null) {
                    return H5ReloadListener.getListener().onH5Reload(url);
                }
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            MyLogV2.d_net("重定向标题：" + (view == null ? "view is null" : view.getTitle()) + ",url=" + url);
            updateTitle(view);

            // After an error, this finish keeps the error view and only resets the flag. A clean
            // finish hides the empty view and shows the share button if needShare. The button is
            // never hidden here.
            if (vgEmpty != null) {
                if (isNetError) {
                    isNetError = false;
                } else {
                    vgEmpty.hide();
                    if (needShare) {
                        if (imv_share != null) {
                            imv_share.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            if (ptrview != null) {
                // Always closes the pull-to-refresh spinner, whether the load succeeded or failed.
                ptrview.refreshComplete();
            }

            if (view != null) {
                addImageClickListner(view);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MyLogV2.e_net("加载失败：" + failingUrl);
            // Marks the error so the onPageFinished that follows does not hide the error view just
            // shown.
            isNetError = true;
            if (vgEmpty != null) {
                vgEmpty.showNetError();
            }
        }

    }

    private class MyWebChromeClient extends WebChromeClient {
        private Bitmap mDefaultVideoPoster;
        private View mVideoProgressView;

        /**
         * Hides the WebView, then admits only one fullscreen view at a time. A second request is
         * ended at once through its own callback.
         */
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            HTML5WebView.this.setVisibility(View.GONE);

            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            mCustomViewContainer.addView(view);
            mCustomView = view;
            mCustomViewCallback = callback;
            mCustomViewContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {

            // Returns early when no fullscreen view is shown, so repeated calls through
            // hideCustomView do nothing.
            if (mCustomView == null)//不是全屏播放状态
                return;

            mCustomView.setVisibility(View.GONE);
            mCustomViewContainer.removeView(mCustomView);
            mCustomView = null;
            mCustomViewContainer.setVisibility(View.GONE);
            // Tells the page that fullscreen ended, then shows the WebView again. This reverses
            // the steps of onShowCustomView.
            mCustomViewCallback.onCustomViewHidden();
            HTML5WebView.this.setVisibility(View.VISIBLE);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded on first request and cached for this client's lifetime.
            if (mDefaultVideoPoster == null) {
                mDefaultVideoPoster = BitmapFactory.decodeResource(getResources(), R.drawable.vdo_h5webview_default_video_poster);
            }
            return mDefaultVideoPoster;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated on first request and reused afterwards.
            if (mVideoProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                mVideoProgressView = inflater.inflate(R.layout.vdo_h5webview_video_loading_progress, null);
            }
            return mVideoProgressView;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            MyLogV2.d_net("onReceivedTitle=" + title);
            updateTitle(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ((Activity) mContext).getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
            MyLogV2.d_net("h5 progress=" + newProgress);
            if (bar != null) {
                bar.setProgress(newProgress);
                // The bar is hidden only at 100 and shown for any other value. The visibility
                // checks avoid setting a state that is already current.
                if (newProgress == 100) {
                    if (bar.getVisibility() != View.GONE) {
                        bar.setVisibility(View.GONE);
                    }
                } else {
                    if (bar.getVisibility() != View.VISIBLE) {
                        bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        //配置权限 （在WebChromeClient中实现）
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            new AlertDialog.Builder(mContext)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            H5FileEvent event = new H5FileEvent();
            event.setValueCallback(filePathCallback);
            EventBus.getDefault().post(event);
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            H5FileEvent event = new H5FileEvent();
            event.setUploadMsg(uploadMsg);
            EventBus.getDefault().post(event);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

    }

}
