/*
 * Shows a paged list of exchange records with pull-to-refresh, load-more and an empty or
 * network-error view. initView sets the layout, init sets the title and the refresh and empty-view
 * listeners, and initEvent builds the adapter and requests page 1. loadRecords asks a lazily
 * created presenter for the current page, and the answer comes back through RecordView. RecordView
 * replaces the list on page 1 and appends to it otherwise, then updates the empty view and ends
 * the pull indicator. The page field is shared: load-more raises it before a request and showError
 * lowers it again when that request fails.
 */
package com.torlavel.more.fixer.ui.shop;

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
import com.torlavel.more.fixer.adapter.ShopRecordAdapter;
import com.torlavel.more.fixer.bean.ShopRecordBean;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopRecordActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    private UniversalPresenter presenter;
    private ShopRecordAdapter adapter;
    /**
     * The adapter is built with this list, so it is only changed in place (clear and addAll) and
     * is followed by notifyDataSetChanged.
     */
    private List<ShopRecordBean.DataBeanX.DataBean> records = new ArrayList<>();
    /**
     * Page numbers start at 1; refresh, the empty view's click and reload all reset this to 1.
     */
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_general_lv);
    }

    @Override
    public void init() {
        layoutTitle.setText("兑换记录");
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {

            @Override
            public void onEmptyViewClick() {
                // Both empty-view actions restart from the first page, the same as a
                // pull-to-refresh.
                page = 1;
                loadRecords();
            }

            @Override
            public void onReloadClick() {
                page = 1;
                loadRecords();
            }
        });
        // BOTH turns on pull-down refresh and pull-up load-more on the same view.
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {

            @Override
            public void onPtrRefresh() {
                page = 1;
                loadRecords();
            }

            @Override
            public void onPtrLoadMore() {
                loadMore();
            }
        });

    }

    @Override
    public void initEvent() {
        adapter = new ShopRecordAdapter(this, records);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }

        });
        // The first load has to wait until the adapter exists, because showRecords calls
        // adapter.notifyDataSetChanged.
        page = 1;
        loadRecords();
    }

    private void loadRecords() {
        // The presenter is made once and reused; only the page number changes from one request to
        // the next.
        if (presenter == null) {
            presenter = new UniversalPresenter(new RecordView(), FixerApi3.ShopRecordModel.class);
        }
        presenter.receiveData(page);
    }

    private void loadMore() {
        // With no records there is nothing to continue, so the pull indicator is ended and page
        // stays as it is.
        if (records.size() == 0) {
            ptrview.refreshComplete();
            return;
        }
        // For example, page 2 becomes 3 before the request; if that request fails, showError sets
        // it back to 2.
        page++;
        loadRecords();
    }

    private void refreshEmptyState() {
        // Null after unbind, so a late result does not touch a released view.
        if (vgEmpty == null) {
            return;
        }

        if (records.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_shop_record));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void onNoNetwork() {
        // Same guard as refreshEmptyState, since a failed request can come back after unbind.
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked(View view) {
        // The id check keeps this from doing anything if the method is ever bound to another view.
        if (view.getId() == R.id.layout_title_left) {
            finishAndAnimation();
        }
    }


    private class RecordView extends UniversalViewImpl {

        @Override
        public void showData(int tag, Object data) {
            // Unchecked cast: the presenter must deliver a List of DataBean, or this throws
            // ClassCastException.
            showRecords(tag, (List<ShopRecordBean.DataBeanX.DataBean>) data);
        }

        public void showRecords(int tag, List<ShopRecordBean.DataBeanX.DataBean> list) {

            // Results that arrive while the activity is closing are dropped.
            if (isFinishing()) {
                return;
            }

            // A tag of 1 means a fresh first page, so the old rows are replaced; any other tag
            // appends.
            if (tag == 1) {
                records.clear();
            }

            records.addAll(list);
            adapter.notifyDataSetChanged();

            refreshEmptyState();
            if (ptrview != null) {
                // Example: page 3 comes back empty while 20 rows are shown, so the view reports no
                // more data. An empty first page only ends the refresh, and the empty view
                // appears.
                if (tag > 1 && list.size() == 0 && records.size() > 0) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);

            if (isFinishing()) {
                return;
            }

            // Only a failed first page swaps the list for the network-error view; a failed later
            // page keeps the rows already shown.
            if (page == 1) {
                onNoNetwork();
            }

            // This undoes loadMore's increment, so the next load-more asks for the same page
            // again.
            if (page > 1) {
                page--;
            }
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }
}
