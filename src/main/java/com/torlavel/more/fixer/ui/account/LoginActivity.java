/*
 * Runs the login screen: password login, SMS-code login (which registers an unknown number on the
 * spot), third-party login, and a switch between user and business accounts. Clicks on the bound
 * views funnel into onViewClicked. It validates input with registerLoginFindPwdPresenter and sends
 * each request through a presenter whose inner view class receives the reply. The flags
 * accountMode and userMode choose which request goes out. lastVercodePhone and isRegistered carry
 * the outcome of the latest code request into the later login tap. Every successful login reply,
 * including one delivered as a LoginSuccessEvent, ends in handleLoginData, whose callback closes
 * the shared progressDialog.
 */
package com.torlavel.more.fixer.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritetra.lib_base.base_bean.LoginBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.RecordPresenter;
import com.pritetra.lib_base.base_mvp.presenter.RegisterLoginFindPwdPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.RegisterLoginFindPwdView;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.bean.VerCodeBean;
import com.torlavel.more.fixer.event.LoginSuccessEvent;
import com.torlavel.more.fixer.api.FixerApi.EnterpriseLoginModel;
import com.torlavel.more.fixer.api.FixerApi.LoginModel;
import com.torlavel.more.fixer.api.FixerApi.RegisterModel;
import com.torlavel.more.fixer.api.FixerApi.VerCodeModel;
import com.torlavel.more.fixer.netease.myutils.IMLoginUtil;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.DebugActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.LoginHelper;
import com.torlavel.more.fixer.util.ThirdPartyLoginManager;
import com.torlavel.more.fixer.util.VerifyCodeLimiter;

import org.greenrobot.eventbus.Subscribe;

import java.security.SecureRandom;

