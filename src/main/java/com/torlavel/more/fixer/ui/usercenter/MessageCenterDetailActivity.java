/*
 * Shows the detail of one message. initEvent reads the message id from the launching intent and
 * asks a UniversalPresenter backed by FixerApi3.MessageDetailModel for it. The result comes back
 * through DetailViewCallback, which fills the title and time views and renders the HTML body in
 * the web view. init and initEvent use the bound views, so they rely on the layout from initView
 * being in place first. onDestroy tears the web view down.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseGeneralActivity;
import com.pritetra.lib_base.base_utils.SoupUtils;
import com.pritetra.lib_base.base_widght.MyWebViewClient;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.MessageDetailBean;
import com.torlavel.more.fixer.util.JavascriptInterface2PhotoView;

public class MessageCenterDetailActivity extends BaseGeneralActivity {
    @Bind(R.id.layout_title) TextView layoutTitle;
    @Bind(R.id.layout_title_left) ImageView layoutTitleLeft;
    @Bind(R.id.webview) WebView webview;
    @Bind(R.id.tv_title) TextView tv_title;
    @Bind(R.id.tv_time) TextView tv_time;

    @Override
    public void initView() {
        setContentView(R.layout.activity_message_center_detail);
    }

    @Override
    public void init() {
        layoutTitle.setText("消息详情");
    }

    @Override
    public void initEvent() {
        // This is null if the caller put no "id" extra. It is passed on to the presenter
        // unchecked.
        String id = getIntent().getStringExtra("id");
        UniversalPresenter presenter = new UniversalPresenter(
                new DetailViewCallback(), FixerApi3.MessageDetailModel.class);
        // The 1 comes back as the type argument of showData, which showDetail accepts but does not
        // read.
        presenter.receiveData(1, id);
    }

    private class DetailViewCallback extends UniversalViewImpl {
        @Override
        public void showData(int type, Object data) {
            showDetail(type, (MessageDetailBean.DataBean) data);
        }

        public void showDetail(int type, MessageDetailBean.DataBean item) {
            // The data arrives after the request, possibly once the screen is closing, so the
            // views are left alone in that case.
            if (isFinishing() || item == null) {
                return;
            }

            tv_title.setText(item.getTitle());
            tv_time.setText(item.getCreate_time());
            String content = item.getContent();
            // With empty content the web view is never set up, so it stays blank while the title
            // and time still show.
            if (StringUtils.isNotEmpty(content)) {
                if (webview.getSettings() != null) {
                    webview.getSettings().setJavaScriptEnabled(true);
                }
                // JavaScript is enabled above so that scripts in the loaded page can reach this
                // object under the name "imagelistner".
                webview.addJavascriptInterface(new JavascriptInterface2PhotoView(MessageCenterDetailActivity.this), "imagelistner");
                // The null base URL and history URL load the processed content as a standalone
                // UTF-8 HTML document.
                webview.loadDataWithBaseURL(null, SoupUtils.getNewContent(content), "text/html", "UTF-8", null);
                webview.setWebViewClient(new MyWebViewClient(webview));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the web view and nulling the field keeps the reference from outliving the
        // activity. The null check keeps a second pass from failing.
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
    }

    @OnClick(R.id.layout_title_left) public void onViewClicked() {
        finishAndAnimation();
    }
}
