/*
 * Shows a brand's series in a left expandable list and, on the right, a paged list of files for
 * the selected series. initEvent reads the brand id from the intent and loads the left groups;
 * BrandLeftView rebuilds the group names and children and expands every group. Tapping a child
 * marks it checked and calls loadCars, which tracks the current page and series and sends requests
 * through one lazily created presenter. SeriesRightView replaces or appends to rightItems, updates
 * the empty overlay and plays the entry animation on a replacement. showError rolls page back so a
 * failed load-more can be retried.
 */
package com.torlavel.more.fixer.ui.file.fixdata;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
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
import com.torlavel.more.fixer.bean.FixDataBrandLeftBean;
import com.torlavel.more.fixer.bean.FixDataBrandRightBean;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.detail.FileDetailActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FixDataBrandDetailActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;

    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    @Bind(R.id.lv_left)
    ExpandableListView lvLeft;
    @Bind(R.id.lv_right)
    GeneralListView lvRight;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    @Bind(R.id.vg_right)
    ViewGroup vgRight;

    /**
     * Taken from the intent extra "id" in initEvent and sent with the request for the left groups.
     */
    private String brandId = "";

    /**
     * Draws from groupNames and groupChildren, which must stay index-aligned: group i's name and
     * children share index i.
     */
    private BrandLeftAdapter leftAdapter;
    /**
     * 左侧ExpandableListView分组名称列表
     * */
    private List<String> groupNames = new ArrayList<>();
    /**
     * 各分组的子项列表
     * */
    private List<List<FixDataBrandLeftBean.DataBean.CarSerBean>> groupChildren = new ArrayList<>();

    private BrandRightAdapter rightAdapter;
    /**
     * 右侧显示列表;
     * */
    private List<FixDataBrandRightBean.DataBeanX.DataBean> rightItems = new ArrayList<>();

    /**
     * Created on the first right-side load and reused, so every series request answers through a
     * single SeriesRightView.
     */
    private UniversalPresenter carPresenter;

    /**
     * 1-based page of the current series: reset to 1 on refresh or a series change, raised by
     * load-more and lowered again when a load fails.
     */
    private int page = 1;

    /**
     * Series whose files are on the right. It stays empty until a child is tapped, so retries and
     * refreshes before then only show the empty state.
     */
    private String currentSerId = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_fixdata_brand_detail);
    }

    @Override
    public void init() {
        // Removes the default expand arrow; groups cannot be collapsed here anyway.
        lvLeft.setGroupIndicator(null);
        layoutTitle.setText("");
        //加载失败点击
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                // Both empty-view actions reload page 1 of the current series.
                loadCars(false,currentSerId);
            }

            @Override
            public void onReloadClick() {
                loadCars(false,currentSerId);
            }
        });
        //PTRview仅上拉加载更多
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                loadCars(false,currentSerId);
            }

            @Override
            public void onPtrLoadMore() {
                // With nothing loaded there is no next page, so the spinner is stopped and no
                // request is sent.
                if (rightItems.size() == 0) {
                    ptrview.refreshComplete();
                    return;
                }
                loadCars(true,currentSerId);
            }
        });
    }

    @Override
    public void initEvent() {
        Intent extra = getIntent();
        // getStringExtra yields null when the extra is absent, and that null is passed on to the
        // left loader.
        brandId = extra.getStringExtra("id");

        leftAdapter = new BrandLeftAdapter(this, groupNames, groupChildren);
        lvLeft.setAdapter(leftAdapter);
        lvLeft.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // Returning true consumes group taps, so groups stay as expandAllGroups left them.
                return true;
            }
        });
        lvLeft.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // Any RuntimeException, such as a stale position or a null series id, is printed
                // and the tap is still consumed.
                try {
                    List<FixDataBrandLeftBean.DataBean.CarSerBean> list = groupChildren.get(groupPosition);
                    FixDataBrandLeftBean.DataBean.CarSerBean bean = list.get(childPosition);
                    // Tapping the series that is already selected sends no new request.
                    if (bean.getPserid().equals(currentSerId)) {
                        return true;
                    }
                    // All checkmarks are cleared first so that only the tapped series shows as
                    // selected.
                    for (List<FixDataBrandLeftBean.DataBean.CarSerBean> items : groupChildren) {
                        for (FixDataBrandLeftBean.DataBean.CarSerBean car : items) {
                            car.setChecked(false);
                        }
                    }
                    bean.setChecked(true);
                    leftAdapter.notifyDataSetChanged();

                    // Loading as a refresh resets page to 1, so the right list is replaced rather
                    // than appended to.
                    loadCars(false,bean.getPserid());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        rightAdapter = new BrandRightAdapter(FixDataBrandDetailActivity.this, rightItems);
        lvRight.setAdapter(rightAdapter);
        lvRight.setOnItemClickListener(new GeneralListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                //文件详情
                FixDataBrandRightBean.DataBeanX.DataBean carBean = rightItems.get(position);
                Intent intent = new Intent(FixDataBrandDetailActivity.this, FileDetailActivity.class);
                intent.putExtra("id", carBean.getId());
                startActivity(intent);
            }
        });

        // This presenter is not kept; its single answer reaches BrandLeftView.
        new UniversalPresenter(new BrandLeftView(), FixerApi2.FixDataBrandLeftLoader.class).receiveData(1, brandId);
    }

    class BrandLeftView extends UniversalViewImpl {
        @Override
        public void showData(int type, Object data) {
            // The cast assumes the left loader delivers a list of DataBean groups.
            onBrandsLoaded(type, (List<FixDataBrandLeftBean.DataBean>) data);

        }

        /**
         * 左侧分组加载完成;
         */
        public void onBrandsLoaded(int type, List<FixDataBrandLeftBean.DataBean> list) {
            if (isFinishing()) {
                return;
            }
            // Both lists are cleared and rebuilt in the same loop, which keeps names and children
            // aligned by index.
            groupChildren.clear();
            groupNames.clear();
            for (FixDataBrandLeftBean.DataBean bean : list) {
                groupNames.add(bean.getName());
                List<FixDataBrandLeftBean.DataBean.CarSerBean> carSer = bean.getCarSer();
                // A group without children gets an empty list, so the adapter and the click
                // handler can still index it.
                if (carSer == null) {
                    carSer = new ArrayList<>();
                }
                groupChildren.add(carSer);
            }
            leftAdapter.notifyDataSetChanged();

            // Runs after notifyDataSetChanged so the list already reports the new groups.
            expandAllGroups();
        }
    }

    /**
     * 加载右侧列表;
     */
    private void loadCars(boolean isLoadMore, String serId) {
        // A null or empty series id sends no request; it only shows the empty state and stops the
        // spinner.
        if (StringUtils.isEmpty(serId)) {
            updateEmptyState();
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
            return;
        }
        // A refresh restarts at page 1 and shows the loading state in the empty overlay.
        if (!isLoadMore) {
            page = 1;
            vgEmpty.load();
        } else {
            // Load-more on a different series starts again at page 1; on the same series it
            // advances, for example from 2 to 3.
            if (!serId.equals(currentSerId)) {
                page = 1;
            } else {
                page++;
            }
        }
        // Set before the request so that retries and load-more refer to this series.
        currentSerId = serId;
        if (carPresenter == null) {
            carPresenter = new UniversalPresenter(new SeriesRightView(), FixerApi2.FixDataBrandRightLoader.class);
        }
        // Trace: tap series A, page 1 loads; pull up, page 2 is requested; if that fails,
        // showError sets page back to 1, so the next pull asks for page 2 again.
        carPresenter.receiveData(page, serId);
    }

    class SeriesRightView extends UniversalViewImpl {
        @Override
        public void showData(int type, Object data) {
            onSeriesLoaded(type, (List<FixDataBrandRightBean.DataBeanX.DataBean>) data);
        }

        /**
         * 右侧列表加载成功;
         */
        public void onSeriesLoaded(int type, List<FixDataBrandRightBean.DataBeanX.DataBean> list) {
            if (isFinishing()) {
                return;
            }
            // A type of 1 replaces the list; any other type appends to it.
            if (type == 1) {
                rightItems.clear();
            }
            rightItems.addAll(list);
            rightAdapter.notifyDataSetChanged();

            updateEmptyState();
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
            // The slide-in plays only when the list has been replaced, not on appended pages.
            if (type == 1) {
                playEnterAnimation();
            }
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            //加载失败
            if (isFinishing()) {
                return;
            }
            if (vgRight != null) {
                vgRight.setVisibility(View.VISIBLE);
            }
            // A failure on page 1 shows the network error over the list; a failure on a later page
            // keeps the items already shown.
            if (page == 1) {
                onNoNetwork();
            }
            // Undoes the increment made by loadCars so the same page is requested again next time.
            if (page > 1) {
                page--;
            }
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }

    private void updateEmptyState() {
        if (vgEmpty == null) {
            return;
        }
        // The right panel is made visible before the overlay is chosen.
        vgRight.setVisibility(View.VISIBLE);
        // An empty list shows the empty picture and text; otherwise the overlay is hidden.
        if (rightItems.size() == 0) {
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

    private void playEnterAnimation() {
        ObjectAnimator animator = new ObjectAnimator();
        // vgRight slides from 300 px to the right back to its place over 300 ms.
        animator = ObjectAnimator.ofFloat(vgRight, "translationX", 300, 0);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator animator2 = new ObjectAnimator();
        // At the same time vgRight fades in from alpha 0 to 1 over the same 300 ms.
        animator2 = ObjectAnimator.ofFloat(vgRight, "alpha", 0, 1);
        animator2.setDuration(300);
        animator2.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animSet = new AnimatorSet();
        // play(...).with(...) starts both animators together, so the panel slides and fades as
        // one.
        animSet.play(animator).with(animator2);
        animSet.start();
    }

    @OnClick({R.id.layout_title_left})
    public void onViewClicked() {
        finishAndAnimation();
    }

    private void expandAllGroups() {
        // The count is read once before any group is expanded, so with every group collapsed it
        // equals the number of groups and each group is expanded once.
        int count = lvLeft.getCount();
        for (int i = 0; i < count; i++) {
            lvLeft.expandGroup(i);
        }
    }
}
