/*
 * Lists past live broadcasts in a pull-to-refresh list and opens the chosen one in
 * LivePreActivity. init wires the empty view and pull-to-refresh to reload page 1, and initEvent
 * attaches the adapter and starts the first load. loadData sends the page field through a lazily
 * created UniversalPresenter. Its ListDataCallback marks each item as live, merges the items into
 * the shared list the adapter reads, and updates the empty and refresh states. The page field is
 * shared with the error path, which rolls it back when a later page fails.
 */
package com.torlavel.more.fixer.ui.live;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 往期直播列表页
 */
public class LiveBeforeActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.tv_tip_title)
    TextView tvTipTitle;
    @Bind(R.id.tv_tip_time)
    TextView tvTipTime;
    @Bind(R.id.vg_tip)
    LinearLayout vgTip;
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    /**
     * The list handed to the adapter is this same instance and is only cleared or appended to,
     * never replaced, so notifyDataSetChanged shows each change.
     */
    private ArticleListAdapter adapter;
    private List<BaseMultiContentBean> items = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, and every reload path resets it to 1 before calling
     * loadData.
     */
    private int page = 1;
    private UniversalPresenter presenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_live_before);
    }

    @Override
    public void init() {
        layoutTitle.setText("往期直播");

        // Both the empty-view tap and the reload button restart from page 1.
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

        // 拉下刷新
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onPtrLoadMore() {
            }
        });
    }


    @Override
    public void initEvent() {
        vgTip.setVisibility(View.GONE);
        adapter = new ArticleListAdapter(this, items);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes items directly, and that item's id is passed under
                // the "id" extra.
                Intent intent = new Intent(LiveBeforeActivity.this, LivePreActivity.class);
                intent.putExtra("id", items.get(position).getId());
                startActivity(intent);
            }
        });

        page = 1;
        loadData();
    }

    /*===================== 数据逻辑 ======================*/

    private void loadData() {
        // Created on the first load and reused afterwards, with one ListDataCallback serving every
        // page.
        if (presenter == null)
            presenter = new UniversalPresenter(new ListDataCallback(), LiveApi.BeforeLiveListModel.class);

        presenter.receiveData(page, "");
    }

    private class ListDataCallback extends UniversalViewImpl {

        @Override
        public void showData(int page, Object data) {
            handleData(page, (List<BaseMultiContentBean>) data);
        }

        public void handleData(int page, List<BaseMultiContentBean> data) {
            // Returns early if the activity is finishing, so no list or view is touched after it
            // closes. Each item gets switchX "0" and is marked as live before it is shown.
            if (isFinishing()) return;
            for (BaseMultiContentBean item : data) {
                item.setSwitchX("0");
                // 更新直播类型
                ToutiaoContentTypeUtil.markAsLive(item);
            }
            // 清空
            if (page == 1) {
                // Page 1 replaces the list and later pages append: for example, page 2 with 10
                // items after 20 gives 30.
                items.clear();
            }
            items.addAll(data);
            adapter.notifyDataSetChanged();
            updateEmptyState();

            if (ptrview != null) {
                // No-more-data is reported only when a page after the first comes back empty while
                // the list is not, e.g. page 3 returning 0 items with 20 shown. Every other case
                // just ends the refresh.
                if ((page > 1) && (data.size() == 0) && (items.size() > 0)) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String message) {
            // A failed page 1 shows the network-error view. A failed later page rolls the shared
            // page field back by one, e.g. from 3 to 2, so the next advance asks for page 3 again.
            // The refresh indicator stops either way.
            super.showError(message);
            if (isFinishing()) return;
            if (LiveBeforeActivity.this.page == 1) {
                onNoNetwork();
            }
            if (LiveBeforeActivity.this.page > 1) {
                --LiveBeforeActivity.this.page;
            }
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }

    private void loadNextPage() {
        if (items.size() == 0) {
            ptrview.refreshComplete();
            return;
        }
        page++;
        loadData();
    }

    /**
     * Shows the custom empty image and text when the list is empty, otherwise hides the empty
     * layout. The null check covers calls after the views are unbound.
     */
    private void updateEmptyState() {
        if (vgEmpty == null) {
            return;
        }
        if (items.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void onNoNetwork() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
        }
    }
}
