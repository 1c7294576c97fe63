/*
 * Test screen that renders a fixed HTML article in a WebView. initEvent turns on JavaScript and
 * registers a JavascriptInterface2PhotoView under the name "imagelistner". It then passes the
 * markup through SoupUtils.getNewContent, loads it with no base URL and sets a MyWebViewClient.
 * The inner RichTextDataView repeats that load path for data delivered through showData, skipping
 * a finishing activity and empty content. onDestroy tears the web view down and clears the field.
 */
package com.torlavel.more.fixer.ui.test;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.SoupUtils;
import com.pritetra.lib_base.base_widght.MyWebViewClient;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.TestRichTextBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.util.JavascriptInterface2PhotoView;

public class TestRichTextActivity extends BaseAppGeneralActivity {


    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;

    @Bind(R.id.webview)
    WebView webview;

    @Override
    public void initView() {
        setContentView(R.layout.activity_test_rich_text);
    }

    @Override
    public void init() {
        layoutTitle.setText("xxx");
    }

    @Override
    public void initEvent() {
        // JavaScript is enabled before the interface is added and the page loaded, so scripts in
        // the page can call the registered object.
        if (webview.getSettings() != null) {
            webview.getSettings().setJavaScriptEnabled(true);
        }
        // Scripts in the page reach this Java object only by the exact name given here.
        webview.addJavascriptInterface(new JavascriptInterface2PhotoView(this), "imagelistner");
        // The embedded style forces images inside .ArticleContent to full width with auto height
        // and fixed vertical margins.
        String data="<html><head><style>.ArticleContent img{height: auto!important;width: 100%!important;margin-top: 15px!important;margin-bottom: 15px!important;}</style></head><body><div><div><div style=\"font-size:25px;font-weight:bold;color:#2C2C2C;margin-top:18px;margin-bottom:18px;\">如何用更正确的驾驶方式来降低油耗（上）</div><span class=\"author\" style=\"font-size: 14px;color: #2C2C2C;\">示例作者</span><span class=\"ArticalTime\" style=\"margin-left: 12px;font-size: 14px;color: #808080;\">11秒前</span><div id=\"ArticleContent\" class=\"ArticleContent\" style=\"line-height: 1.6!important;font-size: 15px!important;color: #2C2C2C!important;margin-top: 30px!important;padding-bottom: 25px!important;\"><p><img alt=\"\" src=\"https://cdn.example/e76f96f11e6c4649216c0a2ddd20c2181552545824.jpg\" /></p></div></div></div></body></html>";
        // With null base and history URLs the markup loads as standalone data, so only absolute
        // resource URLs in it resolve.
        webview.loadDataWithBaseURL(null, SoupUtils.getNewContent(data), "text/html", "UTF-8",null);
        //添加WebViewClient类
        webview.setWebViewClient(new MyWebViewClient(webview));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, and the field is nulled so nothing touches the
        // destroyed web view afterwards.
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
    }


    private class RichTextDataView extends UniversalViewImpl {
        @Override
        public void showData(int protocolCode, Object value) {
            renderData(protocolCode, (TestRichTextBean.DataBean) value);
        }

        public void renderData(int protocolCode, TestRichTextBean.DataBean code) {
            // Returns early when the activity is finishing, so no load starts on a closing screen.
            if (isFinishing()) return;
            if (code != null) {
                String data = code.getData();
                // Null or empty data leaves the web view unchanged.
                if (StringUtils.isNotEmpty(data)) {
                    if (webview.getSettings() != null) {
                        webview.getSettings().setJavaScriptEnabled(true);
                    }
                    webview.addJavascriptInterface(new JavascriptInterface2PhotoView(TestRichTextActivity.this), "imagelistner");
                    webview.loadDataWithBaseURL(null, SoupUtils.getNewContent(data), "text/html", "UTF-8",null);
                    //添加WebViewClient类
                    webview.setWebViewClient(new MyWebViewClient(webview));
                }

            }
        }
    }


    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }

    /**
     * Shared layout params that match the parent in both width and height.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
}
