/*
 * Shows search results of mixed content kinds for a keyword and an optional type filter, as a
 * paged list with pull-to-refresh. newInstanceWithType stores the keyword and type both in fields
 * and in the arguments. initEvent restores the type from the arguments, wires refresh, load-more
 * and retry to loadData, and starts the first load. loadData sends page, keyword and type to a
 * presenter created once, and its ContentDataView callbacks tag each result for the type, replace
 * or extend the shared items list and update the empty layout. Tapping an item opens a page or a
 * video, chosen by the item's menu type and child type.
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
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ArticleListAdapter;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.SearchContentBean;
import com.torlavel.more.fixer.api.SearchModels;
import com.torlavel.more.fixer.event.SearchKeywordEvent;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.ReadTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.VideoDetailLauncher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：搜索结果的fragment
 */
public class SearchResultContentFragment extends BaseMainFragment {
    /**
     * These fields are package-private so the ViewBinder in this package can assign them. Its
     * unbind sets them to null, which is why the callbacks check for null.
     */
    @Bind(R.id.lv)
    GeneralListView                    lv;
    @Bind(R.id.ptrview)
    GeneralPTRView                     ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout                        vgEmpty;
    private ArticleListAdapter         adapter;
    /**
     * A 1-based page cursor shared by refresh, load-more and the rollback on error.
     */
    private int                        page  = 1;
    /**
     * The adapter holds this list by reference, so it is only changed in place.
     */
    private List<BaseMultiContentBean> items = new ArrayList<>();
    private UniversalPresenter         presenter;
    /**
     * The type filter sent with every request and used to tag results. It stays "" when no type
     * was given, and "" matches none of the tagging cases.
     */
    private String                     type  = "";

    /**
     * Example: newInstanceWithType("pump", 5) stores type "5". With no extras, extras[0] throws
     * ArrayIndexOutOfBoundsException, which is caught and leaves type as "". Only the first extra
     * is read, through String.valueOf, so a null extra becomes "null".
     */
    public static BaseMainFragment newInstanceWithType(String content, Object...
            extras) {
        SearchResultContentFragment fragment = new SearchResultContentFragment();
        fragment.mContent = content;
        try {
            fragment.type = String.valueOf(extras[0]);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // The type is also written to the arguments because fields go back to their defaults when
        // the system recreates the fragment, while the arguments are kept.
        Bundle args = new Bundle();
        args.putString("BaseFragment", content);
        args.putString("type", fragment.type);
        fragment.setArguments(args);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout
                .fragment_general_lv_divider1, null, false);
        return view;
    }

