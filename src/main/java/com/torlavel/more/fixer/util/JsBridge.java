/*
 * Exposes authorClick to JavaScript in a WebView page, which hands the author id and name given at
 * construction to ActivityJumper for navigation.
 */
package com.torlavel.more.fixer.util;

import android.webkit.JavascriptInterface;

import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_utils.MyLogV2;

/**
 * JS 桥接
 *
 */

public class JsBridge {
    private BaseActivity activity;
    private String authorId = "";
    private String authorName = "";

    public JsBridge(BaseActivity activity, String authorId, String authorName) {
        this.activity = activity;
        this.authorId = authorId;
        this.authorName = authorName;
    }

    @JavascriptInterface
    public void authorClick() {
        MyLogV2.d_net("author click");
        // Without an activity there is nothing to navigate from, so the call is dropped.
        if (activity == null) {
            return;
        }
        ActivityJumper.getInstance().jumpByType(activity, authorId, authorName);
    }
}
