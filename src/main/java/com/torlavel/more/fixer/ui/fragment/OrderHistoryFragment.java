/*
 * Shows the user's order history as a paged, pull-to-refresh list. initEvent registers with
 * EventBus, wires pull-down, pull-up and empty-view clicks, configures the adapter and requests
 * page 1. loadData empties the list without a request when nobody is logged in, and otherwise asks
 * one lazily built UniversalPresenter for the current page. OrderListView applies the reply: page
 * 1 replaces orders and later pages append to it. A new order or a logout event reloads from page
 * 1, and onDestroy unregisters from EventBus.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.pritetra.lib_base.base_business.UserUtil;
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
import com.torlavel.more.fixer.adapter.QaListAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.MyAnswerBean;
import com.torlavel.more.fixer.bean.QaBean;
import com.torlavel.more.fixer.event.LogoutEvent2;
import com.torlavel.more.fixer.event.OrderCreatedEvent;
import com.torlavel.more.fixer.ui.usercenter.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderHistoryFragment extends BaseMainFragment {
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;

    private QaListAdapter adapter;
    private UniversalPresenter presenter;
    /**
     * 1-based page sent to the presenter, and it is lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Item clicks read number and car name from this list by position, and it is only cleared and
     * refilled in place.
     */
    private List<QaBean> orders = new ArrayList<>();

    /**
     * The text goes both into mContent and into the arguments bundle under "BaseFragment", so
     * getArguments still has it after Android recreates the fragment.
     */
    public static BaseMainFragment newInstance(String text) {
        OrderHistoryFragment mBaseFragment = new OrderHistoryFragment();
        mBaseFragment.mContent = text;
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", text);
        mBaseFragment.setArguments(bundle);
        MyLog.d("创建fragment " + text);
        return mBaseFragment;
    }


    @Override
    public View getSuccessfulView() {
        // Inflated without a parent, so the returned view is not yet attached anywhere.
        return View.inflate(getContext(), R.layout.fragment_general_lv_divider1, null);
    }

    @Override
    public void initEvent() {
        // EventBus rejects a second registration of the same subscriber, so a repeated initEvent
        // must skip it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });

        // Pull-down restarts from page 1, and pull-up goes through loadNextPage.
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

        // The from-tag and the status and detail flags are set before the adapter is attached to
        // the list.
        adapter = new QaListAdapter((BaseActivity) getActivity(), orders);
        adapter.setFromTag("历史订单");
        adapter.setShowStatus(true);
        adapter.setShowDetail(true);

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("number", orders.get(position).getNumber());
                intent.putExtra("carName", orders.get(position).getCar_name());
                startActivity(intent);
            }
        });

        // Makes the first request ask for page 1 whatever page held before.
        page = 1;
        loadData();
    }

    private void loadData() {
        // Logged-out users see an empty list instead of a request
        if (UserUtil.isNotLogin()) {
            // No reply will come to end the pull indicator, so it is ended here.
            ptrView.refreshComplete();
            orders.clear();
            adapter.notifyDataSetChanged();
            updateEmptyState();
            return;
        }
        // Built once and reused; the reply comes back through OrderListView.
        if (presenter == null) {
            presenter = new UniversalPresenter(new OrderListView(), FixerApi3.MyAnswerModel.class);
        }

        presenter.receiveData(page);
    }


    /**
     * On an empty list, load-more only ends the indicator and leaves page unchanged, so it never
     * requests page 2 with nothing shown.
     */
    private void loadNextPage() {
        if (orders.size() == 0) {
            ptrView.refreshComplete();
            return;
        }
        page++;
        loadData();
    }

    /**
     * Does nothing once the view is unbound, shows the order-history empty picture for an empty
     * list, and otherwise hides the layout.
     */
    private void updateEmptyState() {
        if (vgEmpty == null) {
            return;
        }
        if (orders.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_order_history));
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A new order elsewhere brings this list back to its first page.
     */
    @Subscribe
    public void onMainThread(OrderCreatedEvent event) {
        page = 1;
        loadData();
    }

    @Subscribe
    public void onMainThread(LogoutEvent2 event) {
        page = 1;
        loadData();
    }

    private class OrderListView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object object) {
            showOrders(tag, (MyAnswerBean.DataBeanX) object);
        }

        // tag is the requested page number
        public void showOrders(int tag, MyAnswerBean.DataBeanX dataBeanX) {
            // A reply that arrives after the screen is finishing leaves the list untouched.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // A null body ends the refresh; on page 1 it also clears the list, and on later pages
            // the current rows stay.
            if (dataBeanX == null) {
                if (ptrView != null) {
                    ptrView.refreshComplete();
                }
                if (tag == 1) {
                    orders.clear();
                }
                adapter.notifyDataSetChanged();
                updateEmptyState();
                return;
            }

            List<MyAnswerBean.DataBeanX.DataBean> newDataList = dataBeanX.getData();

            // A missing data list counts as an empty page, so the size checks below see 0.
            if (newDataList == null) {
                newDataList = new ArrayList<>();
            }

            // Page 1 replaces the list; any other page appends to it.
            if (tag == 1) {
                orders.clear();
            }
            orders.addAll(newDataList);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            updateEmptyState();

            if (ptrView != null) {
                // For example, tag 2 returning 0 items over 20 rows marks load-more finished,
                // while an empty page 1 gets a plain refreshComplete and the empty picture.
                if (tag > 1 && newDataList.size() == 0 && orders.size() > 0) {
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            // Once the activity is gone the error is ignored, and page is not stepped back in that
            // case.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // Only a page-1 failure shows the network error view, and later failures keep the rows
            // already shown.
            if (page == 1) {
                showNetError();
            }

            // Undoes loadNextPage's increment so that the next pull-up retries the same page.
            if (page > 1) {
                page--;
            }

            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }


}
