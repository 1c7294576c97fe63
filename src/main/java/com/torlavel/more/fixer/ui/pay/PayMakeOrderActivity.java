/*
 * Creates a server order for the chosen item, fetches WeChat prepay data for it, and hands that
 * data to WeChatPayHelper; later it asks the server for the order's status. initEvent chooses the
 * order model from the buyTips extra and shows a loading dialog. CreateOrderView then stores the
 * returned order number and calls requestPayment, and WechatPrepayView starts the payment. Later
 * results come through the ListenerHolder callbacks: two of them query the status through
 * OrderStatusView, and the other two show failure directly. Failure or success swaps the info
 * panel for a result panel and sets paying, and after that leaving the screen also posts
 * PayDialogCloseEvent.
 */
package com.torlavel.more.fixer.ui.pay;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseGeneralActivity;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.PayByWechatBean;
import com.torlavel.more.fixer.bean.PayMakeOrderBean;
import com.torlavel.more.fixer.api.RewardApi;
import com.torlavel.more.fixer.event.PayDialogCloseEvent;
import com.torlavel.more.fixer.event.OrderPaidEvent;
import com.torlavel.more.fixer.event.ListRefreshEvent;
import com.torlavel.more.fixer.util.ListenerHolder;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.WeChatPayHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 生成订单并进行支付
 */
