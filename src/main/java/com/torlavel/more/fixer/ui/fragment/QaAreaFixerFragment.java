/*
 * Shows a paged, pull-to-refresh list of question-and-answer entries. initEvent wires the pull
 * view, the empty layout and an adapter over the shared beans list, then starts the first load.
 * loadData creates the presenter once and asks it for the current page, and the inner
 * FixerDataView takes the result, replacing beans on page 1 and appending on later pages. The page
 * field is shared: refresh and empty-view taps reset it to 1, load-more raises it before
 * requesting, and a failed later page lowers it again.
 */
package com.torlavel.more.fixer.ui.fragment;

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
import com.torlavel.more.fixer.adapter.QaAreaAdapter;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.QaAreaFixerBean;
import com.torlavel.more.fixer.util.ActivityJumper;

import java.util.ArrayList;
import java.util.List;

/**
 * 高手问答 列表
 */
public class QaAreaFixerFragment extends BaseMainFragment {
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;


    private QaAreaAdapter adapter;
    private UniversalPresenter presenter;
    /**
     * The adapter is built over this list object, which is cleared and refilled in place and never
     * replaced, so the adapter always sees the current rows.
     */
    private List<QaAreaFixerBean.DataBeanX.DataBean> beans = new ArrayList<>();
    /**
     * Page of the latest request, starting at 1; only showError moves it back down.
     */
    private int page = 1;


    /**
     * The content string is stored in mContent and also in the arguments bundle under the key
     * "BaseFragment".
     */
    public static BaseMainFragment newInstance(String content) {
        QaAreaFixerFragment fragment = new QaAreaFixerFragment();
        fragment.mContent = content;
        Bundle args = new Bundle();
        args.putString("BaseFragment", content);
        fragment.setArguments(args);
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

        // Refresh restarts at page 1, so applyData replaces the rows instead of appending them.
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {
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

        // Because the adapter holds beans itself, calling notifyDataSetChanged after each change
        // to beans is enough to redraw the rows.
        adapter = new QaAreaAdapter((BaseActivity) getActivity(), beans);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped row's identity is passed as the type and its token as the skill id.
                QaAreaFixerBean.DataBeanX.DataBean bean = beans.get(position);
                String skill_id = bean.getToken();
                int ident_type = bean.getIdentity();

                ActivityJumper.getInstance().jumpByTypeWithAsk((BaseActivity) getActivity(), ident_type, skill_id, true);

            }
        });

        // beans is still empty and page is 1 here, so the first result fills the list.
        loadData();
    }


    /**
     * The presenter is created on the first call and reused after that, and its answers come back
     * through FixerDataView.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new FixerDataView(), FixerApi2.StarSkillQaLoader.class);
        }
        presenter.receiveData(page);
    }

    /**
     * For example, on page 2 load-more requests page 3, and if that fails showError sets page back
     * to 2 so the next attempt asks for page 3 again.
     */
    private void loadMore() {
        page++;
        loadData();
    }


    /**
     * The placeholder is shown only when beans is empty, and this method does nothing once vgEmpty
     * has been unbound.
     */
    private void updateEmptyState() {
        if (vgEmpty == null) {
            return;
        }
        if (beans.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }


    private class FixerDataView extends UniversalViewImpl {

        @Override
        public void showData(int page, Object obj) {
            // This is an unchecked cast, so the loader's result must be a List of DataBean or
            // addAll in applyData will fail.
            applyData(page, (List<QaAreaFixerBean.DataBeanX.DataBean>) obj);
        }

        public void applyData(int page, List<QaAreaFixerBean.DataBeanX.DataBean> data1) {
            // A result that arrives after the activity has gone or is finishing is ignored.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            if (ptrView == null) {
                return;
            }
            // Page 1 replaces all rows and any later page is appended.
            if (page == 1) {
                beans.clear();
            }

            beans.addAll(data1);
            adapter.notifyDataSetChanged();

            updateEmptyState();

            if (ptrView == null) {
                return;
            }

            // The end of the data is reported only when a later page comes back empty while rows
            // are already shown, for example page 3 returning 0 rows under 20. An empty page 1
            // ends normally and the empty placeholder is shown instead.
            if (page > 1 && data1.size() == 0 && beans.size() > 0) {
                ptrView.refreshCompleteWithNoMoreData();
            } else {
                ptrView.refreshComplete();
            }
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            // Only a failed first page switches to the network error, while a failed later page
            // keeps the rows on screen and moves page back by one.
            if (page == 1) {
                QaAreaFixerFragment.this.showNetError();
            }
            if (page > 1) {
                page--;
            }

            if (ptrView == null) {
                return;
            }
            // The refresh or load-more spinner is closed on every error that reaches this line.
            ptrView.refreshComplete();
        }
    }

    /**
     * Shows the error state in vgEmpty, unless the views have already been unbound.
     */
    @Override
    public void showNetError() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

}
