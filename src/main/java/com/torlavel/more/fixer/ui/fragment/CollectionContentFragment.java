/*
 * Shows one category of a user's collected content as a paged list with pull-to-refresh and
 * load-more, and opens a matching detail screen on tap. initEvent wires the refresh, empty-view
 * and click listeners, then issues the first request. loadData sends the current page and the
 * category string in mContent through one lazily created presenter. Responses reach the inner view
 * class, which tags each item's display type, replaces or appends to contentList, then updates the
 * adapter, empty layout and refresh state. The page field is shared by all these paths: refreshes
 * reset it to 1, load-more raises it first, and a failed load-more lowers it again.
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
import com.torlavel.more.fixer.adapter.ArticleListAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.MyCollectionContentBean;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.ReadTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;
import com.torlavel.more.fixer.util.VideoDetailLauncher;

import java.util.ArrayList;
import java.util.List;

public class CollectionContentFragment extends BaseMainFragment {


    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    /**
     * Handed to the adapter by reference, so it is only changed in place with clear and addAll,
     * never reassigned.
     */
    private List<BaseMultiContentBean> contentList = new ArrayList<>();
    private ArticleListAdapter adapter;

    private int page = 1;

    private UniversalPresenter presenter;

    /**
     * The category goes both into mContent, which requests and item tagging read, and into the
     * arguments under the key BaseFragment.
     */
    public static BaseMainFragment newInstance(String name) {
        CollectionContentFragment fragment = new CollectionContentFragment();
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


        // Refresh restarts at page 1 so the response replaces the list; load-more asks for the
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
        // Both the empty view and its reload button restart from page 1, refilling the list from
        // scratch.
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
                // The position indexes contentList directly; the first matching type check wins,
                // and an item matching none of them does nothing on tap.
                BaseMultiContentBean baseMultiContentBean = contentList.get(i);
                int menuType = baseMultiContentBean.getMenu_type();
                int childType = baseMultiContentBean.getChild_type();
                if (ToutiaoContentTypeUtil.isNews(menuType, childType)) {
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    String url = "http://skill.repairapp.example/inforDetail?id=" + baseMultiContentBean.getId();
                    url = ReadTypeUtil.appendReadType(url, baseMultiContentBean.getRead_type());
                    intent.putExtra("url", url);
                    intent.putExtra("needHideTitle", true);
                    intent.putExtra("h5_type", "h5_article_news");
                    intent.putExtra("shareType4ExperienceId", baseMultiContentBean.getId());
                    startActivity(intent);
                } else if (ToutiaoContentTypeUtil.isVideo(menuType, childType)) {
                    VideoDetailLauncher.getInstance().openVideoDetail(getActivity(), baseMultiContentBean.getId(), baseMultiContentBean.getRead_type());
                } else if (ToutiaoContentTypeUtil.isCase(menuType, childType)) {
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    String url = "http://user.repairapp.example/newCase" +
                            "?appid=YOUR_APP_ID" +
                            "&id=" + baseMultiContentBean.getId();
                    url = ReadTypeUtil.appendReadType(url, baseMultiContentBean.getRead_type());
                    intent.putExtra("url", url);
                    intent.putExtra("needHideTitle", true);
                    intent.putExtra("h5_type", "h5_case");
                    intent.putExtra("shareType4ExperienceId", baseMultiContentBean.getId());
                    startActivity(intent);
                } else if (ToutiaoContentTypeUtil.isFiles(menuType, childType)) {
                    // Files are tracked with title and id before opening and, unlike news and
                    // cases, pass no share id.
                    BbsTracker.getInstance().trackTextPage(getActivity(), baseMultiContentBean.getTitle(), "" + baseMultiContentBean.getId());
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    String url = "http://user.repairapp.example/activity/articleAndCase/data.html" +
                            "?appid=YOUR_APP_ID" +
                            "&id=" + baseMultiContentBean.getId();
                    url = ReadTypeUtil.appendReadType(url, baseMultiContentBean.getRead_type());
                    intent.putExtra("url", url);
                    intent.putExtra("needHideTitle", true);
                    intent.putExtra("h5_type", "h5_pdf");
                    startActivity(intent);
                }
            }
        });

        loadData();
    }



    /**
     * The presenter and its view are built once on first use, so every response goes to the same
     * ContentCollectionView.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new ContentCollectionView(), FixerApi3.MyAnswerCollectionModel.class);
        }
        presenter.receiveData(page, mContent);
    }

    /**
     * The field already holds the new page while the request is in flight; showError steps it back
     * if that load fails.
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

    private class ContentCollectionView extends UniversalViewImpl {

        @Override
        public void showData(int action, Object mBasebean) {
            // The action value is used as the page number, so renderData picks clear or append
            // from it rather than from the page field.
            MyCollectionContentBean.DataBeanX mDataBeanX = (MyCollectionContentBean.DataBeanX) mBasebean;
            renderData(action, mDataBeanX);
        }

        public void renderData(int page, MyCollectionContentBean.DataBeanX mDataBeanX) {
            // Drops the response when the activity is gone or the views were unbound, since
            // nothing could be updated.
            if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
                return;
            }

            // A null body still ends the refresh: on a later page with items shown it reports no
            // more data, and on page 1 it empties the list so the empty layout appears.
            if (mDataBeanX == null) {
                if (page > 1 && contentList.size() > 0) {
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }

                if (page == 1) {
                    contentList.clear();
                }
                adapter.notifyDataSetChanged();
                updateEmptyState();

                return;
            }


            // A missing item list counts as empty, so the normal zero-item path runs.
            List<MyCollectionContentBean.DataBeanX.DataBean> incomingList = mDataBeanX.getData();
            if (incomingList == null) {
                incomingList = new ArrayList<>();
            }

            // map each collected item onto the display type used by the list and the click handler
            for (MyCollectionContentBean.DataBeanX.DataBean baseMultiContentBean : incomingList) {
                // Items are tagged before they join contentList so the adapter and click handler
                // see the new types; content type decides first, then the category, and other
                // items keep the types they arrived with.
                if (baseMultiContentBean.getContent_type() == 1) {
                    ToutiaoContentTypeUtil.markAsNews(baseMultiContentBean);
                } else if (baseMultiContentBean.getContent_type() == 4) {
                    ToutiaoContentTypeUtil.markAsVideo(baseMultiContentBean);
                } else if (StringUtils.isNotEmpty(mContent) && mContent.equals("3")) {
                    ToutiaoContentTypeUtil.markAsCase(baseMultiContentBean);
                } else if (StringUtils.isNotEmpty(mContent) && mContent.equals("4")) {
                    ToutiaoContentTypeUtil.markAsVideo(baseMultiContentBean);
                }
            }

            if (page == 1) {
                contentList.clear();
            }
            contentList.addAll(incomingList);
            adapter.notifyDataSetChanged();

            updateEmptyState();

            if (ptrView != null) {
                // No more data only when a later page comes back empty with items shown, e.g. page
                // 3 with 0 new items after 40; an empty page 1 ends normally and leaves the empty
                // layout visible.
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
            // A first-page failure shows the network error view; a failed load-more keeps the
            // shown items and steps page back, so failing on 3 leaves page at 2 and the next pull
            // asks for 3 again.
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
