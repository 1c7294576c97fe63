/*
 * Shows one brand's area. The brand id comes from the launching intent, and one detail request
 * fills the header, the share data and the follow button. Each menu entry in the reply becomes a
 * tab with its own fragment in a ViewPager. Two inner callbacks take presenter results: one for
 * the detail, and one for follow and unfollow, which also posts a BrandLikeEvent. The empty layout
 * shows the loading, error and no-tab states, and its retry actions repeat the detail request.
 */
package com.torlavel.more.fixer.ui.brand;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.BrandAreaDetailBean;
import com.torlavel.more.fixer.event.BrandLikeEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.widght.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrandAreaDetailActivity extends BaseAppGeneralActivity {

    /**
     * Package-private so the binder can assign them. They are null after unbinding, which is why
     * vgEmpty is null-checked before use.
     */
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right_r)
    ImageView layoutTitleRightR;
    @Bind(R.id.tabLayout)
    CustomTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.imv_pic)
    RoundImageView imvPic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_watch)
    TextView tvWatch;


    private Dialog loadingDialog;
    private UniversalPresenter presenter;

    private BaseFragmentPagerAdapter pagerAdapter;
    /**
     * Rebuilt together on each successful detail load, with tabTitles and fragments index-aligned,
     * one entry per menu item.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private List<BrandAreaDetailBean.DataBean.MenuBean> menuList = new ArrayList<>();

    /**
     * Empty until initEvent reads the id extra, which yields null if the extra is missing. It is
     * sent with every request and used in the share link.
     */
    private String brandId = "";
    private String brandName = "";

    private String shareDescription = "";
    private String shareImageUrl = "";

    /**
     * Set from the server when the detail loads. After that it is set from the server's reply to
     * each successful follow or unfollow.
     */
    private boolean watched = false;


    @Override
    public void initView() {
        setContentView(R.layout.activity_brandarea);
    }

    @Override
    public void init() {
        layoutTitle.setText("");
        layoutTitleRightR.setImageResource(R.drawable.title_share);
        // Starts in the loading state. Both the empty-view tap and the reload button repeat the
        // detail request.
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadBrandData();
            }

            @Override
            public void onReloadClick() {
                loadBrandData();
            }
        });
    }

    @Override
    public void initEvent() {
        brandId = getIntent().getStringExtra("id");
        loadBrandData();
    }


    private void loadBrandData() {
        // Created once and reused, so a retry goes through the same loader and callback.
        if (presenter == null) {
            presenter = new UniversalPresenter(new BrandAreaDetailCallback(), FixerApi2.BrandAreaDetailLoader.class);
        }
        presenter.receiveData(1, brandId);
    }

    @Override
    public void onNoNetwork() {
        // vgEmpty is null once the views are unbound, so a late error is ignored.
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    private void refreshTabs() {
        if (vgEmpty == null) {
            return;
        }

        // With no tabs, the custom empty image and text stay up; otherwise the empty layout is
        // hidden.
        if (fragments.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right_r, R.id.tv_watch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right_r:
                // The share title, description and image come from the last detail load; before
                // one completes they are empty strings.
                Intent shareIntent = new Intent(BrandAreaDetailActivity.this, ShareDialogActivity.class);
                shareIntent.putExtra("title", "示例应用-" + brandName + "专区");
                shareIntent.putExtra("content", shareDescription);
                shareIntent.putExtra("share_url", "http://share.example/brandAreaDetail?id=" + brandId);
                shareIntent.putExtra("imageUrl", shareImageUrl);
                startActivityBottomAnim(shareIntent);

                break;
            case R.id.tv_watch:
                // A logged-out user is sent to the login screen and no request is made; the click
                // is not replayed after login.
                if (!checkLoggedIn()) {
                    return;
                }
                // A new presenter is made per click. Repeated clicks before a response send
                // repeated requests, and each success sets the state from the server's reply.
                if (watched) {
                    // The request follows the local state: while following, an unfollow is sent;
                    // otherwise a follow.
                    UniversalPresenter watchPresenter = new UniversalPresenter(new BrandAreaWatchCallback(), FixerApi2.CancelBrandFollowLoader.class);
                    watchPresenter.receiveData(1, brandId);
                } else {
                    UniversalPresenter watchPresenter = new UniversalPresenter(new BrandAreaWatchCallback(), FixerApi2.BrandFollowLoader.class);
                    watchPresenter.receiveData(1, brandId);
                }
                break;
        }
    }


    private boolean checkLoggedIn() {
        if (UserUtil.isLogin()) {
            return true;
        }
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }


    private void updateWatchButton() {
        if (watched) {
            tvWatch.setText("已关注");
            tvWatch.setTextColor(UIUtils.getColor(R.color.txt_color_999999));
            tvWatch.setBackgroundResource(R.drawable.bg_round22_solidtranslate_stroke999999);
        } else {
            tvWatch.setText("+关注");
            tvWatch.setTextColor(UIUtils.getColor(R.color.main_color));
            tvWatch.setBackgroundResource(R.drawable.bg_round22_solidtranslate_strokemain);
        }
    }


    private void dismissLoading() {
        // Does nothing once finishing. Otherwise it dismisses a showing dialog and drops the
        // reference, so a second call does nothing.
        if (isFinishing()) {
            return;
        }

        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }


    private class BrandAreaDetailCallback extends UniversalViewImpl<BrandAreaDetailBean.DataBean> {
        public BrandAreaDetailCallback() {
        }

        public void onDetailLoaded(int netLoadType, BrandAreaDetailBean.DataBean data) {
            if (isFinishing()) {
                return;
            }
            brandName = data.getName();
            shareDescription = data.getShare_description();
            // An empty share description from the server falls back to a fixed string resource.
            if (StringUtils.isEmpty(shareDescription)) {
                shareDescription = UIUtils.getString(R.string.share_brand_list);
            }
            shareImageUrl = data.getLogo_img();
            layoutTitleRightR.setVisibility(View.VISIBLE);
            layoutTitle.setText(data.getName() + "专区");
            tvName.setText(data.getName());
            watched = data.isWatched();
            updateWatchButton();
            ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder()
                    .isFit(false)
                    .build();
            // The image URL is turned into a thumbnail URL sized to 55 dp in pixels before it is
            // loaded.
            ImageLoaderPresenter.getInstance(BrandAreaDetailActivity.this).load(PicUrlUtil.parseThumbUrl(data.getImg(), UIUtils.dip2px(55)),
                    imvPic,
                    imageLoaderBean
            );
            List<BrandAreaDetailBean.DataBean.MenuBean> menus = data.getMenu();
            // A null menu counts as empty, which leads to the empty-content state in refreshTabs.
            if (menus == null) {
                menus = new ArrayList<>();
            }
            // Clearing the three lists first keeps a reload from appending a second set of tabs.
            menuList.clear();
            menuList.addAll(menus);
            fragments.clear();
            tabTitles.clear();

            for (BrandAreaDetailBean.DataBean.MenuBean menuBean : menuList) {
                tabTitles.add(menuBean.getName());
                // The checks run in this order, so a menu that is both a function area and a video
                // area takes the first branch. Each branch passes a different first number to
                // FragmentFactory, and only the first branch omits the pid.
                if (menuBean.isFunctionArea()) {
                    fragments.add(FragmentFactory.createFragment(51, false, brandId, menuBean.getC_id()));
                } else if (menuBean.isVideoArea()) {
                    fragments.add(FragmentFactory.createFragment(53, false, brandId, menuBean.getC_id(), menuBean.getPid()));
                } else if (menuBean.hasCategory()) {
                    fragments.add(FragmentFactory.createFragment(52, false, brandId, menuBean.getC_id(), menuBean.getPid()));
                } else {
                    fragments.add(FragmentFactory.createFragment(50, false, brandId, menuBean.getC_id(), menuBean.getPid()));
                }
            }
            pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
            viewpager.setAdapter(pagerAdapter);
            // One offscreen page per tab keeps every tab's fragment alive once created. ViewPager
            // raises a limit below 1 to 1, so an empty menu still works.
            viewpager.setOffscreenPageLimit(fragments.size());
            tabLayout.setModeScrollableLittleTabLeft();
            tabLayout.setupWithViewPager(viewpager);

            refreshTabs();
        }

        @Override
        public void showData(int netLoadType, BrandAreaDetailBean.DataBean dataBean) {
            onDetailLoaded(netLoadType, dataBean);
        }

        @Override
        public void showError(String errMsg) {
            // Any detail error, not only a network failure, ends in the network-error view.
            super.showError(errMsg);
            BrandAreaDetailActivity.this.onNoNetwork();
        }
    }

    class BrandAreaWatchCallback extends UniversalViewImpl<Boolean> {
        public void onWatchToggled(int netLoadType, Boolean joined) {
            if (isFinishing()) {
                return;
            }
            dismissLoading();

            // Other screens receive the server's value, and the local state below follows it.
            EventBus.getDefault().post(new BrandLikeEvent(joined, brandId));

            watched = joined;
            updateWatchButton();
        }

        @Override
        public void showData(int netLoadType, Boolean data) {
            onWatchToggled(netLoadType, data);
        }

        @Override
        public void showError(String errMsg) {
            super.showError(errMsg);
            // On failure the follow state and button stay as they were; only the dialog is
            // dismissed.
            dismissLoading();
        }
    }

}
