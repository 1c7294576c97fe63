/*
 * Shows a paged, pull-to-refresh list of score entries fetched through a UniversalPresenter with
 * the query argument "0", and toggles an empty or network-error layout. It also registers on the
 * default EventBus so that a ScoreRefreshEvent reloads from the first page. The page counter is
 * shared by refresh, load-more, reload clicks and the error path: each refresh entry point resets
 * it to 1 before calling loadData, load-more increments it, and a failed later page rolls it back.
 * Results arrive in BasicResultView, which replaces or appends to dataList, the list the adapter
 * reads.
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
import com.torlavel.more.fixer.event.ScoreRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScoreBasicFragment extends BaseMainFragment {

    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    /**
     * Changed only in place with clear and addAll, each change followed by notifyDataSetChanged;
     * it is never reassigned after the adapter receives it.
     */
    private List<ScoreEverydayListBean.DataBean> dataList = new ArrayList<>();
    private ScoreEverydayAdapter adapter;
    /**
     * Page to request next; starts at 1, and the error rollback never lowers it below 1.
     */
    private int page = 1;
    private UniversalPresenter presenter;

    /**
     * The content is kept both on mContent and in the arguments Bundle under the key
     * "BaseFragment".
     */
    public static BaseMainFragment newInstance(String content) {
        ScoreBasicFragment fragment = new ScoreBasicFragment();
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
        // The check keeps a repeated initEvent from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
        // Built once per initEvent over dataList, so later loads only mutate the list and notify
        // the adapter.
        adapter = new ScoreEverydayAdapter((BaseActivity) getActivity(), dataList, false);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScoreEverydayListBean.DataBean dataBean = dataList.get(position);
            }
        });
        // First request uses page 1, the field's starting value.
        loadData();
    }

    /**
     * The presenter is created on the first call and then reused, so every response for this
     * fragment goes to the same BasicResultView; each request carries the current page.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new BasicResultView(), FixerApi3.ScoreEverydayModel.class);
        }
        presenter.receiveData(page, "0");
    }

    private void loadNextPage() {
        // Advanced before the request; if the request fails, showError undoes this increment.
        page++;
        loadData();
    }

    /**
     * Checks vgEmpty for null so that a late response after unbind does not touch a released view.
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

    private class BasicResultView extends UniversalViewImpl {
        @Override
        public void showData(int type, Object t) {
            onDataLoaded(type, (List<ScoreEverydayListBean.DataBean>) t);
        }

        /**
         * 数据加载完成后回调
         */
        public void onDataLoaded(int type, List<ScoreEverydayListBean.DataBean> dataBeanList) {
            // Drops results that arrive after the activity is gone or finishing, or after the
            // views are unbound, so nothing touches a dead UI.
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
                // Only a non-first load that returns an empty batch while rows already exist marks
                // the end. For example, type 3 with 0 items and 20 rows shown calls
                // refreshCompleteWithNoMoreData, while type 1 with 0 items calls plain
                // refreshComplete and leaves the empty layout visible.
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
            // An error on the first page shows the network-error layout. On a later page the rows
            // already shown stay, and page is rolled back: a failed page 3 returns page to 2, so
            // the next load-more asks for page 3 again.
            if (page == 1) {
                showNetError();
            }
            if (page > 1) {
                page--;
            }
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on destroy so the bus stops delivering events to this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 收到消息后的处理
     *
     * @param event 收到的Eventbus事件
     */
    @Subscribe
    public void onMainThread(ScoreRefreshEvent event) {
        // Any ScoreRefreshEvent restarts from page 1. A bare @Subscribe uses EventBus's default
        // posting thread mode, so this runs on whichever thread posted the event.
        page = 1;
        loadData();
    }
}
