/*
 * Builds a home tab with several parts: a search bar with optional live and book shortcuts, an ad
 * carousel, a grid of fixed entries, a brand-ad carousel, and a sticky tab strip whose pages come
 * from server-supplied categories. initEvent runs once the views are bound. It registers with
 * EventBus, sizes the carousels and calls refreshData. refreshData starts the banner and title
 * loads through UniversalPresenter, and their view callbacks fill the shared lists and widgets.
 * bannerLoaded and titleLoaded keep each load repeating only until its first success. The resumed
 * and visibleToUser flags together decide whether data refreshes and the carousels autoplay.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.LunboLoader;
import com.pritetra.lib_base.base_utils.LunboLocalGifLoader;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.sticky.StickyNavLayoutV2;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ToutiaoRecommendAdapter;
import com.torlavel.more.fixer.bean.AdResultBean;
import com.torlavel.more.fixer.bean.RedPointBean;
import com.torlavel.more.fixer.bean.ToutiaoBannerBean;
import com.torlavel.more.fixer.bean.ToutiaoTitleBean;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.event.ForumRefreshEvent;
import com.torlavel.more.fixer.event.JumpToTabEvent;
import com.torlavel.more.fixer.event.ListRefreshEvent2;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.search.SearchActivity;
import com.torlavel.more.fixer.ui.usercenter.MessageCenterActivity;
import com.torlavel.more.fixer.ui.usercenter.myanswer.ShensuActivity;
import com.torlavel.more.fixer.util.AppInitUtil;
import com.torlavel.more.fixer.util.RedPointUtil;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.ScreenSizes;
import com.torlavel.more.fixer.util.ClickFilter;
import com.torlavel.more.fixer.widght.CustomTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Main2FragmentToutiao extends BaseMainFragment {

    /**
     * fragments, titles and titleBeans are parallel lists, filled together in showTitles, so index
     * i in each refers to the same tab. The page-selection and tab-jump code rely on that.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    private List<ToutiaoTitleBean.DataBean> titleBeans = new ArrayList<>();

    private FragmentPagerAdapter pagerAdapter;

    /**
     * A single instance is kept so showTitles can remove it before adding it again, leaving
     * exactly one registration across reloads.
     */
    private final PageChangeListener pageChangeListener = new PageChangeListener();

    @Bind(R.id.layout_title_edt)
    TextView layoutTitleEdt;

    @Bind(R.id.layout_title_right_l)
    ImageView layoutTitleRightL;

    @Bind(R.id.layout_title_right_r)
    ImageView layoutTitleRightR;

    @Bind(R.id.stickynavlayout)
    StickyNavLayoutV2 stickyNavLayout;

    @Bind(R.id.id_stickynavlayout_indicator)
    CustomTabLayout tabLayout;

    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;

    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    @Bind(R.id.vg_msg)
    ViewGroup vgMsg;

    @Bind(R.id.tv_msg_num)
    TextView tvMsgNum;

    @Bind(R.id.vg_banner)
    ViewGroup vgBanner;

    @Bind(R.id.banner)
    Banner banner;

    @Bind(R.id.imv_banner)
    ImageView imvBanner;

    @Bind(R.id.gv_content)
    GridView gvContent;

    /**
     * Set to true only inside showBanners. After a failed load it stays false, so the next
     * refreshData asks again.
     */
    private boolean bannerLoaded = false;

    /**
     * Set to true only in showTitles. A title error leaves it false, so ForumRefreshEvent or
     * regaining visibility retries the load.
     */
    private boolean titleLoaded = false;

    private UniversalPresenter bannerPresenter;

    private UniversalPresenter titlePresenter;

    /**
     * Empty means the live shortcut stays hidden. It takes the target of the title entry flagged
     * isZhibo and is cleared again on a title error.
     */
    private String liveUrl = "";

    private String bookUrl = "";

    @Bind(R.id.imv_add)
    ImageView imvAdd;


    /**
     * Changed in place with clear and addAll, never replaced. The grid adapter is built on it, and
     * the grid click handler indexes it by position.
     */
    private List<ToutiaoBannerBean.DataBean.PermanentBean> permanentItems = new ArrayList<>();

    /**
     * Its order matches the image list built in showBanners, so a carousel position indexes
     * straight into it on click.
     */
    private List<ToutiaoBannerBean.DataBean.AdBean> adItems = new ArrayList<>();

    /**
     * Filled once in initEvent from the cached home ads. BrandBannerListener maps carousel
     * positions to it.
     */
    private List<AdResultBean> brandAds = new ArrayList<>();

    @Bind(R.id.banner_brand)
    Banner banner_brand;

    /**
     * The content string is kept both in mContent and in the arguments Bundle under
     * "BaseFragment".
     */
    public static BaseMainFragment newInstance(String content) {
        Main2FragmentToutiao fragment = new Main2FragmentToutiao();
        fragment.mContent = content;
        Bundle args = new Bundle();
        args.putString("BaseFragment", content);
        fragment.setArguments(args);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_main_2_toutiao, null);
    }

    @Override
    public void initEvent() {
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // initEvent from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });

        // Both shortcut icons start hidden and only appear once updateTitleLayout finds their
        // URLs.
        layoutTitleRightL.setVisibility(View.GONE);
        layoutTitleRightL.setImageResource(R.drawable.toutiao_zhibo);
        layoutTitleRightR.setVisibility(View.GONE);
        layoutTitleRightR.setImageResource(R.drawable.toutiao_book);
        layoutTitleEdt.setText(getResources().getString(R.string.search_title));

        vgMsg.setVisibility(View.VISIBLE);

        // The empty layout starts in its loading state. Both of its click callbacks retry the
        // banner and title loads together.
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadBannerData();
                loadTitleData();
            }

            @Override
            public void onReloadClick() {
                loadBannerData();
                loadTitleData();
            }
        });

        banner.setIndicatorGravity(7);
        banner.setBannerStyle(1);
        // The main carousel and its placeholder image get the same height from ScreenSizes. A
        // RuntimeException here is only logged, and the inflated heights stay.
        try {
            int bannerHeight = ScreenSizes.getInstance().getBannerHeight(getActivity());
            ViewGroup.LayoutParams bannerLayoutParams = banner.getLayoutParams();
            bannerLayoutParams.height = bannerHeight;
            banner.setLayoutParams(bannerLayoutParams);

            ViewGroup.LayoutParams imvBannerLayoutParams = imvBanner.getLayoutParams();
            imvBannerLayoutParams.height = bannerHeight;
            imvBanner.setLayoutParams(imvBannerLayoutParams);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        gridAdapter = new ToutiaoRecommendAdapter(getActivity(), permanentItems);
        gvContent.setAdapter(gridAdapter);
        gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes permanentItems directly. Entries with no URL ignore the click,
                // and the rest open in H5Activity with sharing turned off.
                ToutiaoBannerBean.DataBean.PermanentBean permanentBean = permanentItems.get(position);
                if (permanentBean == null || StringUtils.isEmpty(permanentBean.getUrl())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", permanentBean.getUrl());
                intent.putExtra("h5_type", "h5_toutiao_recommand_consult");
                intent.putExtra("needShare", false);
                startActivity(intent);
            }
        });


        brandAds.clear();
        // The brand carousel shows only when the cache holds at least one ad. Its images are the
        // ads' paths in list order, loaded by LunboLocalGifLoader.
        brandAds.addAll(AppInitUtil.getInstance().getCachedAds(AppInitUtil.TYPE.HOME_ADS));
        if (brandAds != null && brandAds.size() > 0) {
            banner_brand.setVisibility(View.VISIBLE);
            banner_brand.setIndicatorGravity(6);
            banner_brand.setBannerStyle(1);
            List<String> images = new ArrayList<>();
            for (AdResultBean brandAd : brandAds) {
                images.add(brandAd.getPath());
            }
            banner_brand.setImages(images).setImageLoader(new LunboLocalGifLoader()).setOnBannerListener(new BrandBannerListener()).start();
        } else {
            banner_brand.setVisibility(View.GONE);
        }

        try {
            // The brand carousel's height is set to ScreenSizes' item width, whether or not the
            // carousel is visible.
            int itemWidth = ScreenSizes.getInstance().getItemWidth(getActivity());
            ViewGroup.LayoutParams bannerLayoutParams = banner_brand.getLayoutParams();
            bannerLayoutParams.height = itemWidth;
            banner_brand.setLayoutParams(bannerLayoutParams);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // The first load. Later calls come from updateAutoPlay and ForumRefreshEvent.
        refreshData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
        updateAutoPlay();
    }

    private boolean resumed = false;

    private boolean visibleToUser = false;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only clears the flag, so the next updateAutoPlay call sees the fragment as not resumed.
        resumed = false;
    }

    /**
     * Acts only when the fragment is both resumed and visible to the user. For example, onResume
     * while another pager page is showing leaves visibleToUser false, so the carousels are stopped
     * and nothing loads.
     */
    private void updateAutoPlay() {
        if (resumed && visibleToUser) {
            refreshData();
            startBanners();
        } else {
            stopBanners();
        }
    }

    /**
     * The banner and title loads repeat only until they have succeeded once. The unread-message
     * query runs on every call while logged in and passes three RedPointUtil values as request
     * arguments. When logged out, the badge is hidden instead.
     */
    private void refreshData() {
        if (!bannerLoaded) {
            loadBannerData();
        }
        if (!titleLoaded) {
            loadTitleData();
        }
        if (UserUtil.isLogin()) {
            // The presenter is created lazily and reused on later refreshes, like the banner and
            // title presenters.
            if (redPointPresenter == null) {
                redPointPresenter = new UniversalPresenter(new MessageCountView(), FixerApi3.RedPointModel.class);
            }

            redPointPresenter.receiveData(1, RedPointUtil.getInstance().getRedPointValue(RedPointUtil.TYPE.TOUSU),
                    RedPointUtil.getInstance().getRedPointValue(RedPointUtil.TYPE.REDPAY),
                    RedPointUtil.getInstance().getRedPointValue(RedPointUtil.TYPE.TOUGAO));
        } else {
            if (tvMsgNum != null) {
                tvMsgNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Also reached through the listeners the view binder installs for these six ids.
     */
    @OnClick({R.id.layout_title_right_l, R.id.layout_title_right_r, R.id.layout_title_edt, R.id.vg_msg, R.id.imv_add, R.id.vg_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_right_l: {
                // The shortcut ignores taps until the title data has supplied its URL.
                if (StringUtils.isEmpty(liveUrl)) {
                    return;
                }
                BbsTracker.getInstance().trackSearchEnter(getActivity());
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", liveUrl);
                intent.putExtra("h5_type", "h5_other");
                startActivity(intent);
                break;
            }
            case R.id.layout_title_right_r: {
                if (StringUtils.isEmpty(bookUrl)) {
                    return;
                }
                BbsTracker.getInstance().trackSearchResult(getActivity());
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", bookUrl);
                intent.putExtra("h5_type", "h5_other");
                startActivity(intent);
                break;
            }
            case R.id.layout_title_edt: {
                BbsTracker.getInstance().trackSearchEnter(getActivity());
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.vg_msg://消息
                // checkLoggedIn opens the login screen and returns false when no user is logged
                // in, so the message center opens only for logged-in users.
                if (checkLoggedIn()) {
                    startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                }
                break;
            case R.id.imv_add:
                // This button is shown only on tabs flagged isFiles (see onPageSelected) and also
                // needs a logged-in user.
                if (checkLoggedIn()) {
                    Intent intent = new Intent(getActivity(), ShensuActivity.class);
                    intent.putExtra("type", "pdf");
                    startActivity(intent);
                }
                break;
            case R.id.vg_share: {
                // Opens the share dialog with a fixed download link and the default title and
                // content strings, using the bottom-sheet style start.
                Intent intent = new Intent(getActivity(), ShareDialogActivity.class);
                intent.putExtra("share_url", "http://download.example/activity/downloadPage/download.html");
                intent.putExtra("title", UIUtils.getString(R.string.share_default_title));
                intent.putExtra("content", UIUtils.getString(R.string.share_default_content));
                intent.putExtra("shareType4Experience", "18");
                startActivityBottomAnim(intent);
                break;
            }
            default:
                break;
        }
    }

    private boolean checkLoggedIn() {
        if (!UserUtil.isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    private UniversalPresenter redPointPresenter;

    /**
     * The presenter is built once. Each call issues receiveData(1), and the result arrives in
     * BannerDataView.
     */
    private void loadBannerData() {
        if (bannerPresenter == null) {
            bannerPresenter = new UniversalPresenter(new BannerDataView(), FixerApi2.ToutiaoBannerLoader.class);
        }
        bannerPresenter.receiveData(1);
    }

    private void loadTitleData() {
        if (titlePresenter == null) {
            titlePresenter = new UniversalPresenter(new TitleDataView(), FixerApi2.ToutiaoTitleLoader.class);
        }
        titlePresenter.receiveData(1);
    }

    /**
     * Drives the unread-message badge from the red-point query.
     */
    private class MessageCountView extends UniversalViewImpl {
        @Override
        public void showData(int what, Object data) {
            showMessageCount(what, (RedPointBean.DataBean) data);
        }

        public void showMessageCount(int what, RedPointBean.DataBean data) {
            // Skips the result once the activity is gone or the views are unbound, since tvMsgNum
            // is null before bind and after unbind.
            if (getActivity() == null || getActivity().isFinishing() || tvMsgNum == null) {
                return;
            }
            int messageCount = data.getMy_message();
            // Counts above 99 are capped in the text. For example, 150 shows "99+", 7 shows "7",
            // and 0 or a negative count hides the badge.
            if (messageCount > 0) {
                tvMsgNum.setVisibility(View.VISIBLE);
                tvMsgNum.setText(messageCount > 99 ? "99+" : messageCount + "");
            } else {
                tvMsgNum.setVisibility(View.GONE);
            }
        }

        @Override
        public void showError(String error) {
            if (tvMsgNum != null) {
                tvMsgNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives banner results: the ad carousel items and the fixed grid entries.
     */
    private class BannerDataView extends UniversalViewImpl {

        @Override
        public void showData(int what, Object data) {
            showBanners(what, (ToutiaoBannerBean.DataBean) data);
        }

        public void showBanners(int what, ToutiaoBannerBean.DataBean data) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Marked loaded before the content is checked, so even an empty response stops further
            // automatic banner loads.
            bannerLoaded = true;

            List<ToutiaoBannerBean.DataBean.AdBean> ads = data.getAd();
            if (ads == null) {
                ads = new ArrayList<>();
            }
            // Only a non-empty ad list rebuilds the carousel. An empty list leaves the earlier
            // carousel and vgBanner visibility untouched.
            if (ads.size() > 0) {
                vgBanner.setVisibility(View.VISIBLE);
                adItems.clear();
                adItems.addAll(ads);
                List<String> lunboItems = new ArrayList<>();
                for (ToutiaoBannerBean.DataBean.AdBean adItem : adItems) {
                    // Each image URL is turned into a thumbnail URL sized to the screen width
                    // before it is handed to the carousel.
                    lunboItems.add(PicUrlUtil.parseThumbUrl(adItem.getImg(), UIUtils.getScreenWidth(getActivity())));
                }
                banner.setImages(lunboItems).setImageLoader(new LunboLoader()).setOnBannerListener(new AdBannerClickListener()).start();
            }

            List<ToutiaoBannerBean.DataBean.PermanentBean> permanentBeans = data.getPermanent();
            if (permanentBeans == null) {
                permanentBeans = new ArrayList<>();
            }
            if (permanentBeans.size() > 0) {
                gvContent.setVisibility(View.VISIBLE);
                permanentItems.clear();
                permanentItems.addAll(permanentBeans);

                // The adapter and the grid get the same column count, so the adapter can size its
                // cells to match.
                int visibleCount = calcGridColumns();
                gridAdapter.setVisibleCount(visibleCount);
                gvContent.setNumColumns(visibleCount);
                gridAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
        }
    }

    private class TitleDataView extends UniversalViewImpl {

        @Override
        public void showData(int what, Object data) {
            showTitles(what, (List<ToutiaoTitleBean.DataBean>) data);
        }

        /**
         * Receives the category list and rebuilds the tab strip and its pages from it.
         */
        public void showTitles(int what, List<ToutiaoTitleBean.DataBean> data) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            titleLoaded = true;

            fragments.clear();
            titles.clear();
            titleBeans.clear();
            List<ToutiaoTitleBean.DataBean> titleDatas = new ArrayList<>();
            // Entries flagged isZhibo or isBook become shortcut URLs and are not turned into tabs.
            // An entry with both flags counts as live, because the first check skips the rest of
            // the loop.
            for (ToutiaoTitleBean.DataBean datum : data) {
                if (datum.isZhibo()) {
                    liveUrl = datum.getGotoX();
                    continue;
                }
                if (datum.isBook()) {
                    bookUrl = datum.getGotoX();
                    continue;
                }
                titleDatas.add(datum);
            }
            // Runs after the loop so the icons and margins reflect the URLs from this response.
            updateTitleLayout();
            for (ToutiaoTitleBean.DataBean datum : titleDatas) {
                titles.add(datum.getCname());
                titleBeans.add(datum);
                // Recommend and Q&A entries create their page from the id and name only. All other
                // entries also pass their type and child type to FragmentFactory.
                if (datum.isRecommend()) {
                    Fragment fragment = FragmentFactory.createFragment(20, false,
                            datum.getId() + "", datum.getCname() + "");
                    fragments.add(fragment);
                } else if (datum.isQa()) {
                    Fragment fragment = FragmentFactory.createFragment(23, false, datum.getId() + "",
                            datum.getCname() + "");
                    fragments.add(fragment);
                } else {
                    Fragment fragment = FragmentFactory.createFragment(24, false,
                            datum.getId() + "", datum.getType(), datum.getChild_type(), datum.getCname());
                    fragments.add(fragment);
                }
            }

            // A new adapter is built on each load from the freshly filled lists.
            pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), titles, fragments);
            viewPager.setAdapter(pagerAdapter);
            // Setting the limit to the page count keeps every tab's page alive once it has been
            // created.
            viewPager.setOffscreenPageLimit(fragments.size());
            // Removing first prevents a second copy of the listener when the titles load again.
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.addOnPageChangeListener(pageChangeListener);
            tabLayout.setupWithViewPager(viewPager);

            // With no tabs left, the empty layout shows its empty-content message.
            updateEmptyView();
        }


        @Override
        public void showError(String error) {
            // Shows the network-error state and clears both shortcut URLs, so the title bar falls
            // back to the plain search field. titleLoaded stays false.
            super.showError(error);
            Main2FragmentToutiao.this.showNetError();

            liveUrl = "";
            bookUrl = "";
            updateTitleLayout();
        }
    }

    /**
     * If neither URL is present, the search field's right margin is 0; otherwise it is 20dp. When
     * a live URL exists, the book icon also gets a 30dp left margin to space it from the live
     * icon.
     */
    private void updateTitleLayout() {
        layoutTitleRightL.setVisibility(StringUtils.isEmpty(liveUrl) ? View.GONE : View.VISIBLE);
        layoutTitleRightR.setVisibility(StringUtils.isEmpty(bookUrl) ? View.GONE : View.VISIBLE);
        if (StringUtils.isEmpty(liveUrl) && StringUtils.isEmpty(bookUrl)) {
            LinearLayout.LayoutParams layoutLp = (LinearLayout.LayoutParams) layoutTitleEdt.getLayoutParams();
            layoutLp.rightMargin = 0;
            layoutTitleEdt.setLayoutParams(layoutLp);
        } else {
            LinearLayout.LayoutParams layoutLp = (LinearLayout.LayoutParams) layoutTitleEdt.getLayoutParams();
            layoutLp.rightMargin = UIUtils.dip2px(20);
            layoutTitleEdt.setLayoutParams(layoutLp);
        }

        if (StringUtils.isNotEmpty(liveUrl)) {
            LinearLayout.LayoutParams layoutLp = (LinearLayout.LayoutParams) layoutTitleRightR.getLayoutParams();
            layoutLp.leftMargin = UIUtils.dip2px(30);
            layoutTitleRightR.setLayoutParams(layoutLp);
        }
    }

    /**
     * The null checks matter because visibility and resume changes can arrive before binding or
     * after unbinding.
     */
    private void startBanners() {
        if (banner != null) {
            banner.startAutoPlay();
        }
        if (banner_brand != null) {
            banner_brand.startAutoPlay();
        }
    }

    private void stopBanners() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
        if (banner_brand != null) {
            banner_brand.stopAutoPlay();
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            MyLog.d("选中页面" + position);
            // The bounds checks cover a stale position after the lists are rebuilt. The add button
            // shows only on a tab whose entry isFiles.
            if (titleBeans != null && titleBeans.size() > 0 && position < titleBeans.size() && imvAdd != null) {
                ToutiaoTitleBean.DataBean dataBean = titleBeans.get(position);
                if (dataBean != null && dataBean.isFiles()) {
                    imvAdd.setVisibility(View.VISIBLE);
                } else {
                    imvAdd.setVisibility(View.GONE);
                }
            }

            try {
                // Reports the selected tab's title for tracking. A RuntimeException is only
                // logged, so page switching goes on.
                if (titles != null && titles.size() > 0 && position < titles.size()) {
                    String title = titles.get(position);
                    BbsTracker.getInstance().trackClass(getContext(), title);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Guarded because a title error can arrive after the views are unbound.
     */
    @Override
    public void showNetError() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    private void updateEmptyView() {
        if (vgEmpty == null) {
            return;
        }
        if (fragments.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    /**
     * Re-runs refreshData. This retries any failed banner or title load and refreshes the message
     * badge.
     */
    @Subscribe
    public void onMainThread(ForumRefreshEvent event) {
        refreshData();
    }

    @Subscribe
    public void onMainThread(JumpToTabEvent event) {
        String tab = event.getTabKey();
        // The first entry matching the event's key wins. A key that matches nothing leaves the
        // current page unchanged.
        for (ToutiaoTitleBean.DataBean dataBean : titleBeans) {
            if ((tab.equals("toutiao_qa") && dataBean.isQa())
                    || (tab.equals("toutiao_case") && dataBean.isCase())
                    || (tab.equals("toutiao_files") && dataBean.isFiles())
                    || (tab.equals("toutiao_article") && dataBean.isArticle())) {
                try {
                    // The index in titleBeans equals the page index, because the pages were added
                    // in the same loop order.
                    viewPager.setCurrentItem(titleBeans.indexOf(dataBean), false);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Picks a grid column count of 4 or 5 to reduce a short last row. Worked cases: 3 items give
     * 4; 8 give 4; 10 give 5 because they divide by 5; 9 give 5 because the remainder by 4 is 1; 7
     * give 4 because the remainder is 3 and 7 is not a multiple of 5.
     */
    private int calcGridColumns() {
        if (permanentItems == null) {
            permanentItems = new ArrayList<>();
            return 4;
        }
        int remainder = 0;
        int itemSize = permanentItems.size();
        if (itemSize < 4) {
            return 4;
        } else {
            remainder = itemSize % 4;
            if (remainder == 0) {//个数为4/8/12/...个 的时候
                return 4;
            } else {//个数不为4的倍数
                if (itemSize % 5 == 0) {//个数为5的倍数
                    return 5;
                } else {//个数不是5的倍数也不是4的倍数的时候
                    if (remainder == 1) {
                        return 5;
                    } else {
                        return 4;
                    }
                }
            }
        }
    }


    private ToutiaoRecommendAdapter gridAdapter;

    @Subscribe
    public void onMainThread(ListRefreshEvent2 homeEvent) {
        // Scrolls the sticky layout back to the top, but only for the tab that is currently
        // resumed and visible.
        if (homeEvent.isRefresh()) {
            if (visibleToUser && resumed && getActivity() != null && !getActivity().isFinishing() && stickyNavLayout != null) {
                MyLogV2.d_general("scroll");
                stickyNavLayout.scrollTo(0, 0);
            }
        }
    }

    class AdBannerClickListener implements OnBannerListener {
        @Override
        public void OnBannerClick(int position) {
            // A tap that follows the previous one too closely is dropped.
            if (ClickFilter.isFastClick()) {
                return;
            }

            // Guards against a carousel position past the current ad list.
            if (position >= adItems.size()) {
                return;
            }
            String adUrl = adItems.get(position).getUrl();
            // The ad with id 370 opens a WeChat mini-program at a fixed page through the WeChat
            // SDK instead of a web page, and it is not tracked.
            if (adItems.get(position).getId() == 370) {
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = "pages/main/homepage";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
                api.sendReq(req);
                return;
            }

            if (StringUtils.isEmpty(adUrl)) {
                return;
            }
            // Records the ad URL with its carousel position, then opens it in H5Activity.
            BbsTracker.getInstance().trackUrlIndex(getActivity(), adUrl, "" + position);

            Intent intent = new Intent(getActivity(), H5Activity.class);
            intent.putExtra("url", adUrl);
            intent.putExtra("h5_type", "h5_banner");
            startActivity(intent);
        }
    }

    class BrandBannerListener implements OnBannerListener {
        @Override
        public void OnBannerClick(int position) {
            // Ads with an empty link ignore the click. The rest open in H5Activity with sharing
            // turned off.
            if (brandAds != null && brandAds.size() > 0 && position < brandAds.size()) {
                AdResultBean adResultBean = brandAds.get(position);
                if (adResultBean == null || StringUtils.isEmpty(adResultBean.getUrl_link())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", adResultBean.getUrl_link());
                intent.putExtra("needShare", false);
                intent.putExtra("h5_type", "h5_ad");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so it stops delivering events to this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
