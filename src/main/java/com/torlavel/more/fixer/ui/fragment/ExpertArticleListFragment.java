/*
 * Shows a paged, pull-to-refresh list of one expert's articles and opens a tapped article as a web
 * page in H5Activity. initEvent wires the refresh, empty-view and click listeners and creates the
 * adapter over items, then calls requestData. The presenter fetches the current page for mContent
 * and reports back through ArticleDataView. The page field is shared state: refresh and reload
 * reset it to 1, load-more raises it before requesting, and a failed later page lowers it again.
 * Page 1 results replace items, while later pages are appended to it.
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
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.ExpertArticleBean;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.ReadTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ExpertArticleListFragment extends BaseMainFragment {

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    /**
     * Rows for the list; item clicks index into this list by position.
     */
    private List<BaseMultiContentBean> items = new ArrayList<>();
    private ArticleListAdapter adapter;
    /**
     * 1-based number of the page most recently requested; it is read by requestData and by
     * ArticleDataView.
     */
    private int page = 1;
    private UniversalPresenter presenter;

    /**
     * mContent is stored on the instance and also saved in the arguments under "BaseFragment";
     * requestData passes it to the presenter with the page number.
     */
    public static BaseMainFragment newInstance(String mContent) {
        ExpertArticleListFragment fragment = new ExpertArticleListFragment();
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
                // Setting page to 1 first makes onDataLoaded treat the result as a fresh first
                // page and clear items.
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

        // The adapter must exist before requestData below, because onDataLoaded calls
        // adapter.notifyDataSetChanged.
        adapter = new ArticleListAdapter((BaseActivity) getActivity(), items);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into items.
                BaseMultiContentBean contentBean = items.get(position);
                // For an id of 42 this gives ".../inforDetail?id=42", to which ReadTypeUtil then
                // adds the item's read type.
                String url = "http://content.example/inforDetail?id=" + contentBean.getId();
                //累加阅读方式
                url = ReadTypeUtil.appendReadType(url, contentBean.getRead_type());

                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", url);
                intent.putExtra("needHideTitle", true);
                intent.putExtra("h5_type", "h5_article_news");
                intent.putExtra("shareType4ExperienceId", contentBean.getId());

                startActivity(intent);
            }
        });
        //请求网络数据
        requestData();
    }

    /**
     * The presenter is created on the first call and then reused; each call sends the current page
     * and mContent.
     */
    private void requestData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new ArticleDataView(), FixerApi3.ExpertArticleModel.class);
        }
        presenter.receiveData(page, mContent);
    }

    private class ArticleDataView extends UniversalViewImpl {

        /**
         * 更新数据到页面上去
         */
        @Override
        public void showData(int page, Object data) {
            // The data is cast without a check, so ExpertArticleModel must deliver a list of
            // ExpertArticleBean.DataBeanX.DataBean.
            List<ExpertArticleBean.DataBeanX.DataBean> list = (List<ExpertArticleBean.DataBeanX.DataBean>) data;
            onDataLoaded(page, list);
        }

        /**
         * [数据到达]
         *
         * @param page
         * @param list
         */
        public void onDataLoaded(int page, List<ExpertArticleBean.DataBeanX.DataBean> list) {
            // If the fragment has no activity, the activity is finishing, or the views were
            // unbound, the result is dropped and items is left unchanged.
            if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
                return;
            }

            // Each bean is tagged with markAsNews before it reaches items, so the adapter only
            // receives tagged beans.
            for (ExpertArticleBean.DataBeanX.DataBean bean : list) {
                ToutiaoContentTypeUtil.markAsNews(bean);
            }

            // For example, a refresh after three pages have loaded returns page 1, which replaces
            // all earlier rows instead of adding to them.
            if (page == 1) {
                items.clear();
            }
            items.addAll(list);
            adapter.notifyDataSetChanged();

            // This runs after items has changed, so an empty first page shows the empty message.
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
            // This is the fragment's page field, not a parameter. A first-page failure shows the
            // network error layout.
            if (page == 1) {
                showNetError();
            }
            // If load-more moved page from 2 to 3 and that request failed, page goes back to 2, so
            // the next load-more asks for 3 again.
            if (page > 1) {
                page--;
            }

            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }

    /**
     * page is raised before the request so that requestData sends the new number.
     */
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
        // The check uses all of items, not just the latest page, so an empty later page keeps the
        // existing rows visible.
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
        // It may be called after unbind, so it returns quietly when the layout is gone.
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }
}
