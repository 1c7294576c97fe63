/*
 * Sign-up screen for a live or recorded broadcast session that collects name, phone, SMS code,
 * company and city, then enrolls the user, logging in or registering first when needed. init fills
 * the form from the stored user and sets the button text, and initEvent reads the session id and
 * mode from the intent and creates the login presenter. The presenter's view handles login
 * responses and also drives the code-button countdown. Sending a code records the phone and
 * registration status in verifiedPhone and isRegistered, which the submit tap then uses to choose
 * direct enrollment, login by code or registration with a random password; every path ends in
 * submitSignUp. One progress dialog, held in the dialog field, spans each request and is closed by
 * the callback views.
 */
package com.torlavel.more.fixer.ui.live;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_bean.LoginBean;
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
import com.torlavel.more.fixer.api.LiveApi;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.bean.VerCodeBean;
import com.torlavel.more.fixer.event.FinishEvent;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.CityBottomActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.LoginHelper;
import com.torlavel.more.fixer.util.VerifyCodeLimiter;

import org.greenrobot.eventbus.Subscribe;

import java.security.SecureRandom;

/**
 * description：直播报名页面
 */
public class LiveSignUpActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.edt_realname)
    EditText edtRealname;
    @Bind(R.id.edt_phonenumber)
    EditText edtPhonenumber;
    @Bind(R.id.edt_vercode)
    EditText edtVercode;
    @Bind(R.id.tv_vercode)
    TextView tvVercode;
    @Bind(R.id.edt_company)
    EditText edtCompany;
    @Bind(R.id.vg_city)
    LinearLayout vgCity;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.tv_city)
    TextView tvCity;

    private RegisterLoginFindPwdPresenter loginPresenter;
    private Dialog dialog;
    /**
     * Replaced in initEvent by the "id" intent extra, which is null when that extra is absent. It
     * is sent with the enroll request, the registration source tag and the code request of a
     * logged-in user.
     */
    private String liveId = "";
    private boolean isLive = true;
    /**
     * Empty means no code send has succeeded since the last request. It is cleared when a send
     * starts and set only when the send succeeds.
     */
    private String verifiedPhone = ""; //已经获取成功的验证码对应的手机号
    /**
     * Province and city come from the city picker result and are joined without a separator, both
     * for the label and for the enroll request.
     */
    private String cityProvince = "";
    private String cityName = "";
    /**
     * Login state captured in init. Submit also requires a fresh UserUtil.isLogin(), so a user who
     * logs out after the screen opens takes the login path instead.
     */
    private boolean isLoggedInUser = false;
    /**
     * Set from the is_register flag of the last code response; it decides between login by code
     * and registration.
     */
    private boolean isRegistered = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_live_signup);
    }

    @Override
    public void init() {
        layoutTitle.setText("");
        if (UserUtil.isLogin()) {
            isLoggedInUser = true;
            tvOk.setText("报名");
            edtPhonenumber.setText(UserUtil.getMobile());
            // The stored name is prefilled only when isVNo() is false; the phone is prefilled
            // either way.
            if (!UserUtil.isVNo()) {
                edtRealname.setText(UserUtil.getName());
                // Puts the cursor at the end of the name, capped at 8: a 12-character name puts it
                // at 8, a 5-character name at 5. A RuntimeException from setSelection is logged
                // and the prefilled text is kept.
                try {
                    if (UserUtil.getName().length() > 8) {
                        edtRealname.setSelection(8);
                    } else {
                        edtRealname.setSelection(UserUtil.getName().length());
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        } else {
            isLoggedInUser = false;
            tvOk.setText("报名并登录");
        }
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        liveId = intent.getStringExtra("id");
        // Defaults to true, so a missing extra gives the live title and the live source tag.
        isLive = intent.getBooleanExtra("isLive", true);
        if (isLive) {
            layoutTitle.setText("修车帮直播报名");
        } else {
            layoutTitle.setText("修车帮录播报名");
        }

        // This one presenter serves login by code, phone and code validation, and the countdown,
        // whose callbacks update tvVercode.
        loginPresenter = new RegisterLoginFindPwdPresenter(new LoginByCodeView(), FixerApi.LoginModel.class);
    }

    @OnClick({R.id.layout_title_left, R.id.tv_ok, R.id.tv_vercode, R.id.vg_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All four text fields must be non-empty after trimming; the city is optional and is
            // never checked.
            case R.id.tv_ok: {
                //报名
                if (StringUtils.isEmpty(getRealName()) || StringUtils.isEmpty(getPhone()) ||
                        StringUtils.isEmpty(getVerCode()) || StringUtils.isEmpty(getCompany())) {
                    UIUtils.showToastSafe("请将信息补充完整");
                    return;
                }
                // If either check fails, nothing more happens here and no progress dialog is
                // shown.
                if (loginPresenter.checkPhoneNumber(getPhone()) && loginPresenter.checkVerificationCode(getVerCode(), null)) {
                    // An empty value means no code was sent. A mismatch means the phone was edited
                    // after sending: with a code sent to A and the field now B, the user must
                    // request a new code for B.
                    if (verifiedPhone.equals("")) {
                        UIUtils.showToastSafe("请先获取验证码");
                        return;
                    } else if (!verifiedPhone.equals(getPhone())) {
                        UIUtils.showToastSafe("请重新获取验证码");
                        return;
                    }
                    // Opened before the three paths; each path's callback view closes it through
                    // dismissProgress.
                    dialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                            UIUtils.getString(R.string.upload_content));
                    if (UserUtil.isLogin() && isLoggedInUser) {
                        submitSignUp(getVerCode());
                    } else {
                        // A registered number logs in by code with an empty password. Any other
                        // number is registered first.
                        if (isRegistered) {
                            loginPresenter.receiveData(1, getPhone(), "", getVerCode());
                        } else {
                            // The random password is not kept anywhere here, so the account is
                            // reached through SMS code login.
                            String loginPassword = generateLoginPassword();
                            String type = isLive ? "直播" : "录播";
                            // The last argument tags the sign-up source as
                            // Android_<type>_<liveId>; for the live mode and id 42 it is
                            // "Android_直播_42".
                            new UniversalPresenter(new RegisterLoginView(), FixerApi.RegisterModel.class)
                                    .receiveData(1, getPhone(), loginPassword, getVerCode(), "", "", "Android_" + type + "_" + liveId);
                        }
                    }
                }
                break;
            }
            case R.id.layout_title_left: {
                finishAndAnimation();
                break;
            }
            case R.id.tv_vercode: {
                if (loginPresenter.checkPhoneNumber(getPhone())) {
                    // For a number the limiter reports as new, a notice dialog opens with request
                    // code 1077 and no code is sent.
                    if (VerifyCodeLimiter.getInstance().isNewNumber(getPhone())) {
                        BbsTracker.getInstance().trackCallInfo(this, "直播报名", getPhone());
                        UniversialDialog.startForResult(this, new UniversialDialogBean().setTitle("提示")
                                        .setContent(UIUtils.getString(R.string.vercode_noeffect))
                                        .setArray_button(new String[]{"好的"})
                                        .setNeedCloseImv(false)
                                        .setStyle_button(new int[]{1})
                                , 1077);
                        return;
                    }
                } else {
                    return;
                }
                // Cleared before sending, so a failed send blocks submit until a later send
                // succeeds.
                verifiedPhone = "";
                dialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                        UIUtils.getString(R.string.upload_content));
                BbsTracker.getInstance().trackTypeNumber(this, "直播报名", getPhone());
                // The logged-in snapshot sends type "3" with the session id; otherwise it sends
                // type "2" with an empty id.
                new UniversalPresenter(new SendCodeView(), FixerApi.VerCodeModel.class).receiveData(1, getPhone(), UserUtil.isLogin() && isLoggedInUser ? "3" : "2", "", "", UserUtil.isLogin() && isLoggedInUser ? liveId : "");
                break;
            }
            case R.id.vg_city: {
                // The picked city comes back in onActivityResult under request code 415.
                startActivityForResultBottomAnim(new Intent(this, CityBottomActivity.class), 415);
                break;
            }
        }
    }

    /**
     * 提交报名
     *
     * @param vericode 验证码
     */
    private void submitSignUp(String vericode) {
        // Empty when no city was picked, which keeps the city optional for enrollment.
        String city = cityProvince + cityName;
        if (city == null) {
            city = "";
        }
        // The direct path passes the typed code. After login or registration, handleLoginResult
        // passes an empty code instead.
        new UniversalPresenter(new SignUpView(), LiveApi.EnrollModel.class)
                .receiveData(1, liveId, getRealName(), getPhone(), getCompany(), city,
                        vericode);
    }

    /**
     * 生成注册用的随机登录密码
     */
    private static String generateLoginPassword() {
        // 56 characters: letters without I, O, l and o, and the digits 2 to 9. Each of the 12
        // positions is drawn uniformly with SecureRandom.nextInt(56).
        final String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(12);
        for (int i = 0; i < 12; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * 关闭进度条
     */
    private void dismissProgress() {
        // While the activity is finishing, the dialog and the field are left as they are.
        if (isFinishing()) {
            return;
        }
        //关闭进度条
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Nulled so that a second call from another callback does nothing.
            dialog = null;
        }
    }

    /**
     * 处理登录结果
     *
     * @param data      登录返回的数据
     * @param isNewUser true: 是注册
     */
    private void handleLoginResult(LoginBean.DataBean data, boolean isNewUser) {
        // On success the user is enrolled with an empty code. On failure the progress dialog is
        // closed and the form stays as filled.
        LoginHelper.getInstance().login(this, data, isNewUser, false, false, new LoginHelper.LoginCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    //登录成功后提交报名
                    submitSignUp("");
                } else {
                    dismissProgress();
                }
            }
        });
    }

    /**
     * 真实姓名
     */
    private String getRealName() {
        // Every reader trims, so a field holding only spaces counts as empty in the submit check.
        return edtRealname.getText().toString().trim();
    }

    /**
     * 联系号码
     */
    private String getPhone() {
        return edtPhonenumber.getText().toString().trim();
    }

    /**
     * 验证码
     */
    private String getVerCode() {
        return edtVercode.getText().toString().trim();
    }

    /**
     * 公司名称
     */
    private String getCompany() {
        return edtCompany.getText().toString().trim();
    }

    /**
     * 所在城市
     */
    private String getCity() {
        return tvCity.getText().toString().trim();
    }

    /**
     * 注册并登录的回调
     */
    class RegisterLoginView extends RegisterLoginFindPwdView {
        @Override
        public void showData(int requestCode, Object data) {
            // The response is cast to LoginBean.DataBean and passed on with isNewUser true.
            onRegisterLoginSuccess(requestCode, (LoginBean.DataBean) data);
        }

        public void onRegisterLoginSuccess(int requestCode, LoginBean.DataBean data) {
            handleLoginResult(data, true);
        }

        @Override
        public void showError(String error) {
            // The base class handles the error first, then the progress dialog opened by the
            // submit tap is closed.
            super.showError(error);
            dismissProgress();
        }
    }

    /**
     * 验证码登录及验证码倒计时的回调
     */
    class LoginByCodeView extends RegisterLoginFindPwdView {
        @Override
        public void showData(int requestCode, Object data) {
            onLoginByCode(requestCode, (LoginBean.DataBean) data);
        }

        public void onLoginByCode(int requestCode, LoginBean.DataBean data) {
            // Tracking runs with the login token before the login state is applied.
            BbsTracker.getInstance().trackSkillChannel(LiveSignUpActivity.this, data.getToken(), "直播报名登录");
            handleLoginResult(data, false);
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }

        @Override
        public void onCountDownStart() {
            // The countdown starts after a code send succeeds, and disables the code button until
            // it finishes.
            setCodeButtonState(true);
        }

        @Override
        public void onCountDownTick(long millisUntilFinished) {
            // Guards against a null view field, as after the binder's unbind, so late ticks do
            // nothing.
            if (tvVercode != null) {
                // The value is shown as given, with an "s" suffix.
                tvVercode.setText(millisUntilFinished + "s");
            }
        }

        @Override
        public void onCountDownFinish(RecordPresenter presenter) {
            if (tvVercode != null) {
                tvVercode.setText("获取验证码");
            }
            // Restores the clickable state and outlined background so a new code can be requested.
            setCodeButtonState(false);
        }

        private void setCodeButtonState(boolean isCountingDown) {
            if (tvVercode == null) {
                return;
            }
            //正在倒计时
            tvVercode.setEnabled(!isCountingDown);
            // Both enabled and clickable are switched, together with the background, so taps are
            // refused during the countdown.
            tvVercode.setClickable(!isCountingDown);
            if (isCountingDown) {
                tvVercode.setBackgroundResource(R.drawable.bg_round22_solidf6f6f6_strokef6f6f6);
            } else {
                tvVercode.setBackgroundResource(R.drawable.bg_round22_solidtranslate_strokemain);
            }
        }
    }

    private class SendCodeView extends UniversalViewImpl {
        // The phone in the field when this request was made.
        private final String requestedPhone = getPhone();

        @Override
        public void showData(int requestCode, Object data) {
            onCodeSent(requestCode, (VerCodeBean.DataBean) data);
        }

        public void onCodeSent(int requestCode, VerCodeBean.DataBean data) {
            // Skipped while finishing, so a late response neither touches the dialog nor changes
            // state.
            if (isFinishing()) {
                return;
            }
            dismissProgress();
            // Only the string "1" marks the number as registered; null, empty or any other value
            // means unregistered.
            if (StringUtils.isNotEmpty(data.getIs_register()) && data.getIs_register().equals("1")) {
                isRegistered = true;
            } else {
                isRegistered = false;
            }
            // Records the phone the code was sent to. If the field was edited while the request
            // was pending, this is still the value at request time.
            verifiedPhone = requestedPhone;
            // The countdown starts only after a successful send. Its callbacks reach
            // LoginByCodeView through loginPresenter.
            loginPresenter.countDownStart();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    private class SignUpView extends UniversalViewImpl {
        @Override
        public void showData(int requestCode, Object data) {
            onSignUpSuccess(requestCode, (String) data);
        }

        /**
         * Opens LivePreActivity with the same session id and closes this screen without animation.
         */
        public void onSignUpSuccess(int requestCode, String data) {
            if (isFinishing()) {
                return;
            }
            dismissProgress();
            UIUtils.showToastSafe("报名成功");
            Intent intent = new Intent(LiveSignUpActivity.this, LivePreActivity.class);
            intent.putExtra("id", liveId);
            startActivity(intent);
            finishNoAnimation();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no ticks reach the views after destroy.
        if (loginPresenter != null) {
            loginPresenter.countDownDestroy();
        }
    }

    @Subscribe
    public void onMainThread(FinishEvent finishEvent) {
        // Any FinishEvent posted while this screen is subscribed closes it with the exit
        // animation.
        finishAndAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires request 415, result code 200 and non-null data; otherwise the previous city
        // stays.
        if (requestCode == 415 && resultCode == 200 && data != null) {
            cityProvince = data.getStringExtra("value1");
            cityName = data.getStringExtra("value2");
            tvCity.setText(cityProvince + cityName);
            // The label changes colour once a real city replaces the placeholder text.
            tvCity.setTextColor(UIUtils.getColor(R.color.txt_color_999999));
        }
    }
}
