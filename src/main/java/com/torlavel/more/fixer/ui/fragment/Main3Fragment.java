/*
 * Hosts the community forum page in an HTML5WebView and hands in-page redirects off to H5Activity.
 * getSuccessfulView builds the web view and loads the forum address with a sid taken from
 * UserUtil.getUid(). The host is picked by comparing Constant.url_domain with a fixed API address.
 * Lifecycle callbacks and the visibility hint set resumed and visibleToUser. When both are true,
 * refreshOnVisible claims the shared H5ReloadListener slot and reloads the page if the user has
 * logged in since the last load. A LoginStateEvent2 clears loggedIn, so the next visible refresh
 * can reload again.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.H5ReloadListener;
import com.pritetra.lib_base.base_widght.HTML5WebView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.torlavel.more.fixer.event.LoginStateEvent2;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.FixerRequestManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页 3 bbs
 */
public class Main3Fragment extends BaseMainFragment implements H5ReloadListener.OnH5ReloadListener {
    /**
     * Current forum address, rebuilt on each (re)load so it carries the latest sid.
     */
    private String url = "";
    private String title = "";

    /**
     * Login state seen at the last page load; refreshOnVisible compares it with UserUtil.isLogin()
     * to detect a fresh login.
     */
    private boolean loggedIn = false;//是否已登录

    private HTML5WebView webView;

    /**
     * Time in milliseconds of the last redirect that onH5Reload accepted; swallowed redirects do
     * not move it.
     */
    private long  lastReloadTime=0;
    private int   retryCount=0;
    /**
     * resumed and visibleToUser must both be true before refreshOnVisible does anything, since a
     * pager can resume a fragment that is not on screen.
     */
    private boolean resumed = false;
    private boolean visibleToUser = false;
    private View backView;
    private ImageView shareView;

    /**
     * The content string is kept in mContent and is also stored under the "BaseFragment" argument
     * key.
     */
    public static BaseMainFragment newInstance(String content) {
        Main3Fragment fragment = new Main3Fragment();
        fragment.mContent = content;
        Bundle args = new Bundle();
        args.putString("BaseFragment", content);
        fragment.setArguments(args);
        MyLog.d("创建fragment " + content);

        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        // Guarded because EventBus throws if the same subscriber is registered twice, and this
        // method can run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Snapshot taken before the first load, so a later login shows up as a change in
        // refreshOnVisible.
        loggedIn = UserUtil.isLogin();
        webView = new HTML5WebView(getActivity());
        // Same choice as in refreshOnVisible: the matching API domain maps to the bbs host and any
        // other to the tbbs host, each with the sid appended.
        url = Constant.url_domain.equals("http://api.service.example/") ? "http://bbs.service.example/?sid=" + UserUtil.getUid() : "http://tbbs.service.example/?sid=" + UserUtil.getUid();
        webView.loadUrl(url);
        webView.setNeedShare(false);
        webView.setNeedRenameTitle(false);
        webView.setCustomTitle("社区");
        webView.setNeedOverrideOnBackPressedAction(false);
        MyLogV2.d_net("Main3Fragment页面 url=" + url);
        backView = webView.getBackView();
        shareView = webView.getShareView();
        // The web view's own back and share controls are hidden with INVISIBLE rather than GONE,
        // so they keep their layout space.
        if(backView!=null){
            backView.setVisibility(View.INVISIBLE);
        }
        if(shareView!=null){
            shareView.setVisibility(View.INVISIBLE);
        }
        return webView.getLayout();
    }

    @Override
    public void initEvent() {
        // show(6) runs after RxJavaUtil's default delay, not synchronously here.
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });

        prepareView();
        BbsTracker.getInstance().trackCategoryView(getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visibleToUser becomes true only once the view exists; a hint that arrives earlier leaves
        // it false, and onResume will not refresh until a later hint sets it.
        if (isVisibleToUser) {
            prepareView();
            if (isOnCreatedViewFinished()) {
                this.visibleToUser = true;
                refreshOnVisible();
            }else{
                this.visibleToUser = false;
            }
        }else{
            this.visibleToUser = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        refreshOnVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }
    /**
     * Called from onResume and from a visible hint; whichever of the two comes second finds both
     * flags true.
     */
    private void refreshOnVisible(){
        if (resumed && visibleToUser) {
            MyLogV2.i_h5("设置重定向回调 main3");
            // The listener slot is shared static state, so claiming it again on each visible
            // resume routes redirects back here after another screen has taken it.
            H5ReloadListener.setListener(this);
            //登录状态改变了，加载
            if (!loggedIn && UserUtil.isLogin()) {
                if(webView!=null){
                    loggedIn = true;
                    webView.setGoBackFinishOldUrl(true);
                    url = Constant.url_domain.equals("http://api.service.example/") ? "http://bbs.service.example/?sid=" + UserUtil.getUid() : "http://tbbs.service.example/?sid=" + UserUtil.getUid();
                    webView.loadUrl(url);
                    MyLogV2.d_net("Main3Fragment页面 @@@url=" + url);
                }

            }
        }
    }

    @Subscribe
    public void onMainThread(LoginStateEvent2 event) {
        loggedIn = false;
    }


    @Override
    public void onDestroy() {
        // The web view teardown is wrapped so that a RuntimeException from it cannot stop
        // super.onDestroy() or the EventBus unregister below.
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
                webView = null;
                if (webView != null) {
                    webView.reload();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onH5Reload(final String reloadUrl) {
        String url=reloadUrl;
        if (url ==null) {
            url="";
        }


        MyLogV2.i_h5("Main3Fragment 重定向" + url);

        // Forum-list addresses on the forum host are answered false and are not opened in a new
        // screen.
        if(url.contains("bbs.service.example")&&url.contains("forum-")){
            return false;
        }

        //500 毫秒内重复的重定向直接拦截
        if (System.currentTimeMillis() - lastReloadTime <= 500) {
            return true;
        }
        lastReloadTime = System.currentTimeMillis();

        final String reloadUrl2 = url;
        // After 200 ms, FixerRequestManager.loadData("14") runs and H5Activity is started with the
        // redirect address and type h5_bbs. A RuntimeException in that block is only printed.
        RxJavaUtil.delayLoad(200,new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                try {
                    FixerRequestManager.getInstance().loadData("14");

                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", reloadUrl2);
                    intent.putExtra("h5_type","h5_bbs");
                    startActivity(intent);
                }catch (RuntimeException e){
                    e.printStackTrace();
                }
            }
        });

        MyLogV2.i_h5("return true");
        return true;
    }

    private void prepareView() {

    }


}
