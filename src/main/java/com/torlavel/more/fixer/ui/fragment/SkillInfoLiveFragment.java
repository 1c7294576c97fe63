/*
 * Shows the live items for one skill category as a single list: live now first, then upcoming,
 * then ended. newInstance keeps the title in mContent and the first extra parameter in extra.
 * initEvent wires the views and calls loadData, which lazily builds a presenter backed by
 * LiveListLoader. Every result reaches LiveDataView, which rebuilds items from the three groups
 * regardless of page. The pull view is registered with PTRTYPE.NONE. The page counter is still
 * kept and rolled back on errors. The adapter shares items, so it is changed only in place.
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
import com.torlavel.more.fixer.bean.LiveListBean;
import com.torlavel.more.fixer.util.PeipeiContentTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能分类资讯直播
 */

public class SkillInfoLiveFragment extends BaseMainFragment {

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    ListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    private UniversalPresenter presenter;
    /**
     * Shared with the adapter and rebuilt in place on every successful load.
     */
    private List<BaseMultiContentBean> items = new ArrayList<>();
    private ArticleListAdapter adapter;
    private int page = 1;
    private String extra = "";

    /**
     * If the first parameter is missing, the caught exception leaves extra as ""; a null element
     * becomes "null".
     */
    public static BaseMainFragment newInstance(String title, Object... param) {
        SkillInfoLiveFragment fragment = new SkillInfoLiveFragment();
        fragment.mContent = title;
        try {
            fragment.extra = String.valueOf(param[0]);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The title and extra are also kept in the arguments.
        Bundle bundle=new Bundle();
        // Kept in the arguments so a fragment recreated by the framework can read extra back in
        // initEvent.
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
        // Restores extra from the arguments, keeping the field's value when the key is absent.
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
        // Refresh restarts at page 1 and load more advances the counter, though every result here
        // replaces the whole list.
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.NONE, new GeneralPTRView.OnPtrListener() {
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
        // Shows loading until the first result or error; both empty-view clicks reload from page
        // 1.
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
                // The position indexes items directly, so it follows the merged group order built
                // in applyLiveData.
                BaseMultiContentBean item = items.get(position);
                ToutiaoContentTypeUtil.openContent((BaseActivity) getActivity(), item);
            }
        });
        loadData();
    }

    /**
     * Built once and reused; each request sends the current page, the title and extra.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new LiveDataView(), FixerApi2.LiveListLoader.class);
        }
        presenter.receiveData(page, mContent, extra);
    }

    /**
     * Advances the page before requesting; showError steps it back on failure.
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

    private class LiveDataView extends UniversalViewImpl {
        @Override
        public void showData(int page, Object data) {
            // The loader is expected to hand back one DataBean holding all three groups.
            LiveListBean.DataBean dataBean = (LiveListBean.DataBean) data;
            applyLiveData(page, dataBean);
        }

        public void applyLiveData(int page, LiveListBean.DataBean dataBean) {
            // Results are ignored when the fragment is detached, its activity is finishing, or
            // views are unbound.
            if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
                return;
            }

            List<LiveListBean.DataBean.ListingBean> listing = dataBean.getListing();    //正在直播
            List<LiveListBean.DataBean.ListesBean> listes = dataBean.getListes();       //即将直播
            List<LiveListBean.DataBean.ListedBean> listed = dataBean.getListed();       //已结束直播

            // Missing groups become empty lists so the merge below adds nothing for them.
            if (listing == null) {
                listing = new ArrayList<>();
            }
            if (listes == null) {
                listes = new ArrayList<>();
            }
            if (listed == null) {
                listed = new ArrayList<>();
            }

            // Always a full replace. With 2 live, 3 upcoming and 5 ended, items holds 10 entries:
            // indexes 0–1 live, 2–4 upcoming, 5–9 ended.
            items.clear();
            items.addAll(listing);
            items.addAll(listes);
            items.addAll(listed);
            // Content types are applied to the whole merged list after the groups are combined.
            PeipeiContentTypeUtil.applyContentTypes(items, false, false);
            adapter.notifyDataSetChanged();
            updateEmptyState();
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }

        @Override
        public void showError(String errorMessage) {
            super.showError(errorMessage);

            // Uses the fragment's page field. Only a first-page failure shows the network-error
            // screen; later pages keep the current list.
            if (page == 1) {
                showNetError();
            }
            //出现异常恢复页码
            if (page>1){
                page=page-1;
            }

            // Ends the pull indicator on failure as well as on success.
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }


    }

}
