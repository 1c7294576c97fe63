/*
 * Shows a paged list of brand-area video content with pull-to-refresh, load-more and an
 * empty/error layout. newInstance packs the content key and two extras into the arguments.
 * initEvent restores the extras, wires the listeners and adapter, then loads page 1. loadData
 * passes the page, content and extras to a presenter that is created only on first use, and
 * results come back to the inner BrandAreaListView. That view replaces or appends items, refreshes
 * the adapter and empty state and ends the loading indicator, while errors step the page counter
 * back.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ArticleListAdapter;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.PeipeiMultiContentRootBean;
import com.torlavel.more.fixer.util.PeipeiContentTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandAreaVideoFragment extends BaseMainFragment {

    /**
     * Expects obj[0] and obj[1] to be Strings. A missing or non-String argument raises a
     * RuntimeException that is caught here, so the extras keep "" (or only the first one is set).
     * Content and both extras go into the arguments Bundle.
     */
    public static BaseMainFragment newInstance(String content, Object ...obj) {
        BrandAreaVideoFragment fragment = new BrandAreaVideoFragment();
        fragment.mContent = content;
        try {
            fragment.extraOne = (String) obj[0];
            fragment.extraTwo = (String) obj[1];
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", content);
        bundle.putString("extraOne", fragment.extraOne);
        bundle.putString("extraTwo", fragment.extraTwo);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    /**
     * These fields are package-private so the ViewBinder can assign them, and they become null
     * after unbind.
     */
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    private ArticleListAdapter adapter;
    /**
     * The click handler indexes this list by list position, and onDataLoaded clears and appends to
     * it in place.
     */
    private List<BaseMultiContentBean> items = new ArrayList<>();
    private UniversalPresenter presenter;
    /**
     * Holds the 1-based page of the current request: refresh resets it to 1, load-more increments
     * it before requesting, and a failed load-more decrements it.
     */
    private int page = 1;
    private String extraOne = "";
    private String extraTwo = "";

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_general_lv_divider1);
    }

    @Override
    public void initEvent() {
        // Bundle.getString returns the current field value when the key is absent or holds null.
        // The extras therefore come from the arguments when they were stored and otherwise keep
        // what newInstance set.
        Bundle args = getArguments();
        if (args != null) {
            extraOne = args.getString("extraOne", extraOne);
            extraTwo = args.getString("extraTwo", extraTwo);
        }
        // The callback calls show(6) once the delayed load finishes; the base fragment defines
        // what that state value selects.
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                page = 1;
                loadData();
            }
            @Override
            public void onPtrLoadMore() {
                loadNextPage();
            }
        });
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                //点击了空白布局
                page = 1;
                loadData();
            }

            @Override
            public void onReloadClick() {
                page = 1;
                loadData();
            }
        });
        adapter = new ArticleListAdapter((BaseActivity) getActivity(), items);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseMultiContentBean contentBean = items.get(position);
                ToutiaoContentTypeUtil.openContent((BaseActivity) getActivity(), contentBean);
            }
        });
        // extraOne can still be null here when newInstance received a null first argument, because
        // that null is also the getString default. This replaces it with "" before the first
        // request.
        if (StringUtils.isEmpty(extraOne)) {
            extraOne = "";
        }
        loadData();
    }

    //<editor-fold desc="加载数据 loadData()">
    private void loadData() {
        // The presenter is created once and reused for refresh, load-more and retry, so every
        // response reaches the same BrandAreaListView.
        if (presenter == null) {
            presenter = new UniversalPresenter(new BrandAreaListView(), FixerApi2.BrandVideoListLoader.class);
        }
        // Sends the page, the content key and both extras in that order.
        presenter.receiveData(page, mContent, extraOne, extraTwo);
    }

    private void loadNextPage() {
        // The counter moves before the request; showError moves it back if that page fails.
        page++;
        loadData();
    }
    //</editor-fold>

    //<editor-fold desc="刷新无数据状态">
    private void refreshEmptyState() {
        if (vgEmpty == null) return;
        // After each successful load this shows the custom empty image and text when no items
        // exist, and hides the layout otherwise.
        if (items.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }
    //</editor-fold>

    @Override
    public void showNetError() {
        if (vgEmpty == null) return;
        vgEmpty.showNetError();
    }

    //<editor-fold desc="BrandAreaListView">
    private class BrandAreaListView extends UniversalViewImpl {
        @Override
        public void showData(int pageIndex, Object response) {
            // The unchecked cast requires the response to be a list of PeipeiMultiContentRootBean
            // DataBean, which addAll into items requires to be a BaseMultiContentBean.
            onDataLoaded(pageIndex, (List<PeipeiMultiContentRootBean.DataBeanX.DataBean>) response);
        }

        public void onDataLoaded(int pageIndex, List<PeipeiMultiContentRootBean.DataBeanX.DataBean> contents) {
            // Drops results that arrive after the activity is gone or the views were unbound
            // (ptrView null), so a late response never touches a dead list.
            if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
                return;
            }
            // Applies each entry's content type before the entry is added to items and shown.
            PeipeiContentTypeUtil.applyContentTypes(contents, false, false);
            if (pageIndex == 1) { //第一页
                items.clear();
            }
            items.addAll(contents);
            adapter.notifyDataSetChanged();
            refreshEmptyState();
            if (ptrView != null) {
                // For example, page 4 returning 0 entries while 30 are shown reports no more data.
                // An empty page 1 only completes, which leaves the empty layout visible.
                if (pageIndex > 1 && contents.size() == 0 && items.size() > 0) { //超过一页, 没数据了  //并且容器类前面有数据
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String error) {
            // Reads the page field, not the failed request's index. A page-1 failure shows the
            // network error layout. A page-3 failure drops the counter back to 2, so the next
            // load-more asks for page 3 again.
            super.showError(error);
            if (page == 1)
                showNetError();
            //加载更多失败时回退页码
            if (page > 1) {
                page--;
            }
            // Ends the refresh or load-more indicator in both failure cases.
            if (ptrView != null)
                ptrView.refreshComplete();
        }
    }
    //</editor-fold>
}
