/*
 * Exposes openImage to JavaScript running in a WebView through @JavascriptInterface. The method
 * rewrites each image URL with PicUrlUtil.parseThumbUrlByHMax and opens PhotoViewActivity with the
 * list and the starting position.
 */
package com.torlavel.more.fixer.util;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.ui.base.PhotoViewActivity;

import java.util.ArrayList;

/**
 * 功能：WebView的js兼容类,只兼容javascript代码
 */
public class JavascriptInterface2PhotoView {
    private Context context;


    public JavascriptInterface2PhotoView(Context context) {
        this.context = context;
    }

    /*********************
     * js方法区(自定义android方法给javascript调用)
     *******************/
    @JavascriptInterface
    public void openImage(String title, String[] urls, String pos) {
        // A null context, a null urls array or an empty pos returns without opening anything.
        if (context == null || urls == null || StringUtils.isEmpty(pos))
            return;

        ArrayList<String> urlsList = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            // Each URL is converted in place and the order is kept, so pos still points at the
            // same image.
            String url = PicUrlUtil.parseThumbUrlByHMax(urls[i]);
            urlsList.add(url);
        }

        Intent intent = new Intent(context, PhotoViewActivity.class);
        // The extras are named "urlsOrPaths" and "pos", and the reading side must use these exact
        // keys.
        intent.putExtra("urlsOrPaths", urlsList);
        // pos must be a decimal integer string such as "2". Integer.parseInt throws
        // NumberFormatException for anything else, for example "1.0".
        intent.putExtra("pos", Integer.parseInt(pos));
        context.startActivity(intent);
    }
}
