/*
 * Shows a waiting-for-acceptance popup with a countdown for one order and decides what follows
 * when the countdown ends. The constructor parses the remaining time and starts a CountDownTimer
 * that calls back into this dialog, and each tick rewrites the time text through updateCountDown.
 * When the countdown finishes, the dialog closes and fetches the serving order list. An empty list
 * sends CancelOrderRequest and opens a retry prompt, while a first order in status 3 with
 * technician info posts ChatEnterEvent. The ok button sends CancelOrderRequest directly, and its
 * reply stops the timer and closes the dialog.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.CountDownTimer;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.OrderApi.CancelOrderRequest;
import com.torlavel.more.fixer.api.OrderApi2.ServingOrdersModel;
import com.torlavel.more.fixer.bean.MyServiceOrdersBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.event.ChatEnterEvent;
import com.torlavel.more.fixer.util.AskCache;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class WaitingAcceptDialog extends AlertDialog implements CountDownTimer.OnCountDownListenerSupplement, View.OnClickListener{
    ImageView closeView;
    TextView timeView;
    TextView okView;
    UniversalPresenter presenter;

    private UniversialDialogBean dialogBean;
    private String orderNumber;
    private int finishMode; //0 只关闭对话框；1 同时关闭当前页面；
    private CountDownTimer countDownTimer;
    private long countDownMillis = 0;
    private Dialog progressDialog;
    private boolean loginOut = false;
    private BaseActivity activity;
    private String remainingText;

    public WaitingAcceptDialog(@NonNull BaseActivity context) {
        super(context);
    }

    /**
     * Only this constructor stores the activity and builds the view. The other two leave activity
     * null, so updateCountDown and the callbacks return early for them.
     */
    public WaitingAcceptDialog(@NonNull BaseActivity context, String remainingText, String orderNumber, int finishMode, boolean loginOut) {
        super(context);
        activity = context;
        this.remainingText = remainingText;
        this.orderNumber = orderNumber;
        this.finishMode = finishMode;
        this.loginOut = loginOut;

        initView();
    }

    public WaitingAcceptDialog(@NonNull BaseActivity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context);
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ask_waiting_accept, null);
        setView(view);
        setCanceledOnTouchOutside(false);
        // The transparent window background lets the layout's own shape show, while the dim flag
        // keeps the screen behind darkened.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        closeView = view.findViewById(R.id.imv_close);
        timeView = view.findViewById(R.id.tv_time);
        okView = view.findViewById(R.id.tv_ok);
        closeView.setOnClickListener(this);
        okView.setOnClickListener(this);

        // remainingText must parse as a whole number. Null or text such as "abc" throws
        // NumberFormatException, which is treated as an expired countdown: the dialog closes and
        // the order fetch starts at once.
        try{
            countDownMillis = Long.parseLong(remainingText);
            startCountDown();
        }catch (RuntimeException exception){
            ThrowableExtension.printStackTrace(exception);
            updateCountDown(0, true, false);
        }
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==R.id.imv_close){
            dismiss();
            // finishMode 1 also closes the host activity; any other value closes only the dialog.
            if(finishMode == 1){
                activity.finish();
            }
        }else if(id == R.id.tv_ok){
            submitAccept(true, "");
        }
    }

    private void submitAccept(boolean showToast, String warn){
        // A progress dialog covers the request, and dismissProgress removes it on both success and
        // error. warn is sent with the order number: empty from the ok button, "2" when the
        // countdown ended with no serving order.
        progressDialog = UIDialog.dialogProgress(activity, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
        presenter = new UniversalPresenter(new AcceptCallback(showToast), CancelOrderRequest.class);
        presenter.receiveData(1, orderNumber, warn);
    }

    @Override
    public void onCountDownTick(long millisUntilFinished) {
        MyLogV2.d_general("正在倒计时，剩余时间:"+millisUntilFinished);
        // A tick only updates the text; the value is shown as received, without unit conversion.
        updateCountDown(millisUntilFinished, false , false);
    }

    @Override
    public void onCountDownFinish() {
        MyLogV2.d_general("");
        // Finish and cancel both close the dialog, but only finish goes on to fetch the order
        // list.
        updateCountDown(0, true , false);
    }

    @Override
    public void onCountDownCancel() {
        MyLogV2.d_general("");
        updateCountDown(0, false , true);
    }

    @Override
    public void onCountDownStart() {
        MyLogV2.d_general("");
    }

    private void startCountDown(){
        try{
            // A non-positive time skips the timer and goes straight to the finished path, so "0"
            // dismisses the dialog and fetches orders immediately.
            if(countDownMillis > 0){
                // Any earlier timer is stopped first, so two timers never tick into the same
                // dialog.
                stopCountDown();
                countDownTimer = new CountDownTimer(countDownMillis,1 , this);
                countDownTimer.start();
                updateCountDown(countDownMillis, false , false);
            }else {
                stopCountDown();
                updateCountDown(0, true , false);
            }
        }catch (RuntimeException exception){
            ThrowableExtension.printStackTrace(exception);
        }
    }

    public void stopCountDown(){
        // Nulling the timer after stop makes repeated calls harmless and lets startCountDown
        // create a fresh one.
        if(countDownTimer != null ){
            countDownTimer.stop();
            countDownTimer = null;
        }
    }

    private synchronized void updateCountDown(long remainingSeconds, boolean isFinish, boolean isCancel){
        // Skips all view work once the host activity is absent or finishing, so late timer or
        // network callbacks do not touch dead views.
        if(activity == null || activity.isFinishing()){return;}

        if(!isFinish && !isCancel){
            long minute = remainingSeconds/60;
            long second = remainingSeconds%60;
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(remainingSeconds+"");
        }else {
            dismiss();
            if(isFinish) {
                cancelOrder();
            }
        }

    }

    private void showRetryDialog(){
        Bundle args = new Bundle();
        args.putBoolean("isChatActivity", false);
        // Both prompts use request code 101 on the host activity and differ only in text. Style
        // codes {2, 1} give the first button the stroked white look and the second button the
        // main-color fill.
        if(!loginOut) {
            dialogBean = new UniversialDialogBean()
                    .setTitle("")
                    .setContent("大神们都在帮别人修车，稍后再试下~")
                    .setOutSideTouchFinish(true)
                    .setNeedCloseImv(false)
                    .setOtherExtra(args)
                    .setArray_button(new String[]{"", UIUtils.getString(R.string.again_ask)})
                    .setStyle_button(new int[]{2, 1});
            UniversialDialog.startForResult(activity, dialogBean, 101);
        }else {
            dialogBean = new UniversialDialogBean()
                    .setTitle("")
                    .setContent("大神们都在帮别人修车，您可以选择智能匹配技师重新提问~")
                    .setOutSideTouchFinish(true)
                    .setNeedCloseImv(false)
                    .setOtherExtra(args)
                    .setArray_button(new String[]{"", UIUtils.getString(R.string.again_ask1)})
                    .setStyle_button(new int[]{2, 1});
            UniversialDialog.startForResult(activity, dialogBean, 101);
        }
    }

    /**
     * 获取订单列表
     */
    private void cancelOrder() {
        // Fetches the serving order list with arguments 1 and "1"; the reply lands in
        // OrderListCallback, which decides what happens next.
        UniversalPresenter servingOrderPresenter = new UniversalPresenter(new OrderListCallback(), ServingOrdersModel.class);
        servingOrderPresenter.receiveData(1, "1");
    }

    private class OrderListCallback extends UniversalViewImpl {
        @Override
        public void showData(int what, Object data) {
            onOrdersLoaded(what, (List) data);
        }

        public void onOrdersLoaded(int what, List<MyServiceOrdersBean.DataBean> mUserOrders) {
            // With no serving order, the cancel request goes out without a toast, and the retry
            // prompt opens at once without waiting for the cancel reply.
            if (mUserOrders.size() == 0) {
                submitAccept(false, "2");
                showRetryDialog();
            } else {
                // A non-empty list clears the cached question, fix and code entries before the
                // first order is checked.
                AskCache.getInstance().clearQuestion();
                AskCache.getInstance().clearFix();
                AskCache.getInstance().clearCode();

                //状态为 3 且有技师信息时进入聊天
                if(!mUserOrders.get(0).getStatus().equals("2") && !mUserOrders.get(0).getStatus().equals("1")
                        && mUserOrders.get(0).getStatus().equals("3")){
                    if(mUserOrders.get(0).getSkill_info()!=null){
                        EventBus.getDefault().post(new ChatEnterEvent(mUserOrders.get(0).getSkill_info().getIm_id(), mUserOrders.get(0).getNumber()));
                        dismiss();
                    }
                }
            }
        }
    }

    private class AcceptCallback extends UniversalViewImpl {
        boolean  showToast;

        public AcceptCallback(boolean showToast){
            this.showToast = showToast;
        }

        @Override
        public void showData(int what, Object data) {
            onAccepted(what, (Boolean) data);
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgress();
        }

        public void onAccepted(int what, Boolean result){
            if(activity == null || activity.isFinishing()){return;}

            dismissProgress();
            if(showToast) {
                UIUtils.showToastSafe("");
            }
            stopCountDown();
            // Because the timer is stopped first, no further tick arrives; the cancel path then
            // closes the dialog without a second order fetch.
            updateCountDown(0, false , true);
            dismiss();
        }
    }

    private void dismissProgress(){
        if(activity == null || activity.isFinishing()){return;}

        // The null check plus reset keeps repeated calls, from both the success and error paths,
        // from dismissing twice.
        if(progressDialog != null){
            if(progressDialog.isShowing()){progressDialog.dismiss();}
            progressDialog = null;
        }
    }

}
