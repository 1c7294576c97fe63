/*
 * Shows a points history in two panes: a left expandable list grouped by year and month with a
 * pinned header, and a right drawer listing the entries for whichever left child was tapped. Each
 * pane keeps its own page counter, backing list, pull-to-refresh view and empty layout. Results
 * come back through the inner LeftDataView and RightDataView classes, which fill the lists,
 * refresh the adapters, update the empty states and end the refresh animation. The left pane
 * builds a new presenter for every request, while the right pane reuses one presenter and
 * remembers the last requested id in keyword.
 */
package com.torlavel.more.fixer.ui.shop;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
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
import com.vdolrm.lrmutils.Widght.vdoPinnedHeaderExpandableListView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ScoreInfoExpandableAdapter;
import com.torlavel.more.fixer.adapter.ScoreInfoRightAdapter;
import com.torlavel.more.fixer.bean.ScoreInfoListBean;
import com.torlavel.more.fixer.bean.ScoreInfoRightListBean;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */
public class ShopScoreInfoActivity extends BaseAppGeneralActivity implements ExpandableListView.OnGroupClickListener, vdoPinnedHeaderExpandableListView.OnHeaderUpdateListener {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.lv_left)
    vdoPinnedHeaderExpandableListView lvLeft;
    @Bind(R.id.lv_right)
    GeneralListView lvRight;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.vg_right)
    ViewGroup vgRight;
    @Bind(R.id.drawer_layout)
    DrawerLayout myDrawer;
    @Bind(R.id.ptrview_left)
    GeneralPTRView ptrViewLeft;
    @Bind(R.id.vg_empty_left)
    EmptyLayout vgEmptyLeft;
    private UniversalPresenter presenter;
    private ScoreInfoExpandableAdapter leftAdapter;
    private ScoreInfoRightAdapter rightAdapter;

    /**
     * leftGroups and leftChildren are kept in step: index i of leftChildren holds the children of
     * leftGroups at index i, or an empty list, and both are handed to the left adapter.
     */
    private List<ScoreInfoListBean.DataBeanX> leftGroups = new ArrayList<>();
    private List<List<ScoreInfoListBean.DataBeanX.DataBean>> leftChildren = new ArrayList<>();
    /**
     * Page of the left list that was last requested; it starts at 1 and is moved back by one when
     * a later page fails.
     */
    private int leftPage = 1;

    private List<ScoreInfoRightListBean.DataBean> rightItems = new ArrayList<>();
    private int rightPage = 1;
    /**
     * Id of the left child whose entries the right pane shows; while it is empty, right refresh
     * and reload requests only show the empty state.
     */
    private String keyword = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_score_info);
    }

    @Override
    public void init() {
        layoutTitle.setText("积分明细");
        // In REFRESH_ONLY mode the left list only supports pulling to refresh, which resets it to
        // page 1.
        ptrViewLeft.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                leftPage = 1;
                loadLeftData();
            }

            @Override
            public void onPtrLoadMore() {
                loadMoreLeft();
            }
        });
        // Puts the left empty layout into its loading state before the first request, which
        // initEvent starts.
        vgEmptyLeft.load();
        vgEmptyLeft.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                leftPage = 1;
                loadLeftData();
            }

            @Override
            public void onReloadClick() {
                leftPage = 1;
                loadLeftData();
            }
        });
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadRightData(false, keyword);
            }

            @Override
            public void onReloadClick() {
                loadRightData(false, keyword);
            }
        });
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.NONE, new GeneralPTRView.OnPtrListener() {

            @Override
            public void onPtrRefresh() {
                loadRightData(false, keyword);
            }

            @Override
            public void onPtrLoadMore() {
                // With no right items there is no page to follow, so the indicator is simply
                // closed.
                if (rightItems.size() == 0) {
                    ptrview.refreshComplete();
                    return;
                }
                loadRightData(true, keyword);
            }
        });
    }

    @Override
    public void initEvent() {
        // A null group indicator removes the default expand arrows from the group rows.
        lvLeft.setGroupIndicator(null);
        leftAdapter = new ScoreInfoExpandableAdapter(this, leftGroups, leftChildren);
        lvLeft.setAdapter(leftAdapter);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        lvLeft.setOnHeaderUpdateListener(this);
        // onGroupClick below always returns true, so tapping a group header never collapses it.
        lvLeft.setOnGroupClickListener(this, false);
        lvLeft.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expand, View v, int groupPosition,
                                        int childPosition, long id) {
                // The child is read from the group's own data list, not from leftChildren; an
                // index outside either list throws, and the exception is logged so the tap is
                // ignored.
                try {
                    ScoreInfoListBean.DataBeanX.DataBean item = leftGroups.get(groupPosition).getData()
                            .get(childPosition);
                    // A tap always loads page 1 of the right pane for that child's id, which
                    // replaces keyword.
                    loadRightData(false, item.getId());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        rightAdapter = new ScoreInfoRightAdapter(this, rightItems);
        lvRight.setAdapter(rightAdapter);
        loadLeftData();
    }

    class LeftDataView extends UniversalViewImpl {
        @Override
        public void showData(int page, Object data) {
            handleLeftData(page, (List) data);
        }

        public void handleLeftData(int page, List<ScoreInfoListBean.DataBeanX> data) {
            if (isFinishing()) {
                return;
            }
            // Page 1 replaces both lists, and later pages append, so groups keep the order in
            // which the server returned them.
            if (page == 1) {
                leftGroups.clear();
                leftChildren.clear();
            }
            leftGroups.addAll(data);
            // Exactly one child list is added per group, even for a group with no children, so the
            // two lists stay aligned index for index.
            for (int i = 0; i < data.size(); i++) {
                if (ListUtils.isNotEmpty(data.get(i).getData())) {
                    leftChildren.add(data.get(i).getData());
                } else {
                    leftChildren.add(new ArrayList<ScoreInfoListBean.DataBeanX.DataBean>());
                }
            }
            for (int i = 0; i < data.size(); i++) {
                if (ListUtils.isNotEmpty(data.get(i).getData())) {
                    lvLeft.expandGroup(i);
                }
            }
            leftAdapter.notifyDataSetChanged();
            updateLeftEmptyState();
            if (ptrViewLeft != null) {
                // Paging ends only when a later page comes back empty while rows are shown: page 3
                // returning nothing with 40 groups listed ends paging, but an empty page 1 just
                // closes the indicator.
                if (page > 1 && data.size() == 0 && leftGroups.size() > 0) {
                    ptrViewLeft.refreshCompleteWithNoMoreData();
                } else {
                    ptrViewLeft.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String errorMessage) {
            super.showError(errorMessage);
            // A failed first page shows the network error; a failed later page moves leftPage
            // back, so a failed page 3 sets it to 2 and the next load-more asks for page 3 again.
            if (leftPage == 1) {
                onNoNetwork();
            }
            if (leftPage > 1) {
                leftPage--;
            }
            if (ptrViewLeft != null) {
                ptrViewLeft.refreshComplete();
            }
        }
    }

    private void loadLeftData() {
        // A new presenter and view are created on every call, and the request is made for the
        // current leftPage.
        new UniversalPresenter(new LeftDataView(), FixerApi3.ScoreInfoListModel.class).receiveData(leftPage);
    }

    private void loadMoreLeft() {
        // The page is advanced before the request; LeftDataView.showError undoes this on failure.
        leftPage += 1;
        loadLeftData();
    }

    private void loadRightData(boolean moreData, String params) {
        // Without an id no request is made; the pane only shows its empty state and stops the
        // indicator.
        if (StringUtils.isEmpty(params)) {
            updateRightEmptyState();
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
            return;
        }
        // Page choice: a fresh load starts at 1 and shows loading; load-more for a different id
        // restarts at 1; otherwise the next page is used, for example keyword "a" at page 2 plus
        // load-more for "a" gives page 3.
        if (!moreData) {
            rightPage = 1;
            vgEmpty.load();
        } else if (!keyword.equals(params)) {
            rightPage = 1;
        } else {
            rightPage += 1;
        }
        // Storing the id before the request lets later refreshes and load-mores reuse it.
        keyword = params;
        if (presenter == null) {
            presenter = new UniversalPresenter(new RightDataView(), FixerApi3.ScoreInfoRightModel.class);
        }
        presenter.receiveData(rightPage, params);
    }

    class RightDataView extends UniversalViewImpl {
        @Override
        public void showData(int page, Object data) {
            handleRightData(page, (List) data);
        }

        public void handleRightData(int page, List<ScoreInfoRightListBean.DataBean> lists) {
            if (isFinishing()) {
                return;
            }
            // The right drawer opens from the end edge as soon as a result arrives, whether or not
            // it holds entries.
            if (!myDrawer.isDrawerOpen(Gravity.END)) {
                myDrawer.openDrawer(Gravity.END);
            }
            if (page == 1) {
                rightItems.clear();
            }
            rightItems.addAll(lists);
            rightAdapter.notifyDataSetChanged();
            updateRightEmptyState();
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
            //是否滚动到顶部
            if (lvRight == null) {
                return;
            }
            // Only a first page scrolls back to the top, so appending later pages keeps the user's
            // position.
            if (page != 1) {
                return;
            }
            if (rightItems.size() > 0) {
                lvRight.smoothScrollToPosition(0);
            }
        }

        @Override
        public void showError(String errorMessage) {
            super.showError(errorMessage);
            if (isFinishing()) {
                return;
            }
            if (!myDrawer.isDrawerOpen(Gravity.END)) {
                myDrawer.openDrawer(Gravity.END);
            }
            // vgRight is made visible so the error shown in vgEmpty can be seen.
            if (vgRight != null) {
                vgRight.setVisibility(View.VISIBLE);
            }

            // Same rollback as the left pane: page 1 shows the network error, and later pages step
            // back one so the next load-more retries the failed page.
            if (rightPage == 1) {
                showRightNetError();
            }

            if (rightPage > 1) {
                rightPage--;
            }

            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }

    private void updateRightEmptyState() {
        if (vgEmpty == null) {
            return;
        }
        // vgRight is shown in both cases, so the drawer shows either the list or the empty
        // message.
        vgRight.setVisibility(View.VISIBLE);
        if (rightItems.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    private void updateLeftEmptyState() {
        if (vgEmptyLeft == null) {
            return;
        }
        if (leftGroups.size() == 0) {
            vgEmptyLeft.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmptyLeft.hide();
        }
    }

    @Override
    public void onNoNetwork() {
        if (vgEmptyLeft != null) {
            vgEmptyLeft.showNetError();
        }
    }

    public void showRightNetError() {
        if (vgEmpty != null) {
            vgEmpty.showNetError();
        }
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open right drawer first and leaves the activity only when the drawer is
        // already closed.
        if (myDrawer != null && myDrawer.isDrawerOpen(Gravity.END)) {
            myDrawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public View getPinnedHeader() {
        // The pinned header is inflated once per call and stretched to full width;
        // updatePinnedHeader fills in its title.
        ViewGroup headerView = (ViewGroup) UIUtils.inflate(R.layout.item_score_info_header);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // A position of -1 or one past the loaded groups leaves the header text as it was.
        if (firstVisibleGroupPos >= 0 && firstVisibleGroupPos < leftGroups.size()) {
            ScoreInfoListBean.DataBeanX group = leftAdapter.getGroup(firstVisibleGroupPos);//此group就是你要展示的头部参数
            TextView title = (TextView) headerView.findViewById(R.id.tv_title);
            title.setText(group.getYear_month());//在这里进行数据的更新
        }
    }

    /**
     * Returning true consumes the click, so the list never toggles the group; expansion is driven
     * only by handleLeftData.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        //禁止分组点击事件，实现点击不收回分组
        return true;
    }
}
