/*
 * Shows a paged, pull-to-refresh list of articles for the content string given to createFragment,
 * and opens a tapped article in H5Activity. initEvent wires the refresh, load-more, empty-view and
 * item-click listeners, then sends the first request. Every request goes through loadData, which
 * sends the page field and mContent to one UniversalPresenter. Results return through the inner
 * HomepageDataView, which fills dataList. dataList is the same list instance the adapter reads, so
 * page and dataList are the state both sides share.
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
import com.torlavel.more.fixer.adapter.ArticleListAdapter;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.ToutiaoContentBean;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.ReadTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class FixDataHomepageListFragment extends BaseMainFragment {
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    private ArticleListAdapter adapter;
    private List<BaseMultiContentBean> dataList = new ArrayList<>();
    private int page = 1;

    private UniversalPresenter presenter;

    /**
     * mContent is stored both on the instance and in the arguments Bundle under the key
     * "BaseFragment", and it is the second argument of every presenter request.
     */
    public static BaseMainFragment createFragment(String mContent) {
        FixDataHomepageListFragment fragment = new FixDataHomepageListFragment();
        fragment.mContent = mContent;
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", mContent);
        fragment.setArguments(bundle);

        MyLog.d("创建fragment " + mContent);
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
                show(0x06);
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

        // The adapter is handed dataList itself, so showList only mutates that list and calls
        // notifyDataSetChanged.
        adapter = new ArticleListAdapter((BaseActivity) getActivity(), dataList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BaseMultiContentBean bean = dataList.get(i);
                Intent intent = new Intent(getActivity(), H5Activity.class);

                // The URL carries the bean id, and ReadTypeUtil appends the bean's read type
                // before the url, needHideTitle and h5_type extras are sent to H5Activity.
                String url = "http://user.fixer.example/activity/articleAndCase/data.html?appid=10001&id=" + bean.getId();
                url = ReadTypeUtil.appendReadType(url, bean.getRead_type());
                intent.putExtra("url", url);
                intent.putExtra("needHideTitle", true);
                intent.putExtra("h5_type", "h5_pdf");
                startActivity(intent);
            }
        });
        loadData();
    }

    /**
     * The presenter is built on first use and reused, so later calls only change the page sent
     * with receiveData.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new HomepageDataView(), FixerApi2.ToutiaoLatestHotLoader.class);
        }
        presenter.receiveData(page, mContent);
    }

    /**
     * The page is advanced before the request, and showError steps it back if the request fails.
     * For example, if page 2 fails the field returns to 1, so the next load-more asks for page 2
     * again.
     */
    private void loadNextPage() {
        page++;
        loadData();
    }

    /**
     * The null check lets late callbacks return quietly after unbinding. Otherwise an empty
     * dataList shows the empty placeholder and a non-empty one hides it.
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

    /**
     * 首页的帖子数据
     */
    private class HomepageDataView extends UniversalViewImpl {
        @Override
        public void showData(int page, Object data) {
            showList(page, (List) data);
        }

        /**
         * Here page is the page this result belongs to, not the fragment field. A gone activity or
         * unbound views drop the result. Page 1 replaces dataList and later pages append. A later
         * page that brings nothing to a non-empty list ends paging; for example, page 4 returning
         * zero items after 30 rows calls refreshCompleteWithNoMoreData.
         */
        public void showList(int page, List<ToutiaoContentBean.DataBeanX.DataBean> list) {
            if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
                return;
            }
            for (ToutiaoContentBean.DataBeanX.DataBean bean : list) {
                ToutiaoContentTypeUtil.markAsFiles(bean);
            }
            if (page == 1) {
                dataList.clear();
            }
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
            updateEmptyView();
            if (ptrView != null) {
                if (page > 1 && list.size() == 0 && dataList.size() > 0) {
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String e) {
            // Only a failed first page shows the network-error view, so rows already loaded stay
            // visible when a load-more fails. The indicator is stopped in every case.
            super.showError(e);
            if (FixDataHomepageListFragment.this.page == 1) {
                showNetError();
            }
            if (FixDataHomepageListFragment.this.page > 1) {
                FixDataHomepageListFragment.this.page--;
            }
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }
}
