/*
 * Shows a paged list of content items for one skill category, with load-more but no
 * pull-to-refresh trigger declared here. newInstance stores the title in mContent and the first
 * extra parameter in extra. initEvent wires the load-more view, the empty layout and the list,
 * then calls loadData, which lazily builds a presenter backed by SkillInfoContentLoader and
 * requests the current page. Results come back through ContentDataView: page 1 replaces items,
 * later pages append, and a failure rolls the page counter back. The adapter reads the same items
 * list, so that list must be changed in place and followed by notifyDataSetChanged.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ArticleListAdapter;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.SkillInfoContentBean;
import com.torlavel.more.fixer.util.PeipeiContentTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能分类资讯列表
 */

public class SkillInfoContentFragment extends BaseMainFragment {

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    ListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    private UniversalPresenter presenter;
    /**
     * Shared with the adapter; never reassigned, only cleared and refilled.
     */
    private List<BaseMultiContentBean> items = new ArrayList<>();
    private ArticleListAdapter adapter;
    /**
     * One-based page counter sent to the loader; the refresh and reload paths reset it to 1.
     */
    private int page = 1;
    private String extra = "";
    /**
     * A missing first parameter throws ArrayIndexOutOfBoundsException, which is caught and leaves
     * extra as ""; a null element becomes the text "null" through String.valueOf.
     */
    public static BaseMainFragment newInstance(String title, Object... param) {
        SkillInfoContentFragment fragment = new SkillInfoContentFragment();
        fragment.mContent = title;
        try {
            fragment.extra = String.valueOf(param[0]);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The title and extra are also kept in the arguments.
        Bundle bundle=new Bundle();
        // The values are stored in the arguments because a fragment recreated by the framework
        // starts with fresh fields; initEvent reads "extra" back from here.
        bundle.putString("BaseFragment", title);
        bundle.putString("extra", fragment.extra);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment "+title);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_sticky_lv_divider1);
    }

    @Override
    public void initEvent() {
        // Prefers the argument value, falling back to the field when the key is absent.
        Bundle args = getArguments();
        if (args != null) {
            extra = args.getString("extra", extra);
        }
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        // Refresh and reload both restart at page 1, while load more goes through loadNextPage so
        // the counter advances first.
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
        // The empty layout starts in its loading state until the first result or error replaces
        // it.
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
        adapter = new ArticleListAdapter((BaseActivity) getActivity(), items);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes items directly, so the list must have no header rows
                // shifting positions.
                BaseMultiContentBean item = items.get(position);
                ToutiaoContentTypeUtil.openContent((BaseActivity) getActivity(), item);
            }
        });
        loadData();
    }

    /**
     * The presenter is built once and reused; every request passes the current page, the title and
     * extra.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new ContentDataView(), FixerApi2.SkillInfoContentLoader.class);
        }
        presenter.receiveData(page, mContent, extra);
    }

    /**
     * The counter is bumped before the request. If it fails, showError steps it back, so page 2
     * advances to 3 and returns to 2, and the next load-more asks for page 3 again.
     */
    private void loadNextPage() {
        page = page + 1;
        loadData();
    }


    //页面为空
    private void updateEmptyState() {
        if(vgEmpty == null) {
            return;
        }
        if (items.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void showNetError() {
        if(vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    private class ContentDataView extends UniversalViewImpl {
        @Override
        public void showData(int page, Object data) {
            // The loader is expected to deliver a List of DataBean; anything else fails this
            // unchecked cast when the list is first read.
            List<SkillInfoContentBean.DataBeanX.DataBean> datas = (List<SkillInfoContentBean.DataBeanX.DataBean>) data;
            applyContentList(page, datas);
        }

        public void applyContentList(int page, List<SkillInfoContentBean.DataBeanX.DataBean> list) {
            // Late results are dropped when the fragment is detached, its activity is finishing,
            // or the views were unbound.
            if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
                return;
            }
            // Content types are applied only to the newly received page, before it is merged.
            PeipeiContentTypeUtil.applyContentTypes(list, false, false);
            // Page 1 replaces the list; later pages append. For example, 20 items plus a page 2 of
            // 10 gives 30.
            if (page == 1) {
                items.clear();
            }
            items.addAll(list);
            adapter.notifyDataSetChanged();
            updateEmptyState();
            // Ends the load-more indicator in every case.
            if (ptrView != null) {
                if (page > 1 && list.size() == 0 && items.size() > 0) {
                    ptrView.refreshComplete();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String errorMessage) {
            super.showError(errorMessage);

            // Reads the fragment's page field, not the page argument of showData. Only a
            // first-page failure replaces the screen with the network error; later pages keep the
            // items already shown.
            if (page == 1) {
                showNetError();
            }
            //出现异常恢复页码
            if (page>1){
                page=page-1;
            }
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }


    }

}
