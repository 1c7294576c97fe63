/*
 * Shows a paged, pull-to-refresh list of one expert's courses and opens a tapped course detail
 * page in H5Activity. initEvent sets up the refresh, load-more, empty-view and click handlers and
 * the adapter, then calls requestData. The presenter loads the current page for mContent from
 * ExpertCourseModel and reports back through CourseDataView. The shared page counter is reset to 1
 * by refresh and reload, raised by load-more, and lowered again when a later page fails. The first
 * page replaces items; each later page is appended.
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
import com.torlavel.more.fixer.bean.ExpertVideoBean;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.ReadTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ExpertCourseListFragment extends BaseMainFragment {

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    /**
     * Rows for the list; the click handler reads from it by list position.
     */
    private List<BaseMultiContentBean> items = new ArrayList<>();
    /**
     * 1-based number of the last page requested; it is shared by the listeners, requestData and
     * CourseDataView.
     */
    private int page = 1;
    private ArticleListAdapter adapter;
    private UniversalPresenter presenter;

    /**
     * The argument is kept both in mContent and in the arguments bundle under "BaseFragment", and
     * it is sent with every page request.
     */
    public static BaseMainFragment newInstance(String mContent) {
        ExpertCourseListFragment fragment = new ExpertCourseListFragment();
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
                // With page at 1, the returned data clears items before it is added.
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

        // The adapter is created before requestData at the end, because onDataLoaded notifies it.
        adapter = new ArticleListAdapter((BaseActivity) getActivity(), items);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used unchanged as an index into items.
                BaseMultiContentBean contentBean = items.get(position);

                // An id of 7 gives ".../ClassroomDetail?id=7", and ReadTypeUtil then adds the
                // item's read type.
                String url = "http://content.example/ClassroomDetail?id=" + contentBean.getId();
                //累加阅读方式
                url = ReadTypeUtil.appendReadType(url, contentBean.getRead_type());

                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", url);
                intent.putExtra("needHideTitle", true);
                intent.putExtra("h5_type", "h5_expert");
                intent.putExtra("shareType4ExperienceId", contentBean.getId());


                startActivity(intent);
            }
        });
        requestData();
    }

    /**
     * Only one presenter is built, on the first call; later calls reuse it with the current page.
     */
    private void requestData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new CourseDataView(), FixerApi3.ExpertCourseModel.class);
        }
        presenter.receiveData(page, mContent);
    }

    private class CourseDataView extends UniversalViewImpl {

        /**
         * 更新数据到页面上去
         */
        @Override
        public void showData(int page, Object data) {
            // The unchecked cast requires ExpertCourseModel to deliver a list of
            // ExpertVideoBean.DataBeanX.DataBean.
            List<ExpertVideoBean.DataBeanX.DataBean> list = (List<ExpertVideoBean.DataBeanX.DataBean>) data;
            onDataLoaded(page, list);
        }

        public void onDataLoaded(int page, List<ExpertVideoBean.DataBeanX.DataBean> list) {
            // Results that arrive after the activity is gone or finishing, or after the views are
            // unbound, are ignored.
            if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
                return;
            }

            // Each bean is tagged with markAsExpert before being added, so the adapter only sees
            // tagged beans.
            for (BaseMultiContentBean bean : list) {
                ToutiaoContentTypeUtil.markAsExpert(bean);
            }

            // A page-1 result, whether from first load, refresh or reload, replaces every row
            // loaded before.
            if (page == 1) {
                items.clear();
            }
            items.addAll(list);
            adapter.notifyDataSetChanged();

            // Called after items changes, so an empty first page shows the empty image and text.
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
            // page is the fragment's field here. On page 1 there are no rows to keep, so the
            // network error layout is shown.
            if (page == 1) {
                showNetError();
            }
            // This undoes the increment from loadNextPage: a failed page 3 puts page back at 2,
            // and the next load-more retries 3.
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
        // Only an empty items list shows the empty layout, so a later page with no rows keeps the
        // list visible.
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
        // Guards against calls after unbind, when vgEmpty is null.
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }
}
