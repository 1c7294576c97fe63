/*
 * Shows a paged list of brand areas with pull-to-refresh and load-more, and opens a detail screen
 * when an entry is tapped. initView sets the layout. init configures the title bar, the empty view
 * and the refresh callbacks. initEvent attaches the adapter and starts the first load. The page
 * field is shared state: refresh and empty-view taps reset it to 1, load-more increments it, and a
 * failed load past page 1 decrements it again. Responses arrive in the inner view class, which
 * replaces the list for page 1, appends for later pages, and then updates the empty view and the
 * refresh indicator.
 */
package com.torlavel.more.fixer.ui.brand;

import android.content.Intent;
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
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.BrandAreaListAdapter;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.BrandAreaListBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;

import java.util.ArrayList;
import java.util.List;

public class BrandAreaListActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right_r)
    ImageView layoutTitleRightR;
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    private BrandAreaListAdapter adapter;
    /**
     * Handed to the adapter and only ever cleared or appended to, never reassigned, so
     * notifyDataSetChanged sees every change.
     */
    private List<BrandAreaListBean.DataBeanX.DataBean> brandAreas = new ArrayList<>();
    /**
     * The page most recently requested, starting at 1; its value when a response arrives decides
     * whether the list is replaced or extended.
     */
    private int page = 1;
    /**
     * Filled from the first page's response and used as the share text by the title-bar share
     * action.
     */
    private String shareDescription = "";
    /**
     * Created on the first loadData call and reused for every later request.
     */
    private UniversalPresenter presenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_general_lv);

    }

    @Override
    public void init() {
        layoutTitle.setText("修车帮品牌专区");
        layoutTitleRightR.setImageResource(R.drawable.title_share);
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
        // A refresh restarts from page 1, while load-more asks loadNextPage for the following
        // page.
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {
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

    }


    @Override
    public void initEvent() {
        adapter = new BrandAreaListAdapter(this, brandAreas);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes brandAreas, and that entry's id reaches the detail
                // screen under the key "id".
                BrandAreaListBean.DataBeanX.DataBean bean = brandAreas.get(position);
                Intent intent = new Intent(BrandAreaListActivity.this, BrandAreaDetailActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
        page = 1;
        loadData();
    }

    /**
     * Each call requests whatever page currently holds; the result comes back through
     * BrandAreaDataView's showData or showError.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new BrandAreaDataView(), FixerApi2.BrandAreaListLoader.class);
        }
        presenter.receiveData(page);
    }

    private class BrandAreaDataView extends UniversalViewImpl {
        @Override
        public void showData(int page, Object data) {
            // The response object is expected to be a DataBeanX; any other type would throw
            // ClassCastException here.
            handleData(page, (BrandAreaListBean.DataBeanX) data);
        }

        public void handleData(int page, BrandAreaListBean.DataBeanX bean) {

            // The response can arrive after the user has left the screen, so a finishing activity
            // ignores it.
            if (BrandAreaListActivity.this.isFinishing())
                return;

            List<BrandAreaListBean.DataBeanX.DataBean> data;
            // Only the first page reveals the share button and sets the share text, falling back
            // to a string resource when the response gives an empty description.
            if (page == 1) {
                layoutTitleRightR.setVisibility(View.VISIBLE);
                shareDescription = bean.getShare_description();
                if (StringUtils.isEmpty(shareDescription)) {
                    shareDescription = UIUtils.getString(R.string.share_brand_list);
                }
            }
            data = bean.getData();
            // A null list is treated as an empty page so that addAll and the size checks below
            // still work.
            if (data == null)
                data = new ArrayList<>();
            if (page == 1) {
                brandAreas.clear();
            }

            brandAreas.addAll(data);
            adapter.notifyDataSetChanged();

            updateEmptyState();
            if (ptrview != null) {
                // Example: 20 entries are shown and page 3 returns nothing, so the list is marked
                // as having no more data. An empty page 1 instead ends with a plain
                // refreshComplete and the empty view.
                if (page > 1 && data.size() == 0 && brandAreas.size() > 0) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }

        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            if (BrandAreaListActivity.this.isFinishing())
                return;
            // The network-error view is shown only when the first page fails; a failed later page
            // keeps the existing list visible.
            if (BrandAreaListActivity.this.page == 1) {
                onNoNetwork();
            }
            // roll back the page that failed to load
            if (BrandAreaListActivity.this.page > 1) {
                // Example: load-more raised page to 3 and that request failed, so page drops back
                // to 2 and the next load-more asks for page 3 again.
                page--;
            }
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }

    private void loadNextPage() {
        // With nothing loaded there is no next page, so the indicator is stopped and page stays
        // unchanged.
        if (brandAreas.size() == 0) {
            ptrview.refreshComplete();
            return;
        }
        page++;
        loadData();
    }

    private void updateEmptyState() {
        if (vgEmpty == null) {
            return;
        }
        // Runs after each successful response and shows the empty view exactly when the list holds
        // no entries.
        if (brandAreas.size() == 0) {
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

    @OnClick({R.id.layout_title_left, R.id.layout_title_right_r})
    public void onViewClicked(View view) {
        // The left icon closes the screen. The right icon opens the share dialog with the title,
        // the share text from the first page and a share link as extras.
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right_r:
                Intent intent = new Intent(this, ShareDialogActivity.class);
                intent.putExtra("title", "修车帮品牌专区");
                intent.putExtra("content", shareDescription);
                intent.putExtra("share_url", "http://app.example/brandAreaList");
                startActivityBottomAnim(intent);
                break;
        }
    }
}
