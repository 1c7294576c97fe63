/*
 * Drives the fixer's order home screen: a strip of orders being served, a list of open orders to
 * grab, balance and today's figures, and a login or certification banner. loadOrders asks three
 * UniversalPresenter instances for data; their inner view classes write results into the shared
 * serviceOrders and allOrders lists, refresh the adapters and empty layout, and end
 * pull-to-refresh. Loads run when the fragment is both resumed and visible, on pull, on the
 * throttled refresh button and after an order ends. EventBus events push new orders to the top,
 * gray out timed-out ones and update chat unread state.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.netease.nim.uikit.vdo.OrderEndEvent;
import com.sunfusheng.marqueeview.MarqueeView;
import com.pritetra.lib_base.base_bean.LoginBean;
import com.pritetra.lib_base.base_business.JPushUtil;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralInnerGridView;
import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.OrderAdapter;
import com.torlavel.more.fixer.adapter.ServiceMemberAdapter;
import com.torlavel.more.fixer.bean.AllOrderBean;
import com.torlavel.more.fixer.bean.MyServiceOrdersBean;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.core.ActionHolder;
import com.torlavel.more.fixer.core.BoolSupplierHolder;
import com.torlavel.more.fixer.event.AccountLogoutEvent;
import com.torlavel.more.fixer.event.LogoutEvent;
import com.torlavel.more.fixer.event.MessageRefreshEvent;
import com.torlavel.more.fixer.event.OrderCountDownEndEvent;
import com.torlavel.more.fixer.event.UnreadCountEvent;
import com.torlavel.more.fixer.api.OrderApi2.AllOrdersModel;
import com.torlavel.more.fixer.api.OrderApi2.ServingOrdersModel;
import com.torlavel.more.fixer.api.FixerApi.SkillInfoModel;
import com.torlavel.more.fixer.netease.myutils.ImChatHelper;
import com.torlavel.more.fixer.netease.myutils.IMLoginUtil;
import com.torlavel.more.fixer.ui.account.FixerAuthActivity;
import com.torlavel.more.fixer.ui.account.FixerAuthHigherActivity;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.dialog.NewOrderDialog;
import com.torlavel.more.fixer.ui.usercenter.wallet.MyWalletActivity;
import com.torlavel.more.fixer.util.AppConstants;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.NewbieGuideHelper;
import com.torlavel.more.fixer.util.RobOrderHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修理工订单页面
 */

public class OrderRobFragment extends BaseMainFragment implements ActionHolder.Action {

    //正在服务
    @Bind(R.id.marqueeView)
    MarqueeView marqueeView;
    @Bind(R.id.gridview)
    GeneralInnerGridView gridview;

