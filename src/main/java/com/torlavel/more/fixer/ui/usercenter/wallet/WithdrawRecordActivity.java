/*
 * Shows the withdrawal records in a single list. init sets the title and the retry handlers of the
 * empty layout. initEvent attaches the adapter to dataList and starts the first load. Each load
 * builds a presenter whose view is a new RecordView. RecordView refills dataList in place on data,
 * or switches the empty layout to its network-error state on error. Either empty-layout button
 * runs loadData again.
 */
package com.torlavel.more.fixer.ui.usercenter.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.WithdrawRecordAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.TixianListBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：提现记录 (the server's list of withdrawals, not paged).
 */
public class WithdrawRecordActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    /**
     * The same list object goes to the adapter in initEvent, so updates must change it in place
     * and then call notifyDataSetChanged rather than assign a new list.
     */
    private final List<TixianListBean.DataBean> dataList = new ArrayList<>();
    private WithdrawRecordAdapter adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_withdrawrecord);
    }

    @Override
    public void init() {
        layoutTitle.setText("提现记录");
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
    }

    @Override
    public void initEvent() {
        adapter = new WithdrawRecordAdapter(this, dataList);
        lv.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // Each call builds a fresh presenter and RecordView with request tag 1. showData ignores
        // the tag, so every answer is treated as the full record list.
        new UniversalPresenter(new RecordView(), FixerApi3.TixianListModel.class).receiveData(1);
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked(View view) {
        finishAndAnimation();
    }

    private class RecordView extends UniversalViewImpl {
        @Override
        @SuppressWarnings("unchecked")
        public void showData(int tag, Object o) {
            // Only the outer List type is checked at this cast, so a non-list answer throws
            // ClassCastException here. Wrong element types surface only when the adapter reads
            // them.
            onRecordsLoaded((List<TixianListBean.DataBean>) o);
        }

        public void onRecordsLoaded(List<TixianListBean.DataBean> data) {
            // The answer can arrive after the user has left, and a null vgEmpty means the views
            // are not bound, so the reply is dropped rather than touching views.
            if (isFinishing() || vgEmpty == null) {
                return;
            }
            dataList.clear();
            // A null answer counts as an empty list: the old rows are cleared and the empty state
            // is shown.
            if (data != null) {
                dataList.addAll(data);
            }
            adapter.notifyDataSetChanged();
            // For example, zero records show the empty_search picture with the empty_content text,
            // while three records hide the empty layout so the list is visible.
            if (dataList.size() == 0) {
                vgEmpty.showCustom(R.drawable.empty_search, UIUtils.getString(R.string.empty_content));
            } else {
                vgEmpty.hide();
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            // Uses the same guard as onRecordsLoaded. The base showError still runs first whether
            // or not the views are there.
            if (!isFinishing() && vgEmpty != null) {
                vgEmpty.showNetError();
            }
        }
    }
}
