/*
 * Shows a paged list of reward entries under a header that displays the reward total.
 * Pull-to-refresh, empty-view taps and first load reset pageIndex to 1 and call loadData, while
 * load-more moves to the next page. loadData asks a lazily created UniversalPresenter for the
 * page, and results come back through the inner RedPackageDataView. On success it clears the list
 * on page 1 and appends rows. On failure showError rolls pageIndex back. pageIndex and dataList
 * are the shared state between these callbacks.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.PayMeListAdapter;
import com.torlavel.more.fixer.api.RewardApi;
import com.torlavel.more.fixer.bean.PayMeListBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.RedPointUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：红包打赏
 */

public class RedPackageActivity extends BaseAppGeneralActivity {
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

    /**
     * Taken from the inflated list header rather than bound, so the ViewBinder's unbind does not
     * clear it.
     */
    TextView totalMoneyText;

    private UniversalPresenter presenter;
    /**
     * The adapter is given this same list, so the callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    private List<PayMeListBean.DataBeanX.ListBean.DataBean> dataList = new ArrayList<>();
    private PayMeListAdapter adapter;
    /**
     * The page number is 1-based and is changed both before requests and in the error rollback.
     */
    private int pageIndex = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_redpackage);
    }

    @Override
    public void init() {
        layoutTitle.setText("红包打赏");
        vgEmpty.load();
        // Both empty-view actions restart from page 1 as a full reload.
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {

            @Override
            public void onEmptyViewClick() {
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
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH,new GeneralPTRView.OnPtrListener() {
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
        // Inflated with a null parent and added as a list header, so it scrolls with the rows.
        View header = LayoutInflater.from(this).inflate(R.layout.header_redpackage,null,false);
        totalMoneyText = (TextView) header.findViewById(R.id.tv_money);
        lv.addHeaderView(header);
        adapter = new PayMeListAdapter(this, dataList);
        lv.setAdapter(adapter);
        pageIndex = 1;
        loadData();
        BbsTracker.getInstance().trackAboutView(this);
    }

    private void loadData() {
        // The presenter is created on the first request and reused afterwards.
        if(presenter == null){
            presenter = new UniversalPresenter(new RedPackageDataView(), RewardApi.RewardListModel.class);
        }

        presenter.receiveData(pageIndex, UserUtil.getUid());
    }

    private void loadNextPage() {
        // With no rows loaded there is no next page to ask for, so the load-more spinner is just
        // stopped.
        if (dataList.size() == 0) {
            ptrview.refreshComplete();
            return;
        }
        // The page is advanced before the request, and showError steps it back if the request
        // fails.
        pageIndex++;
        loadData();
    }

    //刷新空数据listView的状态
    private void refreshEmptyState() {
        // Guards the case where the view has already been cleared by unbind when a callback
        // arrives late.
        if (vgEmpty == null) {
            return;
        }
        if (dataList.size() == 0) {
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

    private class RedPackageDataView extends UniversalViewImpl {
        @Override
        public void showData(int pageIndex, Object o) {
            onDataLoaded(pageIndex, (PayMeListBean.DataBeanX) o);
        }

        public void onDataLoaded(int curPageIndex, PayMeListBean.DataBeanX data) {
            // Results that arrive after the activity starts finishing are ignored, so the views
            // are not touched.
            if (RedPackageActivity.this.isFinishing()) {
                return;
            }

            if (data != null && data.getOther() != null && totalMoneyText != null) {
                totalMoneyText.setText("你获得的红包总额为：" + data.getOther().getRewarded_real_moeny() + "元");
            }

            // Page 1 replaces the list, while any later page appends to it.
            if (curPageIndex == 1) {
                dataList.clear();
            }

            if (data != null && data.getList() != null && data.getList().getData() != null) {
                dataList.addAll(data.getList().getData());
            }
            adapter.notifyDataSetChanged();

            refreshEmptyState();

            if (ptrview != null) {
                // The no-more-data state is used only for a later page that returned nothing while
                // earlier rows exist. An empty page 1 falls through to a normal completion and
                // shows the empty view instead.
                if (curPageIndex > 1 && (data == null || data.getList() == null || data.getList().getData() == null || data.getList().getData().size() == 0) && dataList.size() > 0) {
                    //没有更多了
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }

            //一进来获取到数据，便将小红点置为已读状态
            if (curPageIndex == 1) {
                RedPointUtil.getInstance().markRead(RedPointUtil.TYPE.REDPAY);
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);

            if (RedPackageActivity.this.isFinishing()) {
                return;
            }
            // This uses the activity's current pageIndex, not the page that failed. If page 3
            // fails, pageIndex goes back to 2, so the next load-more asks for page 3 again. A
            // page-1 failure shows the network error view.
            if (pageIndex == 1) {
                onNoNetwork();
            }
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }
}
