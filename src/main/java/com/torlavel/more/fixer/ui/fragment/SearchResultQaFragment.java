/*
 * Lists paged question-and-answer search results for the keyword kept in mContent, and reloads
 * them when the keyword changes. initEvent wires the refresh, empty-view and item-click handlers
 * and then calls loadData. loadData builds a UniversalPresenter over SearchModels.SearchQaModel
 * once and asks it for page pageNo. QaResultView receives the outcome and rewrites the items list
 * that the adapter shows. Refreshes and a SearchKeywordEvent reset pageNo to 1, loadMore raises
 * it, and a failed later page lowers it again; EventBus registration starts when the view is built
 * and ends in onDestroy.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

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
import com.torlavel.more.fixer.adapter.QaListAdapter;
import com.torlavel.more.fixer.bean.QaBean;
import com.torlavel.more.fixer.bean.SearchQaBean;
import com.torlavel.more.fixer.api.SearchModels;
import com.torlavel.more.fixer.event.SearchKeywordEvent;
import com.torlavel.more.fixer.ui.usercenter.OrderDetailActivity;
import com.torlavel.more.fixer.util.BbsTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchResultQaFragment extends BaseMainFragment {

    @Bind(R.id.lv) GeneralListView lv;
    @Bind(R.id.ptrview) GeneralPTRView ptrView;
    @Bind(R.id.vg_empty) EmptyLayout vgEmpty;
    private QaListAdapter adapter;
    /**
     * Shared with the adapter: a page-1 result replaces its contents and later pages are appended,
     * so it holds every result loaded for the current keyword.
     */
    private List<QaBean> items;
    /**
     * Next page to request, starting at 1; the error path in QaResultView reads it to choose
     * between the error view and rolling back.
     */
    private int pageNo;
    private UniversalPresenter presenter;

    public SearchResultQaFragment() {
        items = new ArrayList<>();
        pageNo = 1;
    }

    public static BaseMainFragment newInstance(String content) {
        SearchResultQaFragment fragment = new SearchResultQaFragment();
        fragment.mContent = content;
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", content);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    /**
     * The isRegistered guard stops a rebuilt view from registering the same fragment twice, which
     * EventBus rejects with an exception.
     */
    @Override public View getSuccessfulView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return LayoutInflater.from(getContext())
            .inflate(R.layout.fragment_general_lv_divider1, null, false);
    }

    @Override public void initEvent() {
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override public void loadOver() {
                show(6);
            }
        });
        // Refresh restarts at page 1 so the reply replaces the list instead of being appended to
        // it.
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY,
            new GeneralPTRView.OnPtrListener() {
                @Override public void onPtrRefresh() {
                    pageNo = 1;
                    loadData();
                }

                @Override public void onPtrLoadMore() {
                    loadMore();
                }
            });
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override public void onEmptyViewClick() {
                pageNo = 1;
                loadData();
            }

            @Override public void onReloadClick() {
                pageNo = 1;
                loadData();
            }
        });

        adapter = new QaListAdapter((BaseActivity) getActivity(), items);
        adapter.setFromTag("搜索结果");
        lv.setAdapter(adapter);
        // The row position indexes items directly. The tap is tracked with the keyword and the
        // question's text and id, and then OrderDetailActivity opens with the item's number and
        // car name.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // 跳转订单详情
            BbsTracker.getInstance()
                .trackPublishTitle(getActivity(), "问答", mContent, items.get(position).getQuestion(),
                    items.get(position).getId());
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("number", items.get(position).getNumber());
            intent.putExtra("carName", items.get(position).getCar_name());
            startActivity(intent);
        });

        loadData();
    }

    /**
     * A blank keyword sends no request, so the list stays as it is. The presenter is created once
     * and reused, so every page for every keyword reports back through the same QaResultView.
     */
    private void loadData() {
        if (StringUtils.isEmpty(mContent)) {
            return;
        }
        if (presenter == null) {
            presenter = new UniversalPresenter(new QaResultView(),
                SearchModels.SearchQaModel.class);
        }
        presenter.receiveData(pageNo, mContent);
    }

    /**
     * With nothing loaded there is no next page, so it only ends the pull indicator. Otherwise,
     * after page 2 has loaded it asks for page 3, and if that fails showError sets pageNo back to
     * 2.
     */
    private void loadMore() {
        if (items.size() == 0) {
            ptrView.refreshComplete();
            return;
        }
        pageNo++;
        loadData();
    }

    private void refreshEmptyView() {
        // vgEmpty is null once the views are unbound, and results can still arrive after that.
        if (vgEmpty == null) {
            return;
        }
        if (items.size() == 0) {
            vgEmpty.showCustom(R.drawable.empty_search,
                UIUtils.getString(R.string.empty_search));
        } else {
            vgEmpty.hide();
        }
    }

    @Override public void showNetError() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    @Override public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A new keyword always restarts at page 1. The fetch happens only when hasInitEvent() is true;
     * otherwise the keyword and page are only stored for the next loadData call.
     */
    @Subscribe public void onMainThread(SearchKeywordEvent event) {
        pageNo = 1;
        mContent = event.getKeyword();
        if (hasInitEvent()) {
            loadData();
        }
    }

    private class QaResultView extends UniversalViewImpl {

        @Override public void showData(int pageNo, Object data) {
            onDataLoaded(pageNo, (List) data);
        }

        /**
         * The pageNo parameter is the page the presenter reports, not the field. Page 1 clears
         * items and the adapter's expand states before adding, and later pages append, so two
         * pages of 10 leave 20 items. Results that arrive after the activity has gone or is
         * finishing are dropped.
         */
        public void onDataLoaded(int pageNo, List<SearchQaBean.DataBean.ListBean> list) {
            if (getActivity() == null || getActivity().isFinishing()) return;
            if (pageNo == 1) {
                items.clear();
                if (adapter != null) {
                    adapter.clearExpandStates();
                }
            }

            items.addAll(list);

            if (adapter != null) adapter.notifyDataSetChanged();
            if (lv != null && items.size() > 0 && pageNo == 1) {
                lv.smoothScrollToPosition(0);
            }

            refreshEmptyView();
            if (ptrView != null) {
                if (pageNo > 1 && list.size() == 0 && items.size() > 0) {
                    ptrView.refreshComplete();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        /**
         * Only a failed first page shows the network-error view. A failed later page keeps the
         * loaded items and steps pageNo back, so the next load-more asks for the same page again.
         */
        @Override public void showError(String msg) {
            super.showError(msg);
            if (getActivity() == null || getActivity().isFinishing()) return;
            if (pageNo == 1) {
                showNetError();
            }
            if (pageNo > 1) pageNo--;
            if (ptrView != null) ptrView.refreshComplete();
        }
    }
}
