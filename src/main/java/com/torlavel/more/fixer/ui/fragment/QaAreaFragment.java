/*
 * Shows a paged, pull-to-refresh list of question rows for one category, given by mContent, and
 * fetches each page through QaAreaLoader with both the page and the category. newInstance may hand
 * over rows that are already loaded, and for category "0" initEvent shows those rows and skips the
 * first request. QaDataView takes each response's olist, replacing beans on page 1 and appending
 * on later pages. The page field is shared by loadMore and the callbacks, and a tapped row opens
 * OrderDetailActivity.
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
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.QaListAdapter;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.QaAreaBean;
import com.torlavel.more.fixer.bean.QaBean;
import com.torlavel.more.fixer.ui.usercenter.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class QaAreaFragment extends BaseMainFragment {

    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    private QaListAdapter adapter;
    private UniversalPresenter presenter;
    /**
     * OlistBean lists are added to this list, so OlistBean must stay assignable to QaBean.
     */
    private List<QaBean> beans = new ArrayList<>();
    private int page = 1;
    /**
     * Set only by newInstance and read only in initEvent, where it is used when mContent is "0".
     */
    private List<QaAreaBean.DataBean.OlistBean> preloadedList;


    /**
     * Only the first extra argument is read. With no extras preLoadData[0] throws
     * ArrayIndexOutOfBoundsException, and a non-List value throws ClassCastException; the catch
     * takes both and leaves preloadedList null, which leads to a normal load.
     */
    public static BaseMainFragment newInstance(String content, Object... preLoadData) {
        QaAreaFragment fragment = new QaAreaFragment();
        fragment.mContent = content;
        Bundle args = new Bundle();
        args.putString("BaseFragment", content);
        fragment.setArguments(args);
        MyLog.d("创建fragment " + content);
        if (preLoadData != null) {
            try {
                fragment.preloadedList = (List<QaAreaBean.DataBean.OlistBean>) preLoadData[0];
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_general_lv_divider1);
    }

    @Override
    public void initEvent() {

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

        // The adapter shares the beans list, so every later change to beans only needs
        // notifyDataSetChanged.
        adapter = new QaListAdapter((BaseActivity) getActivity(), beans);
        adapter.setShowAsk(true);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Passes the tapped row's number to OrderDetailActivity under the "number" key.
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("number", beans.get(position).getNumber());
                intent.putExtra("", beans.get(position).getCar_name());
                startActivity(intent);


            }
        });

        // mContent 为 "0" 且有预加载数据时直接展示，不再请求
        if (preloadedList != null && StringUtils.isNotEmpty(mContent) && mContent.equals("0")) {
            // The rows are copied into beans rather than shared with preloadedList. page stays 1,
            // so the first load-more asks for page 2.
            beans.clear();
            beans.addAll(preloadedList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            updateEmptyState();
        } else {
            loadData();
        }
    }


    /**
     * The presenter is built on the first call and reused, and each request sends the current page
     * together with this fragment's category.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new QaDataView(), FixerApi2.QaAreaLoader.class);
        }
        presenter.receiveData(page, mContent);
    }

    /**
     * If there are no rows yet, the spinner is closed and page is left as it is. Otherwise page
     * goes up, and showError lowers it again if the request fails.
     */
    private void loadMore() {
        if (beans.size() == 0) {
            ptrView.refreshComplete();
            return;
        }
        page++;
        loadData();
    }

    /**
     * Shows the placeholder when beans is empty and hides it otherwise, and does nothing once
     * vgEmpty has been unbound.
     */
    private void updateEmptyState() {
        if (vgEmpty == null) {
            return;
        }
        if (beans.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }


    private class QaDataView extends UniversalViewImpl {

        @Override
        public void showData(int page, Object obj) {
            // Here the loader returns the whole DataBean, and the rows are taken from its olist.
            applyData(page, (QaAreaBean.DataBean) obj);
        }

        public void applyData(int page, QaAreaBean.DataBean bean) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            if (ptrView == null) {
                return;
            }

            List<QaAreaBean.DataBean.OlistBean> data_List = bean.getOlist();
            // A missing olist counts as an empty page, so addAll never gets null and the
            // end-of-data check below still applies.
            if (data_List == null) {
                data_List = new ArrayList<>();
            }


            // Page 1 replaces all rows and any later page is appended.
            if (page == 1) {
                beans.clear();

            }
            beans.addAll(data_List);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            updateEmptyState();

            if (ptrView == null) {
                return;
            }

            // For example, page 4 returning no rows under 30 shown rows marks the end of the data,
            // while an empty page 1 ends normally.
            if (page > 1 && data_List.size() == 0 && beans.size() > 0) {
                ptrView.refreshCompleteWithNoMoreData();
            } else {
                ptrView.refreshComplete();
            }
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);

            // If the activity is gone, the method returns before changing page or touching any
            // view.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // A failed first page shows the network error, and a failed later page undoes
            // loadMore's increment, for example from 3 back to 2.
            if (page == 1) {
                QaAreaFragment.this.showNetError();
            }
            if (page > 1) {
                page--;
            }

            if (ptrView != null) {
                ptrView.refreshComplete();
            }

        }
    }


    /**
     * Shows the error state in vgEmpty, unless the views have already been unbound.
     */
    @Override
    public void showNetError() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

}
