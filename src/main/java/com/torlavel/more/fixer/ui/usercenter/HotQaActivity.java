/*
 * Shows a paged, pull-to-refresh list of question entries fetched through a presenter, and swaps
 * in an empty or network-error view when there is nothing to show. init sets the title and the
 * empty view's retry handling. initEvent wires refresh and load-more, the adapter and item clicks,
 * then requests page 1. The shared pageIndex holds the page being requested; QaDataView's
 * callbacks merge each page into qaList and step pageIndex back when a later page fails.
 */
package com.torlavel.more.fixer.ui.usercenter;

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
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.QaListAdapter;
import com.torlavel.more.fixer.api.SearchModels;
import com.torlavel.more.fixer.bean.QaBean;
import com.torlavel.more.fixer.bean.SearchBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门问题列表
 */
@Deprecated
public class HotQaActivity extends BaseAppGeneralActivity {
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
     * Passed to the adapter and only cleared or appended to, never reassigned.
     */
    private List<QaBean> qaList = new ArrayList<>();
    private QaListAdapter adapter;
    /**
     * The 1-based page to request next: refresh and retry reset it to 1, load-more raises it, and
     * a failed later page lowers it again.
     */
    private int pageIndex = 1;

    private UniversalPresenter presenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_hot_qa);
    }

    @Override
    public void init() {
        layoutTitle.setText("问答库");

        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                // Both retry paths restart from page 1.
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onReloadClick() {
                pageIndex = 1;
                loadData();
            }
        });


    }

    @Override
    public void initEvent() {

        // ptr初始化
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onPtrLoadMore() {
                loadNextPage();
            }
        });

        adapter = new QaListAdapter(this, qaList);
        adapter.setFromTag("热门问答列表");
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes qaList directly, so the list and the adapter must stay in step.
                Intent intent = new Intent(HotQaActivity.this, OrderDetailActivity.class);
                intent.putExtra("number", qaList.get(position).getNumber());
                intent.putExtra("carName", qaList.get(position).getCar_name());
                startActivity(intent);
            }
        });

        pageIndex = 1;
        loadData();
    }

    /**
     * 获取数据list
     */
    private void loadData() {
        // The presenter is built on first load and reused afterward; QaDataView receives its
        // results.
        if (presenter == null) {
            presenter = new UniversalPresenter(new QaDataView(), SearchModels.HotQaModel.class);
        }
        presenter.receiveData(pageIndex);
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // With nothing loaded there is no next page, so the spinner is stopped and pageIndex is
        // left unchanged.
        if (qaList.size() == 0) {
            ptrview.refreshComplete();
            return;
        }
        pageIndex++;
        loadData();
    }

    //数据展示
    private class QaDataView extends UniversalViewImpl {
        @Override
        public void showData(int page, Object data) {
            showResults(page, (List<SearchBean.DataBean.OrderBean>) data);
        }

        public void showResults(int page, List<SearchBean.DataBean.OrderBean> lists) {
            // Results that arrive after the activity starts finishing are dropped.
            if (HotQaActivity.this.isFinishing()) {
                return;
            }

            // Page 1 replaces the list and later pages append, so a refresh clears the old rows
            // before adding the new ones.
            if (page == 1) {
                qaList.clear();
            }

            qaList.addAll(lists);
            adapter.notifyDataSetChanged();

            refreshEmptyView();

            if (ptrview != null) {
                // An empty later page on a non-empty list means the end is reached, e.g. page 3
                // returns nothing after 40 rows, so load-more reports no more data; every other
                // case just ends the refresh.
                if (page > 1 && lists.size() == 0 && qaList.size() > 0) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            if (HotQaActivity.this.isFinishing()) {
                return;
            }

            // Uses the shared pageIndex, not the failed page: a first-page failure shows the
            // network error, and a failed page 3 sets pageIndex back to 2 so the next load-more
            // asks for page 3 again.
            if (pageIndex == 1) {
                HotQaActivity.this.onNoNetwork();
            }

            if (pageIndex > 1) {
                pageIndex--;
            }

            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }

    /**
     * 根据qaList大小，刷新空状态view
     */
    private void refreshEmptyView() {
        if (vgEmpty == null) {
            return;
        }
        // An empty list after any load shows the empty picture and text; otherwise the empty view
        // is hidden.
        if (qaList.size() == 0) {
            vgEmpty.showCustom(R.drawable.empty_search, UIUtils.getString(R.string.empty_content));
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
    public void onViewClicked() {
        finishAndAnimation();
    }
}
