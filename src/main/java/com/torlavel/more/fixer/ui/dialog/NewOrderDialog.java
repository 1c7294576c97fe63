/*
 * Pops up a new-order prompt with the customer's question, car details, an order category label
 * and a countdown, plus close and rob buttons. Both constructors end in initView, which fills
 * every view from string lookups on a ParseShowMakeOrderBean; the first constructor converts an
 * AllOrderBean.DataBean into one before that. Countdown state lives in totalTime, handTimeout and
 * countDownTimer. startCountDown replaces any running timer, the timer's listener callbacks all
 * route through showCountdown, and dismiss stops the timer on every closing path. Rob passes the
 * order fields and the timeout flag to RobOrderHelper, then dismisses.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.CountDownTimer;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.AllOrderBean;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.util.RobOrderHelper;

/**
 * dialog_neworder
 */
public class NewOrderDialog extends AlertDialog implements View.OnClickListener, CountDownTimer.OnCountDownListenerSupplement {

    /**
     * Countdown length parsed from the "time" field. A value of zero or less is shown as already
     * expired.
     */
    private long totalTime = 0;
    private Activity activity;
    private ParseShowMakeOrderBean orderData;
    ImageView avatarView;
    TextView contentView;
    TextView userNameView;
    TextView carNameView;
    TextView timeView;
    TextView ageView;
    TextView mileageView;
    TextView okButton;
    ImageView pictureView;
    TextView closeView;
    TextView robView;
    TextView timeOverView;
    TextView typeView;
    TextView positionView;//位置城市
    TextView fixView;//车辆型号

    /**
     * Set when the order data has "handtimeout" equal to "true". It skips the countdown and is
     * passed on to robOrder.
     */
    boolean handTimeout = false;

    /**
     * Non-null only while a countdown started by startCountDown is active; stopCountDown resets it
     * to null.
     */
    private CountDownTimer countDownTimer;

    public NewOrderDialog(@NonNull Activity activity, AllOrderBean.DataBean dataBean) {
        super(activity);
        this.activity = activity;
        this.orderData = dataBean.changeToShowPushBean();
        initView();
    }

    public NewOrderDialog(@NonNull Activity activity, ParseShowMakeOrderBean data) {
        super(activity);
        this.activity = activity;
        this.orderData = data;
        initView();
    }

