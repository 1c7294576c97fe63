/*
 * Shows a paged list of question-and-answer items for one tab, loaded through a UniversalPresenter
 * and displayed by a QaListAdapter built over qaList. The pull-to-refresh callbacks, the
 * empty-view taps and the final call in initEvent all lead to loadData, which sends the current
 * pageNo. The QaView callback then replaces the list on a first page or appends to it on later
 * ones. On a failed later page it rolls pageNo back. An EventBus refresh event scrolls the list to
 * the top only while two lifecycle flags show the fragment resumed and visible.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.QaListAdapter;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.QaBean;
import com.torlavel.more.fixer.bean.ToutiaoQaBean;
import com.torlavel.more.fixer.event.ListRefreshEvent2;
import com.torlavel.more.fixer.ui.usercenter.OrderDetailActivity;
import com.torlavel.more.fixer.util.BbsTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 头条问答列表
 */
public class ToutiaoQaFragment extends BaseMainFragment {

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;//空布局
    private QaListAdapter qaAdapter;

    /**
     * Shared with the adapter, which was built on this same instance, so handleData changes it in
     * place and then notifies the adapter instead of passing in a new list.
     */
    private List<QaBean> qaList = new ArrayList<>();
    private UniversalPresenter presenter;
    /**
     * One-based page sent with each request. Any refresh or empty-view tap resets it to 1,
     * loadNextPage raises it and showError lowers it again after a failed later page.
     */
    private int pageNo = 1;
    /**
     * Used only when tracking item taps; newInstance sets it and initEvent reads it back from the
     * arguments.
     */
    private String tabId = "";

    /**
     * tabId is taken from params[0]. With no params, or a null array, the RuntimeException is
     * caught and tabId stays "". The content string and tabId are also stored in the arguments.
     */
    public static BaseMainFragment newInstance(String content, Object... params) {
        ToutiaoQaFragment fragment = new ToutiaoQaFragment();
        fragment.mContent = content;
        try {
            fragment.tabId = String.valueOf(params[0]);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        Bundle args = new Bundle();
        args.putString("BaseFragment", content);
        args.putString("tabId", fragment.tabId);
        fragment.setArguments(args);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_sticky_lv_divider1, null, false);
    }

    @Override
    public void initEvent() {
        // A fragment that the system recreates comes back through its no-argument constructor with
        // tabId at "", so the value saved in the arguments is read back here.
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getString("tabId", tabId);
        }
        // The check avoids registering the same instance twice if initEvent runs again, which
        // EventBus would refuse with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        //显示下拉，上拉功能
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                pageNo = 1;
                // 刷新请求数据的方法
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
                pageNo = 1;
                loadData();
            }

            @Override
            public void onReloadClick() {//无网络时，重新加载
                pageNo = 1;
                loadData();
            }
        });

        // The host activity must be a BaseActivity or this cast throws ClassCastException.
        qaAdapter = new QaListAdapter((BaseActivity) getActivity(), qaList);
        qaAdapter.setFromTag("头条");
        lv.setAdapter(qaAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes qaList directly, so the list view's rows must line up one to
                // one with qaList.
                BbsTracker.getInstance().trackClassCid(getContext(), tabId, qaList.get(position).getId());
                Intent cardetailIntent = new Intent(getActivity(), OrderDetailActivity.class);
                cardetailIntent.putExtra("number", qaList.get(position).getNumber());
                cardetailIntent.putExtra("carName", qaList.get(position).getCar_name());
                startActivity(cardetailIntent);
            }
        });
        // The first request is made last, after the adapter and listeners are in place to receive
        // its result.
        loadData();
    }

    private void loadData() {
        // mContent is the request argument, so without it no request goes out and no QaView
        // callback follows.
        if (StringUtils.isEmpty(mContent)) {
            return;
        }
        if (presenter == null) {
            // Created once, on the first load, and reused; its QaView receives every later result
            // and error.
            presenter = new UniversalPresenter(new QaView(), FixerApi2.ToutiaoQaLoader.class);
        }
        presenter.receiveData(pageNo, mContent);
    }

    /**
     * 加载下一页分页数据
     */
    private void loadNextPage() {
        // With nothing loaded there is no next page, so the indicator is stopped and pageNo stays
        // as it is instead of asking for page 2.
        if (qaList.size() == 0) {
            ptrView.refreshComplete();
            return;
        }
        // Raised before the request, for example from 1 to 2; showError lowers it back if that
        // request fails.
        pageNo++;
        loadData();
    }

    /**
     * 更新空页面状态
     */
    private void updateEmptyView() {
        if (vgEmpty == null) return;
        if (qaList.size() == 0) {
            // Called after every result, so an empty list shows the empty-content picture and any
            // items hide the overlay.
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void showNetError() {
        if (vgEmpty == null) return;
        vgEmpty.showNetError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMainThread(ListRefreshEvent2 event) {
        if (!event.isRefresh()) return;
        // Together these checks limit the scroll-to-top to a resumed fragment on the visible tab,
        // inside an activity that is attached and not finishing.
        if (!isVisibleToUser) return;
        if (!isResumed) return;
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;
        if (lv != null) lv.setSelection(0);
    }


    private class QaView extends UniversalViewImpl {

        @Override
        public void showData(int what, Object data) {
            handleData(what, (List<ToutiaoQaBean.DataBeanX.DataBean>) data);
        }

        public void handleData(int what, List<ToutiaoQaBean.DataBeanX.DataBean> data) {
            if (getActivity() == null) return;
            if (getActivity().isFinishing()) return;
            // A what of 1 starts over: old items and the adapter's expand states are dropped
            // before the new items go in. Any other value appends to what is already shown.
            if (what == 1) {
                qaList.clear();
                if (qaAdapter != null) qaAdapter.clearExpandStates();
            }
            qaList.addAll(data);
            if (qaAdapter != null) qaAdapter.notifyDataSetChanged();
            updateEmptyView();
            // The indicator is stopped in every case once the list has been updated.
            if (ptrView != null) {
                if (what > 1 && data.size() == 0 && qaList.size() > 0) {
                    ptrView.refreshComplete();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            if (getActivity() == null) return;
            if (getActivity().isFinishing()) return;
            // A failed first page shows the network-error overlay. A failed later page keeps the
            // list and steps pageNo back, for example from 3 to 2, so the next pull asks for 3
            // again.
            if (pageNo == 1) showNetError();
            if (pageNo > 1) pageNo--;
            if (ptrView != null) ptrView.refreshComplete();
        }
    }

    /**
     * onMainThread scrolls only while both flags are true; onResume and onPause keep the first,
     * setUserVisibleHint the second.
     */
    private boolean isResumed = false;
    private boolean isVisibleToUser = false;

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        MyLogV2.d_general("头条问答：onVisible: isV=" + isVisible + ",iscreate=" + isOnCreatedViewFinished());
        if (isVisible) {
            isVisibleToUser = true;
        } else {
            isVisibleToUser = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

}
