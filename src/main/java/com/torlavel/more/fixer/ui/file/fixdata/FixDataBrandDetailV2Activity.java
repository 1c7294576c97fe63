/*
 * Shows one brand's repair documents on a two-pane screen: an expandable list of car series
 * grouped by brand name, and a paged list of documents for the chosen series inside an end-side
 * drawer. initEvent loads the series once through LeftDataView. Tapping a series calls loadData,
 * which drives a UniversalPresenter whose RightDataView fills rightItems and opens the drawer.
 * pageIndex, currentBrandId, presenter and rightDataView are shared between loadData and the
 * callbacks, so paging and dropping stale results depend on them changing together.
 */
package com.torlavel.more.fixer.ui.file.fixdata;

import android.content.Intent;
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
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.BrandLeftAdapter;
import com.torlavel.more.fixer.adapter.BrandRightAdapter;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.FixDataBrandLeftBean;
import com.torlavel.more.fixer.bean.FixDataBrandRightBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.ReadTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class FixDataBrandDetailV2Activity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    /**
     * Brand id from the intent extra "id"; it selects which brand's series the left loader
     * fetches.
     */
    private String brandId = "";

    @Bind(R.id.drawer_layout)
    DrawerLayout myDrawer;
    @Bind(R.id.lv_left)
    ExpandableListView lvLeft;
    @Bind(R.id.lv_right)
    GeneralListView lvRight;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.vg_right)
    ViewGroup vgRight;

    /**
     * brandNames and carSerGroups are parallel: index i of each is built from the same loaded
     * entry in showLeftList, and the child click handler uses the group position to index
     * carSerGroups.
     */
    private List<String> brandNames = new ArrayList<>();
    private List<List<FixDataBrandLeftBean.DataBean.CarSerBean>> carSerGroups = new ArrayList<>();
    private List<FixDataBrandRightBean.DataBeanX.DataBean> rightItems = new ArrayList<>();
    private BrandLeftAdapter leftAdapter;
    private BrandRightAdapter rightAdapter;
    private int pageIndex = 1;

    private UniversalPresenter presenter;
    /**
     * View of the presenter for the series currently shown. Results reaching any other view are
     * dropped.
     */
    private RightDataView rightDataView;
    /**
     * Series id whose documents are shown; it stays empty until the first series is tapped, so
     * reloads before then fall into loadData's empty branch.
     */
    private String currentBrandId = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_fixdata_brand_detail_v2);
    }

    @Override
    public void init() {
        lvLeft.setGroupIndicator(null);
        layoutTitle.setText("维修资料");

        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadData(false, currentBrandId);
            }

            @Override
            public void onReloadClick() {
                loadData(false, currentBrandId);
            }
        });
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                loadData(false, currentBrandId);
            }

            @Override
            public void onPtrLoadMore() {
                // With nothing listed there is no page to continue from, so the spinner is stopped
                // without a request.
                if (rightItems.size() == 0) {
                    ptrview.refreshComplete();
                    return;
                }
                loadData(true, currentBrandId);
            }
        });
    }


    @Override
    public void initEvent() {
        this.brandId = getIntent().getStringExtra("id");

        //初始化左侧品牌
        leftAdapter = new BrandLeftAdapter(this, brandNames, carSerGroups);
        lvLeft.setAdapter(leftAdapter);

        lvLeft.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group taps, so a group cannot be collapsed by tapping
                // its header and stays as expandAllGroups left it.
                return true;
            }
        });

        lvLeft.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                try {
                    FixDataBrandLeftBean.DataBean.CarSerBean bean = carSerGroups.get(groupPosition).get(childPosition);

                    // Clears the checked flag on every series in every group before marking the
                    // tapped one, so exactly one series is highlighted across the whole list.
                    for (List<FixDataBrandLeftBean.DataBean.CarSerBean> carSerBeanList : carSerGroups) {
                        for (FixDataBrandLeftBean.DataBean.CarSerBean carSerBean : carSerBeanList) {
                            carSerBean.setChecked(false);
                        }
                    }
                    bean.setChecked(true);
                    leftAdapter.notifyDataSetChanged();

                    // A series tap always starts from page 1 of that series, keyed by its pserid.
                    loadData(false, bean.getPserid());

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });


        //初始化右侧
        rightAdapter = new BrandRightAdapter(this, rightItems);
        lvRight.setAdapter(rightAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FixDataBrandRightBean.DataBeanX.DataBean bean = rightItems.get(position);

                for (FixDataBrandRightBean.DataBeanX.DataBean item : rightItems) {
                    item.setChecked(false);
                }
                bean.setChecked(true);
                rightAdapter.notifyDataSetChanged();

                Intent intent = new Intent(FixDataBrandDetailV2Activity.this, H5Activity.class);
                String url = "http://user.repairdocs.example/activity/articleAndCase/data.html?appid=10001&id=" + bean.getId();
                // The document id goes into the page address and ReadTypeUtil appends the item's
                // read type; H5Activity also receives flags to hide its title and to treat the
                // page as the PDF type.
                url = ReadTypeUtil.appendReadType(url, bean.getRead_type());
                intent.putExtra("url", url);
                intent.putExtra("needHideTitle", true);
                intent.putExtra("h5_type", "h5_pdf");
                startActivity(intent);
            }
        });

        // The left presenter is created for this single request and not kept; its results arrive
        // in LeftDataView.
        new UniversalPresenter(new LeftDataView(), FixerApi2.FixDataBrandLeftLoader.class).receiveData(1, brandId);
    }


    class LeftDataView extends UniversalViewImpl {
        @Override
        public void showData(int pageIndex, Object object) {
            showLeftList(pageIndex, (List<FixDataBrandLeftBean.DataBean>) object);
        }

        public void showLeftList(int pageIndex, List<FixDataBrandLeftBean.DataBean> dataBeanList) {
            // Results arriving after the activity starts finishing are ignored, so no adapter is
            // touched on a closing screen.
            if (isFinishing()) return;

            carSerGroups.clear();
            brandNames.clear();
            for (FixDataBrandLeftBean.DataBean item : dataBeanList) {
                brandNames.add(item.getName());
                List<FixDataBrandLeftBean.DataBean.CarSerBean> carSer = item.getCarSer();
                // A brand without series still gets an empty group, which keeps carSerGroups
                // aligned with brandNames.
                if (carSer == null) {
                    carSer = new ArrayList<>();
                }
                carSerGroups.add(carSer);
            }
            leftAdapter.notifyDataSetChanged();
            expandAllGroups();
        }
    }

    private void loadData(boolean loadMore, String id) {
        // With no series chosen, no request is made: the empty or content state of the current
        // list is shown and any pull spinner is stopped.
        if (StringUtils.isEmpty(id)) {
            updateEmptyState();
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
            return;
        }

        // Page selection: series A at page 2 with loadMore gives page 3; a plain reload gives page
        // 1 and shows the loading view; load-more on a different series also restarts at page 1.
        if (!loadMore) {
            pageIndex = 1;
            vgEmpty.load();
        } else if (!id.equals(currentBrandId)) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        // One presenter is created per series and reused for every right-list request of it.
        if (presenter == null || !id.equals(currentBrandId)) {
            // Replacing rightDataView makes the old view stale, so pages still in flight for the
            // previous series are discarded by the identity checks in RightDataView.
            rightDataView = new RightDataView();
            presenter = new UniversalPresenter(rightDataView, FixerApi2.FixDataBrandRightLoader.class);
        }
        // Assigned only after the comparisons above, which need the previous series id.
        currentBrandId = id;
        presenter.receiveData(pageIndex, id);
    }

    class RightDataView extends UniversalViewImpl {

        @Override
        public void showData(int pageIndex, Object object) {
            showRightList(pageIndex, (List<FixDataBrandRightBean.DataBeanX.DataBean>) object);
        }

        public void showRightList(int pageIndex, List<FixDataBrandRightBean.DataBeanX.DataBean> dataBeanList) {
            // Drops results for a finishing activity and results delivered to a view that loadData
            // has since replaced.
            if (isFinishing() || this != rightDataView)
                return;
            if (!myDrawer.isDrawerOpen(Gravity.END)) {
                myDrawer.openDrawer(Gravity.END);
            }

            // Page 1 replaces the list; any later page is appended to what is shown.
            if (pageIndex == 1) {
                rightItems.clear();
            }
            rightItems.addAll(dataBeanList);
            rightAdapter.notifyDataSetChanged();

            updateEmptyState();

            if (ptrview != null) {
                ptrview.refreshComplete();
            }

            // Only a fresh, non-empty first page scrolls back to the top, so appending pages keeps
            // the user's position.
            if (lvRight != null && pageIndex == 1 && rightItems.size() > 0) {
                lvRight.smoothScrollToPosition(0);
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);

            if (isFinishing() || this != rightDataView)
                return;
            if (!myDrawer.isDrawerOpen(Gravity.END)) {
                myDrawer.openDrawer(Gravity.END);
            }

            if (vgRight != null) {
                vgRight.setVisibility(View.VISIBLE);
            }

            // A failed first page shows the network error view; a failed later page, say page 3,
            // steps pageIndex back to 2 so the next load-more asks for page 3 again.
            if (FixDataBrandDetailV2Activity.this.pageIndex == 1) {
                onNoNetwork();
            }
            if (FixDataBrandDetailV2Activity.this.pageIndex > 1) {
                --FixDataBrandDetailV2Activity.this.pageIndex;
            }
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }

    /**
     * Makes the right pane visible, then shows the empty picture and text when rightItems is empty
     * and otherwise hides the empty view over the list.
     */
    private void updateEmptyState() {
        if (vgEmpty == null) return;

        vgRight.setVisibility(View.VISIBLE);

        if (rightItems.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void onNoNetwork() {
        if(vgEmpty == null) return;

        vgEmpty.showNetError();
    }

    /**
     * Expands each index below lvLeft's current count so the series appear without a tap; it runs
     * after the adapter is notified, so the new groups exist when expandGroup is called.
     */
    private void expandAllGroups() {
        int groupCount = lvLeft.getCount();

        // 展开所有
        for (int i = 0; i < groupCount; i++) {
            lvLeft.expandGroup(i);
        }
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the open document drawer; only a back press with the drawer closed
        // leaves the screen.
        if (myDrawer != null && myDrawer.isDrawerOpen(Gravity.END)) {
            myDrawer.closeDrawer(Gravity.END);
            return;
        }

        super.onBackPressed();
    }
}