public class PayMakeOrderActivity extends BaseGeneralActivity
        implements ListenerHolder.ExtendedListener {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.vg_info)
    LinearLayout vgInfo;
    @Bind(R.id.vg_suc)
    LinearLayout vgSuc;
    @Bind(R.id.vg_fail)
    LinearLayout vgFail;
    @Bind(R.id.tv_subtitle)
    TextView tv_subtitle;
    @Bind(R.id.tv_tip)
    TextView tvTip;

    private String goodsToken = "";
    private String fixerToken = "";
    private String price = "";
    /**
     * orderNumber is the number the server returns when the order is created, and the status query
     * uses it; orderNum is the caller's number and only feeds tracking.
     */
    private String orderNumber = "";
    private String orderNum = "";
    private String goodsTitle = "";
    private Dialog loadingDialog;
    //支付结果是否已显示
    private boolean paying = false;
    /**
     * Read only from the launching intent. False selects the tip endpoints, which need fixerToken;
     * true selects the coupon endpoints and changes the subtitle and the tip visibility.
     */
    private boolean buyTips = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_pay_make_order);

    }

    @Override
    public void init() {
        layoutTitleLeft.setVisibility(View.VISIBLE);
        layoutTitle.setText("支付");
        vgInfo.setVisibility(View.VISIBLE);
        vgFail.setVisibility(View.GONE);
        vgSuc.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        // Registers this activity with ListenerHolder, which delivers the onEvent and
        // onExtendedEvent callbacks handled below.
        ListenerHolder.setListener(this);
        Intent intent = getIntent();
        goodsToken = intent.getStringExtra("goodsToken");
        fixerToken = intent.getStringExtra("fixerToken");
        price = intent.getStringExtra("money");
        orderNum = intent.getStringExtra("ordernumber");
        goodsTitle = intent.getStringExtra("goodsTitle");
        intent.getStringExtra("pay_type");
        buyTips = intent.getBooleanExtra("buyTips", false);
        tvMoney.setText("¥" + price);

        // A missing token becomes an empty string, so tracking receives empty text instead of
        // null.
        if (StringUtils.isEmpty(fixerToken)) {
            fixerToken = "";
        }
        if (buyTips) {
            tv_subtitle.setText("需支付");
        }

        // With no goodsToken nothing is requested, and the info panel stays on screen without a
        // loading dialog.
        if (StringUtils.isNotEmpty(goodsToken)) {
            showLoading(true);
            if (buyTips) {
                new UniversalPresenter(new CreateOrderView(), RewardApi.AskCouponOrderModel.class)
                        .receiveData(1, goodsToken);
            } else {
                // For example, PayDialog never sets buyTips, so a launch from it with an empty
                // fixerToken stops here with a toast and sends no request.
                if (StringUtils.isNotEmpty(fixerToken)) {
                    new UniversalPresenter(new CreateOrderView(), RewardApi.OrderModel.class)
                            .receiveData(1, goodsToken, fixerToken);
                } else {
                    dismissLoading();
                    UIUtils.showToastSafe("参数错误，请返回重试");
                }
            }
        }
    }

    private void showLoading(boolean loadOrPay) {
        // loadOrPay picks the message: true while the order and payment are set up, false while
        // the result is queried.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null, false);
        ((TextView) view.findViewById(R.id.tv_info))
                .setText(UIUtils.getString(loadOrPay ? R.string.paying_start : R.string.paying_end));
        ImageView imageView = (ImageView) view.findViewById(R.id.imv_loading);
        // The cast assumes the imv_loading drawable in the dialog layout is an AnimationDrawable.
        AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
        anim.start();

        // The dialog is kept in loadingDialog so dismissLoading and onDestroy can close it, and
        // touches outside it do not cancel it.
        loadingDialog = UIDialog.dialogFromView(this, view, 0, null);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.layout_title_left, R.id.tv_back2, R.id.tv_back1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title-bar icon goes through onBackPressed, so it follows the same paying rule as
            // the system back key.
            case R.id.layout_title_left:
                onBackPressed();
                break;
            case R.id.tv_back1:
            case R.id.tv_back2:
                finishWithEvent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Once a result panel is showing, leaving also closes the tip selection through
        // PayDialogCloseEvent; before that, back uses the default handling.
        if (paying) {
            finishWithEvent();
            return;
        }
        super.onBackPressed();
    }

    private void finishWithEvent() {
        // The event is posted before finishing so that a subscribed PayDialog closes along with
        // this screen.
        EventBus.getDefault().post(new PayDialogCloseEvent());
        finishAndAnimation();
    }

    private class CreateOrderView extends UniversalViewImpl {
        @Override
        public void showData(int requestCode, Object obj) {
            PayMakeOrderBean.DataBean bean = (PayMakeOrderBean.DataBean) obj;
            onOrderCreated(requestCode, bean);
        }

        public void onOrderCreated(int requestCode, PayMakeOrderBean.DataBean bean) {
            orderNumber = bean.getOrder_number();
            // An empty order number counts as a failed creation even though the request itself
            // succeeded.
            if (StringUtils.isEmpty(orderNumber)) {
                dismissLoading();
                showFailure();
                return;
            }
            requestPayment(orderNumber);
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissLoading();
            showFailure();
        }
    }

    private class WechatPrepayView extends UniversalViewImpl {
        @Override
        public void showData(int requestCode, Object obj) {
            PayByWechatBean.DataBean bean = (PayByWechatBean.DataBean) obj;
            onWechatPrepay(requestCode, bean);
        }

        public void onWechatPrepay(int requestCode, PayByWechatBean.DataBean bean) {
            dismissLoading();
            WeChatPayHelper.pay(PayMakeOrderActivity.this, bean.getPrepayid(), bean.getNoncestr());
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissLoading();
            showFailure();
        }
    }

    private void requestPayment(String orderNum) {
        if (buyTips) {
            new UniversalPresenter(new WechatPrepayView(), RewardApi.AskCouponWechatPayModel.class)
                    .receiveData(1, orderNum);
        } else {
            new UniversalPresenter(new WechatPrepayView(), RewardApi.WechatPayModel.class)
                    .receiveData(1, orderNum);
        }
    }

    private void showFailure() {
        // paying marks that a result is on screen; onBackPressed then posts PayDialogCloseEvent
        // before finishing.
        paying = true;
        vgInfo.setVisibility(View.GONE);
        vgFail.setVisibility(View.VISIBLE);
        vgSuc.setVisibility(View.GONE);
        if (buyTips) {
            tvTip.setVisibility(View.GONE);
        }
        BbsTracker.getInstance().trackSidOidSumTypeAlt(this, price, fixerToken, orderNum,"失败");
    }

    private void showSuccess() {
        paying = true;
        vgInfo.setVisibility(View.GONE);
        vgFail.setVisibility(View.GONE);
        vgSuc.setVisibility(View.VISIBLE);
        BbsTracker.getInstance().trackSidOidSumTypeAlt(this, price, fixerToken, orderNum,"成功");
        // On success, ListRefreshEvent and an OrderPaidEvent carrying the price and goodsTitle are
        // posted for their subscribers.
        EventBus.getDefault().post(new ListRefreshEvent());
        EventBus.getDefault().post(new OrderPaidEvent(price, goodsTitle));
    }

    private void dismissLoading() {
        // Skipped while the activity is finishing; onDestroy then dismisses any dialog that is
        // still showing.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Nulling the field makes a second call do nothing.
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
    }

    @Override
    public void onEvent() {
        // Both plain callbacks lead to a server status query instead of showing a result directly.
        checkOrderState();
    }

    @Override
    public void onEventAlt() {
        checkOrderState();
    }

    @Override
    public void onExtendedEvent() {
        // Both extended callbacks show the failure panel at once, without a server query.
        showFailure();
    }

    @Override
    public void onExtendedEventAlt() {
        showFailure();
    }

    private void checkOrderState() {
        // For example, a callback that arrives before CreateOrderView stored a number finds
        // orderNumber still "", so a toast and the failure panel appear instead of a query.
        if (StringUtils.isEmpty(orderNumber)) {
            UIUtils.showToastSafe("订单查询失败，请稍后再试");
            showFailure();
            return;
        }
        queryOrder(orderNumber);
    }

    private void queryOrder(String orderNumber) {
        // A new loading dialog with the result-checking message covers the status request.
        showLoading(false);
        new UniversalPresenter(new OrderStatusView(), RewardApi.PayResultModel.class)
                .receiveData(1, orderNumber);
    }

    private class OrderStatusView extends UniversalViewImpl {
        @Override
        public void showData(int requestCode, Object obj) {
            String data = (String) obj;
            onOrderChecked(requestCode, data);
        }

        /**
         * Any data delivered counts as success, since the string is never inspected; only
         * showError leads to failure.
         */
        public void onOrderChecked(int requestCode, String data) {
            dismissLoading();
            showSuccess();
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissLoading();
            showFailure();
        }
    }
}