    @Override
    public void initEvent() {
        Bundle args = getArguments();
        if (args != null) {
            // Keeps the current field value when the arguments have no "type" key.
            type = args.getString("type", type);
        }
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {

            @Override
            public void loadOver() {
                show(6);
            }
        });
        // BOTH turns on pull-down refresh and load-more. Refresh restarts at page 1, and load-more
        // goes through loadMore.
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new
                GeneralPTRView.OnPtrListener() {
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
        // Either empty-view action retries from the first page.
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
        adapter = new ArticleListAdapter((BaseActivity) getActivity(), items);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int
                    position, long id) {
                BaseMultiContentBean bean = items.get(position);
                int topic = bean.getMenu_type(); //一级条目
                int childTopic = bean.getChild_type(); //二级条目
                // The checks run in the order news, expert, video, case, files, and the first
                // match decides. An item that matches none does nothing. Each page URL gets the
                // item's read type appended by ReadTypeUtil.
                if (ToutiaoContentTypeUtil.isNews(topic, childTopic)) {
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", ReadTypeUtil.appendReadType(
                            "http://skill.app.example/inforDetail?id=" + bean.getId(), bean
                            .getRead_type()));
                    intent.putExtra("needHideTitle", true);
                    intent.putExtra("h5_type", "h5_article_news");
                    // The share id is passed for the news, expert and case pages, but not for the
                    // files page.
                    intent.putExtra("shareType4ExperienceId", bean.getId());
                    startActivity(intent);
                } else if (ToutiaoContentTypeUtil.isExpert(topic, childTopic)) {
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", ReadTypeUtil.appendReadType(
                            "http://skill.app.example/ClassroomDetail?id=" + bean.getId(), bean
                            .getRead_type()));
                    intent.putExtra("needHideTitle", true);
                    intent.putExtra("h5_type", "h5_expert");
                    intent.putExtra("shareType4ExperienceId", bean.getId());
                    startActivity(intent);
                } else if (ToutiaoContentTypeUtil.isVideo(topic, childTopic)) {
                    // Videos open through VideoDetailLauncher rather than H5Activity, with the
                    // same id and read type.
                    VideoDetailLauncher.getInstance().openVideoDetail
                            (getActivity(), bean.getId(), bean.getRead_type());
                } else if (ToutiaoContentTypeUtil.isCase(topic, childTopic)) {
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", ReadTypeUtil.appendReadType(
                            "http://user.app.example/newCase?appid=10001&id=" + bean.getId(), bean
                            .getRead_type()));
                    intent.putExtra("needHideTitle", true);
                    intent.putExtra("h5_type", "h5_case");
                    intent.putExtra("shareType4ExperienceId", bean.getId());
                    startActivity(intent);
                } else if (ToutiaoContentTypeUtil.isFiles(topic, childTopic)) {
                    // Only the files branch records a tracking event, sending the title and id,
                    // before it opens the page.
                    BbsTracker.getInstance().trackTextPage(getActivity(),
                            bean.getTitle(), "" + bean.getId());

                    Intent intent = new Intent(getActivity(), H5Activity
                            .class);
                    intent.putExtra("url", ReadTypeUtil.appendReadType(
                            "http://user.app.example/activity/articleAndCase/data.html?appid=10001&id="
                            + bean.getId(), bean.getRead_type
                            ()));
                    intent.putExtra("needHideTitle", true);
                    intent.putExtra("h5_type", "h5_pdf");
                    startActivity(intent);
                }
            }
        });
        // First load, using the keyword given at creation or one delivered by event before the
        // views existed.
        loadData();
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // An empty keyword sends nothing and leaves the list as it is.
        if (StringUtils.isEmpty(mContent)) {
            return;
        }
        if (presenter == null) {
            presenter = new UniversalPresenter(new ContentDataView(), SearchModels.SearchContentModel
                    .class);
        }
        // The type goes with every page, so load-more continues the same filtered search.
        presenter.receiveData(page, mContent, type);
    }

    /**
     * With nothing listed there is nothing to continue, so only the pull indicator is closed.
     * Otherwise page advances (for example from 2 to 3) and that page is requested.
     */
    private void loadMore() {
        if (items.size() == 0) {
            ptrView.refreshComplete();
            return;
        }
        page++;
        loadData();
    }


    /**
     * 更新空数据界面
     */
    private void updateEmptyView() {
        if (vgEmpty == null) {
            return;
        }
        // No results show the search-specific empty picture and text in place of the list.
        if (items.size() == 0) {
            vgEmpty.showCustom(R.drawable.empty_search, UIUtils.getString(R
                    .string.empty_search));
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
     * A new keyword restarts at page 1 but keeps the current type. Before initEvent has run, the
     * keyword is only stored and is loaded there.
     */
    @Subscribe
    public void onMainThread(SearchKeywordEvent event) {
        page = 1;
        mContent = event.getKeyword();
        if (hasInitEvent()) {
            loadData();
        }
    }


    /**
     * Applies the presenter's results and errors to the enclosing fragment's page, items, adapter
     * and views.
     */
    private class ContentDataView extends UniversalViewImpl {
        @Override
        public void showData(int mode, Object t) {
            onDataLoaded(mode, (List) t);
        }

        public void onDataLoaded(int mode, List<SearchContentBean.DataBean
                .ListBean> t) {
            // Results that arrive after the activity is gone or closing are dropped.
            if (SearchResultContentFragment.this.getActivity() == null
                    || SearchResultContentFragment.this.getActivity().isFinishing()) {
                return;
            }
            // Every result in the batch is tagged for the fragment's type before it reaches items.
            // For example, type "6" runs markAsVideo on each one. Types other than 3, 5, 6, 7 and
            // 8 leave the results as delivered.
            for (SearchContentBean.DataBean.ListBean bean : t) {
                switch (type) {
                    case "3":
                        ToutiaoContentTypeUtil.markAsCase(bean);
                        break;
                    case "5":
                        ToutiaoContentTypeUtil.markAsNews(bean);
                        break;
                    case "6":
                        ToutiaoContentTypeUtil.markAsVideo(bean);
                        break;
                    case "7":
                        ToutiaoContentTypeUtil.markAsFiles(bean);
                        break;
                    case "8":
                        ToutiaoContentTypeUtil.markAsExpert(bean);
                        break;
                }
            }
            // Mode 1 replaces the list and any other mode appends to it. For example, 10 listed
            // items plus a 10-item batch in mode 2 gives 20.
            if (mode == 1) {
                items.clear();
            }
            items.addAll(t);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Only a replacing load that has results scrolls back to the top; appended pages keep
            // their position.
            if (lv != null && items.size() > 0 && mode == 1) {
                lv.smoothScrollToPosition(0);
            }
            updateEmptyView();
            // Both branches end the pull state, so the indicator closes after every delivery,
            // including an empty batch.
            if (ptrView != null) {
                if (mode > 1 && t.size() == 0 && items.size() > 0) {
                    ptrView.refreshComplete();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String errMsg) {
            super.showError(errMsg);
            if (SearchResultContentFragment.this.getActivity() != null
                    && !SearchResultContentFragment.this.getActivity().isFinishing()) {

                // A first-page failure shows the network-error view; a failure on a later page
                // keeps the items already listed.
                if (page == 1) {
                    SearchResultContentFragment.this.showNetError();
                }
                // Reverts loadMore's increment so the failed page is requested again next time.
                // For example, a failed page 4 leaves page at 3.
                if (page > 1) {
                    page--;
                }
                if (ptrView != null) {
                    ptrView.refreshComplete();
                }
            }
        }
    }
}
