/*
 * Plays an embedded web video player page in a WebView and switches the screen between portrait
 * and landscape when the player goes fullscreen. initEvent installs a chrome client, a page client
 * and a JavaScript bridge exposed under the name onClick, then loads the page. When a page
 * finishes, PageFinishedClient injects a script that hooks the site's fullscreen button to call
 * onClick.fullscreen(), which toggles orientation on the main thread. When the player hands over
 * its own fullscreen view, FullscreenChromeClient shows it in mVideoContainer in place of the
 * WebView and toggles orientation, undoing both on hide.
 */
package com.torlavel.more.fixer.ui.test;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;


public class TestVideoWebviewActivity extends BaseAppGeneralActivity {

    /**
     * Filled by the generated binder's bind and set back to null by its unbind.
     */
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.videoContainer)
    FrameLayout mVideoContainer;

    @Override
    public void initView() {
        setContentView(R.layout.activity_test_video_webview);
    }

    @Override

    public void init() {

    }

    @Override
    public void windowFeature() {

    }

    @Override
    public void initEvent() {
        mWebView.setWebChromeClient(new FullscreenChromeClient());
        mWebView.setWebViewClient(new PageFinishedClient());
        // Registered as onClick because the injected script calls onClick.fullscreen(); renaming
        // one side breaks the hookup.
        mWebView.addJavascriptInterface(new FullscreenBridge(), "onClick");
        if (mWebView.getSettings() != null) {
            mWebView.getSettings().setJavaScriptEnabled(true);//设置webview是否支持javascript
            mWebView.getSettings().setUseWideViewPort(true);//设置webview推荐使用的窗口，使html界面自适应屏幕
            mWebView.getSettings().setLoadWithOverviewMode(true);//设置webview加载的页面的模式，也设置为true
            mWebView.getSettings().setAllowFileAccess(true);//设置webview支持文件访问
            mWebView.getSettings().setSupportZoom(true);//设置支持缩放
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            mWebView.getSettings().setDomStorageEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }

        mWebView.loadUrl("https://v.qq.com/txp/iframe/player.html?vid=a0846e9h4q7");
        MyLogV2.d_general("load");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the video, its scripts and the bridge, which would otherwise outlive the screen.
        mWebView.destroy();
    }

    public static class FullscreenScripts {
        /**
         * Picks the CSS class of a site's fullscreen button by substring match on the URL, testing
         * in a fixed order so the first match wins; for example a URL containing "qq" returns
         * "tvp_fullscreen_button" before any later test runs.
         */
        public static String getFullscreenSelector(String url) {
            if (url.contains("qq")) {
                return "tvp_fullscreen_button";
            }
            if (url.contains("youku")) {
                return "x-zoomin";
            }
            if (url.contains("bilibili")) {
                return "icon-widescreen";
            }
            if (url.contains("acfun")) {
                return "controller-btn-fullscreen";
            }
            if (url.contains("le")) {
                return "hv_ico_screen";
            }
            // No known site matched; buildFullscreenScript then emits a bare javascript: URL.
            return "";
        }

        public static String buildFullscreenScript(String url) {
            String className = getFullscreenSelector(url);
            if (TextUtils.isEmpty(className)) {
                return "javascript:";
            }
            // Adds a click listener to the first element with that class; the listener calls the
            // bridge and returns false.
            return "javascript:document.getElementsByClassName('" + className + "')[0].addEventListener('click',function(){onClick.fullscreen();return false;});";
        }
    }

    /**
     * Requests the opposite of the current orientation: portrait becomes landscape, and any other
     * value becomes portrait. Fullscreen show, fullscreen hide and the bridge each call it once,
     * so each event flips the screen once.
     */
    private void toggleOrientation() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private class PageFinishedClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, so each loaded page gets its own fullscreen button
            // hooked, not only the first.
            view.loadUrl(FullscreenScripts.buildFullscreenScript(url));
        }
    }

    /**
     * Stored in onShowCustomView and notified in onHideCustomView; null until the first show.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    private class FullscreenChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            MyLogV2.d_general("onShowCustomView");
            toggleOrientation();
            // The player's view replaces the WebView on screen by swapping visibility and adding
            // it to mVideoContainer.
            mWebView.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            mVideoContainer.addView(view);
            customViewCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            MyLogV2.d_general("onHideCustomView");
            toggleOrientation();
            // Guards a hide that arrives before any show, when no callback has been stored yet.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            mWebView.setVisibility(View.VISIBLE);
            // Removes the fullscreen view so the next show adds to an empty container.
            mVideoContainer.removeAllViews();
            mVideoContainer.setVisibility(View.GONE);
            super.onHideCustomView();
        }
    }

    private class FullscreenBridge {
        @JavascriptInterface
        public void fullscreen() {
            MyLogV2.d_general("fullScreen");
            // @JavascriptInterface methods are called on a WebView background thread, so the
            // toggle is handed to the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toggleOrientation();
                }
            });
        }
    }
}
