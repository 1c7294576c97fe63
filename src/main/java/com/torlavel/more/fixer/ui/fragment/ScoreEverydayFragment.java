/*
 * Shows a paged, pull-to-refresh list of score entries requested through a UniversalPresenter with
 * the query argument "1", and switches between list, empty and network-error states.
 * Pull-to-refresh, empty-view taps and reload taps all reset the shared page counter to 1 before
 * calling loadData. Load-more increments the counter, and a failed later page decrements it again.
 * EverydayResultView receives each response and either clears dataList first or appends to it,
 * then refreshes the adapter, the empty layout and the pull-to-refresh state. Unlike
 * ScoreBasicFragment it does not subscribe to any EventBus events.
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
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ScoreEverydayAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.ScoreEverydayListBean;

import java.util.ArrayList;
import java.util.List;

public class ScoreEverydayFragment extends BaseMainFragment {

    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    /**
     * Shared with the adapter and only mutated in place, never reassigned.
     */
    private List<ScoreEverydayListBean.DataBean> dataList = new ArrayList<>();
    private ScoreEverydayAdapter adapter;
    /**
     * Next page to request; it starts at 1 and the error rollback keeps it at 1 or above.
     */
    private int page = 1;
    private UniversalPresenter presenter;

    /**
     * Puts the content on mContent and also in the arguments Bundle under the key "BaseFragment".
     */
    public static BaseMainFragment newInstance(String content) {
        ScoreEverydayFragment fragment = new ScoreEverydayFragment();
        fragment.mContent = content;
        Bundle args = new Bundle();
        args.putString("BaseFragment", content);
        fragment.setArguments(args);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_general_lv_divider1);
    }

    @Override
    public void initEvent() {
        //延迟后切换页面状态
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.OnPtrListener() {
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
                page = 1;
                loadData();
            }

            @Override
            public void onReloadClick() {
                page = 1;
                loadData();
            }
        });
        // The adapter is created over dataList, so later loads only need to mutate that list and
        // call notifyDataSetChanged.
        adapter = new ScoreEverydayAdapter((BaseActivity) getActivity(), dataList, true);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScoreEverydayListBean.DataBean dataBean = dataList.get(position);
            }
        });
        // Initial request for page 1.
        loadData();
    }

    /**
     * The presenter is created lazily and reused, so all responses reach the same
     * EverydayResultView; the request passes the current page.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new EverydayResultView(), FixerApi3.ScoreEverydayModel.class);
        }
        presenter.receiveData(page, "1");
    }

    private void loadNextPage() {
        // Incremented before the request; showError reverts it if the request fails.
        page++;
        loadData();
    }

    /**
     * Shows the custom empty placeholder only when dataList has no rows, and skips everything once
     * vgEmpty is unbound.
     */
    private void updateEmptyView() {
        if (vgEmpty == null) {
            return;
        }
        if (dataList.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void showNetError() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    private class EverydayResultView extends UniversalViewImpl {
        @Override
        public void showData(int type, Object t) {
            onDataLoaded(type, (List<ScoreEverydayListBean.DataBean>) t);
        }

        /**
         * 数据加载完成后回调
         */
        public void onDataLoaded(int type, List<ScoreEverydayListBean.DataBean> dataBeanList) {
            // Ignores responses that arrive after the activity has finished or the views were
            // released.
            if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
                return;
            }
            if (type == 1) {//如果是刷新,先清空数据源
                dataList.clear();
            }
            dataList.addAll(dataBeanList);
            adapter.notifyDataSetChanged();
            updateEmptyView();
            if (ptrView != null) {
                // Signals no more data only for a load with type above 1 that returns nothing
                // while rows exist. For example, type 2 with 0 new items and 10 rows shown ends
                // paging; an empty type 1 result does not.
                if (type > 1 && dataBeanList.size() == 0 && dataList.size() > 0) {
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            // A first-page failure shows the network-error layout. A later-page failure rolls page
            // back by one so load-more retries the same page; for example, a failed page 4 leaves
            // page at 3.
            if (page == 1) {
                showNetError();
            }
            if (page > 1) {
                page--;
            }
            // The pull-to-refresh state is finished in every error case so the indicator does not
            // stay spinning.
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }
}
