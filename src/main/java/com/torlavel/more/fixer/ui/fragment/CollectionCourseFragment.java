/*
 * Lists the user's favorite courses as a paged list with pull-to-refresh and load-more; tapping an
 * item opens its course detail in H5Activity. initEvent wires the listeners and sends the first
 * request, and loadData passes only the page number to one lazily created presenter. Responses
 * arrive as a plain item list in the inner view class, which tags every item as expert content,
 * then replaces or appends to contentList and updates the adapter, empty layout and refresh state.
 * The shared page field is reset by refreshes, raised by load-more and lowered again when a
 * load-more fails.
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
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.ExpertVideoBean;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.ReadTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionCourseFragment extends BaseMainFragment {


    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    /**
     * Shared with the adapter by reference, so it is only changed in place.
     */
    private List<BaseMultiContentBean> contentList = new ArrayList<>();
    private ArticleListAdapter adapter;

    private int page = 1;

    private UniversalPresenter presenter;

    public static BaseMainFragment newInstance(String name) {
        CollectionCourseFragment fragment = new CollectionCourseFragment();
        fragment.mContent = name;
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", name);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + name);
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


        // Refresh restarts at page 1 so the response replaces the list; load-more requests the
        // next page, which is appended.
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


        adapter = new ArticleListAdapter((BaseActivity) getActivity(), contentList);
        lv.setAdapter(adapter);

        //点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every item opens the same kind of page, with its id in the query, its read type
                // appended and the id passed as the share id.
                BaseMultiContentBean baseMultiContentBean = contentList.get(i);
                Intent intent = new Intent(getActivity(), H5Activity.class);
                String url = "http://skill.repairapp.example/ClassroomDetail?id=" + baseMultiContentBean.getId();
                url = ReadTypeUtil.appendReadType(url, baseMultiContentBean.getRead_type());
                intent.putExtra("url", url);
                intent.putExtra("needHideTitle", true);
                intent.putExtra("h5_type", "h5_expert");
                intent.putExtra("shareType4ExperienceId", baseMultiContentBean.getId());
                startActivity(intent);
            }
        });

        loadData();
    }





    /**
     * Unlike the content collection, the request carries no category, only the page.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new CourseCollectionView(), FixerApi3.MyCourseFavoriteModel.class);
        }
        presenter.receiveData(page);
    }

    /**
     * The page is raised before the request; showError undoes this if the load fails.
     */
    private void loadNextPage() {
        page++;
        loadData();
    }

    private void updateEmptyState() {
        if (vgEmpty == null) {
            return;
        }
        if (contentList.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_collection));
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

    private class CourseCollectionView extends UniversalViewImpl {

        @Override
        public void showData(int action, Object mBasebean) {
            // The response is cast straight to a list of items, and its action value serves as the
            // page number in renderList.
            List<ExpertVideoBean.DataBeanX.DataBean> incomingList = (List<ExpertVideoBean.DataBeanX.DataBean>) mBasebean;
            renderList(action, incomingList);
        }


        public void renderList(int page, List<ExpertVideoBean.DataBeanX.DataBean> incomingList) {
            // Drops responses once the activity is finishing or the views are unbound.
            if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
                return;
            }

            // Tagging happens before the items join contentList so the adapter sees them as expert
            // items.
            for (BaseMultiContentBean baseMultiContentBean : incomingList) {
                ToutiaoContentTypeUtil.markAsExpert(baseMultiContentBean);
            }



            if (page == 1) {
                contentList.clear();
            }
            contentList.addAll(incomingList);
            adapter.notifyDataSetChanged();

            updateEmptyState();

            if (ptrView != null) {
                // No more data only when a later page comes back empty with items shown, for
                // example page 2 with 0 items after 20; an empty page 1 ends normally and shows
                // the empty layout.
                if (page > 1 && incomingList.size() == 0 && contentList.size() > 0) {
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            // A failed first page shows the network error; a failed load-more rolls page back by
            // one so the next pull retries the same page.
            if (page == 1) {
                showNetError();
            }
            //恢复上一页
            if (page > 1) {
                page--;
            }
            //更新ptrview
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }
}
