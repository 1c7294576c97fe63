/*
 * Builds the discovery tab from a single layout with three sections: a banner carousel, a top-list
 * grid and a reference grid. loadData sends three UniversalPresenter requests, and each has its
 * own result view. Each result view ends the pull-to-refresh, refills its section's list in place
 * and notifies that section's adapter. Pull-to-refresh reruns loadData, reusing the presenters
 * created on the first call. The banner autoplays only while the fragment is both resumed and
 * visible, and the reference grid's column count is derived from how many items arrived.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.LunboLoader;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.DiscoveryConsultAdapter;
import com.torlavel.more.fixer.adapter.DiscoveryTopListAdapter;
import com.torlavel.more.fixer.api.ApiUrls;
import com.torlavel.more.fixer.bean.DiscoveryBean;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.ScreenSizes;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class Main2FragmentDiscovery extends BaseMainFragment {

    @Bind(R.id.vg_title_toplist)
    ViewGroup vgTitleToplist;
    private DiscoveryTopListAdapter toplistAdapter;
    /**
     * The adapter receives this same list instance, so refreshes clear and refill it in place
     * instead of replacing it.
     */
    private List<DiscoveryBean.DataBean> toplistData = new ArrayList<DiscoveryBean.DataBean>();
    private UniversalPresenter toplistPresenter;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.line_banner)
    View lineBanner;
    @Bind(R.id.vg_banner)
    ViewGroup vgBanner;
    @Bind(R.id.banner)
    Banner banner;
    private List<DiscoveryBean.DataBean> bannerData = new ArrayList<DiscoveryBean.DataBean>();
    private UniversalPresenter bannerPresenter;
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.imv_banner)
    ImageView imvBanner;
    private int unusedIndex = 0;
    @Bind(R.id.vg_content)
    GridView gvContent;
    private List<DiscoveryBean.DataBean> referenceData = new ArrayList<DiscoveryBean.DataBean>();
    private UniversalPresenter referencePresenter;
    private DiscoveryConsultAdapter referenceAdapter;

    /**
     * Banner autoplay runs only while both flags are true; updateAutoPlay re-evaluates them on
     * each change.
     */
    private boolean resumed = false;
    private boolean visibleToUser = false;

    public static BaseMainFragment newInstance(String content) {
        Main2FragmentDiscovery homeFragment = new Main2FragmentDiscovery();
        homeFragment.mContent = content;
        //传递参数
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", content);
        homeFragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return homeFragment;
    }

    @Override
    public View getSuccessfulView() {
        // initEvent dereferences the bound fields directly, so view binding must have completed
        // before it runs.
        return UIUtils.inflate(R.layout.fragment_main_2_discovery);
    }

    @Override
    public void initEvent() {
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        prepare();
        layoutTitleLeft.setVisibility(View.INVISIBLE);
        layoutTitle.setText("发现");

        //Banner
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(1);
        //修改广告条高度
        try {
            // The banner and its placeholder image get the same computed height. A
            // RuntimeException here, such as missing layout params, is printed and the layout's
            // heights are kept.
            int h = ScreenSizes.getInstance().getBannerHeight(getActivity());
            ViewGroup.LayoutParams vparams = banner.getLayoutParams();
            vparams.height = h;
            banner.setLayoutParams(vparams);
            vparams = imvBanner.getLayoutParams();
            vparams.height = h;
            imvBanner.setLayoutParams(vparams);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        //toplist
        toplistAdapter = new DiscoveryTopListAdapter(getActivity(), toplistData);
        gridview.setAdapter(toplistAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks past the end of the data, or on items with an empty URL, are ignored.
                if (position >= toplistData.size()) return;
                String tourl = toplistData.get(position).getUrl();
                if (StringUtils.isEmpty(tourl)) return;
                // Tracking failures are caught so that the page still opens.
                try {
                    BbsTracker.getInstance().trackTypeClick(getActivity(), toplistData.get(position).getTitle());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", tourl);
                intent.putExtra("h5_type", "h5_toplist");
                startActivity(intent);
            }
        });

        //ptrview
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                loadData();
            }

            @Override
            public void onPtrLoadMore() {
            }
        });

        loadData();

        //参考
        referenceAdapter = new DiscoveryConsultAdapter(getActivity(), referenceData);
        gvContent.setAdapter(referenceAdapter);
        gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items that are null or have an empty URL are ignored; all others open the H5
                // page with sharing turned off.
                DiscoveryBean.DataBean bean = referenceData.get(position);
                if (bean == null) return;
                if (StringUtils.isEmpty(bean.getUrl())) return;
                BbsTracker.getInstance().trackFromTypeName(getActivity(), "发现", bean.getTitle());
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("h5_type", "h5_discovery_consult");
                intent.putExtra("needShare", false);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Unlike the web-view tab, the flag is set whether or not the view exists yet.
        // updateAutoPlay then copes with a null banner.
        if (isVisibleToUser) {
            prepare();
            visibleToUser = true;
            updateAutoPlay();
        } else {
            visibleToUser = false;
            updateAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateAutoPlay();
    }

    private void updateAutoPlay() {
        // For example, if the fragment is resumed but the tab is hidden, the banner stops; it
        // starts again only when the tab becomes visible while still resumed.
        if (resumed && visibleToUser) {
            startBannerAutoPlay();
        } else {
            stopBannerAutoPlay();
        }
    }

    /**
     * 开始轮播图翻滚
     */
    private void startBannerAutoPlay() {
        // The banner is null before binding and after unbind, so these calls do nothing at those
        // times.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    /**
     * 停止轮播图翻滚
     */
    private void stopBannerAutoPlay() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @OnClick(R.id.imv_tougao)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_tougao:
                // A user who is not logged in goes to LoginActivity and returns before any
                // tracking or navigation happens.
                if (!UserUtil.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                BbsTracker.getInstance().trackFromOnly(getActivity(), "发现-参考");
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", "http://h5.example/activity/contribute/utf8-php/index.html");
                intent.putExtra("needShare", false);
                intent.putExtra("h5_type", "h5_tougao");
                intent.putExtra("enablePtr", false);
                startActivity(intent);
                break;
        }
    }

    /**
     * position indexes bannerData, which is refilled alongside the images; it is tracked as a
     * string together with the target URL.
     */
    class BannerClickListener implements OnBannerListener {
        @Override
        public void OnBannerClick(int position) {
            if (position >= bannerData.size()) return;
            String tourl = bannerData.get(position).getUrl();
            if (StringUtils.isEmpty(tourl)) return;
            BbsTracker.getInstance().trackIndexUrl(getActivity(), "" + position, tourl);
            Intent intent = new Intent(getActivity(), H5Activity.class);
            intent.putExtra("url", tourl);
            intent.putExtra("h5_type", "h5_banner");
            startActivity(intent);
        }
    }

    /**
     * Presenters are created lazily on the first call and reused on each refresh. The three
     * requests complete independently, so each result view ends the refresh indicator on its own.
     */
    private void loadData() {
        if (bannerPresenter == null) {
            bannerPresenter = new UniversalPresenter(new BannerDataView(), ApiUrls.DiscoveryModel.class);
        }
        bannerPresenter.receiveData(1, "12");
        if (toplistPresenter == null) {
            toplistPresenter = new UniversalPresenter(new ToplistDataView(), ApiUrls.DiscoveryModel.class);
        }
        toplistPresenter.receiveData(1, "11");
        if (referencePresenter == null) {
            referencePresenter = new UniversalPresenter(new ReferenceDataView(), ApiUrls.DiscoveryModel.class);
        }
        referencePresenter.receiveData(1, "22");
    }

    private void prepare() {
    }

    //查看toplist
    private class ToplistDataView extends UniversalViewImpl {
        @Override
        public void showData(int type, Object result) {
            // Unchecked cast: the presenter's result must be a list of DiscoveryBean.DataBean.
            showToplistData(type, (List<DiscoveryBean.DataBean>) result);
        }

        @Override
        public void showError(String result) {
            super.showError(result);
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }

        public void showToplistData(int type, List<DiscoveryBean.DataBean> datas) {

            // Stops when the activity is gone or ptrView is null, as it is after unbind, so no
            // views are touched after teardown.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (ptrView == null) {
                return;
            }
            ptrView.refreshComplete();
            // The header and grid become visible on any successful response, even an empty one.
            vgTitleToplist.setVisibility(View.VISIBLE);
            gridview.setVisibility(View.VISIBLE);
            toplistData.clear();
            toplistData.addAll(datas);
            toplistAdapter.notifyDataSetChanged();

        }
    }

    //查看banner
    private class BannerDataView extends UniversalViewImpl {
        @Override
        public void showData(int type, Object result) {
            showBannerData(type, (List<DiscoveryBean.DataBean>) result);
        }

        @Override
        public void showError(String result) {
            super.showError(result);
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }

        public void showBannerData(int type, final List<DiscoveryBean.DataBean> datas) {

            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (ptrView == null) {
                return;
            }
            ptrView.refreshComplete();
            // An empty result leaves the banner section hidden and keeps the previous bannerData
            // and images.
            if (datas.size() == 0) {
                return;
            }
            vgBanner.setVisibility(View.VISIBLE);
            lineBanner.setVisibility(View.VISIBLE);
            bannerData.clear();
            bannerData.addAll(datas);
            List<String> images = new ArrayList<>();
            for (DiscoveryBean.DataBean bean : bannerData) {
                // Each thumbnail URL is sized to the screen width.
                images.add(PicUrlUtil.parseThumbUrl(bean.getImg(), UIUtils.getScreenWidth(getActivity())));
            }
            // Every load rebuilds the carousel with a fresh loader and click listener.
            banner.setImages(images)
                    .setImageLoader(new LunboLoader())
                    .setOnBannerListener(new BannerClickListener())
                    .start();
        }
    }

    //参考
    private class ReferenceDataView extends UniversalViewImpl {
        @Override
        public void showData(int type, Object result) {
            showReferenceData(type, (List<DiscoveryBean.DataBean>) result);
        }

        @Override
        public void showError(String result) {
            super.showError(result);
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }

        public void showReferenceData(int type, List<DiscoveryBean.DataBean> datas) {

            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (ptrView == null) {
                return;
            }
            ptrView.refreshComplete();
            gvContent.setVisibility(View.VISIBLE);
            referenceData.clear();
            referenceData.addAll(datas);
            // The column count must be computed after referenceData has been refilled, because it
            // depends on the list's size.
            int row = getColumnCount();
            MyLogV2.d_general("发现页，参考列数：" + row);
            referenceAdapter.setSpanCount(row);
            gvContent.setNumColumns(row);
            referenceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks 4 or 5 columns from the item count. Fewer than 4 items gives 4, a multiple of 4 gives
     * 4, a multiple of 5 gives 5, a remainder of 1 when divided by 4 gives 5, and anything else
     * gives 4. For example, 3→4, 20→4 (the multiple-of-4 check runs first), 10→5, 9→5 and 7→4.
     */
    private int getColumnCount() {
        int row = 4;
        // A null list is replaced with an empty one and the default of 4 is returned.
        if(referenceData == null) {
            referenceData = new ArrayList<>();
            return row;
        }
        int count = referenceData.size();//总数量
        if(count < 4) return row;
        int target = row;
        if (count % target == 0) {
            return row;
        } else if(count % 5 == 0){
            return 5;
        } else {
            if (count % target == 1) {
                return 5;
            } else {
                return 4;
            }
        }
    }
}
