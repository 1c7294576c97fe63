/*
 * Shows a paged list of Q&A items for one car type inside a pull-to-refresh container, with a
 * layout for empty and error states. newInstance stores the content tag and two extras, and
 * initEvent restores them, wires refresh, load-more, empty-view and item clicks, then starts the
 * first load. loadData hands page, carId and mContent to a lazily created UniversalPresenter,
 * whose results come back through the inner QaDataView. The page counter is shared state: refresh
 * and reload reset it to 1, load-more increments it, and a failed later page decrements it so the
 * next attempt asks for the same page.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.QaListAdapter;
import com.torlavel.more.fixer.bean.QaBean;
import com.torlavel.more.fixer.bean.ToutiaoQaBean;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.ui.usercenter.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型详情问答列表Fragment
 */
public class CarDetailQaFragment extends BaseMainFragment {

    /**
     * The generated view binder fills these three views, and its unbind sets them to null, which
     * is why callbacks that arrive later check them before use.
     */
    @Bind(R.id.id_stickynavlayout_innerscrollview)
    ListView lv;

    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;

    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;


    /**
     * Holds the 1-based number of the page last requested; applyData treats page 1 as a
     * replacement of the list and any higher page as an append.
     */
    private int page = 1;
    private List<QaBean> qaList = new ArrayList<>();
    private QaListAdapter adapter;
    private UniversalPresenter presenter;
    /**
     * Both default to empty strings so the request still gets non-null values when no args or
     * arguments supply them.
     */
    private String firstExtra = "";
    private String carId = "";


    @Override
    public View getSuccessfulView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_sticky_lv_divider1, null, false);
    }

    /**
     * Builds the fragment with args[0] as firstExtra and args[1] as carId. If fewer args are
     * passed, the exception is printed and the missing fields keep their empty-string defaults.
     * mContent and both extras are also stored in the arguments Bundle.
     */
    public static BaseMainFragment newInstance(String content, Object... args) {
        CarDetailQaFragment fragment = new CarDetailQaFragment();
        fragment.mContent = content;
        // args is read by index: with one arg, args[1] throws after firstExtra is set, so carId
        // stays empty; with none, both stay empty. String.valueOf turns a null element into the
        // text "null".
        try {
            fragment.firstExtra = String.valueOf(args[0]);
            fragment.carId = String.valueOf(args[1]);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Keeping the values in the arguments Bundle lets initEvent restore them when the
        // framework recreates the fragment through its no-arg constructor, which leaves the plain
        // fields at their defaults.
        Bundle arguments = new Bundle();
        arguments.putString("BaseFragment", content);
        arguments.putString("firstExtra", fragment.firstExtra);
        arguments.putString("carId", fragment.carId);
        fragment.setArguments(arguments);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Override
    public void initEvent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The current field value is the fallback when a key is absent.
            firstExtra = arguments.getString("firstExtra", firstExtra);
            carId = arguments.getString("carId", carId);
        }
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                // Once the delay ends, the base fragment is switched to state 6.
                CarDetailQaFragment.this.show(6);
            }
        });

        // Refresh and both empty-view clicks restart at page 1, so the next applyData clears the
        // list instead of appending to it.
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onPtrLoadMore() {
                loadMore();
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

        adapter = new QaListAdapter((BaseActivity) getActivity(), qaList);
        adapter.setFromTag("头条");
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the order detail screen for the tapped row, passing its number and car
                // name as extras.
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("number", qaList.get(position).getNumber());
                intent.putExtra("carName", qaList.get(position).getCar_name());
                startActivity(intent);
            }
        });

        loadData();
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // Without a content tag no request is made and the list stays as it is.
        if (StringUtils.isEmpty(mContent)) {
            return;
        }
        // The presenter is created once and reused, so every page request reports back to the same
        // QaDataView.
        if (presenter == null) {
            presenter = new UniversalPresenter(new QaDataView(), FixerApi2.CarTypeQaLoader.class);
        }
        presenter.receiveData(page, carId, mContent);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // With an empty list there is nothing to page after, so only the load-more indicator is
        // stopped and page stays unchanged.
        if (qaList.size() == 0) {
            ptrView.refreshComplete();
        } else {
            // Example: after page 1 has loaded, page becomes 2 and page 2 is requested; if that
            // request fails, showError sets page back to 1.
            page++;
            loadData();
        }
    }


    /**
     * 更新空状态布局
     */
    private void updateEmptyState() {
        if (vgEmpty == null) {
            return;
        }
        if (qaList.size() == 0) { //数据为0时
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


    /**
     * Receives presenter results for the fragment and applies them to qaList, the adapter, the
     * empty layout and the refresh container.
     */
    private class QaDataView extends UniversalViewImpl {

        @Override
        public void showData(int page, Object data) {
            // The untyped result is cast without a check to the list type this loader returns.
            applyData(page, (List<ToutiaoQaBean.DataBeanX.DataBean>) data);
        }

        public void applyData(int page, List<ToutiaoQaBean.DataBeanX.DataBean> data) {
            // Results that arrive after the activity is gone or finishing are dropped, so views of
            // a closing screen are not touched.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // Page 1 replaces the list and also clears the adapter's expand states, which belong
            // to the items being discarded.
            if (page == 1) {
                qaList.clear();
                if (adapter != null) {
                    adapter.clearExpandStates();
                }
            }
            qaList.addAll(data);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // The empty layout follows the merged list size, so an empty later page on a non-empty
            // list does not bring up the empty view.
            updateEmptyState();
            if (ptrView != null) {
                if (page > 1 && data.size() == 0 && (qaList.size() > 0)) {
                    ptrView.refreshComplete();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // Only a failed first page replaces the content with the network-error view; after a
            // failed later page the items already shown stay visible.
            if (CarDetailQaFragment.this.page == 1) {
                showNetError();
            }
            // Undoes the increment made in loadMore, so the next load-more requests the same page
            // again.
            if (CarDetailQaFragment.this.page > 1) {
                CarDetailQaFragment.this.page--;
            }
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }
}
