/*
 * Shows answer records as a paged list with pull-to-refresh and load-more, and closes from the
 * left title button. loadData sends the current page to a presenter created on first use, and the
 * inner ExamRecordDataView applies the outcome: page 1 replaces dataList, later pages append to
 * it, and a failure steps the page back. dataList is the same list the adapter reads, so it is
 * only changed in place.
 */
package com.torlavel.more.fixer.ui.exam;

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
import com.torlavel.more.fixer.adapter.ExamRecordAdapter;
import com.torlavel.more.fixer.bean.ExamRecordBean;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：答题记录
 */
public class ExamRecordActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView  layoutTitle;
    @Bind(R.id.lv)
    GeneralListView     lv;
    @Bind(R.id.ptrview)
    GeneralPTRView      ptrview;
    @Bind(R.id.vg_empty)
    EmptyLayout         vgEmpty;
    private UniversalPresenter         presenter;
    private ExamRecordAdapter          adapter;
    /**
     * Read directly by the adapter; clearing and appending here followed by notifyDataSetChanged
     * is what updates the rows.
     */
    private List<ExamRecordBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_exam_record);
    }

    @Override
    public void init() {
        layoutTitle.setText("答题记录");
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
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {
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
    }

    @Override
    public void initEvent() {
        adapter = new ExamRecordAdapter(this, dataList);
        lv.setAdapter(adapter);
        // Tapping a record does nothing.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Runs after the adapter exists so the first result can be rendered into it.
        page = 1;
        loadData();
    }

    private void loadData() {
        // Built once and reused; every refresh, reload or load-more only changes page before
        // calling receiveData.
        if (presenter == null) {
            presenter = new UniversalPresenter(new ExamRecordDataView(), FixerApi3.ExamRecordModel.class);
        }
        presenter.receiveData(page);
    }

    private void loadMore() {
        // An empty list has no page to follow, so the spinner stops and page keeps its value.
        if (dataList.size() == 0) {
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
        // The empty layout is shown only while dataList has no rows, including after an empty
        // first page.
        if (dataList.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_exam_record));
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
        // Only the left title button is bound to this method, so any other id does nothing.
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
        }
    }

    private class ExamRecordDataView extends UniversalViewImpl {
        @Override
        public void showData(int requestCode, Object dataListBean) {
            renderData(requestCode, (List<ExamRecordBean.DataBeanX.DataBean>) dataListBean);
        }

        public void renderData(int page, List<ExamRecordBean.DataBeanX.DataBean> dataListBean) {
            if (isFinishing()) {
                return;
            }
            // Here page is the parameter taken from requestCode, not the field; e.g. a result for
            // page 1 clears the old rows even if the field has since moved on.
            if (page == 1) {
                dataList.clear();
            }
            dataList.addAll(dataListBean);
            adapter.notifyDataSetChanged();
            updateEmptyState();
            if (ptrview != null) {
                // The no-more-data state needs an empty later page and some rows already shown,
                // e.g. page 4 returning nothing after 30 rows.
                if (page > 1 && dataListBean.size() == 0 && dataList.size() > 0) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            if (isFinishing()) {
                return;
            }
            // Only a failed first page replaces the content with the network error layout; a
            // failed later page lowers the field, e.g. 2 back to 1, so the next load-more retries
            // it.
            if (ExamRecordActivity.this.page == 1) {
                onNoNetwork();
            }
            if (ExamRecordActivity.this.page > 1) {
                ExamRecordActivity.this.page--;
            }
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }
}
