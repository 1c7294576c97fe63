/*
 * Builds the expert screen: a banner carousel, a horizontally scrolling row of recommended experts
 * and a paged list of expert content, all inside a pull-to-refresh view with an empty/error
 * overlay. init and initEvent set up listeners and adapters and then start the first load.
 * loadPage asks one presenter for header data and another for a page of content, and the inner
 * view classes receive the results. Header results refill bannerList and expertList, and content
 * results go into contentList; each of these lists is the same instance that its adapter or click
 * handler reads by position. pageIndex is shared by the refresh, load-more and error paths.
 */
package com.torlavel.more.fixer.ui.expert;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.LunboLoader;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralInnerGridView;
import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ArticleListAdapter;
import com.torlavel.more.fixer.adapter.ExpertRecommendAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.ExpertHomePageBean;
import com.torlavel.more.fixer.bean.ExpertVideoBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.ReadTypeUtil;
import com.torlavel.more.fixer.util.ScreenSizes;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ExpertActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.imv_banner)
    ImageView imvBanner;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.vg_banner)
    RelativeLayout vgBanner;
    @Bind(R.id.gridview)
    GeneralInnerGridView gridview;
    @Bind(R.id.horizontal_sv)
    HorizontalScrollView horizontalSv;
    @Bind(R.id.lv)
    GeneralInnerListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.vg_title_expert)
    ViewGroup vg_title_expert;

    /**
     * Created on the first full load and reused after that; its results arrive in ExpertHomeView.
     */
    private UniversalPresenter homePresenter;
    /**
     * Holds the banners in the order their images were given to the carousel, so
     * BannerClickListener can map a click position back to its URL.
     */
    private List<ExpertHomePageBean.DataBean.BrannerListBean> bannerList = new ArrayList<>();

    private ExpertRecommendAdapter expertAdapter;
    /**
     * This is the same list instance the expert adapter renders, so it is cleared and refilled
     * rather than replaced.
     */
    private List<ExpertHomePageBean.DataBean.ExpertListBean> expertList = new ArrayList<>();

    private UniversalPresenter videoPresenter;
    /**
     * Page number of the latest content request. It is reset to 1 on refresh or reload, advanced
     * by loadNextPage, and stepped back by one when a later page fails: after a failed request for
     * page 3, the next load-more asks for page 3 again.
     */
    private int pageIndex = 1;
    private ArticleListAdapter contentAdapter;
    /**
     * Backs the content adapter and the item click handler. Results with loadType 1 replace its
     * contents; other results are appended.
     */
    private List<BaseMultiContentBean> contentList = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_expert);
    }

    @Override
    public void init() {
        layoutTitle.setText(UIUtils.getString(R.string.title_expert));

        // The overlay starts in its loading state and stays there until a view class hides it or
        // shows the network error.
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                // Both overlay actions restart from the first page and reload the header and the
                // content together.
                pageIndex = 1;
                loadPage(false);
            }

            @Override
            public void onReloadClick() {
                pageIndex = 1;
                loadPage(false);
            }
        });

        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH,
                new GeneralPTRView.OnPtrListener() {
                    @Override
                    public void onPtrRefresh() {
                        // header处理刷新：重新载入本页面
                        pageIndex = 1;
                        loadPage(false);
                    }

                    @Override
                    public void onPtrLoadMore() {
                        // footer处理下一页
                        loadNextPage();
                    }
                });
    }

    @Override
    public void initEvent() {
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(1);
        // The banner and its placeholder image get the same computed height. If sizing throws a
        // RuntimeException, it is only printed, and any view not yet resized keeps its layout
        // height.
        try {
            int bannerHeight = ScreenSizes.getInstance().getBannerHeight(this);
            ViewGroup.LayoutParams bannerLp = banner.getLayoutParams();
            bannerLp.height = bannerHeight;
            banner.setLayoutParams(bannerLp);
            ViewGroup.LayoutParams imvLp = imvBanner.getLayoutParams();
            imvLp.height = bannerHeight;
            imvBanner.setLayoutParams(imvLp);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        expertAdapter = new ExpertRecommendAdapter(this, expertList);
        gridview.setAdapter(expertAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes expertList directly, which works because the adapter was
                // built on this same list; only the expert's token is passed to the detail screen.
                ExpertHomePageBean.DataBean.ExpertListBean bean = expertList.get(position);
                Intent intent = new Intent(ExpertActivity.this, ExpertInfoActivity.class);
                intent.putExtra("token", bean.getToken());
                startActivity(intent);
            }
        });

        contentAdapter = new ArticleListAdapter(this, contentList);
        lv.setAdapter(contentAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseMultiContentBean bean = contentList.get(position);
                Intent intent = new Intent(ExpertActivity.this, H5Activity.class);
                // The detail address is built from the item's id and passed with the item's read
                // type to ReadTypeUtil. The id is also sent on its own under a separate key.
                intent.putExtra("url",ReadTypeUtil.appendReadType("http://app.example/ClassroomDetail?id=" + bean.getId(), bean.getRead_type()));
                intent.putExtra("needHideTitle",true);
                intent.putExtra("h5_type","h5_expert");
                intent.putExtra("shareType4ExperienceId",bean.getId());
                startActivity(intent);
            }
        });

        loadPage(false);
    }

    /**
     * 页面数据载入；fromRefresh 为 true 时只载入当前页的列表数据
     */
    private void loadPage(boolean fromRefresh) {
        //载入头部数据（banner、专家列表）
        if (!fromRefresh) {
            // Only a full load requests header data, always with 1. Load-more passes true, so the
            // banner and expert row stay as they are.
            if (homePresenter == null) {
                homePresenter = new UniversalPresenter(new ExpertHomeView(),
                        FixerApi3.ExpertHomeModel.class);
            }
            homePresenter.receiveData(1);
        }

        // The content request uses the current pageIndex, so callers must set pageIndex before
        // calling.
        if (videoPresenter == null) {
            videoPresenter = new UniversalPresenter(new ExpertVideoView(),
                    FixerApi3.ExpertHotVideoModel.class);
        }
        videoPresenter.receiveData(pageIndex);
    }

    private void loadNextPage() {
        // With no content loaded there is nothing to page after, so the footer is stopped and
        // pageIndex is not advanced.
        if (contentList.size() == 0) {
            ptrview.refreshComplete();
            return;
        }
        // Incremented before the request; ExpertVideoView.showError rolls it back if this page
        // fails.
        pageIndex++;
        loadPage(true);
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }

    class ExpertHomeView extends UniversalViewImpl {
        @Override
        public void showData(int loadType, Object object) {
            ExpertHomePageBean.DataBean data = (ExpertHomePageBean.DataBean) object;
            loadHomePage(loadType, data);
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            // A header failure only clears the empty view once content is shown. The content
            // list's own showError decides whether the network error view appears.
            if (contentList.size() > 0) {
                hideEmptyView();
            }
        }

        public void loadHomePage(int loadType, ExpertHomePageBean.DataBean homeData) {
            // Results that arrive after the activity has begun finishing are dropped before any
            // view is touched.
            if (isFinishing()) {
                return;
            }
            hideEmptyView();

            List<ExpertHomePageBean.DataBean.BrannerListBean> brannerList = homeData.getBranner_list();
            // A null or empty banner list hides the whole banner block. Otherwise bannerList is
            // refilled, and each image URL is turned into a screen-width thumbnail before the
            // carousel restarts with a fresh click listener.
            if (brannerList != null && brannerList.size() > 0) {
                vgBanner.setVisibility(View.VISIBLE);
                bannerList.clear();
                bannerList.addAll(brannerList);

                //设置图片集合
                List<String> images = new ArrayList<String>();
                for (ExpertHomePageBean.DataBean.BrannerListBean bean : bannerList) {
                    images.add(PicUrlUtil.parseThumbUrl(bean.getImg(), UIUtils.getScreenWidth(ExpertActivity.this)));
                }
                //设置图片加载器
                banner.setImages(images).setImageLoader(new LunboLoader())
                        .setOnBannerListener(new BannerClickListener())
                        .start();
            } else {
                vgBanner.setVisibility(View.GONE);
            }

            // This local shadows the field, so the field is reached through ExpertActivity.this;
            // refilling the field's existing list lets notifyDataSetChanged show the new experts.
            List<ExpertHomePageBean.DataBean.ExpertListBean> expertList = homeData.getExpert_list();
            if (expertList != null && expertList.size() > 0) {
                vg_title_expert.setVisibility(View.VISIBLE);
                horizontalSv.setVisibility(View.VISIBLE);
                ExpertActivity.this.expertList.clear();
                ExpertActivity.this.expertList.addAll(expertList);
                expertAdapter.notifyDataSetChanged();
                // Gives the grid one column per expert and a matching width, which keeps all
                // experts in one row inside the horizontal scroll view.
                updateGridColumns();
            } else {
                vg_title_expert.setVisibility(View.GONE);
                horizontalSv.setVisibility(View.GONE);
            }
        }
    }

    class ExpertVideoView extends UniversalViewImpl {
        @Override
        public void showData(int loadType, Object object) {
            List<ExpertVideoBean.DataBeanX.DataBean> list = (List<ExpertVideoBean.DataBeanX.DataBean>) object;
            loadVideoList(loadType, list);
        }

        public void loadVideoList(int loadType, List<ExpertVideoBean.DataBeanX.DataBean> data) {
            if (isFinishing()) {
                return;
            }
            // ptrview is checked because unbind may already have set it to null.
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
            hideEmptyView();

            for (BaseMultiContentBean bean : data) {
                ToutiaoContentTypeUtil.markAsExpert(bean);
            }
            if (loadType == 1) {//刷新成功时清空
                contentList.clear();
            }
            contentList.addAll(data);
            contentAdapter.notifyDataSetChanged();

            if (ptrview != null) {
                // A later page that comes back empty while items are already listed tells the
                // footer there is no more data. For example, loadType 2 with zero items after a
                // full first page takes this branch. Every other case, including an empty first
                // load, just ends the refresh.
                if (loadType > 1 && data.size() == 0 && contentList.size() > 0) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            if (isFinishing()) return;

            // If the first page fails, the network error overlay is shown. If a later page fails,
            // the overlay is hidden so the items already loaded stay visible.
            if (pageIndex == 1) {
                onNoNetwork();
            } else {
                hideEmptyView();
            }
            // Undoes the increment from loadNextPage so the failed page is asked for again;
            // pageIndex never drops below 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }

    class BannerClickListener implements OnBannerListener {

        @Override
        public void OnBannerClick(int position) {
            // Ignores a position past the end of the current bannerList, for example after the
            // list was refilled with fewer banners.
            if (position >= bannerList.size()) return;
            String url = bannerList.get(position).getUrl();
            // Banners without a URL do nothing when clicked. Clicks on banners with a URL are
            // first recorded by BbsTracker, with the position passed as a string.
            if (StringUtils.isEmpty(url)) {
                return;
            }
            BbsTracker.getInstance().trackIndexUrl(ExpertActivity.this, position+"", url);

            Intent intent = new Intent(ExpertActivity.this, H5Activity.class);
            intent.putExtra("url", url);
            intent.putExtra("h5_type", "h5_banner");
            startActivity(intent);
        }
    }

    /**
     * Auto-play follows the activity's visibility: it starts in onResume and stops in onPause.
     */
    private void startBannerAutoPlay() {
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    private void stopBannerAutoPlay() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startBannerAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopBannerAutoPlay();
    }

    /**
     * Called only after expertList holds at least one expert. The width is 65 dp per expert,
     * converted to pixels; for example, 4 experts give 260 dp. The new params replace whatever
     * width the layout gave the grid.
     */
    private void updateGridColumns() {
        if (gridview == null) return;
        int size = expertList.size();
        gridview.setNumColumns(size);
        int gridScrollWid = UIUtils.dip2px(65) * size;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(gridScrollWid, LinearLayout.LayoutParams.WRAP_CONTENT);
        gridview.setLayoutParams(lp);
    }

    private void hideEmptyView() {
        if (vgEmpty == null) return;
        vgEmpty.hide();
    }

    /**
     * ExpertVideoView calls this when the first page fails; it does nothing once the overlay has
     * been released.
     */
    @Override
    public void onNoNetwork() {
        if (vgEmpty == null) return;
        vgEmpty.showNetError();
    }
}
