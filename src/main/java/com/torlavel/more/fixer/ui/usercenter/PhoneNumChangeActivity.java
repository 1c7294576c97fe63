/*
 * Walks the user through a two-step mobile number change. First a verification code proves the
 * stored number; then a new number is entered, gets its own code and is confirmed. onViewClicked
 * sends code requests through a fresh UniversalPresenter each time and confirmations through
 * verCodePresenter. Their replies come back to VerCodeSendCallback and
 * RegisterLoginFindPwdCallback. The handler and both callbacks share isNewPhoneStep, the two
 * sent-to records and progressDialog. Success on the second step saves the number and sends the
 * user to the login screen.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.RecordPresenter;
import com.pritetra.lib_base.base_mvp.presenter.RegisterLoginFindPwdPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.RegisterLoginFindPwdView;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.bean.VerCodeBean;
import com.torlavel.more.fixer.event.FinishPageEvent;
import com.torlavel.more.fixer.netease.myutils.IMLoginUtil;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.VerifyCodeLimiter;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 更换手机号 页面
 */
public class PhoneNumChangeActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.edt_phone)
    EditText edtPhone;
    @Bind(R.id.edt_vercode)
    EditText edtVercode;
    @Bind(R.id.tv_vercode)
    TextView tvVercode;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.v_middle_line)
    View vMiddleLine;
    @Bind(R.id.tv_work2)
    TextView tvWork2;
    @Bind(R.id.tv_2_phone)
    TextView tv2Phone;
    private RegisterLoginFindPwdPresenter verCodePresenter;
    /*
     * 第二步是否在新手机页面
     */
    private boolean isNewPhoneStep = false;
    /*
     * 获取验证码时输入的新手机号。为方便判断在哪一步输入，输错号码需重新获取
     */
    private String newPhoneCodeSentTo = "";
    /**
     * Becomes non-empty once a code for the stored number has been sent. The old step checks only
     * that it is non-empty, because that number cannot be edited.
     */
    private String oldPhoneCodeSentTo = "";

    /**
     * Replaced on each request. dismissProgress clears it, and onDestroy dismisses it if the
     * screen finished first.
     */
    private Dialog progressDialog;

    @Override

    public void initView() {
        setContentView(R.layout.activity_phone_num_change);
    }

    @Override
    public void init() {
        layoutTitle.setText("更换手机号");
    }

    @Override
    public void initEvent() {
        String mobile = UserUtil.getMobile();
        // Masks 11-character numbers as the first three digits, four asterisks and the last four:
        // 12345678901 becomes 123****8901. Any other length, and empty values, are shown
        // unchanged.
        if (StringUtils.isNotEmpty(mobile) && mobile.length() == 11) {
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        tvPhone.setText(mobile);
        // Besides sending confirmations, this presenter validates the number and the code and owns
        // the resend countdown, whose events reach RegisterLoginFindPwdCallback.
        verCodePresenter = new RegisterLoginFindPwdPresenter(new RegisterLoginFindPwdCallback(), FixerApi3.ChangeMobileModel.class);
    }


    /**
     * In the old step this is the stored mobile, not the edit field. After the switch it is the
     * trimmed text of edtPhone, so it follows every edit.
     */
    private String currentPhone() {
        return !isNewPhoneStep ? UserUtil.getMobile() : edtPhone.getText().toString().trim();
    }

    private String getInputVerCode() {
        return edtVercode.getText().toString().trim();
    }

    @OnClick({R.id.layout_title_left, R.id.tv_ok, R.id.tv_vercode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_vercode://获取验证码
                if (!verCodePresenter.checkPhoneNumber(currentPhone())) {
                    return;
                }
                // A number that VerifyCodeLimiter reports as new gets no code. The call is
                // tracked, and a one-button notice is opened for result 1077 instead.
                if (VerifyCodeLimiter.getInstance().isNewNumber(currentPhone())) {
                    BbsTracker.getInstance().trackCallInfo(this, "更换手机号", currentPhone());
                    UniversialDialog.startForResult(this, new UniversialDialogBean()
                                    .setTitle("提示")
                                    .setContent(UIUtils.getString(R.string.vercode_noeffect))
                                    .setArray_button(new String[]{"好的"})
                                    .setNeedCloseImv(false)
                                    .setStyle_button(new int[]{1}),
                            1077);
                    return;
                }
                progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                // Both sent-to records are cleared before the request. A failed send therefore
                // leaves confirm showing that a code must be fetched first.
                newPhoneCodeSentTo = "";
                oldPhoneCodeSentTo = "";
                BbsTracker.getInstance().trackTypeNumber(this, "更换手机号", currentPhone());
                // The last argument is "1" on the new-number step and "0" on the old one. The
                // countdown starts only when VerCodeSendCallback receives the reply.
                new UniversalPresenter(new VerCodeSendCallback(), FixerApi.VerCodeModel.class).receiveData(1, currentPhone(), isNewPhoneStep ? "1" : "0");
                break;
            case R.id.tv_ok:
                if (!verCodePresenter.checkPhoneNumber(currentPhone())) {
                    return;
                }
                if (!verCodePresenter.checkVerificationCode(getInputVerCode(), null)) {
                    return;
                }
                if (!isNewPhoneStep) {
                    if (oldPhoneCodeSentTo.equals("")) {
                        UIUtils.showToastSafe("请先获取验证码");
                        return;
                    }
                    progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                    // The old number fills the third slot and the new-number slot stays empty; the
                    // second step swaps them.
                    verCodePresenter.receiveData(1, getInputVerCode(), currentPhone(), "");
                } else {
                    if (newPhoneCodeSentTo.equals("")) {
                        UIUtils.showToastSafe("请先获取验证码");
                        return;
                    }
                    // Example: a code is sent to number A, then the field is edited to B. B no
                    // longer matches the record, so the user must request a new code.
                    if (!newPhoneCodeSentTo.equals(currentPhone())) {
                        UIUtils.showToastSafe("请重新获取验证码");
                        return;
                    }
                    progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                    verCodePresenter.receiveData(1, getInputVerCode(), "", currentPhone());
                }
                break;
        }
    }

    private void dismissProgress() {
        if (isFinishing()) return;
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = null;
        }
    }

    class RegisterLoginFindPwdCallback extends RegisterLoginFindPwdView {

        @Override
        public void showData(int type, Object data) {
            onVerifyResult(type, (Boolean) data);
        }

        public void onVerifyResult(int type, Boolean data) {
            // Replies that arrive after the screen has started finishing are dropped.
            if (isFinishing()) return;
            // Success on the old step switches the screen to the new-number step. The masked
            // number is replaced by the edit field, the code input is cleared and the running
            // countdown is stopped before a new number is typed.
            if (!isNewPhoneStep) {
                dismissProgress();
                isNewPhoneStep = true;
                tvOk.setText("确定");
                tvPhone.setVisibility(View.GONE);
                edtPhone.setVisibility(View.VISIBLE);
                edtPhone.requestFocus();
                edtVercode.setText("");
                verCodePresenter.countDownStop();

                // Repaints the step indicator (connector line, second circle and its label) in the
                // main color to mark step two as current.
                vMiddleLine.setBackgroundColor(UIUtils.getColor(R.color.main_color));
                tvWork2.setBackgroundResource(R.drawable.bg_oval_solidmaincolor_stroke0);
                tvWork2.setTextColor(UIUtils.getColor(R.color.white));
                tv2Phone.setTextColor(UIUtils.getColor(R.color.main_color));
            } else {
                // On second-step success the new number is saved locally and a FinishPageEvent is
                // posted to subscribers. The IM session is then logged out before LoginActivity
                // opens with reOldPage set to false.
                UserUtil.setMobile(currentPhone());
                UIUtils.showToastSafe("更换成功");
                EventBus.getDefault().post(new FinishPageEvent());
                IMLoginUtil.getInstance().logoutAndNavigate(PhoneNumChangeActivity.this, false, false);
                // Called before this screen finishes, because dismissProgress returns early once
                // isFinishing() is true.
                dismissProgress();

                Intent intent = new Intent(PhoneNumChangeActivity.this, LoginActivity.class);
                intent.putExtra("reOldPage", false);
                startActivity(intent);
                finishAndAnimation();
            }
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgress();
        }

        @Override
        public void onCountDownStart() {
            setVerButtonEnabled(true);
        }

        @Override
        public void onCountDownTick(long millisUntilFinished) {
            // The null checks cover countdown events that arrive after unbind has cleared the
            // field.
            if (tvVercode != null)
                tvVercode.setText(millisUntilFinished + "s");
        }

        @Override
        public void onCountDownFinish(RecordPresenter presenter) {
            super.onCountDownFinish(presenter);
            if (tvVercode != null)
                tvVercode.setText("获取验证码");
            setVerButtonEnabled(false);
        }

        @Override
        public void onCountDownCancel() {
            super.onCountDownCancel();
            if (tvVercode != null)
                tvVercode.setText("获取验证码");
            setVerButtonEnabled(false);
        }

        /**
         * The flag is the opposite of the view state. True disables the button and gives it the
         * filled style during the countdown; false re-enables it with the outlined style.
         */
        private void setVerButtonEnabled(boolean enabled) {
            if (tvVercode == null) return;
            tvVercode.setEnabled(!enabled);
            tvVercode.setClickable(!enabled);
            if (enabled) {
                tvVercode.setBackgroundResource(R.drawable.bg_round22_solidmaincolor_stroke0);
                tvVercode.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvVercode.setBackgroundResource(R.drawable.bg_round22_solidtranslate_strokemain);
                tvVercode.setTextColor(getResources().getColor(R.color.main_color));
            }
        }
    }

    private class VerCodeSendCallback extends UniversalViewImpl {
        @Override
        public void showData(int type, Object data) {
            onVerCodeSent(type, (VerCodeBean.DataBean) data);
        }

        public void onVerCodeSent(int type, VerCodeBean.DataBean data) {
            if (isFinishing()) return;
            dismissProgress();
            if (isNewPhoneStep) {
                // Records what currentPhone returns when the reply arrives, and confirm later
                // compares the field against this value.
                newPhoneCodeSentTo = currentPhone();
            } else {
                oldPhoneCodeSentTo = currentPhone();
            }
            verCodePresenter.countDownStart();
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgress();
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
        if (verCodePresenter != null)
            verCodePresenter.countDownDestroy();
    }
}
