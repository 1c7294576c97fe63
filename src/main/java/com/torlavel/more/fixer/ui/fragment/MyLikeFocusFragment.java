/*
 * Shows a paged, pull-to-refresh list of followed experts and keeps their like flags current.
 * initEvent registers with EventBus, wires pull-down, pull-up and empty-view clicks to loadData,
 * and sends the first request. loadData lazily builds one UniversalPresenter that answers through
 * LikeListView. Page 1 replaces likeExperts and later pages append to it. The shared page counter
 * is stepped back when a load-more fails. A LikeChangedEvent flips is_like on the matching entry,
 * and onDestroy unregisters from EventBus.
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
import com.torlavel.more.fixer.adapter.ExpertLikeAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.MyLikeExpertBean;
import com.torlavel.more.fixer.event.LikeChangedEvent;
import com.torlavel.more.fixer.ui.expert.ExpertInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyLikeFocusFragment extends BaseMainFragment {
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;

    private UniversalPresenter presenter;
    /**
     * 1-based page sent to the presenter: refresh and reload set it to 1, load-more raises it, and
     * a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Item clicks read rows by position from this list, and it is only cleared and refilled in
     * place, never reassigned.
     */
    private List<MyLikeExpertBean.DataBeanX.DataBean> likeExperts = new ArrayList<>();

    private ExpertLikeAdapter adapter;

    /**
     * The text goes both into mContent and into the arguments bundle under "BaseFragment", so
     * getArguments still has it after Android recreates the fragment.
     */
    public static BaseMainFragment newInstance(String text) {

        MyLikeFocusFragment mBaseFragment = new MyLikeFocusFragment();
        mBaseFragment.mContent = text;
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", text);
        mBaseFragment.setArguments(bundle);
        MyLog.d("创建fragment " + text);
        return mBaseFragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_general_lv_divider1);
    }

    @Override
    public void initEvent() {
        // EventBus rejects a second registration of the same subscriber, so a repeated initEvent
        // must skip it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });


        // Pull-down restarts from page 1, and pull-up asks for the following page.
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

        // The empty layout starts in its load state until the first reply reaches updateEmptyState
        // or showNetError.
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

        adapter = new ExpertLikeAdapter((BaseActivity) getActivity(), likeExperts, true);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index into likeExperts, and
                // ExpertInfoActivity receives that expert's token under "token".
                MyLikeExpertBean.DataBeanX.DataBean bean = likeExperts.get(position);
                Intent intent = new Intent(getActivity(), ExpertInfoActivity.class);
                intent.putExtra("token", bean.getToken());
                startActivity(intent);
            }
        });

        loadData();
    }

    /**
     * The presenter is built once and reused; each call sends only the current page, and the reply
     * arrives later in LikeListView.showData or showError.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new LikeListView(), FixerApi3.MyFollowExpertModel.class);
        }

        presenter.receiveData(page);
    }

    /**
     * Raised before the request so that showError can undo it: if page 2 fails, page drops back to
     * 1 and the next pull-up asks for 2 again.
     */
    private void loadNextPage() {
        page++;
        loadData();
    }

    /**
     * Does nothing once the view is unbound, shows the custom empty picture for an empty list, and
     * otherwise hides the layout.
     */
    private void updateEmptyState() {
        if (vgEmpty == null) {
            return;
        }
        if (likeExperts.size() == 0) {
            vgEmpty.showCustom(R.drawable.empty_search, UIUtils.getString(R.string.empty_content));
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

    // Keeps the like state of the matching expert in sync with changes made elsewhere
    @Subscribe
    public void onMainThread(LikeChangedEvent event) {
        // Events that arrive while the activity is gone or finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Only the first entry with the event's token changes, and the flag is stored as the
        // string "1" or "0".
        for (MyLikeExpertBean.DataBeanX.DataBean bean : likeExperts) {
            if (bean.getToken().equals(event.getToken())) {
                bean.setIs_like(event.isLiked() ? "1" : "0");
                break;
            }
        }
        // Redraws even when no entry matched the token.
        adapter.notifyDataSetChanged();
    }


    private class LikeListView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object object) {
            showExperts(tag, (List<MyLikeExpertBean.DataBeanX.DataBean>) object);
        }

        // tag is the requested page number
        public void showExperts(int tag, List<MyLikeExpertBean.DataBeanX.DataBean> experts) {
            // A reply that arrives after the screen is finishing or unbound leaves the list
            // untouched.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            if (ptrView == null) {
                return;
            }

            // Page 1 replaces the list; any other page appends to it.
            if (tag == 1) {
                likeExperts.clear();
            }

            likeExperts.addAll(experts);
            adapter.notifyDataSetChanged();
            updateEmptyState();

            if (ptrView != null) {
                // No-more-data is reported only when a later page comes back empty while rows are
                // shown; for example, tag 3 returning 0 items over 40 rows marks load-more
                // finished. An empty page 1 ends with a plain refreshComplete and the empty
                // picture.
                if (tag > 1 && experts.size() == 0 && likeExperts.size() > 0) {
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            // A failure on page 1 shows the network error view, while a failure on a later page
            // keeps the rows already shown.
            if (page == 1) {
                showNetError();
            }

            // Undoes loadNextPage's increment.
            if (page > 1) {
                page--;
            }

            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }
}