    //抢单列表
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.lv_orders)
    GeneralInnerListView lvOrders;
    @Bind(R.id.ptrView)
    GeneralPTRView ptrView;
    @Bind(R.id.scrollView)
    ListenerAndTopScrollView scrollView;
    @Bind(R.id.empty_allorder)
    EmptyLayout emptyAllOrder;

    @Bind(R.id.horizontal_sv)
    HorizontalScrollView horizontalSV;

    @Bind(R.id.tv_status_info)
    TextView tvStatusInfo;
    @Bind(R.id.tv_status_login)
    TextView tvStatusLogin;
    @Bind(R.id.iv_status_right)
    ImageView ivStatusRight;
    @Bind(R.id.vg_status_login)
    LinearLayout vgStatusLogin;
    @Bind(R.id.tv_money_balance)
    TextView tvMoneyBalance;
    @Bind(R.id.tv_order_today)
    TextView tvOrderToday;
    @Bind(R.id.tv_money_today)
    TextView tvMoneyToday;
    @Bind(R.id.vg_wallet)
    LinearLayout vgWallet;
    @Bind(R.id.vg_running_order)
    ViewGroup vgRunningOrder;
    @Bind(R.id.vg_allorder)
    ViewGroup vgAllOrder;

    /**
     * Both adapters are built on serviceOrders and allOrders themselves, so every change to those
     * lists must be followed by notifyDataSetChanged on the matching adapter.
     */
    private ServiceMemberAdapter serviceOrderAdapter;
    private OrderAdapter allOrderAdapter;
    /**
     * Presenters are created lazily in loadOrders and then reused; each one reports to one of the
     * inner view classes below.
     */
    private UniversalPresenter serviceOrdersPresenter;
    private UniversalPresenter allOrdersPresenter;
    private UniversalPresenter loginPresenter;
    private AllOrdersView allOrdersView;
    private List<MyServiceOrdersBean.DataBean> serviceOrders = new ArrayList<>();
    private List<AllOrderBean.DataBean> allOrders = new ArrayList<>();
    /**
     * At most one order dialog is kept; dismissOrderDialog closes it and nulls the field before a
     * new one is assigned.
     */
    private NewOrderDialog orderDialog;
    private TextView higherAuthView;
    /**
     * Taken from the first extra argument of newInstance and handed to the newbie guide; stays
     * null when none was passed.
     */
    private ImageView fragmentIcon;
    /**
     * Holds the ordernum of the last pushed order received by onReceive.
     */
    private String orderNumber = "";
    private View emptyCustomView;
    private View emptyView;
    /**
     * Time of the last manual refresh that reached the network, in milliseconds; 0 lets the next
     * refresh button press load at once, which is why pull-to-refresh and order-end events reset
     * it.
     */
    private long lastRefreshTime = 0;


    public static BaseMainFragment newInstance(String myTitle, Object... objects) {
        // The title is kept both in mContent and in the argument bundle under the key
        // "BaseFragment".
        OrderRobFragment oki = new OrderRobFragment();
        oki.mContent = myTitle;
        // An empty objects array or a first element that isn't an ImageView throws a runtime
        // exception, which is caught, leaving fragmentIcon null; the icon argument is therefore
        // optional.
        try {
            oki.fragmentIcon = (ImageView) objects[0];
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // 传递数据
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", myTitle);
        oki.setArguments(bundle);
        MyLog.d("创建fragment " + myTitle);
        return oki;
    }


    @Override
    public View getSuccessfulView() {
        View view = UIUtils.inflate(R.layout.fragment_main_1);
        return view;
    }

    @Override
    public void initEvent() {
        // Guarded so a second initEvent call doesn't register again, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // show(6) is deferred through RxJavaUtil.delayLoad instead of being called directly in
        // this method.
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        setupRefreshAndEmpty();
        //滚动公告栏
        ArrayList<String> tips = new ArrayList<>();
        // Tips are copied in array order into a new list for the marquee, which starts scrolling
        // at once; setUserVisibleHint later starts and stops the flipping.
        for (int i = 0; i < AppConstants.TIPS_ARRAY.length; i++) {
            tips.add(AppConstants.TIPS_ARRAY[i]);
        }
        marqueeView.startWithList(tips);
        //正在服务
        serviceOrderAdapter = new ServiceMemberAdapter(getActivity(), serviceOrders);
        gridview.setAdapter(serviceOrderAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes serviceOrders directly because the adapter was built on
                // that same list. Orders whose number RobOrderHelper rejects open nothing, and an
                // order without user info is skipped, since the chat call needs the customer's IM
                // id.
                MyServiceOrdersBean.DataBean dataBean = serviceOrders.get(position);
                if (!RobOrderHelper.getInstance().isValidOrderNumber(dataBean.getNumber())) {
                    return;
                }

                if (dataBean.getUser_info() != null) {
                    ImChatHelper.getInstance().openP2pChat(getActivity(), dataBean.getUser_info().getIm_id(), dataBean.getNumber(), "头像");
                }

            }
        });
        allOrderAdapter = new OrderAdapter((BaseActivity) getActivity(), allOrders, lvOrders);
        lvOrders.setAdapter(allOrderAdapter);
        lvOrders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any open dialog is dismissed first so taps on several orders never stack
                // dialogs; the new dialog is kept in orderDialog so a later push or logout can
                // close it.
                AllOrderBean.DataBean dataBean = allOrders.get(position);
                dismissOrderDialog();
                orderDialog = new NewOrderDialog((BaseActivity) getActivity(), dataBean);
                orderDialog.show();
            }
        });

        // An empty status makes refreshLoginStatus use the cached certification state;
        // ActionHolder then points at this fragment so perform can show a held-back dialog.
        refreshLoginStatus("");
        ActionHolder.setAction(this);
        // 新手教程
        NewbieGuideHelper.getInstance().showOrderGuide(this, vgAllOrder, vgRunningOrder, fragmentIcon);
    }

    /**
     * Minimum gap of 10 seconds between refresh button presses that actually request all orders.
     */
    private static final long REFRESH_INTERVAL_MS = 10000;

    /**
     * 设置刷新和空对象 EmptyLayout
     */
    private void setupRefreshAndEmpty() {
        scrollView.setOutSide(true);

        //PullToRefresh
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                // Zeroing the throttle time lets a refresh button press right after a pull still
                // load. The pull itself passes isManualRef false, so it always requests service
                // orders, balance and all orders regardless of the throttle.
                lastRefreshTime = 0;
                loadOrders(false, false);
            }

            @Override
            public void onPtrLoadMore() {
            }
        });


        //EmptyLayout
        emptyAllOrder.setViewInner(lvOrders);
        // The empty layout wraps lvOrders and uses empty_allorder as its empty content; it is
        // shown right away until the first result decides.
        emptyAllOrder.replace(R.layout.empty_allorder);
        emptyAllOrder.show();

        // Lookups are wrapped in a catch; a failure here leaves emptyCustomView or higherAuthView
        // null, and later users of higherAuthView check for null.
        try {
            View view = emptyAllOrder.getEmptyView();
            if (view != null) {
                TextView emptyTipsView = (TextView) view.findViewById(R.id.tv_tip_3);

                emptyCustomView = view.findViewById(R.id.vg_empty_custom_inner);
                higherAuthView = (TextView) view.findViewById(R.id.tv_bottom_auth_higher);
                TextView toplistView = (TextView) view.findViewById(R.id.tv_bottom_toplist);
                if (higherAuthView != null) {
                    higherAuthView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logged-in users open the higher certification screen with the home
                            // page recorded as the source; others are sent to login instead.
                            if (UserUtil.isLogin()) {
                                BbsTracker.getInstance().trackAuthHigherClick(getActivity(), "首页");
                                Intent intent = new Intent(getActivity(), FixerAuthHigherActivity.class);
                                intent.putExtra("from", "首页");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }

                        }
                    });
                }
                if (toplistView != null) {
                    toplistView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BbsTracker.getInstance().trackToplistClick(getActivity());
                            Intent intent = new Intent(getActivity(), H5Activity.class);
                            intent.putExtra("url", "http://skill.example/rankingList");
                            intent.putExtra("h5_type", "h5_toplist");
                            startActivity(intent);
                        }
                    });
                }

                // Only a visible tip gets the inline image. The ImageGetter treats the img src as
                // a resource id and parses it with Integer.parseInt, so a non-numeric src would
                // throw and land in the catch below.
                if (emptyTipsView != null && emptyTipsView.getVisibility() == View.VISIBLE) {
                    emptyTipsView.setText(Html.fromHtml("您也可以点击 <img src='2131231594'> 刷新",
                            new Html.ImageGetter() {
                                @Override
                                public Drawable getDrawable(String source) {
                                    int id = Integer.parseInt(source);
                                    Drawable drawable = getResources().getDrawable(id);
                                    //setBounds必须设置，否则图片不会显示
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    return drawable;
                                }
                            }, null));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除已有的服务的订单
     */
    private void clearServiceOrders() {
        // Cleared in place rather than replaced, because the adapter holds this same list; the
        // marquee then takes the strip's place.
        serviceOrders.clear();
        if (serviceOrderAdapter != null)
            serviceOrderAdapter.notifyDataSetChanged();

        updateServiceOrderVisibility();
    }

    /**
     * 请求网络加载订单数据
     *
     * @param dataOnly    是否自动刷新
     * @param isManualRef 是否手动刷新
     */
    private void loadOrders(boolean dataOnly, boolean isManualRef) {
        // Service orders and balance need a login and are skipped on a refresh button press;
        // logged-out users instead see zero figures and an empty serving strip.
        if (UserUtil.isLogin()) {
            //正在服务
            if (!isManualRef) {
                if (serviceOrdersPresenter == null)
                    serviceOrdersPresenter = new UniversalPresenter(new ServiceOrdersView(), ServingOrdersModel.class);
                serviceOrdersPresenter.receiveData(1);

                //余额和收入
                if (loginPresenter == null)
                    loginPresenter = new UniversalPresenter(new LoginInfoView(), SkillInfoModel.class);
                loginPresenter.receiveData(1, "2");
            }
        } else {
            showBalance((LoginBean.DataBean) null);
            clearServiceOrders();
        }

        //等数据，隐藏一些瓦片
        if (emptyAllOrder != null && allOrders != null && allOrders.size() == 0)
            emptyAllOrder.show(emptyCustomView, emptyView, true);

        //全部类型订单
        if (allOrdersPresenter == null || allOrdersView == null) {
            allOrdersView = new AllOrdersView();
            allOrdersPresenter = new UniversalPresenter(allOrdersView, AllOrdersModel.class);
        }
        // dataOnly is true for automatic loads from refreshOnShow and order-end events, false for
        // pull and button presses.
        allOrdersView.setAutoRefresh(dataOnly);
        if (!isManualRef) {
            BbsTracker.getInstance().trackAllOrdersLoad(getActivity());
            allOrdersPresenter.receiveData(1);
        } else {
            // With lastRefreshTime 0 the first press always loads. A second press 4 seconds later
            // is skipped and, after a random delay of 10 to 299 ms (Math.random() * 290 + 10 cast
            // to int), only re-applies the empty state.
            if (System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL_MS) {
                lastRefreshTime = System.currentTimeMillis();
                BbsTracker.getInstance().trackAllOrdersLoad(getActivity());
                allOrdersPresenter.receiveData(1);
            } else {
                MyLogV2.d_net("全部订单 delay");
                RxJavaUtil.delayLoad((int) (Math.random() * 290 + 10), new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
                        updateEmptyState();
                    }
                });
            }
        }
    }

    /**
     * 请求完数据后更新空状态
     */
    private void updateEmptyState() {
        // Returns when the empty layout isn't bound; otherwise an empty list shows the empty
        // layout and a non-empty one hides it.
        if (emptyAllOrder == null || allOrders == null) return;
        if (allOrders.size() == 0) {
            emptyAllOrder.show(emptyCustomView, emptyView, false);
        } else {
            emptyAllOrder.hide();
        }
    }

    /**
     * 显示余额和下单数和收入
     *
     * @param skillInfoBean
     */
    private void showBalance(LoginBean.DataBean skillInfoBean) {
        // Does nothing once the host activity is gone or finishing, since every span needs the
        // activity as context.
        if (getActivity()==null || getActivity().isFinishing())
            return;

        // With no data every figure reads zero: balance becomes "0元", with the digit at index 0 in
        // the 22 style and the unit at index 1 in the 13 style.
        if (skillInfoBean == null) {
            try {
                String string = 0 + "元";
                SpannableString spannableString = new SpannableString(string);
                spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.style_txtsize_22), 0, ("" + 0).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.style_txtsize_13), ("" + 0).length(), ("" + 0).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMoneyBalance.setText(spannableString, TextView.BufferType.SPANNABLE);
            } catch (RuntimeException e2) {
                e2.printStackTrace();
                tvMoneyBalance.setText(0 + "元");
            }
            try {
                String strOrders = 0 + "单";
                SpannableString spannableString3 = new SpannableString(strOrders);
                spannableString3.setSpan(new TextAppearanceSpan(getActivity(), R.style.style_txtsize_22), 0, ("" + 0).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString3.setSpan(new TextAppearanceSpan(getActivity(), R.style.style_txtsize_13), ("" + 0).length(), ("" + 0).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOrderToday.setText(spannableString3, TextView.BufferType.SPANNABLE);
            } catch (RuntimeException e2) {
                e2.printStackTrace();
                tvOrderToday.setText(0 + "单");
            }
            try {
                String strTodayMoney = 0 + "元";
                SpannableString spannableString2 = new SpannableString(strTodayMoney);
                spannableString2.setSpan(new TextAppearanceSpan(getActivity(), R.style.style_txtsize_22), 0, ("" + 0).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString2.setSpan(new TextAppearanceSpan(getActivity(), R.style.style_txtsize_13), ("" + 0).length(), ("" + 0).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMoneyToday.setText(spannableString2, TextView.BufferType.SPANNABLE);
            } catch (RuntimeException e2) {
                e2.printStackTrace();
                tvMoneyToday.setText(0 + "元");
            }
        } else {
            // Each figure is built the same way: the value, or "0" when empty, then a
            // one-character unit. For balance "12.5" the text is "12.5元", the 22 style covers
            // indexes 0 to 4 and the 13 style covers 4 to 5. If building the spans throws, the
            // plain text is set with the raw getter value.
            try {
                //钱包余额
                String balance = skillInfoBean.getBalance();
                if (StringUtils.isEmpty(balance)) balance = "0";

                String string = balance + "元";
                SpannableString spannableString = new SpannableString(string);
                spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.style_txtsize_22), 0, ("" + balance).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(getActivity(), R.style.style_txtsize_13), ("" + balance).length(), ("" + balance).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMoneyBalance.setText(spannableString, TextView.BufferType.SPANNABLE);
            } catch (RuntimeException e2) {
                e2.printStackTrace();
                tvMoneyBalance.setText(skillInfoBean.getBalance() + "元");
            }
            try {
                //今日订单
                String today_order = skillInfoBean.getToday_order();
                if (StringUtils.isEmpty(today_order)) today_order = "0";
                String strOrders = today_order + "单";
                SpannableString spannableString3 = new SpannableString(strOrders);
                spannableString3.setSpan(new TextAppearanceSpan(getActivity(), R.style.style_txtsize_22), 0, ("" + today_order).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString3.setSpan(new TextAppearanceSpan(getActivity(), R.style.style_txtsize_13), ("" + today_order).length(), ("" + today_order).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOrderToday.setText(spannableString3, TextView.BufferType.SPANNABLE);
            } catch (RuntimeException e2) {
                e2.printStackTrace();
                tvOrderToday.setText(skillInfoBean.getToday_order() + "单");
            }
            try {
                //今日收入
                String today_money = skillInfoBean.getToday_money();
                if (StringUtils.isEmpty(today_money)) today_money = "0";
                String strTodayMoney = today_money + "元";
                SpannableString spannableString2 = new SpannableString(strTodayMoney);
                spannableString2.setSpan(new TextAppearanceSpan(getActivity(), R.style.style_txtsize_22), 0, ("" + today_money).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString2.setSpan(new TextAppearanceSpan(getActivity(), R.style.style_txtsize_13), ("" + today_money).length(), ("" + today_money).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMoneyToday.setText(spannableString2, TextView.BufferType.SPANNABLE);
            } catch (RuntimeException e2) {
                e2.printStackTrace();
                tvMoneyToday.setText(skillInfoBean.getToday_money() + "元");
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is tracked apart from resume so a reload happens only when both hold; the
        // marquee flips only while the page is visible.
        if (isVisibleToUser) {
            userVisible = true;
            tryLoadWhenVisible();
            if (marqueeView != null) marqueeView.startFlipping();
        } else {
            userVisible = false;
            tryLoadWhenVisible();
            if (marqueeView != null) marqueeView.stopFlipping();
        }
    }

    /**
     * Both flags must be true for tryLoadWhenVisible to reload.
     */
    private boolean resumed = false;
    private boolean userVisible = false;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        tryLoadWhenVisible();
    }

    /**
     * Called from both onResume and setUserVisibleHint, because either can be the last of the two
     * to happen.
     */
    private void tryLoadWhenVisible() {
        if (resumed && userVisible) refreshOnShow();
    }

    /**
     * 当 Fragment 可见，刷新页面显示内容
     */
    private void refreshOnShow() {
        // An automatic load, so it bypasses the refresh button throttle and also fetches service
        // orders and balance when logged in.
        loadOrders(true,false);

        refreshLoginStatus("");

        IMLoginUtil.getInstance().checkKickedOut(getActivity());

        if (higherAuthView != null) {
            // The higher-certification link in the empty view is shown only while UserUtil.isV is
            // true.
            if (UserUtil.isV()) {
                higherAuthView.setVisibility(View.VISIBLE);
            } else {
                higherAuthView.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_refresh, R.id.vg_status_login, R.id.vg_wallet})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views wired in the view binder and branches on
        // the view id.
        switch (view.getId()) {
            case R.id.tv_refresh:
                // isManualRef true applies the 10 second throttle and skips service orders and
                // balance.
                loadOrders(false, true);
                break;
            // 登录状态点击区域，非点击直接跳转到登录页面
            case R.id.vg_status_login:
                if (!UserUtil.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // Only certification states "1", "4" and "5" open the certification screen; other
                // logged-in states, such as "2" or "3", do nothing on tap.
                if (!UserUtil.getIsV().equals("1") && !UserUtil.getIsV().equals("4") && !UserUtil.getIsV().equals("5"))
                    return;

                BbsTracker.getInstance().trackAuthClick(getActivity(), "首页顶部");
                startActivity(new Intent(getActivity(), FixerAuthActivity.class));
                break;
            //钱包
            case R.id.vg_wallet:
                if (!checkLoginForWallet()) return;
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
        }
    }

    /**
     * 钱包前检查是否登录
     *
     * @return
     */
    private boolean checkLoginForWallet() {
        // Returns true only when logged in; otherwise it opens the login screen and returns false
        // so the caller stops.
        if (!UserUtil.isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 列数刷新列表
     */
    private void updateGridColumns() {
        if(gridview==null)
            return;

        // One column per serving order at 55 dp each: three orders give three columns and a width
        // of 165 dp in pixels, so the grid grows sideways inside horizontalSV.
        int myOrderCount = serviceOrders.size();
        gridview.setNumColumns(myOrderCount);
        int itemWid = UIUtils.dip2px(55);
        int allWidth = itemWid * myOrderCount;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                allWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        gridview.setLayoutParams(params);
    }

    /**
     * 切换显示是否有进行中订单
     */
    private void updateServiceOrderVisibility() {
        if (getActivity()==null || getActivity().isFinishing())
            return;
        if(horizontalSV==null || marqueeView==null)
            return;
        // The serving strip and the marquee tips replace each other: tips show only when nothing
        // is being served.
        if (serviceOrders.size() == 0) {
            horizontalSV.setVisibility(View.GONE);
            marqueeView.setVisibility(View.VISIBLE);
        } else {
            horizontalSV.setVisibility(View.VISIBLE);
            marqueeView.setVisibility(View.GONE);
        }
    }

    /**
     * 正在服务的订单
     */
    private class ServiceOrdersView extends UniversalViewImpl {

        @Override
        public void showData(int dateType, Object data) {
            // Data arrives as an Object and is cast to a raw List, so the model must deliver
            // MyServiceOrdersBean.DataBean items.
            onServiceOrders(dateType, (List) data);
        }

        public void onServiceOrders(int dataType, List<MyServiceOrdersBean.DataBean> data) {
            if (getActivity()==null || getActivity().isFinishing())
                return;
            // Replaced in place so the adapter sees the new items; columns and width are
            // recomputed after the size change, then the strip or marquee is chosen.
            serviceOrders.clear();
            serviceOrders.addAll(data);
            if (serviceOrderAdapter != null)
                serviceOrderAdapter.notifyDataSetChanged();

            //动态调整列数 和 设置宽度
            updateGridColumns();
            updateServiceOrderVisibility();

            if(ptrView!=null)
                ptrView.refreshComplete();
            // Unread chat state is refreshed last, after the list and adapter it works on have
            // been updated.
            ImChatHelper.getInstance().refreshOrderUnreadState(getActivity(), serviceOrders, serviceOrderAdapter);
        }

        @Override
        public void showError(String e) {
            super.showError(e);
            if (getActivity()==null || getActivity().isFinishing())
                return;
            // On error the strip is emptied, so the marquee tips take its place.
            ptrView.refreshComplete();
            serviceOrders.clear();
            if (serviceOrderAdapter != null)
                serviceOrderAdapter.notifyDataSetChanged();

            updateServiceOrderVisibility();
        }
    }

    /**
     * 全部的订单
     */
    private class AllOrdersView extends UniversalViewImpl {
        private boolean autoRefresh = true;

        @Override
        public void showData(int dateType, Object data) {
            onAllOrders(dateType, (List) data);
        }

        public void setAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
        }

        public void onAllOrders(int dataType, List<AllOrderBean.DataBean> data) {
            if (getActivity()==null || getActivity().isFinishing())
                return;
            if(ptrView==null)
                return;
            // Countdowns of the outgoing beans are stopped before the list is replaced, since once
            // cleared those beans can no longer be reached here.
            stopCountDowns(false);//stop prev countdowns

            allOrders.clear();
            allOrders.addAll(data);
            // Dedupe runs before the cap, so the kept orders are distinct; with 25 distinct orders
            // only the first 20 stay, in the order received.
            dedupeOrders(allOrders);
            if (allOrders.size() > 20) {
                List<AllOrderBean.DataBean> moreOrders = new ArrayList<>();
                for (int i = 0; i < 20; i++) {
                    moreOrders.add(allOrders.get(i));
                }
                allOrders.clear();
                allOrders.addAll(moreOrders);
            }
            if (allOrderAdapter != null) {
                allOrderAdapter.notifyDataSetChanged();
            }
            // The empty state is decided after trimming, and pull-to-refresh is ended last.
            updateEmptyState();
            ptrView.refreshComplete();
        }

        @Override
        public void showError(String e) {
            super.showError(e);
            if (getActivity()==null || getActivity().isFinishing())
                return;
            if(ptrView==null)
                return;
            // A failed load clears the list and shows the empty layout instead of keeping the old
            // orders.
            allOrders.clear();
            if (allOrderAdapter != null)
                allOrderAdapter.notifyDataSetChanged();
            if (emptyAllOrder != null)
                emptyAllOrder.show(emptyCustomView, emptyView, false);
            ptrView.refreshComplete();
        }
    }

    /**
     * 停止倒数
     */
    private void stopCountDowns(boolean isDestroy) {
        // Stops the countdown of every bean currently in allOrders.
        for (AllOrderBean.DataBean dataBean : allOrders) {
            dataBean.stopCountDown();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Countdowns are stopped and the order dialog dismissed before the fragment goes away; the
        // action holder is cleared unless a newer fragment took it. Then the EventBus
        // registration from initEvent is released.
        stopCountDowns(true);
        dismissOrderDialog();
        pendingDialogShow = false;
        if (ActionHolder.getAction() == this) {
            ActionHolder.setAction(null);
        }

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Sticky subscription on the main thread: an order push posted before this fragment registered
     * is still delivered on registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceive(ParseShowMakeOrderBean smBean) {
        // The sticky copy is removed so the same push isn't delivered again on a later
        // registration.
        ParseShowMakeOrderBean parseShowMakeOrderBean = EventBus.getDefault().removeStickyEvent(ParseShowMakeOrderBean.class);
        if (parseShowMakeOrderBean != null) {
            MyLogV2.d_general("移除了粘性事件");
        }

        AllOrderBean.DataBean bean = smBean.changeToShowOrderBean();
        // A valid pushed order goes to the top; dedupe then keeps that first copy and drops later
        // equal ones, so a push for an order already listed moves it to the top.
        if (RobOrderHelper.getInstance().isValidOrderNumber(bean.getNumber(), false)) {
            allOrders.add(0, bean);
        }
        if (allOrderAdapter != null) {
            allOrderAdapter.notifyDataSetChanged();
        }
        dedupeOrders(allOrders);
        if (allOrderAdapter != null) {
            allOrderAdapter.notifyDataSetChanged();
        }
        if (emptyAllOrder != null) {
            if (allOrders.size() == 0) {
                emptyAllOrder.show(emptyCustomView, emptyView, false);
            } else {
                emptyAllOrder.hide();
            }
        }

        isOrderDialogShowing();
        NewOrderDialog removedOne = orderDialog;

        orderNumber = smBean.get("ordernum");
        //订单推送开关
        if (!JPushUtil.getInstance().isOrderOpened() || (UserUtil.isBusiness_account() || !UserUtil.isV()) && !UserUtil.isBusiness_account()) {
            return;
        }
        // A new push replaces any open dialog. It is shown now only if BoolSupplierHolder holds a
        // supplier that returns true; otherwise pendingDialogShow keeps it for perform.
        dismissOrderDialog();
        orderDialog = new NewOrderDialog((BaseActivity) getActivity(), smBean);
        if (orderDialog != null && BoolSupplierHolder.getSupplier() != null && BoolSupplierHolder.getSupplier().test()) {
            orderDialog.show();
            pendingDialogShow = false;
        } else {
            pendingDialogShow = true;
        }
    }

    /**
     * True while a built dialog waits for perform; cleared once it is shown and in onDestroy.
     */
    private boolean pendingDialogShow = false;

    @Override
    public void perform() {
        // Shows the held dialog once; a dialog already showing, or one dismissed and nulled, is
        // left alone.
        if (orderDialog != null && !orderDialog.isShowing() && pendingDialogShow) {
            orderDialog.show();
            pendingDialogShow = false;
        }
    }

    @Subscribe
    public void onReceive(LogoutEvent event) {
        // Logging out closes any open order dialog.
        dismissOrderDialog();
    }

    /**
     * 是否显示抢单弹框
     */
    private boolean isOrderDialogShowing() {
        return orderDialog != null && orderDialog.isShowing();
    }

    /**
     * 隐藏抢单弹框
     */
    private void dismissOrderDialog() {
        // Nulling after dismiss makes repeated calls do nothing and lets perform see there is no
        // dialog left.
        if (orderDialog != null) {
            orderDialog.dismiss();
            orderDialog = null;
        }
    }

    /**
     * 当订单倒计时结束，置浅灰色
     *
     * @param countDownEvent
     */
    @Subscribe
    public void onMainThread(OrderCountDownEndEvent countDownEvent) {
        // Marks only the first order with the matching number as timed out; the adapter is
        // refreshed even when none matches.
        String number = countDownEvent.getNumber();
        for (AllOrderBean.DataBean allOrder : allOrders) {
            if (allOrder.getNumber().equals(number)) {
                allOrder.setHandTimeOut(true);
                break;
            }
        }
        if (allOrderAdapter != null) {
            allOrderAdapter.notifyDataSetChanged();
        }
    }


    @Subscribe
    public void onMainThread(MessageRefreshEvent event) {
        //更新IM未读消息
        ImChatHelper.getInstance().refreshOrderUnreadState(getActivity(), serviceOrders, serviceOrderAdapter);
    }

    @Subscribe
    public void onMainThread(UnreadCountEvent event) {
        ImChatHelper.getInstance().postUnreadCount(event.getCount(), serviceOrders);
    }


    @Subscribe
    public void onMainThread(OrderEndEvent event) {
        // Resets the throttle and reloads everything as an automatic load once an order ends.
        lastRefreshTime = 0;
        loadOrders(true, false);
    }

    /**
     * 退出账号
     *
     * @param logoutEvent
     */
    @Subscribe
    public void onMainThread(AccountLogoutEvent logoutEvent) {
        // The banner falls back to the cached state and the serving strip is emptied; balance
        // figures keep their values until the next load.
        refreshLoginStatus("");

        clearServiceOrders();
    }

    /**
     * 刷新登录状态显示
     */
    private void refreshLoginStatus(String passStatus) {
        // Returns when any banner view isn't bound yet.
        if(vgStatusLogin==null||tvStatusLogin==null
                ||ivStatusRight==null||tvStatusInfo==null|| tvStatusLogin==null)
            return;
        // An empty status falls back to UserUtil.getIsV, so most callers pass "" for the cached
        // state while the login-info result passes its own auth_status.
        if (StringUtils.isEmpty(passStatus)) {
            passStatus = UserUtil.getIsV();
        }
        MyLogV2.d_general("刷新登录状态 refreshLoginStatus: " + passStatus);
        boolean isLogin = UserUtil.isLogin();
        if (isLogin) {
            if (passStatus.equals("1")) {
                vgStatusLogin.setVisibility(View.VISIBLE);
                tvStatusLogin.setVisibility(View.VISIBLE);
                ivStatusRight.setVisibility(View.VISIBLE);
                tvStatusInfo.setText(R.string.to_identify);
                tvStatusLogin.setText(R.string.to_identify1);
            } else if (passStatus.equals("2")) {
                // 认证中
                vgStatusLogin.setVisibility(View.VISIBLE);
                tvStatusInfo.setText(R.string.personal_notice1);
                tvStatusLogin.setVisibility(View.GONE);
                ivStatusRight.setVisibility(View.GONE);
            } else if (passStatus.equals("4")) {
                // 认证未通过
                vgStatusLogin.setVisibility(View.VISIBLE);
                tvStatusLogin.setVisibility(View.VISIBLE);
                ivStatusRight.setVisibility(View.VISIBLE);
                tvStatusInfo.setText(R.string.identify_fail);
                tvStatusLogin.setText(R.string.again_identify);
            } else if (passStatus.equals("3")) {
                // 已认证
                vgStatusLogin.setVisibility(View.GONE);
            } else if (passStatus.equals("5")) {
                // 子账号
                vgStatusLogin.setVisibility(View.VISIBLE);
                tvStatusLogin.setVisibility(View.VISIBLE);
                ivStatusRight.setVisibility(View.VISIBLE);
                tvStatusInfo.setText(R.string.identify_son);
                tvStatusLogin.setText("");
            } else {
                vgStatusLogin.setVisibility(View.VISIBLE);
                tvStatusLogin.setVisibility(View.VISIBLE);
                ivStatusRight.setVisibility(View.VISIBLE);
                tvStatusInfo.setText(R.string.to_identify);
                tvStatusLogin.setText(R.string.to_identify1);
            }
        } else {
            //未登录
            vgStatusLogin.setVisibility(View.VISIBLE);
            tvStatusLogin.setVisibility(View.VISIBLE);
            ivStatusRight.setVisibility(View.VISIBLE);
            tvStatusInfo.setText(R.string.to_login);
            tvStatusLogin.setText(R.string.to_login1);
        }
    }

    /**
     * 收入和余额信息
     */
    private class LoginInfoView extends UniversalViewImpl {
        @Override
        public void showData(int dataType, Object data) {
            onLoginInfo(dataType, (LoginBean.DataBean) data);
        }

        /**
         * Errors are ignored, leaving the last shown balance and banner.
         */
        @Override
        public void showError(String e) {

        }

        public void onLoginInfo(int dataType, LoginBean.DataBean data) {
            if (getActivity()==null || getActivity().isFinishing())
                return;
            // Null data changes nothing; otherwise the figures and the banner are updated with the
            // server's auth status.
            if (data == null) return;

            showBalance(data);
            refreshLoginStatus(data.getAuth_status());
        }
    }

    /**
     * 列表去重
     */
    private static void dedupeOrders(List<AllOrderBean.DataBean> ordersToDeDupe) {
        // A LinkedHashSet keeps the first of each group of equal items in original order, judged
        // by the beans' equals and hashCode; any runtime failure is printed and swallowed.
        try {
            LinkedHashSet<AllOrderBean.DataBean> set = new LinkedHashSet<AllOrderBean.DataBean>(ordersToDeDupe.size());
            set.addAll(ordersToDeDupe);
            ordersToDeDupe.clear();
            ordersToDeDupe.addAll(set);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
