package com.pritetra.lib_base.base_widght;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient for rich-text pages: link clicks go to the listener first, which returns true
 * when it has handled the link.
 */
public class MyWebViewClient extends WebViewClient {

    private final WebView webView;
    private ShouldOverrideUrlLoadingListener listener;

    public MyWebViewClient(WebView webView) {
        this.webView = webView;
    }

    public interface ShouldOverrideUrlLoadingListener {
        boolean shouldOverrideUrl(String url);
    }

    public void setListener(ShouldOverrideUrlLoadingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (listener != null && listener.shouldOverrideUrl(url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view == null ? webView : view, url);
    }
}
