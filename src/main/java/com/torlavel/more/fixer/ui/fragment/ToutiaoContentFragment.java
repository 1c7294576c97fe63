/*
 * Shows one paged list of mixed content items inside a pull-to-refresh view, with an empty/error
 * layout. For the file category it also adds a header row of hot brand entries. newInstance stores
 * the content key, menuType, childType and source in the arguments. initEvent reads them back,
 * wires the listeners, builds the optional header and starts the first load. loadData sends the
 * current page and content key to one shared presenter; its ContentDataCallback replaces or
 * appends items, and showError rolls the page counter back. A scroll-to-top event only takes
 * effect while the fragment is both user-visible and resumed.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ArticleListAdapter;
import com.torlavel.more.fixer.adapter.HotAdapter;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.FixDataHotBean;
import com.torlavel.more.fixer.bean.ToutiaoContentBean;
import com.torlavel.more.fixer.event.ListRefreshEvent2;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.file.fixdata.FixDataBrandDetailV2Activity;
import com.torlavel.more.fixer.ui.file.fixdata.FixDataCarPickerActivity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.ReadTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;
import com.torlavel.more.fixer.util.VideoDetailLauncher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 展示列表内容
 */
public class ToutiaoContentFragment extends BaseMainFragment {


    /**
     * The generated ViewBinder fills these three fields and its unbind sets them back to null,
     * which is why later callbacks check lv, ptrView and vgEmpty for null before touching them.
     */
    @Bind(R.id.id_stickynavlayout_innerscrollview)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    /**
     * 主界面适配器
     */
    private ArticleListAdapter contentAdapter;
    /**
     * Created on the first loadData call and reused for every later page, so all content requests
     * report to the same ContentDataCallback.
     */
    private UniversalPresenter presenter;
    /**
     * Handed to contentAdapter at construction and afterwards only cleared or appended to, never
     * reassigned, so notifyDataSetChanged is enough to refresh the list.
     */
    private List<BaseMultiContentBean> contentList = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1. Refresh and the empty-view clicks reset it
     * to 1, load-more increments it, and a failed later page decrements it again.
     */
    private int page = 1;
    /**
     * Both type fields stay -1 unless newInstance or the arguments supply a value. Together they
     * decide whether the file-category header and the one-row position offset apply.
     */
    private int menuType = -1;
    private int childType = -1;
    private String source = "";

    // 汽车品牌入口
    private TextView moreText;
    private HorizontalScrollView hotScrollView;
    private GridView hotGrid;
    private HotAdapter hotAdapter;
    /**
     * Filled by HotDataCallback and read by position in the grid's click listener.
     */
    private List<FixDataHotBean.DataBean> hotList = new ArrayList<>();

    /**
     * A ListRefreshEvent2 scroll-to-top only acts while both flags are true.
     */
    private boolean visibleToUser = false;
    private boolean resumed = false;

