/*
 * Shows a paged, pull-to-refresh list of an expert's question orders and opens OrderDetailActivity
 * for a tapped row. initEvent sets up the refresh and empty-view handlers and the QaListAdapter,
 * then requests page 1. The presenter fetches page data for mContent from FixerDetailModel and
 * reports back through QaDataView, which takes the rows from the response's my_order section. The
 * page counter is reset by refresh and reload, raised by load-more, and lowered after a failed
 * later page. Page 1 replaces items, while later pages are appended.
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
import com.torlavel.more.fixer.adapter.QaListAdapter;
import com.torlavel.more.fixer.bean.FixerDetailBean;
import com.torlavel.more.fixer.bean.QaBean;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.ui.usercenter.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ExpertQaListFragment extends BaseMainFragment {

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    /**
     * Rows for the list; clicks read number and car name from the row at the tapped position.
     */
    private List<QaBean> items = new ArrayList<>();
    /**
     * 1-based number of the last page requested.
     */
    private int page = 1;
    private QaListAdapter adapter;
    private UniversalPresenter presenter;


    /**
     * mContent is stored directly and in the arguments under "BaseFragment"; every request sends
     * it with the page number.
     */
    public static BaseMainFragment newInstance(String mContent) {
        ExpertQaListFragment fragment = new ExpertQaListFragment();
        fragment.mContent = mContent;
        Bundle data = new Bundle();
        data.putString("BaseFragment", mContent);
        fragment.setArguments(data);
        MyLog.d("创建fragment " + mContent);

        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_sticky_lv_divider1);
    }

    @Override
    public void initEvent() {
        /*
         * 加载框显示
         */
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });

        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {
            @Override
            /**
             * 头部下拉刷新事件
             */
            public void onPtrRefresh() {
                page = 1;
                requestData();
            }

            @Override
            /**
             * 底部上拉加载更多事件
             */
            public void onPtrLoadMore() {
                loadNextPage();
            }
        });

        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                page = 1;
                requestData();
            }

            @Override
            public void onReloadClick() {
                page = 1;
                requestData();
            }
        });

        // The adapter is created before the request at the end of this method, because
        // onDataLoaded notifies it.
        adapter = new QaListAdapter((BaseActivity) getActivity(), items);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number and car name of the row at this position are passed to the
                // detail screen as extras.
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("number", items.get(position).getNumber());
                intent.putExtra("carName", items.get(position).getCar_name());
                startActivity(intent);
            }
        });

        requestData();

    }

    /**
     * The presenter is built on the first call and reused for every later page.
     */
    private void requestData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new QaDataView(), FixerApi3.FixerDetailModel.class);
        }
        presenter.receiveData(page, mContent);
    }

    private class QaDataView extends UniversalViewImpl {

        /**
         * 更新数据到页面上去
         */
        @Override
        public void showData(int page, Object data) {
            // The presenter is assumed to deliver a FixerDetailBean.DataBeanX; the cast is
            // unchecked.
            FixerDetailBean.DataBeanX qaContent = (FixerDetailBean.DataBeanX) data;
            onDataLoaded(page, qaContent);
        }

        /**
         * 数据上来
         *
         * @param page
         * @param qaContent
         */
        public void onDataLoaded(int page, FixerDetailBean.DataBeanX qaContent) {
            // Results for a fragment whose activity is gone or finishing, or whose views are
            // unbound, are dropped.
            if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
                return;
            }

            // A null row list is treated as an empty page, so the code below adds nothing and the
            // empty checks still run.
            List<FixerDetailBean.DataBeanX.DataBean> list =  qaContent.getMy_order().getData();
            if (list == null) {
                list = new ArrayList<>();
            }

            // A page-1 result replaces all current rows; later pages are appended.
            if (page == 1) {
                items.clear();
            }
            items.addAll(list);
            adapter.notifyDataSetChanged();

            // Runs after items changes, so an empty first page shows the empty layout.
            updateEmptyView();
            if (ptrView != null) {
                if (page > 1 && list.size() == 0 && items.size() > 0) {
                    ptrView.refreshComplete();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String errorMessage) {
            super.showError(errorMessage);
            // page here is the fragment's field. Only a first-page failure shows the network error
            // layout.
            if (page == 1) {
                showNetError();
            }
            // A failed load-more from page 2 to 3 sets page back to 2, so the next pull asks for 3
            // again.
            if (page > 1) {
                page--;
            }

            if (ptrView != null) {
                ptrView.refreshComplete();
            }

        }
    }

    private void loadNextPage() {
        page++;
        requestData();
    }

    /**
     * 更新空布局状态
     */
    private void updateEmptyView() {
        if (vgEmpty == null) {
            return;
        }
        // The test uses the whole items list, so an empty later page leaves the existing rows on
        // screen.
        if (items.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));

        } else {
            vgEmpty.hide();
        }
    }

    /**
     * 空布局
     */
    @Override
    public void showNetError() {
        // Does nothing once unbind has cleared vgEmpty.
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

}
