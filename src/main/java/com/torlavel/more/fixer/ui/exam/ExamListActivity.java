/*
 * Shows a paged list of exams with pull-to-refresh and load-more, opens an exam's detail on tap,
 * and opens the answer record screen from the title's right button. Every request goes through
 * loadData, which sends the current page to a presenter created on first use. The inner
 * ExamListDataView applies the outcome: page 1 replaces the rows, later pages append, and a
 * failure rolls the page back. The adapter and the result handlers share one dataList that is only
 * changed in place. An AnswerEvent marks the matching exam as answered without reloading.
 */
package com.torlavel.more.fixer.ui.exam;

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
import com.torlavel.more.fixer.adapter.ExamListAdapter;
import com.torlavel.more.fixer.bean.ExamHomePageListBean;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.event.AnswerEvent;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：答题列表
 */
public class ExamListActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView  layoutTitle;
    @Bind(R.id.layout_title_right)
    TextView            layoutTitleRight;
    @Bind(R.id.lv)
    GeneralListView     lv;
    @Bind(R.id.ptrview)
    GeneralPTRView      ptrview;
    @Bind(R.id.vg_empty)
    EmptyLayout         vgEmpty;
    private UniversalPresenter         presenter;
    private ExamListAdapter            adapter;
    /**
     * Shared with the adapter from initEvent on, so it is cleared and filled in place rather than
     * replaced; a new list would leave the adapter showing stale rows.
     */
    private List<ExamHomePageListBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * One-based page of the last request: reset to 1 on refresh or reload, raised before a
     * load-more request and lowered again if that request fails.
     */
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_general_lv);
    }

    @Override
    public void init() {
        layoutTitle.setText("我要答题");
        layoutTitleRight.setVisibility(View.VISIBLE);
        layoutTitleRight.setText("答题记录");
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
        adapter = new ExamListAdapter(this, dataList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ExamListActivity.this, ExamDetailActivity.class);
                intent.putExtra("id", dataList.get(position).getId());
                // Points arrive as a string and are parsed here; a value that is not a plain
                // integer throws NumberFormatException when the item is tapped.
                intent.putExtra("jifen_single", Integer.parseInt(dataList.get(position).getOne_points()));
                intent.putExtra("hasAnswered", dataList.get(position).hasAnswered());
                startActivity(intent);
            }
        });

        // The adapter is set up just above, before this first request, so renderData finds it
        // ready to notify.
        page = 1;
        loadData();


    }

    /**
     * The presenter is built once with its view and model class and then reused; each call passes
     * the field page, e.g. 3 after two load-mores from page 1.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new ExamListDataView(), FixerApi3.ExamHomePageModel.class);
        }
        presenter.receiveData(page);
    }

    private void loadMore() {
        // With nothing loaded there is no next page, so only the spinner is stopped and page keeps
        // its value.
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
        if (dataList.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_exam));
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

    @OnClick({R.id.layout_title_left, R.id.layout_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right:
                startActivity(new Intent(this, ExamRecordActivity.class));
                break;
        }
    }

    @Subscribe
    public void onMainThread(AnswerEvent answerId) {
        if (isFinishing()) {
            return;
        }

        // Only the first exam with an equal id is marked and the loop stops; an empty id or a
        // finishing activity leaves the list untouched.
        String id = answerId.getId();
        if(StringUtils.isEmpty(id)){
            return;
        }

        // mark the matching exam as answered
        for(ExamHomePageListBean.DataBeanX.DataBean bean : dataList){
            if(bean.getId().equals(id)){
                bean.setAnswered();

                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }

                break;
            }
        }
    }

    private class ExamListDataView extends UniversalViewImpl {
        @Override
        public void showData(int requestCode, Object dataListBean) {
            // The result object is cast unchecked to the exam list, and requestCode is treated as
            // the page number.
            renderData(requestCode, (List<ExamHomePageListBean.DataBeanX.DataBean>) dataListBean);
        }

        public void renderData(int page, List<ExamHomePageListBean.DataBeanX.DataBean> dataListBean) {
            if (isFinishing()) {
                return;
            }
            if (page == 1) {
                dataList.clear();
            }
            dataList.addAll(dataListBean);
            adapter.notifyDataSetChanged();
            updateEmptyState();
            if (ptrview != null) {
                // E.g. page 2 returns no rows while 10 are shown: the view reports no more data;
                // an empty page 1 only ends the refresh and leaves the empty layout visible.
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
            // A failed first page shows the network error layout; a failed later page, e.g. page
            // 3, drops the field to 2 so the next load-more asks for page 3 again.
            if (ExamListActivity.this.page == 1) {
                onNoNetwork();
            }
            if (ExamListActivity.this.page > 1) {
                ExamListActivity.this.page--;
            }
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }
}
