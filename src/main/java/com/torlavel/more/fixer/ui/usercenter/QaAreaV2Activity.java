/*
 * Shows two fixed tabs of question-area fragments and an ask button whose action follows the
 * user's current service order. initEvent builds both fragments, the pager and the tab strip once,
 * and a page listener hides the ask button on every tab but the first. Each onResume and each
 * OrderEndEvent runs loadMyOrders. The response reaches handleOrders through OrdersView and sets
 * orderStatus, orderNumber and imId, which onViewClicked then reads. The progress dialog for each
 * order request is closed on success, on error, or in onDestroy.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.netease.nim.uikit.vdo.OrderEndEvent;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.OrderApi2;
import com.torlavel.more.fixer.bean.MyServiceOrdersBean;
import com.torlavel.more.fixer.netease.myutils.ImChatHelper;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.AskTypeDialog;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.widght.CustomTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class QaAreaV2Activity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.imv_ask)
    ImageView imvAsk;
    @Bind(R.id.tabLayout)
    CustomTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    private Dialog progressDialog;

    private enum GOINGORTERTYPE {
        NOORDER, SERVICING, MATCHING
    }

    private FragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Equals the fixed number of tabs, so both fragments stay alive while swiping between them.
     */
    private static final int pageLimit = 2;
    /**
     * A fixed-size list with one title per fragment: it must keep the same length as fragments,
     * and nothing can be added to it.
     */
    private List<String> titles = Arrays.asList("", "");

    /**
     * Derived from the first loaded order and read by the ask button handler; it stays NOORDER for
     * guests and before the first response.
     */
    private GOINGORTERTYPE orderStatus = GOINGORTERTYPE.NOORDER;
    private String orderNumber = "";
    private String imId = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_qaarea2);
    }

    /**
     * Nothing is prepared here; all views are set up in initEvent.
     */
    @Override
    public void init() {

    }

    @Override
    public void initEvent() {
        // The two fragments are added once, in the same order as titles, so tab 0 pairs with the
        // first title.
        fragments.add(FragmentFactory.createFragment(58, false));
        fragments.add(FragmentFactory.createFragment(59, false));

        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pageLimit);
        // The listener changes the ask button only when the page changes, so the button's
        // visibility on first display comes from the layout.
        viewPager.addOnPageChangeListener(new QaAreaV2Activity.PageChangeListener());

        tabLayout.setupWithViewPager(viewPager);

    }

    @OnClick({R.id.layout_title_left, R.id.imv_ask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.imv_ask:
                // A guest is sent to the login screen instead. With no order, the ask-type screen
                // opens without a transition; a matching order only shows a toast. A servicing
                // order opens a one-to-one chat when imId and orderNumber are both non-empty, and
                // otherwise shows a toast.
                if (checkLogin()) {
                    if (orderStatus == GOINGORTERTYPE.NOORDER) {
                        startActivityNoAnim(new Intent(QaAreaV2Activity.this, AskTypeDialog.class));
                    } else if (orderStatus == GOINGORTERTYPE.MATCHING) {
                        UIUtils.showToastSafe("\u60a8\u7684\u8ba2\u5355\u6b63\u5728\u5339\u914d\u4e2d\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85");
                    } else {
                        if (StringUtils.isNotEmpty(orderNumber) && StringUtils.isNotEmpty(imId)) {
                            ImChatHelper.getInstance().openP2pChat(QaAreaV2Activity.this, imId, orderNumber, "");
                        } else {
                            UIUtils.showToastSafe("");
                        }
                    }

                }

                break;
        }
    }

    private boolean checkLogin() {
        if (UserUtil.isLogin()) {
            return true;
        }

        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the ask button in step with an order that changed while
        // another screen was in front.
        loadMyOrders();
    }

    private void loadMyOrders() {
        // Guests make no request, so the order state keeps its last value.
        if (UserUtil.isNotLogin()) return;

        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));

        new UniversalPresenter(new QaAreaV2Activity.OrdersView(), OrderApi2.ServingOrdersModel.class).receiveData(1, "1");
    }

    private class OrdersView extends UniversalViewImpl {

        @Override
        public void showData(int position, Object data) {
            handleOrders(position, (List<MyServiceOrdersBean.DataBean>) data);
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    private void handleOrders(int position, List<MyServiceOrdersBean.DataBean> list) {
        if (isFinishing()) {
            return;
        }

        dismissProgress();
        // Only the first order counts. Status "1" or "2" gives MATCHING with the number and IM id
        // cleared. "3" gives SERVICING with the order number and, if skill_info exists, its IM id
        // and a circular icon sized for 60 dp. Any other status changes nothing.
        if (list.size() == 0) {
            orderStatus = GOINGORTERTYPE.NOORDER;
            orderNumber = "";
            imId = "";
            imvAsk.setImageResource(R.drawable.pop_ask);
        } else if (list.get(0).getStatus().equals("2") || list.get(0).getStatus().equals("1")) {
            orderStatus = GOINGORTERTYPE.MATCHING;
            orderNumber = "";
            imId = "";
            imvAsk.setImageResource(R.drawable.pop_ask);
        } else if (list.get(0).getStatus().equals("3")) {
            orderStatus = GOINGORTERTYPE.SERVICING;
            orderNumber = list.get(0).getNumber();
            MyServiceOrdersBean.DataBean.SkillInfoBean skill_info = list.get(0).getSkill_info();
            if (skill_info != null) {
                imId = skill_info.getIm_id();
                String icon = skill_info.getIcon();
                if (StringUtils.isNotEmpty(icon)) {
                    ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder().isFit(false).isCircle(true)
                            .build();
                    ImageLoaderPresenter.getInstance(this).load(PicUrlUtil.parseThumbUrl(icon, UIUtils.dip2px(60)),
                            imvAsk, imageLoaderBean);
                } else {
                    imvAsk.setImageResource(R.drawable.pop_ask);
                }
            } else {
                imvAsk.setImageResource(R.drawable.pop_ask);
            }
        }
    }

    /**
     * Closes and forgets the dialog unless the activity is already finishing, a case onDestroy
     * handles.
     */
    private void dismissProgress() {
        if (isFinishing()) return;

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // A progress dialog still showing is dismissed here, since dismissProgress skips it once the
        // screen is finishing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }

    /**
     * 订单完成后刷新数据
     */
    @Subscribe
    public void onMainThread(OrderEndEvent event) {
        loadMyOrders();
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Worked example: swiping to tab 1 hides the ask button and removes it from the
            // layout, and returning to tab 0 shows it again.
            if (position == 0) {
                imvAsk.setVisibility(View.VISIBLE);
            } else {
                imvAsk.setVisibility(View.GONE);
            }
        }

    }

}