    /**
     * objects must hold menuType, childType and source in that order. The first two are parsed
     * from their string form, so 3 and "3" both give 3. A missing element or a non-numeric value
     * throws a RuntimeException that is caught, keeping whatever was set before the failure; for
     * example, menuType may be parsed while childType stays -1.
     */
    public static BaseMainFragment newInstance(String content, Object... objects) {
        ToutiaoContentFragment fragment = new ToutiaoContentFragment();
        fragment.mContent = content;
        try {
            fragment.menuType = Integer.valueOf(String.valueOf(objects[0]));
            fragment.childType = Integer.valueOf(String.valueOf(objects[1]));
            fragment.source = String.valueOf(objects[2]);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The content key, menuType, childType and source all go into the arguments so they survive
        // recreation.
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", content);
        bundle.putInt("menuType", fragment.menuType);
        bundle.putInt("childType", fragment.childType);
        bundle.putString("source", fragment.source);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        View view = UIUtils.inflate(R.layout.fragment_toutiao_content);
        return view;
    }

    @Override
    public void initEvent() {
        // The values are read back from the arguments so that an instance the system recreates
        // without newInstance gets the same types and source. The current fields serve as defaults
        // for any absent key.
        Bundle args = getArguments();
        if (args != null) {
            menuType = args.getInt("menuType", menuType);
            childType = args.getInt("childType", childType);
            source = args.getString("source", source);
        }
        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // repeated initEvent from failing. onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });

        // A refresh restarts at page 1, which makes the callback clear the list. Load-more
        // advances the page and appends to the list.
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {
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

        // The empty layout stays in its loading state until the first result or error arrives.
        // Both of its click actions restart from page 1.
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

        // For the file category the list gets a header row, so list positions run one ahead of
        // contentList indexes. The hot entries are fetched only once, here, through a separate
        // presenter that requests page 1.
        if (ToutiaoContentTypeUtil.isFiles(menuType, childType)) {
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.include_fixdata_hot, null, false);
            moreText = (TextView) headerView.findViewById(R.id.tv_more);
            hotScrollView = (HorizontalScrollView) headerView.findViewById(R.id.horizontal_sv);
            hotGrid = (GridView) headerView.findViewById(R.id.gridview);

            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), FixDataCarPickerActivity.class);
                    startActivity(intent);
                }
            });

            hotAdapter = new HotAdapter(getActivity(), hotList);
            hotGrid.setAdapter(hotAdapter);
            hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FixDataHotBean.DataBean dataBean = hotList.get(position);
                    Intent intent = new Intent(getActivity(), FixDataBrandDetailV2Activity.class);
                    intent.putExtra("id", dataBean.getPbid());
                    startActivity(intent);
                }
            });

            lv.addHeaderView(headerView);
            UniversalPresenter hotPresenter = new UniversalPresenter(new HotDataCallback(), FixerApi2.FixDataHotLoader.class);
            hotPresenter.receiveData(1);
        }

        contentAdapter = new ArticleListAdapter((BaseActivity) getActivity(), contentList);
        lv.setAdapter(contentAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The file category is chosen from the fragment's own types. Every other case
                // dispatches on each item's own menu_type and child_type.
                if (ToutiaoContentTypeUtil.isFiles(menuType, childType)) {
                    // 列表带有头部，位置需减一
                    if (position < 1) {
                        return;
                    }
                    BaseMultiContentBean bean = contentList.get(position - 1);
                    BbsTracker.getInstance().trackFixDataClick(getActivity(), bean.getTitle(), bean.getId() + "");
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", ReadTypeUtil
                            .appendReadType("http://user.repairhub.example/activity/articleAndCase/data.html?appid=YOUR_APP_ID&id=" + bean.getId(), bean.getRead_type()));
                    intent.putExtra("needHideTitle", true);
                    intent.putExtra("h5_type", "h5_pdf");
                    startActivity(intent);
                } else {
                    BaseMultiContentBean bean = contentList.get(position);
                    // These locals shadow the fragment's fields, so the branch below depends on
                    // the clicked item, not on the tab. An item matching none of the checks opens
                    // nothing.
                    int menuType = bean.getMenu_type();
                    int childType = bean.getChild_type();
                    // Only the non-file path reports the click together with source; the file path
                    // tracks title and id instead.
                    BbsTracker.getInstance().trackContentClick(getContext(), source, bean.getId());
                    if (ToutiaoContentTypeUtil.isNews(menuType, childType)) {
                        Intent intent = new Intent(getActivity(), H5Activity.class);
                        intent.putExtra("url", ReadTypeUtil.appendReadType("http://skill.repairhub.example/inforDetail?id=" + bean.getId(), bean.getRead_type()));
                        intent.putExtra("needHideTitle", true);
                        intent.putExtra("h5_type", "h5_article_news");
                        intent.putExtra("shareType4ExperienceId", bean.getId());
                        startActivity(intent);
                    } else if (ToutiaoContentTypeUtil.isExpert(menuType, childType)) {
                        Intent intent = new Intent(getActivity(), H5Activity.class);
                        intent.putExtra("url", ReadTypeUtil
                                .appendReadType("http://skill.repairhub.example/ClassroomDetail?id=" + bean.getId(), bean.getRead_type()));
                        intent.putExtra("needHideTitle", true);
                        intent.putExtra("h5_type", "h5_expert");
                        intent.putExtra("shareType4ExperienceId", bean.getId());
                        startActivity(intent);
                    } else if (ToutiaoContentTypeUtil.isVideo(menuType, childType)) {
                        VideoDetailLauncher.getInstance()
                                .openVideoDetail(getActivity(), bean.getId(), bean.getRead_type());
                    } else if (ToutiaoContentTypeUtil.isCase(menuType, childType)) {
                        Intent intent = new Intent(getActivity(), H5Activity.class);
                        intent.putExtra("url", ReadTypeUtil.appendReadType(
                                "http://user.repairhub.example/newCase?appid=YOUR_APP_ID&id=" + bean.getId(), bean.getRead_type()));
                        intent.putExtra("needHideTitle", true);
                        intent.putExtra("h5_type", "h5_case");
                        intent.putExtra("shareType4ExperienceId", bean.getId());
                        startActivity(intent);
                    } else if (ToutiaoContentTypeUtil.isFiles(menuType, childType)) {
                        MyLogV2.e_net("数据错误，不应该执行到");
                        BbsTracker.getInstance().trackFixDataClick(getActivity(), bean.getTitle(), bean.getId() + "");
                        Intent intent = new Intent(getActivity(), H5Activity.class);
                        intent.putExtra("url", ReadTypeUtil
                                .appendReadType("http://user.repairhub.example/activity/articleAndCase/data.html?appid=YOUR_APP_ID&id=" + bean.getId(), bean.getRead_type()));
                        intent.putExtra("needHideTitle", true);
                        intent.putExtra("h5_type", "h5_pdf");
                        startActivity(intent);
                    }
                }
            }
        });

        //首次加载数据
        loadData();
    }

    /**
     * The result arrives in ContentDataCallback, which treats code 1 as a fresh first page and any
     * other code as a page to append.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new ContentDataCallback(), FixerApi2.ToutiaoMixedContentLoader.class);
        }
        presenter.receiveData(page, mContent);
    }


    /**
     * The page is incremented before the request, and showError steps it back on failure, so the
     * next load-more asks for the same page again.
     */
    private void loadNextPage() {
        page++;
        loadData();
    }

    /**
     * 更新界面
     */
    private void updateEmptyView() {
        // vgEmpty is null once the views are unbound, so a late callback does nothing here.
        if (vgEmpty == null) {
            return;
        }
        // With no items the layout shows the empty-content image and text; with at least one item
        // it hides so the list is visible.
        if (contentList.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    /**
     * Replaces hotList with the fetched entries and resizes the grid to match. Results that arrive
     * after the activity is gone or finishing are dropped.
     */
    class HotDataCallback extends UniversalViewImpl<List<FixDataHotBean.DataBean>> {
        @Override
        public void showData(int code, List<FixDataHotBean.DataBean> dataBeans) {
            onHotDataLoaded(code, dataBeans);
        }

        public void onHotDataLoaded(int code, List<FixDataHotBean.DataBean> dataBeans) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            hotList.clear();
            hotList.addAll(dataBeans);
            hotAdapter.notifyDataSetChanged();
            updateHotGridColumns();
        }
    }

    /**
     * Receives each content page for the list. Results that arrive after the activity is gone or
     * finishing, or after the views are unbound, are dropped.
     */
    private class ContentDataCallback extends UniversalViewImpl<List<ToutiaoContentBean.DataBeanX.DataBean>> {
        @Override
        public void showData(int code, List<ToutiaoContentBean.DataBeanX.DataBean> dataBeans) {
            onContentLoaded(code, dataBeans);
        }

        public void onContentLoaded(int code, List<ToutiaoContentBean.DataBeanX.DataBean> beans) {
            if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
                return;
            }

            // Code 1 means a first page (the initial load, a refresh or a reload), so the old
            // items go. Any other code appends; for example, code 2 adds the second page after the
            // first.
            if (code == 1) {
                contentList.clear();
            }
            contentList.addAll(beans);
            contentAdapter.notifyDataSetChanged();
            updateEmptyView();
            // Ends the refresh or load-more indicator once the new items are in place.
            if (ptrView != null) {
                //如果是加载更多，并且没有更多
                if (code > 1 && beans.size() == 0 && contentList.size() > 0) {
                    ptrView.refreshComplete();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String errorInfo) {
            super.showError(errorInfo);
            // Only a failed first page switches to the network-error view. A failed later page
            // keeps the items already shown and moves the page back; for example, a failed page 3
            // leaves page at 2.
            if (page == 1) {
                ToutiaoContentFragment.this.showNetError();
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
     * 加载一页数据失败
     */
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

    @Subscribe
    public void onMainThread(ListRefreshEvent2 event) {
        // Every live instance of this fragment receives the event, but only the visible, resumed
        // one jumps to the top; the others keep their scroll position.
        if (event.shouldScrollToTop() && visibleToUser && resumed) {
            if (getActivity() != null && !getActivity().isFinishing() && lv != null) {
                lv.setSelection(0);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This flag and resumed are updated separately, so the scroll check needs both the
        // visibility hint and the lifecycle state.
        if (isVisibleToUser) {
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Lays the hot entries out in a single row with one column per entry, each 57dp wide. For
     * example, 4 entries give a width of 4 times the pixel value of 57dp; the height of -2 is
     * WRAP_CONTENT. An empty list gives zero columns and zero width.
     */
    private void updateHotGridColumns() {
        if (hotGrid == null) {
            return;
        }

        int length = hotList.size();
        hotGrid.setNumColumns(length);
        int itemWidth = UIUtils.dip2px(57);
        int width = length * itemWidth;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, -2);
        hotGrid.setLayoutParams(params);
    }

}
