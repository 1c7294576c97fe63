/*
 * Shows forum-post search results for a keyword as a paged list with pull-to-refresh. The keyword
 * lives in mContent, which newInstance sets and a SearchKeywordEvent can replace. loadData sends
 * it with the current page to a presenter created once, and BbsDataView applies each result to the
 * shared beans list, the adapter and the empty layout. page is a cursor shared by refresh (reset
 * to 1), load-more (incremented) and the error path (rolled back). Tapping a post sends logged-out
 * users to login; otherwise the post is marked read and its URL opens in H5Activity.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.pritetra.lib_base.base_business.UserUtil;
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
import com.torlavel.more.fixer.adapter.BbsAdapter;
import com.torlavel.more.fixer.api.SearchModels;
import com.torlavel.more.fixer.bean.BbsSingleBean;
import com.torlavel.more.fixer.bean.SearchBbsBean;
import com.torlavel.more.fixer.event.SearchKeywordEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.BbsReadTracker;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.FixerRequestManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchResultBbsFragment extends BaseMainFragment {

    /**
     * These fields are package-private so the ViewBinder in this package can assign them directly.
     * Its unbind sets them to null again, which is why the callbacks below check for null.
     */
    @Bind(R.id.lv)
    GeneralListView      lv;
    @Bind(R.id.ptrview)
    GeneralPTRView       ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout          vgEmpty;
    private BbsAdapter   adapter;
    /**
     * A 1-based page cursor. Every request sends its current value, so it must be changed before
     * loadData runs.
     */
    private int          page  = 1;
    /**
     * The adapter holds this list by reference, so it is only changed in place with clear and
     * addAll and is never reassigned.
     */
    private List<BbsSingleBean> beans = new ArrayList<>();
    /**
     * Created on the first loadData call and reused afterwards, so every request reports back
     * through the same BbsDataView.
     */
    private UniversalPresenter presenter;

    /**
     * Stores the keyword both on the field and in the arguments under the "BaseFragment" key.
     */
    public static BaseMainFragment newInstance(String mContent) {
        SearchResultBbsFragment fragment = new SearchResultBbsFragment();
        fragment.mContent = mContent;
        Bundle args = new Bundle();
        args.putString("BaseFragment", mContent);
        fragment.setArguments(args);
        MyLog.d("创建fragment " + mContent);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        // The isRegistered check stops a second inflation from registering again, which EventBus
        // rejects. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_general_lv_divider1, null, false);
        return view;
    }

    @Override
    public void initEvent() {
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {

            @Override
            public void loadOver() {
                show(6);
            }
        });
        // Refresh restarts at page 1. Load-more goes through loadMore, which advances the page
        // only when posts are already listed.
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.OnPtrListener() {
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
        // Both the empty-view tap and the reload button rerun the first page, so an empty or
        // failed search can be retried.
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
        // The adapter is given the beans list itself, so later changes to that list show after
        // notifyDataSetChanged.
        adapter = new BbsAdapter((BaseActivity) getActivity(), beans, "bbs_my1", false);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tracking runs before the login check, so taps by logged-out users are recorded
                // too.
                BbsTracker.getInstance().trackPublishTitle(getActivity(), "帖子", mContent, beans.get(position).getSubject(), beans.get(position)
                        .getTid() + "");

                if (UserUtil.isNotLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    FixerRequestManager.getInstance().loadData("14");

                    BbsSingleBean bean = beans.get(position);
                    // The read state is recorded before the page opens; the callback redraws the
                    // list so the item's read state is shown.
                    BbsReadTracker.getInstance().markRead(bean, new BbsReadTracker.ReadCallback() {
                        @Override
                        public void onComplete() {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", beans.get(position).getUrl());
                    intent.putExtra("share_content", UIUtils.getString(R.string.share_bbs));
                    intent.putExtra("needHideTitle", true);
                    intent.putExtra("h5_type", "h5_bbs");
                    startActivity(intent);
                }
            }
        });

        // First load, using the keyword given at creation or one that arrived by event before the
        // views existed.
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Without a keyword no request is sent and the list keeps its current contents.
        if (StringUtils.isEmpty(mContent)) {
            return;
        }
        if (presenter == null) {
            presenter = new UniversalPresenter(new BbsDataView(), SearchModels.SearchBbsModel.class);
        }
        presenter.receiveData(page, mContent);
    }

    /**
     * With nothing listed there is no page to continue from, so only the pull indicator is closed.
     * Example: with 20 posts from page 1, page becomes 2 and page 2 is requested.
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
     * 更新空数据界面
     */
    private void updateEmptyView() {
        if (vgEmpty == null) {
            return;
        }
        if (beans.size() == 0) {
            vgEmpty.showCustom(R.drawable.empty_search, UIUtils.getString(R.string.empty_search));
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
     * Resets paging for the new keyword. If initEvent has not run yet, the keyword is only stored,
     * and the loadData call at the end of initEvent uses it.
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
     * Receives the presenter's results and errors, and reads and writes the enclosing fragment's
     * page, beans, adapter and views.
     */
    private class BbsDataView extends UniversalViewImpl {

        @Override
        public void showData(int mode, Object t) {
            onDataLoaded(mode, (List) t);
        }

        public void onDataLoaded(int mode, List<SearchBbsBean.DataBean.ListBean> t) {
            // Results that arrive after the activity is gone or closing are dropped without
            // touching any view.
            if (SearchResultBbsFragment.this.getActivity() == null
                    || SearchResultBbsFragment.this.getActivity().isFinishing()) {
                return;
            }

            // Read state is requested for the new batch only; its callback just redraws the
            // adapter once that completes.
            BbsReadTracker.getInstance().markReadList(t, new BbsReadTracker.ReadCallback() {
                @Override
                public void onComplete() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            // Mode 1 replaces the list and any other mode appends to it. For example, 20 listed
            // posts plus a 20-post batch in mode 2 gives 40.
            if (mode == 1) {
                beans.clear();
            }
            beans.addAll(t);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Only a replacing load that has results scrolls back to the top; appended pages keep
            // the scroll position.
            if (lv != null && beans.size() > 0 && mode == 1) {
                lv.smoothScrollToPosition(0);
            }
            updateEmptyView();
            // Both branches end the pull state, so the indicator closes after every delivery,
            // including an empty batch.
            if (ptrView != null) {
                if (mode > 1 && t.size() == 0 && beans.size() > 0) {
                    ptrView.refreshComplete();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String errMsg) {
            super.showError(errMsg);
            if (SearchResultBbsFragment.this.getActivity() != null
                    && !SearchResultBbsFragment.this.getActivity().isFinishing()) {

                // Only a first-page failure swaps in the network-error view; a failure on a later
                // page keeps the posts already loaded.
                if (page == 1) {
                    SearchResultBbsFragment.this.showNetError();
                }
                // Undoes loadMore's increment so the next load-more asks for the same page again.
                // For example, if page 3 fails, page goes back to 2 and the retry requests 3.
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