public class LoginActivity extends BaseAppGeneralActivity{
    @Bind(R.id.imv_close)
    ImageView imvClose;
    @Bind(R.id.edt_phone)
    EditText edtPhone;
    @Bind(R.id.edt_password)
    EditText edtPassword;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.imv_eye)
    ImageView imvEye;
    @Bind(R.id.v_debug)
    View vDebug;
    @Bind(R.id.tv_xieyi)
    TextView tv_xieyi;
    @Bind(R.id.tv_type_account)
    TextView tv_type_account;
    @Bind(R.id.tv_type_sms)
    TextView tv_type_sms;
    @Bind(R.id.edt_vercode)
    EditText edtVercode;
    @Bind(R.id.tv_vercode)
    TextView tvVercode;
    @Bind(R.id.vg_account)
    ViewGroup vg_account;
    @Bind(R.id.vg_sms)
    ViewGroup vg_sms;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_subtitle)
    TextView tv_subtitle;
    @Bind(R.id.vg_third)
    ViewGroup vg_third;
    @Bind(R.id.vg_xieyi)
    ViewGroup vg_xieyi;
    @Bind(R.id.tv_yinsi)
    TextView tv_yinsi;

    //加个Eye的状态
    private boolean passwordVisible = false;
    //登录成功是否返回来的之前那个页面
    private boolean returnToOldPage = true;
    /**
     * Obtained in initEvent and passed to ThirdPartyLoginManager when a third-party icon is
     * tapped.
     */
    private UMShareAPI shareApi;
    //登录方式(默认账号密码登录)
    private boolean accountMode = true;
    /**
     * Cleared before each code request and set to the phone field's text when a code reply
     * arrives. SMS login refuses to proceed unless it is non-empty and equal to the current phone.
     */
    private String lastVercodePhone = "";//最后一次验证码的手机号
    /**
     * Set by VerCodeView from the latest code reply. In user mode it decides whether SMS login
     * logs in directly or first registers with a random password.
     */
    private boolean isRegistered = false;//已注册标志
    /**
     * true for user login, false for business login. tv_subtitle toggles it, and it is handed to
     * VerCodeView when a code is requested.
     */
    private boolean userMode = true;//用户/企业切换登录
    /**
     * One slot shared by all requests. Each new request overwrites it, and dismissProgressDialog
     * closes whatever it currently holds.
     */
    private Dialog progressDialog;
    /**
     * Used for user logins and also as the input validator and the owner of the code-button
     * countdown.
     */
    private RegisterLoginFindPwdPresenter registerLoginFindPwdPresenter;
    private UniversalPresenter businessPresenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void init() {
        // setFlags replaces the paint's existing flags, so anti-aliasing is passed again together
        // with the underline.
        tvForget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 设置下划线
        tv_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_yinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_title.setOnClickListener(new View.OnClickListener() {
            // Opens DebugActivity after CLICK_COUNT taps on the title within CLICK_INTERVAL_MS.
            static final int CLICK_COUNT = 5;
            static final long CLICK_INTERVAL_MS = 3000;
            // Sliding window of the latest tap times, oldest at index 0. It starts as zeros, which
            // count as taps long in the past.
            long[] clickTimes = new long[CLICK_COUNT];

            @Override
            public void onClick(View v) {
                if (MyLogV2.debug || !MyLogV2.debug) {
                    // Drops the oldest time and appends now. Example: taps at 10000, 10500, 11000,
                    // 11500 and 12000 ms leave clickTimes[0]=10000, which is ≥ 12000-3000=9000, so
                    // the fifth tap opens the debug screen. If the first tap had come at 8500 ms,
                    // the check would fail.
                    System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);//依次向前移动length-1个元素到array的开头
                    clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                    if (clickTimes[0] >= (SystemClock.uptimeMillis() - CLICK_INTERVAL_MS)) {
                        MyLogV2.d_general("您已在[" + CLICK_INTERVAL_MS + "]ms内连续点击【" + clickTimes.length + "】次了！！！");
                        Intent debugIntent = new Intent(LoginActivity.this, DebugActivity.class);
                        startActivity(debugIntent);
                    }
                }
            }
        });
    }

    @Override
    public void windowFeature() {
        //设置竖屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // 设置竖屏显示
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void initEvent() {
        shareApi = UMShareAPI.get(this);
        Intent intent = getIntent();
        // Intent extras: zhudong (default false) only feeds tracking, while reOldPage (default
        // true) is later passed to LoginHelper to decide where a successful login leads.
        boolean zhudong = intent.getBooleanExtra("zhudong", false);
        BbsTracker.getInstance().trackFromType(UIUtils.getContext(), zhudong);
        returnToOldPage = intent.getBooleanExtra("reOldPage", true);
        // onViewClicked uses both presenters without null checks, so they must exist before any
        // click is handled.
        registerLoginFindPwdPresenter = new RegisterLoginFindPwdPresenter(new LoginCodeView(), LoginModel.class);
        businessPresenter = new UniversalPresenter(new BusinessLoginView(), EnterpriseLoginModel.class);
        // Set to true while this screen exists; onDestroy sets it back to false.
        IMLoginUtil.getInstance().setOnLoginPage(true);
        // Starts in password mode and brings the tabs and input groups in line with that.
        accountMode = true;
        updateLoginTypeTabs();
    }

    @OnClick({R.id.tv_forget, R.id.tv_login, R.id.tv_register, R.id.imv_eye, R.id.imv_close, R.id.imv_qq, R
            .id.imv_wechat, R.id.imv_weibo, R.id.tv_type_account, R.id.tv_type_sms, R.id.tv_vercode, R.id
            .tv_xieyi, R.id.tv_subtitle, R.id.tv_yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vercode://验证码
                // Nothing is sent unless the presenter accepts the phone number.
                if (registerLoginFindPwdPresenter.checkPhoneNumber(getPhone())) {
                    // When VerifyCodeLimiter returns true for this number, a notice dialog
                    // replaces the code request. That dialog's result comes back with request code
                    // 1077.
                    if (VerifyCodeLimiter.getInstance().isNewNumber(getPhone())) {//手机号码被限制
                        BbsTracker.getInstance().trackCallInfo(LoginActivity.this, "登录", getPhone());
                        UniversialDialog.startForResult(this, new UniversialDialogBean().setTitle("提示")
                                .setContent(UIUtils.getString(R.string.vercode_noeffect)).setArray_button(new String[]{"好的"}).setNeedCloseImv(false)
                                .setStyle_button(new int[]{1}), 1077);
                        return;
                    }
                    // Clearing first keeps SMS login blocked until this request succeeds and
                    // VerCodeView records the phone again.
                    lastVercodePhone = "";
                    progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                            UIUtils.getString(R.string.upload_content));
                    BbsTracker.getInstance().trackTypeNumber(this, "登录", getPhone());
                    // A new presenter is created for each request. VerCodeView receives userMode
                    // so it knows whether the reply's registration flag applies, and the last
                    // argument also depends on the mode.
                    new UniversalPresenter(new VerCodeView(userMode), VerCodeModel.class).receiveData(1
                            , getPhone(), userMode ? "2" : "0");
                }
                break;
            case R.id.imv_close://关闭
                finishAndAnimation();
                break;
            case R.id.imv_eye://设置密码是否可见
                if (passwordVisible) {//密码可见，设为不可见
                    imvEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_close));
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //切换后将EditText光标置于输入框最后
                    edtPassword.setSelection(edtPassword.getText().toString().length());
                } else {//密码不可见，设为可见
                    imvEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_open));
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //切换后将EditText光标置于输入框最后
                    edtPassword.setSelection(edtPassword.getText().toString().length());
                }
                // The flag flips after the branch, so the branch above acts on the state from
                // before the tap.
                passwordVisible = !passwordVisible;
                break;
            case R.id.imv_qq:
            case R.id.imv_wechat:
            case R.id.imv_weibo:
                //第三方登录
                try {
                    // Maps the tapped id to QQ, WEIXIN or SINA; any id that is neither QQ nor
                    // WeChat falls through to SINA. Runtime errors from authorization are printed,
                    // and the screen stays open.
                    ThirdPartyLoginManager.getInstance().authorize(this, shareApi, (view.getId() ==
                                    R.id.imv_qq ?
                                    SHARE_MEDIA.QQ :
                                    (view.getId() == R.id.imv_wechat ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.SINA)),
                            false);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_forget://忘记密码
                BbsTracker.getInstance().trackSearchView(this);
                Intent forgetIntent = new Intent(this, ForgetPwdActivity.class);
                // Passes the trimmed phone text as the phone extra.
                forgetIntent.putExtra("phone", getPhone());
                startActivity(forgetIntent);
                break;
            case R.id.tv_subtitle:
                // Switching to business mode hides register, third-party and agreement views with
                // INVISIBLE, so they keep their space. Switching back shows them again. The flag
                // flips only after the views are updated.
                if (userMode) {//用户登录切换为企业登录
                    tv_title.setText(UIUtils.getString(R.string.login_business));
                    tv_subtitle.setText(UIUtils.getString(R.string.login_user));
                    tvRegister.setVisibility(View.INVISIBLE);
                    vg_third.setVisibility(View.INVISIBLE);
                    vg_xieyi.setVisibility(View.INVISIBLE);
                } else {
                    tv_title.setText(UIUtils.getString(R.string.login_user));
                    tv_subtitle.setText(UIUtils.getString(R.string.login_business));
                    tvRegister.setVisibility(View.VISIBLE);
                    vg_third.setVisibility(View.VISIBLE);
                    vg_xieyi.setVisibility(View.VISIBLE);
                }
                userMode = !userMode;
                break;
            case R.id.tv_type_account:
                accountMode = true;
                updateLoginTypeTabs();
                break;
            case R.id.tv_type_sms:
                accountMode = false;
                updateLoginTypeTabs();
                break;
            case R.id.tv_login:
                if (accountMode) {//账号密码登录
                    // && stops at the first failed check, so the password is only checked once the
                    // phone is valid.
                    if (registerLoginFindPwdPresenter.checkPhoneNumber(getPhone()) && registerLoginFindPwdPresenter
                            .checkPassworld(getPassword())) {
                        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                                UIUtils.getString(R.string.upload_content));
                        if (userMode) {//用户模式
                            registerLoginFindPwdPresenter.receiveData(1, getPhone(), getPassword(), "");
                        } else {//商家模式
                            // accountMode is always true inside this branch, so the business
                            // request always gets "1" here. The SMS branch below passes "2" and
                            // puts the code in the last argument.
                            businessPresenter.receiveData(1, getPhone(), accountMode ? "1" : "2", getPassword()
                                    , "");
                        }
                    }
                } else {//手机验证码登录
                    if (registerLoginFindPwdPresenter.checkPhoneNumber(getPhone()) &&
                            registerLoginFindPwdPresenter.checkVerificationCode(getVercode(), null)) {
                        // Checked in order: an empty record means no code has been received yet,
                        // while a different phone means the number was edited after the code
                        // arrived.
                        if (lastVercodePhone.equals("")) {
                            UIUtils.showToastSafe("请先获取验证码");
                            return;
                        }
                        if (!lastVercodePhone.equals(getPhone())) {
                            UIUtils.showToastSafe("请重新获取验证码");
                            return;
                        }
                        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                                UIUtils.getString(R.string.upload_content));
                        if (userMode) {//用户模式
                            // isRegistered comes from the latest code reply. An unregistered
                            // number is registered with a random password and the code, and
                            // UserLoginView finishes that reply as a code login.
                            if (isRegistered) {//已注册状态
                                registerLoginFindPwdPresenter.receiveData(1, getPhone(), "", getVercode());
                            } else {//未注册状态
                                String zhuanmaPwd = randomPassword();
                                new UniversalPresenter(new UserLoginView(), RegisterModel.class)
                                        .receiveData(1
                                                , getPhone(), zhuanmaPwd, getVercode());
                            }
                        } else {//商家模式
                            businessPresenter.receiveData(1, getPhone(), accountMode ? "1" : "2", "", getVercode());
                        }
                    }
                }
                break;
            case R.id.tv_register://注册
                BbsTracker.getInstance().trackListView(this);
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_xieyi:
                //注册协议
                Intent registerIntent = new Intent(this, H5Activity.class);
                registerIntent.putExtra("title", "注册协议");
                registerIntent.putExtra("url", "http://app.example/registerRule");
                registerIntent.putExtra("needShare", false);
                registerIntent.putExtra("h5_type", "h5_other");
                startActivity(registerIntent);
                break;
            case R.id.tv_yinsi:
                //隐私政策
                Intent yinsiIntent = new Intent(this, H5Activity.class);
                yinsiIntent.putExtra("url", "http://app.example/activity/agreement/privacy.html");
                yinsiIntent.putExtra("needShare", false);
                yinsiIntent.putExtra("h5_type", "h5_other");
                startActivity(yinsiIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives every result so third-party authorization can complete. The
        // request-code check below is separate from this call.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);//第三方登录返回
        // Only request code 100 with result code 200 and non-null data is handled here; other
        // codes, such as 1077 from the limiter dialog, only reach UMShareAPI. button_id picks the
        // next screen, and any other id, including the -1 default, does nothing.
        if (requestCode == 100) {
            if (resultCode == 200 && data != null) {
                switch (data.getIntExtra("button_id", -1)) {
                    case R.id.tv_ok2://去完善个人信息
                        BbsTracker.getInstance().trackFromSearch(this, "对话框");
                        Intent fixerAuthIntent_finishcongratulations = new Intent(this, FixerAuthActivity.class);
                        fixerAuthIntent_finishcongratulations.putExtra("needGoToMain", true);
                        // Opens the profile screen with needGoToMain set, then closes this screen.
                        startActivityNoAnim(fixerAuthIntent_finishcongratulations);
                        finishAndAnimation();
                        break;
                    case R.id.tv_ok1:
                        // Leaves navigation to LoginHelper, using the reOldPage choice.
                        LoginHelper.getInstance().navigateToMain(this, returnToOldPage);
                        break;
                }
            }
        }
    }

    private String getPhone() {
        // Trimmed, so leading and trailing spaces never reach validation or requests; the two
        // getters below do the same.
        return edtPhone.getText().toString().trim();
    }

    private String getPassword() {
        return edtPassword.getText().toString().trim();
    }

    private String getVercode() {
        return edtVercode.getText().toString().trim();
    }

    /**
     * Builds 16 characters, each drawn uniformly from 62 letters and digits with SecureRandom,
     * giving about 95 bits (16 × log2 62 ≈ 16 × 5.95). Used only as the password for on-the-spot
     * registration; this screen never displays it.
     */
    private String randomPassword() {
        final String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private void handleLoginData(LoginBean.DataBean dataBean, boolean isCodeLogin) {
        // Passes the login data, the code-login flag and reOldPage to LoginHelper. The callback
        // closes the progress dialog whether or not the login succeeded.
        LoginHelper.getInstance().login(this, dataBean, isCodeLogin, returnToOldPage, true, new LoginHelper.LoginCallback() {
            @Override
            public void onResult(boolean success) {
                dismissProgressDialog();
            }
        });
    }

    private void dismissProgressDialog() {
        // Does nothing once the activity is finishing. Otherwise it closes the dialog if it is
        // showing and clears the slot, so a second call does nothing.
        if (isFinishing()) {
            return;
        }

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the flag set in initEvent and asks the presenter to end its code countdown.
        IMLoginUtil.getInstance().setOnLoginPage(false);
        if (null != registerLoginFindPwdPresenter) {
            registerLoginFindPwdPresenter.countDownDestroy();
        }
    }

    /**
     * Handles a login that completed elsewhere and arrives as a LoginSuccessEvent. Tracking errors
     * are printed and ignored so they cannot block the login. A progress dialog is then shown,
     * which handleLoginData's callback closes.
     */
    @Subscribe
    public void onMainThread(LoginSuccessEvent event) {
        try {
            BbsTracker.getInstance().trackSkillChannel(this,event.getDataBean().getToken(), event.getLoginType());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                UIUtils.getString(R.string.upload_content));
        handleLoginData(event.getDataBean(), false);
    }

    //切换tabs
    private void updateLoginTypeTabs() {
        // White marks the active tab. The inactive group is made INVISIBLE rather than removed, so
        // the layout does not shift when switching.
        if (accountMode) {//账号密码登录
            tv_type_account.setTextColor(UIUtils.getColor(R.color.white));
            tv_type_sms.setTextColor(UIUtils.getColor(R.color.txt_color_A3C3FE));
            vg_account.setVisibility(View.VISIBLE);
            vg_sms.setVisibility(View.INVISIBLE);
        } else {
            tv_type_account.setTextColor(UIUtils.getColor(R.color.txt_color_A3C3FE));
            tv_type_sms.setTextColor(UIUtils.getColor(R.color.white));
            vg_account.setVisibility(View.INVISIBLE);
            vg_sms.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives business login replies and casts the data to LoginBean.DataBean, so the presenter
     * must deliver that type.
     */
    class BusinessLoginView extends UniversalViewImpl {
        @Override
        public void showData(int id, Object data) {
            handleBusinessData(id, (LoginBean.DataBean) data);
        }

        public void handleBusinessData(int id, LoginBean.DataBean data) {
            //添加商家身份
            UserUtil.setBusiness_account(true);
            handleLoginData(data, false);
        }

        @Override
        public void showError(String s) {
            super.showError(s);
            // Errors close the dialog after the base class has handled the message; the two other
            // login views do the same.
            dismissProgressDialog();
        }
    }

    /**
     * Receives the reply to on-the-spot registration. Unlike the other views, it finishes the
     * login with isCodeLogin set to true.
     */
    class UserLoginView extends RegisterLoginFindPwdView {
        @Override
        public void showData(int id, Object data) {
            handleUserLoginData(id, (LoginBean.DataBean) data);
        }

        public void handleUserLoginData(int id, LoginBean.DataBean data) {
            handleLoginData(data, true);
        }

        @Override
        public void showError(String s) {
            super.showError(s);
            dismissProgressDialog();
        }
    }

    /**
     * Serves registerLoginFindPwdPresenter, handling both its login replies and the countdown on
     * the code button.
     */
    class LoginCodeView extends RegisterLoginFindPwdView {
        @Override
        public void showData(int id, Object data) {
            handleLoginCodeData(id, (LoginBean.DataBean) data);
        }

        public void handleLoginCodeData(int id, LoginBean.DataBean data) {
            // The tracking label is built from the mode flags as they stand when the reply
            // arrives, not when the request was sent.
            BbsTracker.getInstance().trackSkillChannel(LoginActivity.this,data.getToken(), userMode ? (accountMode ? "账号密码" : "短信") : "企业登录");
            handleLoginData(data, false);
        }

        @Override
        public void showError(String s) {
            super.showError(s);
            dismissProgressDialog();
        }

        @Override
        public void onCountDownStart() {
            // Passing true disables the button while the countdown runs.
            setVercodeButtonEnabled(true);
        }

        @Override
        public void onCountDownTick(long second) {
            // The null check keeps ticks that arrive after unbinding from failing; each tick shows
            // the remaining seconds, for example 42s.
            if (tvVercode != null) {
                tvVercode.setText(second + "s");
            }
        }

        @Override
        public void onCountDownFinish(RecordPresenter recordPresenter) {
            if (tvVercode != null) {
                tvVercode.setText("获取验证码");
            }
            // Passing false re-enables the button and restores its normal background.
            setVercodeButtonEnabled(false);
        }

        // true while the countdown runs: the button is disabled then
        private void setVercodeButtonEnabled(boolean check) {
            if (tvVercode == null) {
                return;
            }
            tvVercode.setEnabled(!check);
            tvVercode.setClickable(!check);
            tvVercode.setBackgroundResource(check ? R.drawable.bg_round22_solid32cccccc_strokef6f6f6 : R
                    .drawable.bg_round22_solidtranslate_strokeffffff);
        }
    }

    private class VerCodeView extends UniversalViewImpl {
        /**
         * Set from userMode when the code is requested. true means the reply's registration flag
         * decides isRegistered.
         */
        private boolean registerCheck = true;
        @Override
        public void showData(int id, Object data) {
            handleVercodeData(id, (VerCodeBean.DataBean) data);
        }

        public VerCodeView(boolean check) {
            this.registerCheck = check;
        }

        public void handleVercodeData(int id, VerCodeBean.DataBean data) {
            // A reply that arrives while the activity is finishing is dropped.
            if (isFinishing()) {
                return;
            }
            dismissProgressDialog();
            // In user mode, isRegistered is true only when is_register is non-empty and equals
            // "1". In business mode it is always true.
            if (registerCheck) {
                if (StringUtils.isNotEmpty(data.getIs_register()) && data.getIs_register().equals("1")) {//已注册
                    isRegistered = true;
                } else {
                    isRegistered = false;
                }
            } else {
                isRegistered = true;
            }
            // Reads the phone field now, when the reply arrives, and records it before starting
            // the countdown.
            lastVercodePhone = getPhone();
            registerLoginFindPwdPresenter.countDownStart();
        }

        @Override
        public void showError(String s) {
            super.showError(s);
            dismissProgressDialog();
            // A failed request closes the dialog. In business mode it also clears isRegistered,
            // while in user mode the previous value stays.
            if (!registerCheck){
                isRegistered = false;
            }
        }
    }
}
