package com.pritetra.lib_base.base_widght;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritetra.lib_base.base_eventbuss.RichTextLoadOverEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WebViewClient for rich-text pages: link clicks go to the listener first, which returns true
 * when it has handled the link. A page that has finished loading is announced (RichTextLoadOverEvent).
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

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        EventBus.getDefault().post(new RichTextLoadOverEvent());
    }
}
