/*
 * Shows a pull-to-refresh list of live entries. initEvent attaches an adapter over the shared
 * beans list and calls loadData, which lazily builds one UniversalPresenter whose callbacks land
 * in the inner ListDataView. On success renderData rebuilds beans from three server lists, marks
 * each entry as live, refreshes the adapter and toggles the empty view; on error the network-error
 * state is shown. Refresh gestures and both empty-view buttons all reuse loadData, and tapping an
 * item opens that entry.
 */
package com.torlavel.more.fixer.ui.live;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ArticleListAdapter;
import com.torlavel.more.fixer.api.LiveApi;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.LiveListBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.util.ClickFilter;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveListActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same instance.
     */
    private List<BaseMultiContentBean> beans = new ArrayList<>();
    private ArticleListAdapter adapter;
    private UniversalPresenter presenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_general_lv);
    }

    @Override
    public void init() {
        layoutTitle.setText("直播");

        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadData();
            }

            @Override
            public void onReloadClick() {
                loadData();
            }
        });

        // Only refresh is enabled, so a pull re-requests the whole list rather than paging.
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                loadData();
            }

            @Override
            public void onPtrLoadMore() {

            }
        });
    }

    @Override
    public void initEvent() {
        adapter = new ArticleListAdapter(LiveListActivity.this, beans);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that ClickFilter treats as too fast are ignored, so one entry is not opened
                // twice.
                if (ClickFilter.isFastClick()) {
                    return;
                }
                // The position is used directly as an index into beans, the same list the adapter
                // was given.
                BaseMultiContentBean info = beans.get(position);
                ToutiaoContentTypeUtil.openContent(LiveListActivity.this, info);
            }
        });

        loadData();
    }

    /**
     * The presenter is created once and reused, so every refresh or retry reports to the same
     * ListDataView; each call requests load mode 1.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new ListDataView(), LiveApi.LiveListModel.class);
        }
        presenter.receiveData(1);
    }

    /**
     * vgEmpty is null after unbinding, so a late callback returns quietly instead of throwing.
     */
    @Override
    public void onNoNetwork() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }

    private class ListDataView extends UniversalViewImpl {

        @Override
        public void showData(int loadMode, Object data) {
            renderData(loadMode, (LiveListBean.DataBean) data);
        }

        public void renderData(int loadMode, LiveListBean.DataBean data) {
            // A response can arrive after the screen has started finishing; in that case nothing
            // is rendered.
            if (isFinishing()) {
                return;
            }
            List<LiveListBean.DataBean.ListingBean> listing = data.getListing();
            List<LiveListBean.DataBean.ListesBean> listes = data.getListes();
            List<LiveListBean.DataBean.ListedBean> listed = data.getListed();
            // Missing lists become empty ones, so the merge below needs no further null checks.
            if (listing == null) {
                listing = new ArrayList<>();
            }
            if (listes == null) {
                listes = new ArrayList<>();
            }
            if (listed == null) {
                listed = new ArrayList<>();
            }
            // Only the first item of listed gets the recommend flag, and it is set before merging;
            // with listing of 2, listes of 1 and listed of 3, the flagged item ends up at beans
            // index 3.
            if (listed.size() > 0) {
                listed.get(0).setShowRecommand(true);
            }
            // beans is rebuilt from scratch in the order listing, listes, listed, so the adapter
            // reflects exactly the latest response.
            beans.clear();

            beans.addAll(listing);
            beans.addAll(listes);
            beans.addAll(listed);

            for (BaseMultiContentBean bean : beans) {
                ToutiaoContentTypeUtil.markAsLive(bean);
            }

            adapter.notifyDataSetChanged();

            // This must follow the refill so the empty view matches the new size: zero entries
            // shows the custom empty image and text, and anything else hides it.
            updateEmptyState();

            if (null != ptrview) {
                ptrview.refreshComplete();
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            if (isFinishing()) {
                return;
            }
            // Any error is shown as a network error, and the refresh indicator is released so a
            // pull can be retried.
            onNoNetwork();
            if (null != ptrview) {
                ptrview.refreshComplete();
            }
        }
    }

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
}
