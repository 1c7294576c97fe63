/*
 * Shows one web page in an HTML5WebView and links it to the rest of the app. initView builds the
 * web view, init reads the extras into fields and sets up the title and share button, and
 * initEvent wires the back and share buttons and then loads the page; init and initEvent use the
 * web view that initView creates, so initView has to run first. When the page asks for a file, an
 * H5FileEvent brings its callbacks; they are kept until the chooser returns, and deliverFile
 * answers them once and clears them. The screen registers as the reload listener on every resume
 * and removes itself in onDestroy.
 */
package com.torlavel.more.fixer.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;

import com.pritetra.lib_base.base_eventbuss.H5FileEvent;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_widght.H5ReloadListener;
import com.pritetra.lib_base.base_widght.HTML5WebView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.util.JavascriptInterface2PhotoView;
import com.torlavel.more.fixer.util.SubUrlUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Web page screen. Extras: "url" (page to load), "title" (title shown until the page has its own),
 * "needShare" (share button, default true), "needHideTitle" (the page brings its own title),
 * "enablePtr" (pull to reload, default true), "h5_type" (where the page was opened from),
 * "share_content" and "shareType4ExperienceId" (passed on to the share dialog).
 */
public class H5Activity extends BaseAppGeneralActivity implements H5ReloadListener.OnH5ReloadListener {

    /**
     * Checked in onActivityResult so that only the file chooser's result is handed to the page's
     * waiting callback.
     */
    private static final int REQUEST_CODE_FILE = 300;

    private HTML5WebView webView;
    private String url = "";
    private String title = "";
    private String h5Type = "";
    private String shareContent = "";
    private String shareTypeId = "";
    private boolean needShare = true;

    /**
     * The event can carry either of these two callback forms; whichever is set holds the page's
     * pending file request until deliverFile answers it and clears it.
     */
    private ValueCallback<Uri> uploadMsg;
    private ValueCallback<Uri[]> valueCallback;

    @Override
    public void initView() {
        Intent intent = getIntent();
        boolean enablePtr = intent.getBooleanExtra("enablePtr", true);
        // Pull to reload is on unless the caller passes "enablePtr" false.
        webView = new HTML5WebView(this, enablePtr);
        // Page scripts reach this object only under the exact name "imagelistner", so renaming the
        // string cuts pages off from it.
        webView.addJavascriptInterface(new JavascriptInterface2PhotoView(this), "imagelistner");
        setContentView(webView.getLayout());
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // With no "url" extra the field stays "", so loadUrl and the share fallback never see
        // null.
        if (url == null) {
            url = "";
        }
        // Title, type, share text and share id may be null; title and share fields are used only
        // after isNotEmpty checks, and h5Type is only written to the log.
        title = intent.getStringExtra("title");
        h5Type = intent.getStringExtra("h5_type");
        shareContent = intent.getStringExtra("share_content");
        shareTypeId = intent.getStringExtra("shareType4ExperienceId");
        needShare = intent.getBooleanExtra("needShare", true);

        webView.setNeedShare(needShare);
        webView.setNeedHideTitle(intent.getBooleanExtra("needHideTitle", false));
        if (StringUtils.isNotEmpty(title)) {
            webView.setCustomTitle(title);
        }
        // INVISIBLE hides the share button but keeps its space in the title bar.
        if (!needShare && webView.getShareView() != null) {
            webView.getShareView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initEvent() {
        // Back and share views may be null, so listeners are attached only to views that exist.
        if (webView.getBackView() != null) {
            webView.getBackView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (webView.getShareView() != null) {
            webView.getShareView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share();
                }
            });
        }
        MyLogV2.d_net("H5Activity h5_type=" + h5Type + " url=" + url);
        // The page loads only after both button listeners are set.
        webView.loadUrl(url);
    }

    private void share() {
        Intent intent = new Intent(this, ShareDialogActivity.class);
        String shareTitle = webView.getWebTitle();
        // Falls back to the default share title when the page has none yet.
        intent.putExtra("title", StringUtils.isNotEmpty(shareTitle) ? shareTitle : UIUtils.getString(R.string.share_default_title));
        intent.putExtra("content", StringUtils.isNotEmpty(shareContent) ? shareContent : UIUtils.getString(R.string.share_default_content));
        String current = webView.getUrl();
        // Shares the page the user is on now: opened at A and moved to B, B is shared; A is used
        // only when the current URL is empty.
        intent.putExtra("share_url", StringUtils.isNotEmpty(current) ? current : url);
        if (StringUtils.isNotEmpty(shareTypeId)) {
            intent.putExtra("shareType4ExperienceId", shareTypeId);
        }
        startActivityBottomAnim(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, not only once; onDestroy removes it again.
        H5ReloadListener.setListener(this);
        // Null after onDestroy, so the lifecycle calls skip a destroyed web view.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * Links inside the page that name an app screen open that screen; all others load here.
     */
    @Override
    public boolean onH5Reload(String reloadUrl) {
        return SubUrlUtil.getInstance().handleUrl(this, reloadUrl, -1, false, true, false, null);
    }

    @Override
    public void onBackPressed() {
        // Order matters: a full-screen custom view closes first, then page history steps back, and
        // only when neither applies does the screen finish.
        if (webView != null && webView.inCustomView()) {
            webView.hideCustomView();
            return;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        finishAndAnimation();
    }

    /**
     * The page asked for a file (input type=file): lets the user pick one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(H5FileEvent event) {
        if (isFinishing()) {
            return;
        }
        uploadMsg = event.getUploadMsg();
        valueCallback = event.getValueCallback();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any file type may be picked, through the system chooser.
        intent.setType("*/*");
        try {
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE);
        } catch (RuntimeException e) {
            // When nothing can open the chooser, the page is answered with null so its request is
            // not left waiting.
            deliverFile(null);
        }
    }

    /**
     * A null uri tells the page that nothing was picked; the array form then gets null, not an
     * empty array. Each callback is cleared after one call so it is never answered twice.
     */
    private void deliverFile(Uri uri) {
        if (uploadMsg != null) {
            uploadMsg.onReceiveValue(uri);
            uploadMsg = null;
        }
        if (valueCallback != null) {
            valueCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            valueCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILE) {
            // A cancelled pick or a result without data reaches the page as null.
            deliverFile(resultCode == RESULT_OK && data != null ? data.getData() : null);
        }
    }

    @Override
    protected void onDestroy() {
        // The listener goes first; loading is stopped before destroy, and the field is nulled so
        // later null checks skip the web view.
        H5ReloadListener.removeListener(this);
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
