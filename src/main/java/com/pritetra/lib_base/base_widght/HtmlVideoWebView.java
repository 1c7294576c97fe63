/*
 * A WebView for pages with embedded video. It enables JavaScript, exposes JsObject to page script,
 * allows navigation only to one player page, and runs script from H5VideoTagUtils on each finished
 * page. Fullscreen comes through the WebChromeClient custom-view callbacks or the page calling the
 * exposed fullscreen(). Both paths call fullScreen, which toggles orientation and posts
 * H5VideoScreenEvent. The page's fullscreen view is placed in the container given to
 * setFullScreenView, which must be set first. Load errors are posted as H5VideoNetErrorEvent.
 */
package com.pritetra.lib_base.base_widght;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.pritetra.lib_base.base_eventbuss.H5VideoNetErrorEvent;
import com.pritetra.lib_base.base_eventbuss.H5VideoScreenEvent;
import com.pritetra.lib_base.base_utils.H5VideoTagUtils;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class HtmlVideoWebView extends WebView {

    /**
     * Must be set through setFullScreenView before the page enters fullscreen, since
     * onShowCustomView uses it without a null check.
     */
    private FrameLayout mVideoContainer;
    /**
     * Cast to Activity whenever orientation is changed.
     */
    private Context mContext;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    public HtmlVideoWebView(Context context) {
        super(context);
        init(context);
    }

    public HtmlVideoWebView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public HtmlVideoWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        mContext = context;
        if (getSettings() != null) {
            getSettings().setJavaScriptEnabled(true);

            // 允许https页面加载http内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

        }

        setWebChromeClient(new MyVideoChromeClient());
        setWebViewClient(new MyWebViewClient());
        // Page script reaches JsObject under the global name onClick, for example
        // onClick.fullscreen().
        addJavascriptInterface(new JsObject(), "onClick");//供h5调用android
    }

    public void setFullScreenView(FrameLayout view) {
        mVideoContainer = view;
    }

    /**
     * Unlike fullScreen, this sets the orientation the caller asks for instead of toggling.
     */
    public void changeScreen(boolean isFullScrren) {
        if (isFullScrren) {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            EventBus.getDefault().post(new H5VideoScreenEvent(true));
        } else {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            EventBus.getDefault().post(new H5VideoScreenEvent(false));
        }
    }

    /**
     * Toggles from the current configuration: portrait turns to landscape and posts true, and any
     * other orientation turns to portrait and posts false. Show and hide both call it, so they
     * rely on the orientation having flipped in between.
     */
    private void fullScreen() {
        Configuration mConfiguration = getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            EventBus.getDefault().post(new H5VideoScreenEvent(true));

        } else {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            EventBus.getDefault().post(new H5VideoScreenEvent(false));
        }
    }


    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MyLogV2.e_net("加载失败：" + failingUrl);
            EventBus.getDefault().post(new H5VideoNetErrorEvent());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            MyLogV2.d_net("重定向标题：" + (view == null ? "view is null" : view.getTitle()) + ",url=" + url);
            // Runs the script string that H5VideoTagUtils builds for this URL in the finished
            // page.
            view.loadUrl(H5VideoTagUtils.getJs(url));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MyLogV2.d_net("h5页面 重定向 url=" + url);
            if (StringUtils.isNotEmpty(url) && url.contains("v.qq.com/txp/iframe/player.html")) {
                //只有腾讯视频的播放器页面允许在当前webview内加载，其他重定向都拦截掉
                return false;
            } else {
                // true cancels the navigation, and nothing else is done with the URL, so other
                // links are dropped.
                return true;
            }
        }
    }

    private class MyVideoChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.d("base_net", "onShowCustomView");
            // Rotates first, then hides the WebView and shows the page's view in the container.
            // The callback is kept for onHideCustomView.
            fullScreen();
            setVisibility(GONE);
            mVideoContainer.setVisibility(VISIBLE);
            mVideoContainer.addView(view);
            mCustomViewCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            Log.d("base_net", "onHideCustomView");
            // Rotates back and notifies the page. It then restores the WebView and empties and
            // hides the container.
            fullScreen();
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
            }
            setVisibility(VISIBLE);
            mVideoContainer.removeAllViews();
            mVideoContainer.setVisibility(GONE);
            super.onHideCustomView();
        }

        Bitmap mDefaultVideoPoster;

        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            // Builds a new 10x10 black bitmap on every call instead of a cached default poster.
            Bitmap result = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            result.eraseColor(Color.parseColor("#000000"));//通过自定义颜色来控制
            return result;
        }
    }

    private class JsObject {

        @JavascriptInterface
        public void fullscreen() {//h5全屏实现
            Log.d("base_net", "fullscreen");
            fullScreen();
        }

    }

}
