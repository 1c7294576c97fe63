/*
 * Shows a paged, mixed-content recommendation list for one tab, with items held in itemList and
 * rendered by an ArticleListAdapter. initEvent sets up pull-to-refresh and empty-view listeners
 * and makes the first loadData call. RecommendView then replaces or appends results according to
 * the page, and showError rolls pageNo back after a failed later page. A tap sends each item, by
 * its menu_type and child_type pair, to an H5Activity page or to the video detail screen.
 * Visibility and resume flags, kept by lifecycle callbacks, gate the EventBus scroll-to-top.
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
import com.pritetra.lib_base.base_utils.MyLogV2;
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
import com.torlavel.more.fixer.bean.ToutiaoRecommendBean;
import com.torlavel.more.fixer.event.ListRefreshEvent2;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.ReadTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;
import com.torlavel.more.fixer.util.VideoDetailLauncher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ToutiaoRecommendFragment extends BaseMainFragment {
    @Bind(R.id.id_stickynavlayout_innerscrollview)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    private ArticleListAdapter adapter;
    /**
     * The adapter is built over this instance, so handleData clears and refills it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<BaseMultiContentBean> itemList = new ArrayList<>();
    private UniversalPresenter presenter;
    /**
     * One-based page sent with each request: reset to 1 by refresh and empty-view taps, raised by
     * loadNextPage, lowered by showError after a failed later page.
     */
    private int pageNo = 1;
    private String tabId = "";
    /**
     * Both flags must be true for onMainThread to scroll the list; onResume and onPause set the
     * first and setUserVisibleHint the second.
     */
    private boolean isResumed = false;
    private boolean isVisibleToUser = false;

    /**
     * tabId is taken from params[0]. With no params, or a null array, it stays "". The content
     * string and tabId are also stored in the arguments.
     */
    public static BaseMainFragment newInstance(String content, Object... params) {
        ToutiaoRecommendFragment fragment = new ToutiaoRecommendFragment();
        fragment.mContent = content;
        try {
            fragment.tabId = String.valueOf(params[0]);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        Bundle args = new Bundle();
        args.putString("BaseFragment", content);
        args.putString("tabId", fragment.tabId);
        fragment.setArguments(args);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_toutiao_recommend);
    }

    @Override
    public void initEvent() {
        // A recreated fragment comes back with tabId at its "" default, so it is read from the
        // arguments saved in newInstance.
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getString("tabId", tabId);
        }
        // Guarded so a repeated initEvent on the same instance does not register twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        //延时加载
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {//开始加载布局
                show(6);
            }
        });

        //显示下拉，上拉功能
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                pageNo = 1;
                // 刷新请求数据的方法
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
                pageNo = 1;
                // 刷新请求数据的方法
                loadData();
            }

            @Override
            public void onReloadClick() {//无网络时，重新加载
                pageNo = 1;
                // 刷新请求数据的方法
                loadData();
            }
        });

        // Requires the host activity to be a BaseActivity; any other activity makes this cast
        // throw.
        adapter = new ArticleListAdapter((BaseActivity) getActivity(), itemList);
        adapter.setShowChannelName(true);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The type checks below run in order and only the first match acts, so an item
                // matching none of them is tracked but opens nothing.
                final BaseMultiContentBean item = itemList.get(position);
                final int menu_type = item.getMenu_type();
                final int child_type = item.getChild_type();
                // Every tap is tracked with the tab and item id before it is routed.
                BbsTracker.getInstance().trackClassCid(getContext(), tabId, item.getId());
                if (ToutiaoContentTypeUtil.isNews(menu_type, child_type)) {//资讯(文章)
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    // Each H5 branch builds the page address from the item id, lets appendReadType
                    // add the item's read type, and passes needHideTitle, an h5_type naming the
                    // content kind and the id for sharing.
                    intent.putExtra("url", ReadTypeUtil.appendReadType("http://skill.app.example/inforDetail?id=" + item.getId(), item.getRead_type()));
                    intent.putExtra("needHideTitle", true);
                    intent.putExtra("h5_type", "h5_article_news");
                    intent.putExtra("shareType4ExperienceId", item.getId());
                    startActivity(intent);
                } else if (ToutiaoContentTypeUtil.isExpert(menu_type, child_type)) {//专家
                    //打开h5链接
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", ReadTypeUtil.appendReadType("http://skill.app.example/ClassroomDetail?id=" + item.getId(), item.getRead_type()));
                    intent.putExtra("needHideTitle", true);
                    intent.putExtra("h5_type", "h5_expert");
                    intent.putExtra("shareType4ExperienceId", item.getId());
                    startActivity(intent);
                } else if (ToutiaoContentTypeUtil.isVideo(menu_type, child_type)) {//视频
                    // Videos open through VideoDetailLauncher with the id and read type instead of
                    // an H5 page.
                    VideoDetailLauncher.getInstance().openVideoDetail(getActivity(), item.getId(), item.getRead_type());
                } else if (ToutiaoContentTypeUtil.isCase(menu_type, child_type)) {//案例
                    //打开h5链接
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", ReadTypeUtil.appendReadType("http://user.app.example/newCase?appid=10001&id=" + item.getId(), item.getRead_type()));
                    intent.putExtra("needHideTitle", true);
                    intent.putExtra("h5_type", "h5_case");
                    intent.putExtra("shareType4ExperienceId", item.getId());
                    startActivity(intent);
                } else if (ToutiaoContentTypeUtil.isFiles(menu_type, child_type)) {//文件
                    // Only this branch makes a second tracking call, with the title and the id as
                    // text; it also sets no shareType4ExperienceId extra.
                    BbsTracker.getInstance().trackTextPage(getActivity(), item.getTitle(), item.getId() + "");
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", ReadTypeUtil.appendReadType("http://user.app.example/activity/articleAndCase/data.html?appid=10001&id=" + item.getId(), item.getRead_type()));
                    intent.putExtra("needHideTitle", true);
                    intent.putExtra("h5_type", "h5_pdf");
                    startActivity(intent);
                }
            }
        });

        // The first request comes last, once the adapter and listeners are ready for its result.
        loadData();
    }

    private void loadData() {
        if (presenter == null) {
            // Built on the first load and reused, so RecommendView receives every later result and
            // error.
            presenter = new UniversalPresenter(new RecommendView(), FixerApi2.ToutiaoRecommendLoader.class);

        }
        presenter.receiveData(pageNo, mContent);
    }

    /**
     * 加载下一页分页数据
     */
    private void loadNextPage() {
        // Requests the page after the current one, for example 2 to 3; if that fails, showError
        // lowers pageNo back to 2.
        pageNo++;
        loadData();
    }

    /**
     * 更新空页面状态
     */
    private void updateEmptyView() {
        if (vgEmpty == null) return;
        if (itemList.size() == 0) {
            // Runs after each result, so an empty list shows the empty-content picture and a
            // non-empty one hides the overlay.
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void showNetError() {
        if (vgEmpty == null) return;
        vgEmpty.showNetError();
    }


    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        MyLogV2.d_general("头条推荐：onVisible: isV=" + isVisible + ",iscreate=" + isOnCreatedViewFinished());
        // Each visibility change, like onResume and onPause, passes through updateResumeState
        // after its flag is set.
        if (isVisible) {
            isVisibleToUser = true;
            updateResumeState();
        } else {
            isVisibleToUser = false;
            updateResumeState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLogV2.d_general("头条推荐：onResume");
        isResumed = true;
        updateResumeState();
    }

    @Override
    public void onPause() {
        super.onPause();
        MyLogV2.d_general("头条推荐：onPause");
        isResumed = false;
        updateResumeState();
    }


    /**
     * 记录恢复与可见状态
     */
    private void updateResumeState() {
        MyLogV2.d_general("头条推荐：resumeOrNot isResume=" + isResumed + ",isVisible=" + isVisibleToUser);
        if (isResumed && isVisibleToUser) {
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering when the fragment is destroyed stops EventBus from holding it and
        // delivering events to it.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMainThread(ListRefreshEvent2 event) {
        if (!event.isRefresh()) return;
        // Limits the scroll-to-top to a resumed fragment on the visible tab, in an activity that
        // is attached and not finishing.
        if (!isVisibleToUser) return;
        if (!isResumed) return;
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;
        if (lv != null) lv.setSelection(0);
    }


    private class RecommendView extends UniversalViewImpl {
        @Override
        public void showData(int what, Object data) {
            // The loader's result must be a ToutiaoRecommendBean.DataBeanX, or this cast throws
            // ClassCastException.
            handleData(what, (ToutiaoRecommendBean.DataBeanX) data);
        }

        public void handleData(int what, ToutiaoRecommendBean.DataBeanX data) {
            if (getActivity() == null) return;
            if (getActivity().isFinishing()) return;

            // Without the refresh view the result is dropped entirely, leaving itemList and the
            // empty view untouched.
            if (ptrView == null) return;
            // A null result changes no items; it only stops the indicator and refreshes the empty
            // view.
            if (data == null) {
                ptrView.refreshComplete();
                updateEmptyView();
                return;
            }

            ToutiaoRecommendBean.DataBeanX.ListBean dataListBean = data.getList();
            if (dataListBean != null) {
                List<ToutiaoRecommendBean.DataBeanX.ListBean.DataBean> list = dataListBean.getData();
                // A missing inner list counts as empty, so a first page still clears itemList
                // below.
                if (list == null) {
                    list = new ArrayList<>();
                }

                // Walks from the end dropping nulls. remove(Object) removes the first null
                // anywhere in the list, so a null still at this position slides down one place and
                // is caught on the next pass, and no null reaches itemList.
                for (int position = list.size() - 1; position >= 0; position--) {
                    if (list.get(position) == null) {
                        list.remove(list.get(position));
                    }
                }

                // A what of 1 replaces the shown items; any other value appends.
                if (what == 1) {
                    itemList.clear();
                }
                itemList.addAll(list);
                adapter.notifyDataSetChanged();
                // The indicator is stopped in every case once itemList has been updated.
                if (ptrView != null) {
                    if (what > 1 && list.size() == 0 && itemList.size() > 0) {
                        ptrView.refreshComplete();
                    } else {
                        ptrView.refreshComplete();
                    }
                }
            } else {//结束刷新
                // A result without its list part leaves itemList as it is and only stops the
                // indicator.
                if (ptrView != null) {
                    if (what > 1 && itemList.size() > 0) {
                        ptrView.refreshComplete();
                    } else {
                        ptrView.refreshComplete();
                    }
                }
            }
            // Also covers the no-list case, so the empty view matches itemList after every result.
            updateEmptyView();
        }


        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            // A failed first page shows the network-error overlay. A failed later page steps
            // pageNo back, for example from 4 to 3, so the next pull asks for 4 again.
            if (pageNo == 1) showNetError();
            if (pageNo > 1) pageNo--;
            if (ptrView != null) ptrView.refreshComplete();
        }
    }

}
