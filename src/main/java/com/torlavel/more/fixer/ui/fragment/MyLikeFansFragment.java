/*
 * Shows a paged, pull-to-refresh list of liked entries loaded through a UniversalPresenter for
 * FixerApi3.MyFansModel, and opens a detail screen when an entry is tapped. initEvent wires the
 * listeners and adapter and then starts the first load. Refresh and empty-view taps reset page to
 * 1, while load-more raises it. Results arrive in the inner FansDataView, which replaces or
 * extends dataList, the list shared with the adapter, and updates the empty view and refresh
 * state. LikeChangedEvent posts on EventBus change the like flag of a matching entry in place.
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
import com.torlavel.more.fixer.bean.MyLikeExpertBean;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.event.LikeChangedEvent;
import com.torlavel.more.fixer.ui.expert.ExpertInfoActivity;
import com.torlavel.more.fixer.ui.usercenter.SkillInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyLikeFansFragment extends BaseMainFragment {

    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    private ExpertLikeAdapter adapter;
    private UniversalPresenter presenter;
    /**
     * The adapter holds this same instance, so it is only cleared and filled in place, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<MyLikeExpertBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Next page to request; showError steps it back after a failed load-more.
     */
    private int page = 1;// 分页加载使用

    /**
     * Stores content both in the mContent field and in the arguments bundle under the
     * "BaseFragment" key.
     */
    public static BaseMainFragment newInstance(String content) {
        MyLikeFansFragment fragment = new MyLikeFansFragment();
        fragment.mContent = content;
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", content);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_general_lv_divider1);
    }

    @Override
    public void initEvent() {
        // The check stops a repeated initEvent from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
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

        adapter = new ExpertLikeAdapter((BaseActivity) getActivity(), dataList, false);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyLikeExpertBean.DataBeanX.DataBean bean = dataList.get(position);
                // Experts open ExpertInfoActivity with the token under "token"; other entries open
                // SkillInfoActivity with the same token passed under "sid".
                if (bean.isExert()) {
                    Intent intent = new Intent(getActivity(), ExpertInfoActivity.class);
                    intent.putExtra("token", bean.getToken());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SkillInfoActivity.class);
                    intent.putExtra("sid", bean.getToken());
                    startActivity(intent);
                }
            }
        });

        loadData();
    }

    /**
     * The presenter is built on first use only, so every later load reuses it and the same
     * FansDataView, which receives the results for the current page.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new FansDataView(), FixerApi3.MyFansModel.class);
        }
        presenter.receiveData(page);
    }

    /**
     * page is raised before the request, so a failed load-more has to undo it, which
     * FansDataView.showError does.
     */
    private void loadNextPage() {
        page++;
        loadData();
    }

    private void updateEmptyState() {
        // Guards against calls after unbind has cleared vgEmpty; an empty list shows the custom
        // empty picture and text, and any entries hide the empty view.
        if(vgEmpty == null) return;
        if (dataList.size() == 0) {
            vgEmpty.showCustom(R.drawable.empty_search, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void showNetError() {
        if(vgEmpty == null) return;
        vgEmpty.showNetError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvent so the bus keeps no reference to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMainThread(LikeChangedEvent event) {
        // Ignored once the activity is gone or finishing; otherwise only the first entry whose
        // token equals the event's token gets is_like "1" or "0", and the list is redrawn even if
        // none matched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        for (MyLikeExpertBean.DataBeanX.DataBean data : dataList) {
            if (data.getToken().equals(event.getToken())) {
                data.setIs_like(event.isLike() ? "1" : "0");
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives presenter results and applies them to dataList, the adapter, the empty view and
     * ptrView.
     */
    private class FansDataView extends UniversalViewImpl {

        @Override
        public void showData(int what, Object bean) {
            // Only the List type is checked by this cast at runtime; the element type is not.
            onDataLoaded(what, (List<MyLikeExpertBean.DataBeanX.DataBean>) bean);
        }

        public void onDataLoaded(int what, List<MyLikeExpertBean.DataBeanX.DataBean> data) {
            // Drops the response when there is no live activity or the views were unbound, leaving
            // dataList untouched.
            if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
                return;
            }
            // what == 1 is treated as a first-page response that replaces the old entries; any
            // other value appends.
            if (what == 1) {
                dataList.clear();
            }
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
            updateEmptyState();

            if (ptrView != null) {
                // Example: a response with what 3 and 0 items while 20 are shown ends with no more
                // data; an empty first page, or a later page with items, ends normally.
                if (what > 1 && data.size() == 0 && dataList.size() > 0) {
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            // A failed first page shows the network error view; a failed later page only undoes
            // the increment, so page 3 falls back to 2 and the next load-more asks for 3 again.
            // Either way ptrView's refresh is completed.
            if (page == 1) {
                showNetError();
            }
            if (page > 1) {
                page--;
            }
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }
}
