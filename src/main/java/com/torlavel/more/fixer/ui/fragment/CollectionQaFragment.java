/*
 * Shows the user's collected questions as a paged pull-to-refresh list. initEvent wires the pull
 * view, the empty layout and the list adapter, then starts the first load. Every load goes through
 * loadData, which lazily builds one UniversalPresenter and asks it for the current page. Results
 * come back to the inner QaResponseCallback, which clears qaList when type is 1 and appends
 * otherwise, then refreshes the adapter, the empty view and the pull view. The page field is the
 * shared state: refresh and retry reset it to 1, load-more increments it, and a failed later page
 * rolls it back.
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
import com.torlavel.more.fixer.adapter.QaListAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.MyAnswerBean;
import com.torlavel.more.fixer.bean.QaBean;
import com.torlavel.more.fixer.ui.usercenter.OrderDetailActivity;
import com.torlavel.more.fixer.util.BbsTracker;

import java.util.ArrayList;
import java.util.List;

public class CollectionQaFragment extends BaseMainFragment {

    /**
     * 问题列表
     */
    @Bind(R.id.lv)
    GeneralListView lv;
    /**
     * PTR View
     */
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    /**
     * ListView adapter
     */
    private QaListAdapter adapter;
    /**
     * 问题列表数据
     */
    private List<QaBean> qaList = new ArrayList<>();
    /**
     * 请求问题列表
     */
    private UniversalPresenter presenter;
    /**
     * 当前页
     */
    private int page = 1;

    /**
     * The content string is kept both in mContent and in the arguments bundle under
     * "BaseFragment"; Android keeps the arguments bundle when it recreates a fragment.
     */
    public static BaseMainFragment newInstance(String content) {
        CollectionQaFragment fragment = new CollectionQaFragment();
        fragment.mContent = content;
        //设置参数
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
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                // Setting page back to 1 before loading is what turns a pull-down into a full
                // reload instead of another append.
                page = 1;
                loadData();
            }

            @Override
            public void onPtrLoadMore() {
                // loadNextPage raises page before requesting it; showError lowers it again if that
                // request fails.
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
        //设定列表adapter
        adapter = new QaListAdapter((BaseActivity) getActivity(), qaList);
        adapter.setFromTag("我的收藏列表");
        adapter.setShowRecommend(false);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                BbsTracker.getInstance().trackPageTypeText(CollectionQaFragment.this.getActivity(), "问答",
                        qaList.get(position).getId(),
                        qaList.get(position).getQuestion());

                Intent intent = new Intent(CollectionQaFragment.this.getActivity(), OrderDetailActivity.class);
                intent.putExtra("number", qaList.get(position).getNumber());
                intent.putExtra("carName", qaList.get(position).getCar_name());
                startActivity(intent);


            }
        });
        //加载数据
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The presenter is created once and reused for every page, so all responses arrive at a
        // single QaResponseCallback.
        if (presenter == null) {
            presenter = new UniversalPresenter(new QaResponseCallback(), FixerApi3.MyAnswerCollectionModel.class);
        }
        presenter.receiveData(page, "1");
    }

    private void loadNextPage() {
        page += 1;
        loadData();
    }

    /**
     * Called after each response; it is guarded because a response can arrive after the views were
     * unbound. An empty qaList shows the custom empty-collection message, and any rows hide the
     * layout.
     */
    private void refreshEmptyState() {
        if (vgEmpty == null) {
            return;
        }
        if (qaList.size() == 0) {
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

    /**
     * 应答对象
     */
    private class QaResponseCallback extends UniversalViewImpl {
        @Override
        public void showData(int type, Object data) {
            bindData(type, (MyAnswerBean.DataBeanX) data);
        }

        /**
         * Each of these guards returns early when the response arrives after the activity is gone
         * or finishing, or after ptrView was unbound, so nothing touches a dead screen.
         */
        public void bindData(int type, MyAnswerBean.DataBeanX dataBeanX) {
            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }
            if (ptrView == null) {
                return;
            }

            // With no payload, a later page such as type 2 with 10 rows already shown ends in "no
            // more data". A type 1 reply instead ends normally, clears the list and lets
            // refreshEmptyState show the empty message.
            if (dataBeanX == null) {
                if (type > 1 && qaList.size() > 0) {
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }

                if (type == 1) {
                    qaList.clear();
                }
                //刷新列表
                adapter.notifyDataSetChanged();

                refreshEmptyState();
                return;
            }
            List<MyAnswerBean.DataBeanX.DataBean> questions = dataBeanX.getData();
            // A missing inner list is treated as empty. A first page with no items therefore still
            // clears the old rows and shows the empty state.
            if (questions == null) {
                questions = new ArrayList<>();
            }
            if (type == 1) {
                qaList.clear();
            }
            qaList.addAll(questions);
            adapter.notifyDataSetChanged();
            refreshEmptyState();
            if (ptrView != null) {
                // Example: type 3 returns 0 questions while qaList holds 20, so the pull view
                // reports that no more data is left. A type 1 reply with 0 questions takes the
                // plain completion, and the empty layout covers the list instead.
                if (type > 1 && questions.size() == 0 && qaList.size() > 0) {
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);

            // A failed first page shows the network-error state on the empty layout. A failed
            // later page rolls page back; for example, a failed request for page 3 sets page to 2,
            // so the next load-more asks for 3 again. Either way the pull view is released.
            if (page == 1) {
                showNetError();
            }
            if (page > 1) {
                page--;
            }
            //结束刷新
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }
}
