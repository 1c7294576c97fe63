/*
 * Resets or changes an account password: the user asks for a verification code for a phone number,
 * then submits the phone, new password and code. Clicks arrive through onViewClicked. A code
 * request goes through a UniversalPresenter, and on success its VerCodeView records the phone the
 * code went to and starts the countdown; FindPwdView receives the submit result and the countdown
 * callbacks. codeSentPhone links the two steps, because submit is refused until it matches the
 * current phone. An intent flag chooses between typing a phone and using the stored mobile number.
 */
package com.torlavel.more.fixer.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.torlavel.more.fixer.api.FixerApi.ForgetPasswordModel;
import com.torlavel.more.fixer.api.FixerApi.VerCodeModel;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.bean.VerCodeBean;
import com.torlavel.more.fixer.netease.myutils.IMLoginUtil;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.VerifyCodeLimiter;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.edt_phone)
    EditText edtPhone;
    @Bind(R.id.edt_vercode)
    EditText edtVercode;
    @Bind(R.id.tv_vercode)
    TextView tvVercode;

    @Bind(R.id.edt_password)
    EditText edtPassword;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.imv_eye)
    ImageView imvEye;

    /**
     * Created in initEvent with a FindPwdView; it checks input, sends the final request and owns
     * the countdown that is stopped in onDestroy.
     */
    private RegisterLoginFindPwdPresenter registerLoginFindPwdPresenter;
    /**
     * The progress dialog for the request in flight; each new request replaces it, and
     * dismissProgressDialog or onDestroy clears it.
     */
    private Dialog progressDialog;

    /**
     * 在发送验证码后初始化为该值
     */
    private String codeSentPhone = "";
    /**
     * 编辑模式还是找回模式
     */
    private boolean editMode = false;
    /**
     * 密码是否可见
     */
    private boolean passwordVisible = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_forget_pwd);
    }

    @Override
    public void init() {
        layoutTitle.setText("忘记密码");
    }

    @Override
    public void initEvent() {
        // In edit mode the phone field only displays a masked number and cannot take focus, while
        // getPhone reads the stored mobile instead.
        editMode = getIntent().getBooleanExtra("isEdit", false);
        if (editMode) {
            layoutTitle.setText("修改密码");
            String mobile = UserUtil.getMobile();
            // Only an 11-character number is masked: 13812345678 becomes 138****5678 (the first
            // three characters, four stars, then everything from index 7). Any other length is
            // shown unchanged.
            if (StringUtils.isNotEmpty(mobile) && mobile.length() == 11) {
                mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
            }
            edtPhone.setText(mobile);
            edtPhone.setFocusable(false);
            edtPhone.setFocusableInTouchMode(false);
        } else {
            String stringExtra = getIntent().getStringExtra("phone");
            if (StringUtils.isNotEmpty(stringExtra)) {
                edtPhone.setText(stringExtra);
                // Puts the cursor after the prefilled number.
                edtPhone.setSelection(stringExtra.length());
            }
        }

        registerLoginFindPwdPresenter = new RegisterLoginFindPwdPresenter(new FindPwdView(), ForgetPasswordModel.class);
    }

    /**
     * In edit mode the field holds masked text, so the real number comes from UserUtil; otherwise
     * the field text is used with surrounding spaces trimmed.
     */
    private String getPhone() {
        if (editMode) {
            return UserUtil.getMobile();
        }
        return edtPhone.getText().toString().trim();
    }

    private String getPassword() {
        return edtPassword.getText().toString().trim();
    }

    private String getVercode() {
        return edtVercode.getText().toString().trim();
    }

    @OnClick({R.id.imv_eye, R.id.layout_title_left, R.id.tv_vercode, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_eye:
                // passwordVisible holds the state before this click: when it is false the text
                // switches to plain form with the open-eye icon. The flag then flips, so clicks
                // alternate.
                if (passwordVisible) {
                    imvEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_close_gray));
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Keeps the cursor at the end of the text after the transformation changes.
                    edtPassword.setSelection(edtPassword.getText().toString().length());
                } else {
                    imvEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_open_gray));
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPassword.setSelection(edtPassword.getText().toString().length());
                }
                passwordVisible = !passwordVisible;
                break;
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_vercode:
                // A phone that fails the presenter's check ends this branch with no request.
                if (registerLoginFindPwdPresenter.checkPhoneNumber(getPhone())) {
                    // When the limiter reports the number as new, only an info dialog with request
                    // code 1077 appears and no code is requested; otherwise the request below is
                    // made.
                    if (VerifyCodeLimiter.getInstance().isNewNumber(getPhone())) {
                        BbsTracker.getInstance().trackCallInfo(this, "找回密码", getPhone());
                        UniversialDialog.startForResult(ForgetPwdActivity.this, new UniversialDialogBean()
                                .setTitle("提示").setContent(UIUtils.getString(R.string.vercode_noeffect))
                                .setArray_button(new String[]{"好的"})
                                .setNeedCloseImv(false)
                                .setStyle_button(new int[]{1}), 1077);
                    } else {
                        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                        // Cleared before the request so that a submit made while it is pending, or
                        // after it fails, gets the get-code-first toast.
                        codeSentPhone = "";
                        //调用接口获取验证码
                        BbsTracker.getInstance().trackTypeNumber(this, "找回密码", getPhone());
                        // A new presenter and view for each request; VerCodeView captures the
                        // phone at this moment and on success stores it as codeSentPhone.
                        UniversalPresenter verCodePresenter = new UniversalPresenter(new VerCodeView(), VerCodeModel.class);
                        verCodePresenter.receiveData(1, getPhone(), "0");
                    }


                }
                break;
            case R.id.tv_ok:
                // The three checks run in order and stop at the first failure, so the password and
                // code are checked only once the phone passes.
                if (registerLoginFindPwdPresenter.checkPhoneNumber(getPhone())
                        && registerLoginFindPwdPresenter.checkPassworld(getPassword())
                        && registerLoginFindPwdPresenter.checkVerificationCode(getVercode(), null)) {
                    if (codeSentPhone.equals("")) {
                        UIUtils.showToastSafe("请先获取验证码");
                    } else if (!codeSentPhone.equals(getPhone())) {
                        UIUtils.showToastSafe("请重新获取验证码");
                    } else {
                        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                        registerLoginFindPwdPresenter.receiveData(1, getPhone(), getPassword(), getVercode());
                    }
                }
                break;
        }
    }

    private void dismissProgressDialog() {
        // Leaves the dialog alone once the activity is finishing, and onDestroy then dismisses it.
        if (isFinishing())
            return;
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Dismisses a progress dialog still showing, and stops the countdown so ticks do not reach
     * views after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
        // Guarded because the presenter is assigned only in initEvent.
        if (registerLoginFindPwdPresenter != null) {
            registerLoginFindPwdPresenter.countDownDestroy();
        }
    }

    private void setCountDownButtonState(boolean isCount) {
        // Returns early when the button field is null, as it is after the binder's unbind.
        if (tvVercode == null)
            return;
        // While counting, the button is disabled and unclickable with one background; when
        // counting ends it is enabled again with the other.
        tvVercode.setEnabled(!isCount);
        tvVercode.setClickable(!isCount);
        if (isCount) {
            tvVercode.setBackgroundResource(R.drawable.bg_round22_solidf6f6f6_strokef6f6f6);
        } else {
            tvVercode.setBackgroundResource(R.drawable.bg_round22_solidtranslate_strokemain);
        }
    }

    class FindPwdView extends RegisterLoginFindPwdView {

        @Override
        public void showData(int what, Object ext) {
            // The result is cast to Boolean and passed on, but onFindPwdResult never reads it, so
            // any result arriving here is handled the same way.
            onFindPwdResult(what, (Boolean) ext);
        }

        public void onFindPwdResult(int what, Boolean registerLoginFindPwdListener) {
            // Ignores a result that arrives after the activity has begun finishing.
            if (isFinishing())
                return;
            dismissProgressDialog();
            // After a change of password the session is ended and the login screen is opened with
            // reOldPage false; in both modes this screen then closes.
            if (editMode) {
                //做退出登录处理
                IMLoginUtil.getInstance().logoutAndNavigate(ForgetPwdActivity.this, false, false);
                Intent intent = new Intent(ForgetPwdActivity.this, LoginActivity.class);
                intent.putExtra("reOldPage", false);
                startActivity(intent);
            }
            finishAndAnimation();
        }

        @Override
        public void showError(String error) {
            // Keeps the base handling of the error, then dismisses the progress dialog so the
            // screen can be used again.
            super.showError(error);
            dismissProgressDialog();
        }

        @Override
        public void onCountDownStart() {
            setCountDownButtonState(true);
        }

        @Override
        public void onCountDownTick(long l) {
            // Shows the remaining count with an s suffix; for example, 42 becomes 42s.
            if (tvVercode != null)
                tvVercode.setText(l + "s");
        }

        @Override
        public void onCountDownFinish(RecordPresenter recordPresenter) {
            // Restores the label and enables the button again.
            if (tvVercode != null)
                tvVercode.setText("获取验证码");
            setCountDownButtonState(false);
        }
    }


    private class VerCodeView extends UniversalViewImpl {

        // The phone field as it reads when this request is made.
        private final String requestedPhone = getPhone();

        @Override
        public void showData(int what, Object ext) {
            onVerCodeReceived(what, (VerCodeBean.DataBean) ext);
        }

        public void onVerCodeReceived(int what, VerCodeBean.DataBean ext) {
            // A reply that arrives after the activity has begun finishing neither records the
            // phone nor starts the countdown.
            if (isFinishing())
                return;
            dismissProgressDialog();
            // Records the phone the code was requested for, which the submit check compares against.
            codeSentPhone = requestedPhone;
            // The countdown runs on the other presenter, so its ticks reach FindPwdView and the
            // code button, not this view.
            registerLoginFindPwdPresenter.countDownStart();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            // On failure codeSentPhone stays empty from the request step, so submit keeps asking
            // for a code.
            dismissProgressDialog();
        }
    }


}
