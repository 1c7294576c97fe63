/*
 * Shows a ranking web page in a full-tab HTML5 web view, with the user's token appended to the
 * address and the view's back and share controls hidden. Two flags, resumed and visibleToUser,
 * track the lifecycle and the tab's visibility. The fragment registers itself as the global H5
 * reload listener only when both flags are true. Because onResume and setUserVisibleHint each
 * attempt the registration, whichever of them arrives second completes it. Reload requests are
 * passed to SubUrlUtil unless the activity is gone, and onDestroy tears the web view down before
 * calling the superclass.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.H5ReloadListener;
import com.pritetra.lib_base.base_widght.HTML5WebView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.torlavel.more.fixer.util.SubUrlUtil;
import com.torlavel.more.fixer.util.UrlUtils;

public class Main2Fragment extends BaseMainFragment implements H5ReloadListener.OnH5ReloadListener {

    private HTML5WebView webView;
    private View backView;
    private ImageView shareView;
    private String url = "";
    private String placeholder = "";
    private int unusedCount = 0;
    private boolean resumed = false;
    private boolean visibleToUser = false;

    /**
     * Stores content both in mContent and in the arguments bundle under "BaseFragment"; the bundle
     * copy is the one that survives when the framework recreates the fragment.
     */
    public static BaseMainFragment newInstance(String content) {
        Main2Fragment homeFragment = new Main2Fragment();
        homeFragment.mContent = content;
        //传递参数
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", content);
        homeFragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return homeFragment;
    }

    @Override
    public View getSuccessfulView() {
        // Builds a new web view on every call and starts loading before the layout is returned, so
        // the page loads while the view is being attached.
        webView = new HTML5WebView(getActivity());
        url = "http://h5.example/rankingList";
        // The token is appended before loadUrl, so the logged URL is the one that is actually
        // loaded.
        url = UrlUtils.appendToken(url);
        webView.loadUrl(url);
        webView.setNeedShare(false);
        webView.setNeedOverrideOnBackPressedAction(false);
        MyLogV2.d_net("Main2Fragment页面 url=" + url);
        backView = webView.getBackView();
        shareView = webView.getShareView();

        // Either control may be null, so each is hidden only when present.
        if (backView != null) {
            backView.setVisibility(View.INVISIBLE);
        }

        if (shareView != null) {
            shareView.setVisibility(View.INVISIBLE);
        }

        // Returns the web view's wrapping layout rather than the web view itself.
        return webView.getLayout();
    }

    @Override
    public void initEvent() {
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        prepare();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visibleToUser becomes true only once the view has been created. A visible hint that
        // arrives earlier leaves it false, so registration waits for a later hint.
        if (isVisibleToUser) {
            prepare();
            if (isOnCreatedViewFinished()) {
                visibleToUser = true;
                registerH5Reload();
            } else {
                visibleToUser = false;
            }
        } else {
            visibleToUser = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        registerH5Reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Both conditions are required. For example, if the tab is selected while paused, nothing is
     * registered until onResume runs with the flag already set.
     */
    private void registerH5Reload() {
        if (!resumed) return;
        if (!visibleToUser) return;
        MyLogV2.i_h5("设置重定向回调 main2");
        H5ReloadListener.setListener(this);
    }

    @Override
    public boolean onH5Reload(String url) {
        MyLogV2.i_h5("Main2Fragment 重定向" + url);
        if (getActivity() == null || getActivity().isFinishing()) {
            //界面销毁
            return false;
        }
        return SubUrlUtil.getInstance().handleUrl(getActivity(),url, -1, false, true, false, null);
    }

    private void prepare() {
    }

    @Override
    public void onDestroy() {
        // A RuntimeException during teardown is printed and swallowed, so super.onDestroy still
        // runs.
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
