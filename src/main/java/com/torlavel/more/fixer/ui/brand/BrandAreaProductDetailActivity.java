/*
 * Shows a brand's product cards in two panes: a pull-to-refresh category list on the left, and a
 * card list inside a drawer that opens from the end edge. The intent supplies the brand, parent
 * and category ids and the title, and initEvent loads page one of the left list. Tapping a
 * category item loads cards for that item's pid, while tapping any other item or any card passes
 * the bean to ToutiaoContentTypeUtil.openContent. Each pane keeps its own item list and page
 * counter, and an inner view class receives its presenter results, replaces or appends items,
 * updates the empty view and ends the refresh spinner.
 */
package com.torlavel.more.fixer.ui.brand;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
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
import com.torlavel.more.fixer.adapter.BrandAreaProductListAdapter;
import com.torlavel.more.fixer.adapter.BrandAreaProductCardAdapter;
import com.torlavel.more.fixer.bean.BrandAreaProductBean;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.util.PeipeiContentTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * ClassName: BrandAreaProductDetailActivity
 * </p>
 * <p>
 * Description: 品牌专区 商品卡片 二级页面
 * </p>
 */

public class BrandAreaProductDetailActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title)
    TextView layoutTitle;                               //标题
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;                          //返回按钮
    @Bind(R.id.lv_right)
    GeneralListView lvRight;                            //列表
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;                             //下拉刷新布局
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;                                //空视图
    @Bind(R.id.vg_right)
    ViewGroup vgRight;                                  //空视图容器
    @Bind(R.id.drawer_layout)
    DrawerLayout myDrawer;                              //抽屉布局
    @Bind(R.id.lv_left)
    GeneralListView lvLeft;                             //左侧 分类列表
    @Bind(R.id.ptrview_left)
    GeneralPTRView ptrViewLeft;                         //下拉刷新布局 分类列表
    @Bind(R.id.vg_empty_left)
    EmptyLayout vgEmptyLeft;                            //空视图 分类列表


    /**
     * initEvent overwrites these ids from the intent, and getStringExtra gives null for an extra
     * that is absent, so the empty default does not survive a missing extra.
     */
    private String brandId = "";                        //品牌id
    private String parentId = "";                       //父id
    private String categoryId = "";                     //分类id
    /**
     * This list is the one handed to leftAdapter and is never reassigned, so edits show once
     * notifyDataSetChanged is called.
     */
    private List<BrandAreaProductBean.DataBean> leftItems = new ArrayList<>();                   //数据集合 品牌名 分类名
    private BrandAreaProductListAdapter leftAdapter;                                            //适配器 显示品牌名 分类名
    /**
     * One-based; set back to 1 for a refresh, raised before a load-more request, and lowered again
     * in showError when that request fails.
     */
    private int leftPage = 1;                                                                   //当前页 分类名

    private List<BrandAreaProductBean.DataBean> rightItems = new ArrayList<>();                  //数据集合 商品卡
    private BrandAreaProductCardAdapter rightAdapter;                                           //适配器 显示商品卡
    private int rightPage = 1;                                                                  //当前页 商品卡

    /**
     * Empty until the first category tap, so a right-side refresh or retry before then only shows
     * the empty state and sends no request.
     */
    private String selectedCategoryId = "";                                                     //当前二级列表 选中分类
    /**
     * Created on the first right-side load and reused afterwards; left loads build a fresh
     * presenter each time.
     */
    private UniversalPresenter presenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_brandarea_product_detail);
    }

    @Override
    public void init() {
        // Blanked here; initEvent sets the real title from the intent extra.
        layoutTitle.setText("");
        //左侧商品分类列表 下拉刷新
        ptrViewLeft.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                // Resetting to 1 makes handleLeftData clear the old items before adding the new
                // page.
                leftPage = 1;
                loadLeftData();
            }

            @Override
            public void onPtrLoadMore() {
                loadMoreLeftData();
            }
        });
        //空视图 点击
        vgEmptyLeft.load();
        // Both callbacks reload the left list from page one.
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

        //空视图 点击
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                //加载 右侧数据
                loadRightData(false, selectedCategoryId);
            }

            @Override
            public void onReloadClick() {
                loadRightData(false, selectedCategoryId);
            }
        });
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.NONE, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                loadRightData(false, selectedCategoryId);
            }

            @Override
            public void onPtrLoadMore() {
                // With no cards on screen there is no page to continue, so only the spinner is
                // stopped.
                if (rightItems.size() == 0) {
                    ptrview.refreshComplete();
                    return;
                }
                loadRightData(true, selectedCategoryId);
            }
        });
    }

    @Override
    public void initEvent() {
        //获取ID
        Intent intent = getIntent();
        // The keys "id", "pid" and "cid" fill brandId, parentId and categoryId, which every
        // request of both panes sends.
        brandId = intent.getStringExtra("id");
        parentId = intent.getStringExtra("pid");
        categoryId = intent.getStringExtra("cid");
        String title = intent.getStringExtra("title");
        layoutTitle.setText(title);

        //左侧商品分类列表 点击
        leftAdapter = new BrandAreaProductListAdapter(this, leftItems);
        lvLeft.setAdapter(leftAdapter);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any RuntimeException thrown while handling the tap, such as a position outside
                // leftItems, is printed and the tap is ignored.
                try {
                    BrandAreaProductBean.DataBean bean = leftItems.get(position);

                    //赋值选择和未选择
                    for (BrandAreaProductBean.DataBean dataBean : leftItems) {
                        // Keeps a single selection: every item is cleared before the tapped one is
                        // checked.
                        dataBean.setChecked(false);
                    }
                    bean.setChecked(true);
                    leftAdapter.notifyDataSetChanged();
                    // For a category item its pid becomes the category argument of loadRightData
                    // and so the fourth argument of the card request.
                    if (!bean.isCategory()) {//非分类项
                        //跳转设置
                        ToutiaoContentTypeUtil.openContent(BrandAreaProductDetailActivity.this, bean);
                    } else {//点击分类，加载右侧数据
                        //加载右侧数据
                        loadRightData(false, bean.getPid());
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });

        //初始化 右侧 商品标签集合
        rightAdapter = new BrandAreaProductCardAdapter(this, rightItems);
        lvRight.setAdapter(rightAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取对象
                BrandAreaProductBean.DataBean bean = rightItems.get(position);

                //赋值选择和未选择
                for (BrandAreaProductBean.DataBean dataBean : rightItems) {
                    dataBean.setChecked(false);
                }
                bean.setChecked(true);
                rightAdapter.notifyDataSetChanged();
                //跳转处理
                ToutiaoContentTypeUtil.openContent(BrandAreaProductDetailActivity.this, bean);
            }
        });

        //加载左侧数据
        loadLeftData();
    }

    /**
     * <p>
     * MethodName: loadLeftData
     * </p>
     * <p>
     * Description: 加载左侧商品分类数据
     * </p>
     */
    private void loadLeftData() {
        // Argument order is page, brandId, categoryId, parentId; each call gets a new presenter
        // with its own LeftDataView.
        new UniversalPresenter(new LeftDataView(), FixerApi2.BrandAreaProductLoader.class)
                .receiveData(leftPage, brandId, categoryId, parentId);
    }

    /**
     * <p>
     * MethodName: loadMoreLeftData
     * </p>
     * <p>
     * Description: 加载更多 左侧数据
     * </p>
     */
    private void loadMoreLeftData() {
        // The page is raised before the request; for example 2 becomes 3, and if that fails
        // showError returns it to 2 so the next load-more asks for page 3 again.
        leftPage++;
        loadLeftData();
    }

    /**
     * <p>
     * MethodName: loadRightData
     * </p>
     * <p>
     * Description: 加载右侧数据
     * </p>
     * <p>
     * Context: BrandAreaProductDetailActivity
     * </p>
     *
     * @param isMore     boolean
     * @param categoryId String
     */
    private void loadRightData(boolean isMore, String categoryId) {
        //分类为空
        if (StringUtils.isEmpty(categoryId)) {
            // With no category nothing is requested: the empty state is shown, the spinner stops,
            // and selectedCategoryId is left unchanged.
            updateRightEmptyState();
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
            return;
        }

        // The page is chosen as follows: a plain load starts at 1 and shows the loading view; a
        // load-more for a different category than the one shown also starts at 1; a load-more for
        // the same category moves on, for example from 2 to 3.
        if (!isMore) {//如果非加载更多
            rightPage = 1;
            vgEmpty.load();
        } else if (!categoryId.equals(selectedCategoryId)) {//加载更多 选中项 已改变
            rightPage = 1;
        } else {
            rightPage++;
        }
        //赋值 选中项id
        selectedCategoryId = categoryId;
        //新建Presenter
        if (presenter == null) {
            presenter = new UniversalPresenter(new RightDataView(), FixerApi2.BrandAreaProductLoader.class);
        }
        //获取右侧数据
        presenter.receiveData(rightPage, brandId, this.categoryId, categoryId);
    }

    /**
     * Receives left-list results; it works on the activity's leftItems, leftAdapter and leftPage.
     */
    class LeftDataView extends UniversalViewImpl {
        @Override
        public void showData(int page, Object data) {
            // The presenter must deliver a List of DataBean here; any other object fails the cast
            // with a ClassCastException.
            handleLeftData(page, (List<BrandAreaProductBean.DataBean>) data);
        }

        /**
         * <p>
         * MethodName: handleLeftData
         * </p>
         * <p>
         * Description: 处理 左侧 分类标签数据
         * </p>
         */
        public void handleLeftData(int page, List<BrandAreaProductBean.DataBean> dataList) {
            // Results that arrive after the activity has begun finishing are dropped.
            if (BrandAreaProductDetailActivity.this.isFinishing()) {
                return;
            }
            //内容类型重新赋值
            PeipeiContentTypeUtil.applyContentTypes(dataList, false, true);

            // Page 1 replaces the list and later pages append to it.
            if (page == 1) {
                leftItems.clear();
            }
            //添加 list数据
            leftItems.addAll(dataList);
            //刷新列表
            leftAdapter.notifyDataSetChanged();
            //更新空视图的状态显示
            updateLeftEmptyState();

            if (ptrViewLeft != null) {
                // No-more-data is shown only when a later page comes back empty and items are
                // already shown; for example, page 3 returning 0 items while 40 are listed.
                if (page > 1 && dataList.size() == 0 && leftItems.size() > 0) {
                    ptrViewLeft.refreshCompleteWithNoMoreData();
                } else {
                    ptrViewLeft.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            // This reads the current leftPage field rather than the page of the failed request;
            // only a page-one failure puts the network error on the left empty view.
            if (leftPage == 1) {
                onNoNetwork();
            }
            // Undoes the increment made in loadMoreLeftData so the failed page is requested again.
            if (leftPage > 1) {
                leftPage--;
            }
            if (ptrViewLeft != null) {
                ptrViewLeft.refreshComplete();
            }
        }
    }

    /**
     * Receives card results; the one instance is shared through the reused presenter.
     */
    class RightDataView extends UniversalViewImpl {
        @Override
        public void showData(int page, Object data) {
            handleRightData(page, (List<BrandAreaProductBean.DataBean>) data);
        }

        /**
         * <p>
         * MethodName: handleRightData
         * </p>
         * <p>
         * Description: 处理 右侧 商品列表数据
         * </p>
         */
        public void handleRightData(int page, List<BrandAreaProductBean.DataBean> dataList) {
            // Late results are dropped; otherwise the drawer at the end edge is opened for each
            // result, so cards become visible even if the user had closed it.
            if (BrandAreaProductDetailActivity.this.isFinishing()) {
                return;
            }
            //内容类型重新赋值
            PeipeiContentTypeUtil.applyContentTypes(dataList, false, true);

            //抽屉未打开时
            if (!myDrawer.isDrawerOpen(GravityCompat.END)) {
                //打开抽屉
                myDrawer.openDrawer(GravityCompat.END);
            }

            if (page == 1) {
                rightItems.clear();
            }
            rightItems.addAll(dataList);
            rightAdapter.notifyDataSetChanged();

            updateRightEmptyState();
            if (ptrview != null) {
                ptrview.refreshComplete();
            }

            // Only a first page with items scrolls back to the top, so a new category starts at
            // its first card while load-more keeps the current position.
            if (lvRight != null && page == 1 && rightItems.size() > 0) {
                lvRight.smoothScrollToPosition(0);
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            // The activity is checked only after the base class's showError has run.
            if (BrandAreaProductDetailActivity.this.isFinishing()) {
                return;
            }
            //出错时 打开抽屉 显示无网络的情况
            if (!myDrawer.isDrawerOpen(GravityCompat.END)) {
                //打开抽屉
                myDrawer.openDrawer(GravityCompat.END);
            }
            // The container is shown so that the error state inside it can be seen.
            if (vgRight != null) {
                vgRight.setVisibility(View.VISIBLE);
            }

            // Example: a first-page failure shows the network error; a failure on page 3 only sets
            // rightPage back to 2, so the next load-more requests page 3 again.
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

    /**
     * <p>
     * MethodName: updateRightEmptyState
     * </p>
     * <p>
     * Description: 更新右侧内容列表空视图状态
     * </p>
     */
    private void updateRightEmptyState() {
        // Always shows the card container; it then shows the empty image and message when there
        // are no cards, and hides the empty view otherwise.
        if (vgEmpty == null) {
            return;
        }
        vgRight.setVisibility(View.VISIBLE);
        if (rightItems.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    /**
     * <p>
     * MethodName: updateLeftEmptyState
     * </p>
     * <p>
     * Description: 更新左侧内容列表空视图状态
     * </p>
     */
    private void updateLeftEmptyState() {
        if (vgEmptyLeft == null) {
            return;
        }
        // Same rule as the right side, but without touching any container.
        if (leftItems.size() == 0) {
            vgEmptyLeft.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmptyLeft.hide();
        }
    }

    public void showRightNetError() {
        if (vgEmpty != null) {
            vgEmpty.showNetError();
        }
    }

    @Override
    public void onNoNetwork() {
        if (vgEmptyLeft != null) {
            vgEmptyLeft.showNetError();
        }
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        // The title bar's back button leaves through the base class's finishAndAnimation.
        finishAndAnimation();
    }

    @Override
    public void onBackPressed() {
        //如果侧滑布局打开的状态下
        if (myDrawer != null && myDrawer.isDrawerOpen(GravityCompat.END)) {
            //关闭侧滑布局
            myDrawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

}
