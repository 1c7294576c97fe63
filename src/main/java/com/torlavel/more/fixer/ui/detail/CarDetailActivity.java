/*
 * Car model page. initView sets the layout; init shows the share icon, sets up the empty view
 * whose two buttons both retry, and fades the title with scrolling; initEvent reads carId and
 * calls loadData. loadData asks two presenters, made once and reused on retries, for the header
 * and the tab list; their replies come to HeaderView and TitleView. HeaderView fills the name,
 * title and picture and keeps the header for sharing. TitleView builds one fragment per tab the
 * first time tabs arrive and then hides the empty view, or shows an empty message when there are
 * no tabs; a failed tab request shows the network error.
 */
package com.torlavel.more.fixer.ui.detail;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.sticky.StickyNavLayoutV2;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.CarDetailHeaderBean;
import com.torlavel.more.fixer.bean.CarDetailTitleBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.widght.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型主页: the car model whose id arrives as the "carId" extra. The header (name and picture)
 * and the tabs come from the server; a tab of a content type (video, news, case, files) shows
 * that content list, any other tab the car's questions.
 */
public class CarDetailActivity extends BaseAppGeneralActivity {

    @Bind(R.id.id_stickynavlayout_topview)
    RelativeLayout idStickynavlayoutTopview;
    @Bind(R.id.id_stickynavlayout_indicator)
    CustomTabLayout tabLayout;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @Bind(R.id.view_header)
    LinearLayout viewHeader;
    @Bind(R.id.stickynavlayout)
    StickyNavLayoutV2 stickynavlayout;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right_l)
    ImageView layoutTitleRightL;
    @Bind(R.id.view_root_title)
    ViewGroup viewRootTitle;
    @Bind(R.id.imv_car_detail)
    ImageView imvCar;
    @Bind(R.id.tv_carname)
    TextView tvCarName;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    /**
     * Becomes "" when the extra is missing, and is still sent to both requests.
     */
    private String carId = "";
    /**
     * Stays null until the header reply; the share click checks it.
     */
    private CarDetailHeaderBean.DataBean header;
    private UniversalPresenter headerPresenter;
    private UniversalPresenter titlePresenter;

    /**
     * Parallel lists: tabTitles.get(i) labels fragments.get(i). Both are filled only on the first
     * tab reply that finds them empty.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_car_detail);
    }

    @Override
    public void init() {
        // The share icon shows before any data; a tap does nothing until the header brings a
        // share_url.
        layoutTitleRightL.setVisibility(View.VISIBLE);
        layoutTitleRightL.setImageResource(R.drawable.title_share);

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

        stickynavlayout.setOnScrollListener(new StickyNavLayoutV2.OnScrollListener() {
            @Override
            public void onScroll(int l, int t) {
                // The title fades in while the header scrolls under the title bar.
                int distance = idStickynavlayoutTopview.getHeight() - viewRootTitle.getHeight();
                // distance is how far the header scrolls before it is hidden under the title bar.
                // With a 300 px top view and a 100 px title bar, distance is 200: t = 50 gives
                // alpha 0.25, t = 200 gives 1. Past that point, or when distance is 0 or less, the
                // alpha is set to 1, and only when it is not 1 already.
                if (distance > 0 && t <= distance) {
                    layoutTitle.setAlpha((float) t / (float) distance);
                } else if (layoutTitle.getAlpha() != 1) {
                    layoutTitle.setAlpha(1);
                }
            }
        });
        // The title starts fully transparent; the first scroll sets its alpha.
        layoutTitle.setAlpha(0);
    }

    @Override
    public void initEvent() {
        carId = getIntent().getStringExtra("carId");
        if (carId == null) {
            carId = "";
        }
        loadData();
    }

    private void loadData() {
        // Built once, so a retry from the empty view reuses the same presenters.
        if (headerPresenter == null) {
            headerPresenter = new UniversalPresenter(new HeaderView(), FixerApi2.CarDetailHeaderLoader.class);
        }
        if (titlePresenter == null) {
            titlePresenter = new UniversalPresenter(new TitleView(), FixerApi2.CarDetailTitleLoader.class);
        }
        // Both requests go out on every call, retries included, so the header is asked for again
        // even when the tabs already exist.
        headerPresenter.receiveData(1, carId);
        titlePresenter.receiveData(1, carId);
    }

    /**
     * Only these four codes make a content tab; a tab of any other type becomes a questions tab.
     */
    private static boolean isContentType(String type) {
        return FixerApi2.typeTwoCode.equals(type) || FixerApi2.typeThreeCode.equals(type)
                || FixerApi2.typeFourCode.equals(type) || FixerApi2.typeFiveCode.equals(type);
    }

    private class HeaderView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object data) {
            // After unbind the views are null; a late reply returns early and does not touch them.
            if (isFinishing() || tvCarName == null) {
                return;
            }
            // The reply has to be a CarDetailHeaderBean.DataBean; it is kept in header for the
            // share button.
            header = (CarDetailHeaderBean.DataBean) data;
            tvCarName.setText(header.getName());
            layoutTitle.setText(header.getName());
            // With no picture address the load is skipped and imvCar keeps what it showed before.
            if (StringUtils.isNotEmpty(header.getImg())) {
                ImageLoaderBean bean = new ImageLoaderBean.Builder().isFit(false).build();
                ImageLoaderPresenter.getInstance(CarDetailActivity.this).load(header.getImg(), imvCar, bean);
            }
        }
    }

    private class TitleView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object data) {
            if (isFinishing() || viewPager == null) {
                return;
            }
            List<CarDetailTitleBean.DataBean> tabs = (List<CarDetailTitleBean.DataBean>) data;
            // Tabs are built once; a reload after a failure finds them still empty.
            if (fragments.size() == 0) {
                for (CarDetailTitleBean.DataBean tab : tabs) {
                    tabTitles.add(tab.getName());
                    if (isContentType(tab.getType())) {
                        // Both kinds of fragment get the tab's type and carId, so each page loads
                        // its content for this car and tab.
                        fragments.add(FragmentFactory.createFragment(FragmentFactory.TAB_CAR_DETAIL_CONTENT,
                                false, tab.getType(), "", carId));
                    } else {
                        fragments.add(FragmentFactory.createFragment(FragmentFactory.TAB_CAR_DETAIL_QA,
                                false, tab.getType(), "", carId));
                    }
                }
                viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragments));
                // The limit equals the tab count, at least 1, so once created every tab stays
                // alive: with 5 tabs the limit is 5.
                viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
                // Called after setAdapter, because the tabs take their titles from the adapter.
                tabLayout.setupWithViewPager(viewPager);
            }
            if (fragments.size() == 0) {
                vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
            } else {
                vgEmpty.hide();
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            // Only a failed tab request switches to the network error; a failed header request
            // shows only the default error.
            onNoNetwork();
        }
    }

    @Override
    public void onNoNetwork() {
        // vgEmpty is null after unbind, so a late error is ignored.
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right_l})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right_l:
                // Shared once the header has come with a page address.
                if (header == null || StringUtils.isEmpty(header.getShare_url())) {
                    return;
                }
                Intent intent = new Intent(this, ShareDialogActivity.class);
                // The car name is the share title, with the default text as content.
                intent.putExtra("title", header.getName());
                intent.putExtra("content", UIUtils.getString(R.string.share_default_content));
                intent.putExtra("share_url", header.getShare_url());
                startActivityBottomAnim(intent);
                break;
        }
    }
}