        /**
         * Runs from each constructor, so the content is fixed when the dialog is built. orderData
         * must be assigned before this call.
         */
        private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_neworder, null);
        setView(rootView);
        // The transparent window background lets the layout's own shape show through, while
        // FLAG_DIM_BEHIND keeps the screen behind dimmed.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        avatarView = rootView.findViewById(R.id.iv_user_logo);
        contentView = rootView.findViewById(R.id.tv_content);
        userNameView = rootView.findViewById(R.id.tv_user_name);
        carNameView = rootView.findViewById(R.id.tv_car_name);
        timeView = rootView.findViewById(R.id.tv_time);
        okButton = rootView.findViewById(R.id.btn_ok);
        ageView = rootView.findViewById(R.id.tv_carage);
        mileageView = rootView.findViewById(R.id.tv_licheng);
        timeOverView = rootView.findViewById(R.id.tv_timeover);
        positionView = rootView.findViewById(R.id.tv_position);
        fixView = rootView.findViewById(R.id.tv_fix);

        pictureView = rootView.findViewById(R.id.imv_pic);
        closeView = rootView.findViewById(R.id.tv_close);
        robView = rootView.findViewById(R.id.tv_rob);
        typeView = rootView.findViewById(R.id.tv_type);

        // The ok button is always hidden; only close and rob are wired to onClick.
        okButton.setVisibility(View.GONE);
        closeView.setOnClickListener(this);
        robView.setOnClickListener(this);
        contentView.setText(orderData.get("question"));
        userNameView.setText(orderData.get("user_name"));
        carNameView.setText(orderData.get("car_name"));

        // An empty mileage or age shows "未知" after its label; for example, an empty "longs" gives
        // "里程 / 未知".
        if (StringUtils.isEmpty(orderData.get("longs"))) {
            mileageView.setText("里程 / " + "未知");
        }else {
            mileageView.setText("里程 / " + orderData.get("longs"));
        }
        if (StringUtils.isEmpty(orderData.get("age"))) {
            ageView.setText("车龄 / " + "未知");
        }else {
            ageView.setText("车龄 / " + orderData.get("age"));
        }

        /**
         * 显示城市位置和车辆型号
         */
        if (StringUtils.isEmpty(orderData.get("postion_city"))) {
            positionView.setVisibility(View.GONE);
        }else {
            positionView.setVisibility(View.VISIBLE);
            positionView.setText(orderData.get("postion_city"));
        }
        // When free-text car information exists it replaces the mileage and age rows. Otherwise
        // those rows show and the car information row is hidden.
        String carInfo=orderData.get("car_information");
        if (StringUtils.isNotEmpty( carInfo)) {
            mileageView.setVisibility(View.GONE);
            ageView.setVisibility(View.GONE);
            fixView.setVisibility(View.VISIBLE);
            fixView.setText(carInfo);
        }else {
            mileageView.setVisibility(View.VISIBLE);
            ageView.setVisibility(View.VISIBLE);
            fixView.setVisibility(View.GONE);
        }
        /**
         * 判断订单是否智能或者指定,如果不是接入的订单type为null
         */
        String ordernum = orderData.get("ordernum");
        // The order type comes from RobOrderHelper, keyed by order number, not from orderData.
        String type = RobOrderHelper.getInstance().getOrderType(ordernum);
        // A switch on a null String throws NullPointerException, so a missing type becomes "" and
        // falls to the default branch.
        if (StringUtils.isEmpty(type)) {
          type = "";
        }
        // "2" and "3" both give the designated-consultation label and "4" the enterprise label.
        // Every other value, including "", gives the smart-match label.
        switch (type) {
            case 2 + "":
            case 3 + "":
                typeView.setText("指定咨询");
                typeView.setTextColor(UIUtils.getColor(R.color.main_color_green));
                typeView.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
                break;
            case 4 + "":
                typeView.setText("企业订单");
                typeView.setTextColor(UIUtils.getColor(R.color.white));
                typeView.setBackgroundResource(R.drawable.bg_round5_solidmaincolor_stroke0);
                break;
            default:
                typeView.setText("智能匹配");
                typeView.setTextColor(UIUtils.getColor(R.color.main_color));
                typeView.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
                break;
        }

        String handtimeout = orderData.get("handtimeout");
        // Only the exact lowercase text "true" sets the flag.
        if (StringUtils.isNotEmpty(handtimeout) && handtimeout.equals("true")) {
            handTimeout = true;
        }
        ImageLoaderBean loaderBean = new ImageLoaderBean.Builder()
                .isFit(false)
                .isSquareAvatar(true)
                .build();
        // The avatar thumbnail is requested at 40dp. The question picture below is requested at
        // 100dp and hidden when its URL is empty.
        ImageLoaderPresenter.getInstance(getContext()).load(PicUrlUtil.parseThumbUrl(orderData.get("user_avatar"), UIUtils.dip2px(40)), avatarView, loaderBean);
        // 加载请求的图片,加载用户的问题图片
        String url = orderData.get("url");
        if (StringUtils.isEmpty(url)){
            pictureView.setVisibility(View.GONE);
        }else {
            pictureView.setVisibility(View.VISIBLE);
            ImageLoaderBean pictureLoader = new ImageLoaderBean.Builder()
                    .isFit(false)
                    .build();
            ImageLoaderPresenter.getInstance(getContext()).load(PicUrlUtil.parseThumbUrl(url, UIUtils.dip2px(100)), pictureView, pictureLoader);
        }
        // 处理倒计时
        if (handTimeout){
            // A timed-out order shows the expired label at once and never creates a timer.
            showCountdown(0,true,false);
        }else {
            try {
                String t = orderData.get("time");
                if (StringUtils.isEmpty(t)){
                    // An empty time defaults to "45". A non-numeric value makes parseLong throw
                    // NumberFormatException, a RuntimeException, so the catch shows the expired
                    // state instead of failing the constructor.
                    t = "45";
                }
                totalTime = Long.parseLong(t);
                startCountDown();
            }catch (RuntimeException e){
                e.printStackTrace();
                showCountdown(0,true,false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_rob: {
                // Passes the order number, car name, question, mileage, age and picture URL, with
                // false and the timeout flag, then closes the dialog, which also stops the timer.
                RobOrderHelper.getInstance().robOrder(activity, orderData.get("ordernum"),
                        orderData.get("car_name"),
                        orderData.get("question"),
                        false, handTimeout,orderData.get("longs"),orderData.get("age"),orderData.get("url"));
                dismiss();
                break;
            }
        }
    }

    @Override
    public void dismiss() {
        // Stopping here covers close, rob and any other dismiss call, so the timer is released
        // whenever the dialog closes.
        super.dismiss();
        stopCountDown();
    }

    /**
     * 启动倒计时
     * 判断是否超时
     */
    private void startCountDown() {
        try {
            // A positive total shows its start value straight away rather than waiting for the
            // first tick; zero or less is treated as a timeout. Any earlier timer is stopped
            // first, so at most one instance is held in countDownTimer.
            if (totalTime > 0){
                stopCountDown();
                countDownTimer = new CountDownTimer(totalTime, 1, this);
                countDownTimer.start();
                showCountdown(totalTime, false,false);
            }else {
                // 抢单超时
                stopCountDown();
                showCountdown(0, true,false);
            }
        }catch (RuntimeException e){
            e.printStackTrace();
        }
    }
    /**
     * 停止倒计时
     */
    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }
    }
    @Override
    public void onCountDownTick(long millisUntilFinished) {
        MyLogV2.d("正在倒计时，剩余时间:" + millisUntilFinished);
        // Each tick shows the remaining value with an "s" suffix.
        showCountdown(millisUntilFinished, false,false);
    }
    @Override
    public void onCountDownFinish() {
        MyLogV2.d("倒计时结束");
        showCountdown(0, true,false);
    }
    @Override
    public void onCountDownCancel() {
        MyLogV2.d("倒计时取消");
        // A cancel is displayed like a finish: the expired label replaces the counter.
        showCountdown(0, false,true);
    }
    @Override
    public void onCountDownStart() {
        MyLogV2.d("倒计时开始");
    }

    /**
     * 显示倒计时
     * @param seconds 秒
     */
    private synchronized void showCountdown(long seconds, boolean over, boolean cancel){
        // Either flag swaps the counter for the expired label. Otherwise the counter shows the
        // passed value; for example, 30 becomes "30s".
        if (over || cancel){
            timeView.setVisibility(View.GONE);
            timeOverView.setVisibility(View.VISIBLE);
        }else {
            long minite = seconds / 60;
            long second = seconds % 60;
            // 显示倒计时
            timeView.setVisibility(View.VISIBLE);
            timeOverView.setVisibility(View.GONE);
            timeView.setText(seconds + "s");
        }
    }

}
