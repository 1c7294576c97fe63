/*
 * Shows a paged, pull-to-refresh list of watched brands loaded through a UniversalPresenter for
 * FixerApi2.MyBrandWatchLoader, and opens a brand detail screen on tap. initEvent registers on
 * EventBus, wires the refresh, empty-view and item listeners, and starts the first load. The inner
 * BrandDataView turns each response into changes to dataList, which the adapter shares, and to the
 * empty and refresh views. BrandLikeEvent posts flip the like flag of the entry with the same id.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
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
import com.torlavel.more.fixer.adapter.BrandWatchAdapter;
import com.torlavel.more.fixer.bean.MyBrandWatchBean;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.event.BrandLikeEvent;
import com.torlavel.more.fixer.ui.brand.BrandAreaDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyLikeFocusBrandFragment extends BaseMainFragment {

    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    private BrandWatchAdapter adapter;
    private UniversalPresenter presenter;
    /**
     * The adapter reads this same instance, so it is cleared and filled in place and each change
     * is followed by notifyDataSetChanged.
     */
    private List<MyBrandWatchBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Reset to 1 by refresh and empty-view taps, raised by load-more, and lowered again by
     * showError when a later page fails.
     */
    private int page = 1;// 分页加载使用

    /**
     * content goes into mContent and also into the arguments under the "BaseFragment" key.
     */
    public static BaseMainFragment newInstance(String content) {
        MyLikeFocusBrandFragment fragment = new MyLikeFocusBrandFragment();
        fragment.mContent = content;
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", content);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_general_lv_divider1);
    }

    @Override
    public void initEvent() {
        // Checking first avoids the exception EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
                page = 1;
                loadData();
            }

            @Override
            public void onReloadClick() {
                page = 1;
                loadData();
            }
        });

        adapter = new BrandWatchAdapter((BaseActivity) getActivity(), dataList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped brand's id is passed to BrandAreaDetailActivity under "id".
                MyBrandWatchBean.DataBeanX.DataBean bean = dataList.get(position);
                Intent intent = new Intent(getActivity(), BrandAreaDetailActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });

        loadData();
    }

    /**
     * Created once, so all pages go through the same presenter and BrandDataView.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new BrandDataView(), FixerApi2.MyBrandWatchLoader.class);
        }
        presenter.receiveData(page);
    }

    /**
     * Because page moves before the request, BrandDataView.showError must step it back on failure.
     */
    private void loadNextPage() {
        page++;
        loadData();
    }

    private void updateEmptyState() {
        // vgEmpty may already be null after unbind; with no entries the custom empty picture and
        // text appear, otherwise the empty view is hidden.
        if(vgEmpty == null) return;
        if (dataList.size() == 0) {
            vgEmpty.showCustom(R.drawable.empty_search, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void showNetError() {
        if(vgEmpty == null) return;
        vgEmpty.showNetError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initEvent so the bus drops this fragment when it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMainThread(BrandLikeEvent event) {
        // Skipped when the activity is gone or finishing; only the first entry whose id equals the
        // event's id gets is_like "1" or "0", and the adapter is notified whether or not one
        // matched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        for (MyBrandWatchBean.DataBeanX.DataBean data : dataList) {
            if (data.getId().equals(event.getId())) {
                data.setIs_like(event.isLike() ? "1" : "0");
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Applies presenter results and errors to this fragment's list, empty view and ptrView.
     */
    private class BrandDataView extends UniversalViewImpl {

        @Override
        public void showData(int what, Object bean) {
            onDataLoaded(what, (List<MyBrandWatchBean.DataBeanX.DataBean>) bean);
        }

        public void onDataLoaded(int what, List<MyBrandWatchBean.DataBeanX.DataBean> data) {
            // Nothing is applied when there is no live activity or the views have been unbound.
            if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
                return;
            }
            // A what of 1 replaces the list; any other value is appended after the current
            // entries.
            if (what == 1) {
                dataList.clear();
            }
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
            updateEmptyState();

            if (ptrView != null) {
                // Example: what 2 with 0 items while 15 are listed ends with no more data; an
                // empty first page still ends with a normal refresh.
                if (what > 1 && data.size() == 0 && dataList.size() > 0) {
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            // Only a failed first page shows the network error view; a failed later page rolls
            // page back, e.g. 4 to 3, so the next load-more repeats page 4.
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
}
