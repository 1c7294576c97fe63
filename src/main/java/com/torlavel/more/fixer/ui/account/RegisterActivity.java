/*
 * Runs a phone registration screen that doubles as a phone-binding screen for a third-party
 * account, chosen by the "bind" intent extra. A verification-code request goes through a per-click
 * VercodeView. On success it records sentPhone and starts a countdown on the shared register
 * presenter, whose ticks come back to RegisterView. The submit button only proceeds when sentPhone
 * matches the phone field. The presenter result is then handed to LoginHelper. Both views share
 * progressDialog and dismiss it through dismissProgressDialog, and the presenter exists only after
 * initEvent has run.
 */
package com.torlavel.more.fixer.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.security.SecureRandom;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_bean.LoginBean;
import com.pritetra.lib_base.base_mvp.presenter.RecordPresenter;
import com.pritetra.lib_base.base_mvp.presenter.RegisterLoginFindPwdPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.RegisterLoginFindPwdView;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.bean.VerCodeBean;
import com.torlavel.more.fixer.api.FixerApi.RegisterModel;
import com.torlavel.more.fixer.api.FixerApi.VerCodeModel;
import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.LoginHelper;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.VerifyCodeLimiter;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseAppGeneralActivity {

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
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.imv_eye)
    ImageView imvEye;
    @Bind(R.id.vg_pwd)
    ViewGroup vg_pwd;
    @Bind(R.id.v_line_pwd)
    View v_line_pwd;


    /**
     * Empty means no code has succeeded for the current attempt. It is cleared before every code
     * request and set only by VercodeView on success, so a failed request leaves nothing to submit
     * against.
     */
    private String sentPhone = "";  //点击过获取验证码的手机号

    /**
     * At most one reference is kept, and a new request replaces it. The shared dismiss path
     * therefore closes whichever dialog was opened last.
     */
    private Dialog progressDialog;

    private boolean passwordVisible = false;    //当前密码是否可见
    /**
     * In bind mode the password row is hidden and its validation skipped, and a random six-digit
     * value is sent where registration sends the password.
     */
    private boolean bindMode = false;   //当前是否为绑定手机号模式

    private RegisterLoginFindPwdPresenter presenter;

    /**
     * These are overwritten in initEvent with getStringExtra, which yields null when the extra is
     * missing.
     */
    private String thirdPartyId = "";
    private String thirdPartySource = "";

    public void initView() {
        setContentView(R.layout.activity_register);
    }

    public void init() {

    }

    /**
     * Reads the mode and third-party ids, adjusts title, password row and button text to match,
     * and then builds the presenter. Click handling depends on that presenter existing.
     */
    public void initEvent() {
        Intent intent = getIntent();
        bindMode = intent.getBooleanExtra("bind", false);
        thirdPartyId = intent.getStringExtra("wid");
        thirdPartySource = intent.getStringExtra("wsource");
        if (bindMode) {
            //绑定模式
            layoutTitle.setText("绑定手机号");
            vg_pwd.setVisibility(View.GONE);
            v_line_pwd.setVisibility(View.GONE);

            tvRegister.setText("确定");
        } else {
            //注册模式
            layoutTitle.setText("免费注册");

            vg_pwd.setVisibility(View.VISIBLE);
            v_line_pwd.setVisibility(View.VISIBLE);

            tvRegister.setText("注册");

        }
        // Passing RegisterView means submit results, errors and countdown callbacks from this
        // presenter all arrive there.
        presenter = new RegisterLoginFindPwdPresenter(new RegisterView(), RegisterModel.class);
    }

    /**
     * The field is trimmed, so input made only of spaces reads as an empty string and fails the
     * presenter's checks.
     */
    private String getPhone() {
        return edtPhone.getText().toString().trim();
    }

    private String getPassword() {
        return edtPassword.getText().toString().trim();
    }

    private String getVercode() {
        return edtVercode.getText().toString().trim();
    }

    /**
     * A single handler serves every bound click and dispatches on the view id. A view that is not
     * listed falls through the switch and nothing happens.
     */
    @OnClick({R.id.tv_vercode, R.id.tv_register, R.id.tv_xieyi, R.id.layout_title_left, R.id.imv_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                //左上角返回键
                finishAndAnimation();
                break;
            case R.id.tv_vercode:
                //获取验证码
                if (presenter.checkPhoneNumber(getPhone())) {
                    //手机号格式没问题
                    if (VerifyCodeLimiter.getInstance().isNewNumber(getPhone())) {
                        //新手机号，阻止
                        //bbs统计
                        if (bindMode) {
                            BbsTracker.getInstance().trackCallInfo(this, "绑定手机号", getPhone());
                        } else {
                            BbsTracker.getInstance().trackCallInfo(this, "注册", getPhone());
                        }
                        //弹出提示弹框
                        UniversialDialog.startForResult(this,
                                new UniversialDialogBean().setTitle("提示").setContent(UIUtils.getString(R.string.vercode_noeffect))
                                        .setArray_button(new String[]{"好的"}).setNeedCloseImv(false).setStyle_button(new int[]{1}),
                                1077);
                        return;
                    }
                    // Clearing first means a phone typed now must complete a successful request
                    // again before the submit button will accept it.
                    sentPhone = "";
                    progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                            UIUtils.getString(R.string.upload_content));
                    // A fresh presenter and view are made per click. VercodeView captures the
                    // phone field at construction, so later edits do not change which number is
                    // recorded.
                    UniversalPresenter universalPresenter = new UniversalPresenter(new VercodeView(), VerCodeModel.class);
                    if (bindMode) {
                        BbsTracker.getInstance().trackTypeNumber(this, "绑定手机号", getPhone());    //bbs统计
                        // Bind mode sends type "2" plus the third-party id and source, while
                        // registration sends type "1" with the phone only.
                        universalPresenter.receiveData(1, getPhone(), "2", thirdPartyId, thirdPartySource);
                    } else {
                        BbsTracker.getInstance().trackTypeNumber(this, "注册", getPhone());
                        universalPresenter.receiveData(1, getPhone(), "1");
                    }
                }
                break;
            case R.id.tv_register:
                //注册按钮
                if (presenter.checkPhoneNumber(getPhone()) && (bindMode || presenter.checkPassworld(getPassword())) && presenter.checkVerificationCode(getVercode(), null)) {
                    // Suppose a code was requested for 13800000000 and the field now reads
                    // 13900000000. sentPhone then differs from the field, so the "re-request"
                    // toast shows and nothing is submitted.
                    if (sentPhone.equals("")) {
                        UIUtils.showToastSafe("请先获取验证码");
                        break;
                    } else if (!sentPhone.equals(getPhone())) {
                        UIUtils.showToastSafe("请重新获取验证码");
                        break;
                    }
                    progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                            UIUtils.getString(R.string.upload_content));
                    if (bindMode) {
                        // Each of the six characters is a separate digit from 0 to 9, so a value
                        // such as "042917" keeps its leading zero.
                        String loginNo = randomDigits(6);
                        //如果是绑定模式，需要添加thirdId和thirdPartySource
                        presenter.receiveData(1, getPhone(), loginNo, getVercode(), thirdPartyId, thirdPartySource);
                    } else {
                        //注册
                        presenter.receiveData(1, getPhone(), getPassword(), getVercode());

                    }
                }
                break;
            case R.id.tv_xieyi:
                //协议
                Intent intent1 = new Intent(this, H5Activity.class);
                intent1.putExtra("title", "注册协议");
                intent1.putExtra("url", "http://app.example/registerRule");
                intent1.putExtra("needShare", false);
                intent1.putExtra("h5_type", "h5_other");
                startActivity(intent1);
                break;
            case R.id.imv_eye:
                //点击眼睛图标，切换密码可见
                if (passwordVisible) {
                    //当前可视，点击后不可视
                    imvEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_close_gray));
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPassword.setSelection(edtPassword.getText().toString().length());
                } else {
                    //当前不可视，点击后可视
                    imvEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_open_gray));
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPassword.setSelection(edtPassword.getText().toString().length());
                }
                // The flag is flipped after the switch, so it always describes the state just
                // applied.
                passwordVisible = !passwordVisible;
                break;
        }
    }

    /**
     * Receives the submit result from the presenter and drives the code button through the
     * presenter's countdown.
     */
    class RegisterView extends RegisterLoginFindPwdView {

        @Override
        public void showData(int tag, Object bean) {
            // The bean is assumed to be a LoginBean.DataBean, and any other type fails the cast.
            onLoginSuccess(tag, (LoginBean.DataBean) bean);
        }

        /**
         * The tracker records the token only for new registrations. The progress dialog stays up
         * until LoginHelper reports back, and the callback dismisses it whether login succeeded or
         * not.
         */
        public void onLoginSuccess(int tag, final LoginBean.DataBean data) {
            if (!bindMode) {

                //bbs记录
                BbsTracker.getInstance().trackSidView(RegisterActivity.this, data.getToken());
            }
            // 登录相关信息处理
            LoginHelper.getInstance().login(RegisterActivity.this, data, !bindMode, false, true, new LoginHelper.LoginCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    dismissProgressDialog();
                }
            });
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgressDialog();
        }

        @Override
        public void onCountDownStart() {
            // The button is disabled as soon as the countdown starts, which blocks a second
            // request while one code is still valid.
            setVercodeButtonState(true);
        }

        @Override
        public void onCountDownTick(long time) {
            MyLogV2.d_general("倒计时：" + time);
            // After unbind the field is null, so late ticks are ignored.
            if (tvVercode != null)
                tvVercode.setText(time + "s");
        }

        @Override
        public void onCountDownFinish(RecordPresenter presenter) {
            if (tvVercode != null)
                tvVercode.setText("获取验证码");
            setVercodeButtonState(false);
        }

        /**
         * Enabled and clickable are set together, and the grey background marks the countdown
         * state while the outlined one marks ready.
         */
        private void setVercodeButtonState(boolean isCountDowming) {
            if (tvVercode == null)
                return;
            tvVercode.setEnabled(!isCountDowming);
            tvVercode.setClickable(!isCountDowming);
            if (isCountDowming) {
                tvVercode.setBackgroundResource(R.drawable.bg_round22_solidf6f6f6_strokef6f6f6);
            } else {
                tvVercode.setBackgroundResource(R.drawable.bg_round22_solidtranslate_strokemain);
            }
        }

    }

    /**
     * Handles the result of one code request for the phone captured when it was created.
     */
    private class VercodeView extends UniversalViewImpl {

        // The phone field as it reads when this request is made.
        private final String requestedPhone = getPhone();

        public void onVercodeSuccess(int tag, VerCodeBean.DataBean data) {
            // When the screen is finishing, sentPhone is not recorded and no countdown starts.
            if (isFinishing())
                return;
            dismissProgressDialog();
            // Records the phone the code was requested for.
            sentPhone = requestedPhone;
            // The countdown runs on the register presenter rather than the code presenter, so its
            // ticks reach RegisterView and onDestroy can stop it.
            presenter.countDownStart();
        }

        @Override
        public void showData(int tag, Object bean) {
            onVercodeSuccess(tag, (VerCodeBean.DataBean) bean);
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgressDialog();
        }
    }

    /**
     * Builds a string of length decimal digits using SecureRandom, and a length of 0 gives an
     * empty string.
     */
    private static String randomDigits(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * Does nothing once the activity is finishing, and onDestroy closes the dialog then. Otherwise
     * it closes the dialog if it is still showing and drops the reference so a later call is a
     * no-op.
     */
    private void dismissProgressDialog() {
        if (isFinishing())
            return;
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Only acts on request code 100 with result 200 and a data intent. The chosen button id leads
     * either to the auth screen, flagged to continue to the main screen, or straight to the main
     * screen, and this screen closes in both cases.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200 && data != null) {
            switch (data.getIntExtra("button_id", -1)) {

                case R.id.tv_ok2:
                    BbsTracker.getInstance().trackFromClick(this, "对话框");
                    Intent intent = new Intent(this, FixerAuthActivity.class);
                    intent.putExtra("needGoToMain", true);
                    startActivityNoAnim(intent);
                    finishAndAnimation();
                    break;
                case R.id.tv_ok1:
                    startActivityNoAnim(new Intent(this, MainActivity.class));
                    finishAndAnimation();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A progress dialog still showing is dismissed here, since dismissProgressDialog skips it
        // once the screen is finishing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
        // The countdown is stopped last, so no further ticks arrive, and any tick already queued
        // is absorbed by the null checks on tvVercode.
        if (presenter != null)
            presenter.countDownDestroy();
    }
}
