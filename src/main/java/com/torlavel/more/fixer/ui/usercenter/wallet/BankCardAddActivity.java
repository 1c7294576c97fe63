/*
 * Binds a first bank card or changes a bound one, depending on whether a card id came in the
 * intent. The get-code button checks the phone number, shows a progress dialog and asks
 * VerCodeModel to send a code. Only a successful send starts the presenter's countdown. The
 * countdown callbacks disable the button, show the remaining time and restore the button at the
 * end. OK checks the fields in order and sends them through BindBankCardModel. On success the
 * screen reports RESULT_OK and closes. Both requests share progressDialog, and dismissProgress
 * closes it.
 */
package com.torlavel.more.fixer.ui.usercenter.wallet;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

/**
 * 功能：绑定银行卡。Sends the card holder, phone, bank and card number with the SMS code to the
 * server; with a card id in the intent it changes that card (isupdate "1").
 */
public class BankCardAddActivity extends BaseAppGeneralActivity {
    /**
     * Extra keys that BankCardActivity fills when it opens this screen for a bound card.
     */
    public static final String EXTRA_CARD_ID = "card_id";
    public static final String EXTRA_NAME = "cname";
    public static final String EXTRA_PHONE = "cphone";
    public static final String EXTRA_BANK = "bname";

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
    @Bind(R.id.edt_kaihuhang)
    EditText edtKaihuhang;
    @Bind(R.id.edt_cardnumber1)
    EditText edtCardnumber1;
    @Bind(R.id.edt_cardnumber2)
    EditText edtCardnumber2;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.edt_idcard)
    EditText edtIdCard;

    /**
     * Sends the binding and drives the code button's countdown.
     */
    private RegisterLoginFindPwdPresenter presenter;
    /**
     * Empty when binding a first card.
     */
    private String cardId = "";
    /**
     * Set when either request starts and cleared by dismissProgress when that request answers or
     * fails, or when the screen is destroyed.
     */
    private Dialog progressDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bankcard_add);
    }

    @Override
    public void init() {
        String id = getIntent().getStringExtra(EXTRA_CARD_ID);
        // A missing id becomes "", which selects bind mode both for the title and for the isupdate
        // value sent on OK.
        cardId = id == null ? "" : id;
        layoutTitle.setText(cardId.isEmpty() ? "绑定银行卡" : "修改银行卡");
        // In change mode the name, phone and bank are filled in from the extras; the card number
        // and the code stay empty.
        if (!cardId.isEmpty()) {
            edtRealname.setText(getIntent().getStringExtra(EXTRA_NAME));
            edtPhonenumber.setText(getIntent().getStringExtra(EXTRA_PHONE));
            edtKaihuhang.setText(getIntent().getStringExtra(EXTRA_BANK));
        }
    }

    @Override
    public void initEvent() {
        // Clicks on the code and OK buttons use this presenter, so they depend on initEvent having
        // run.
        presenter = new RegisterLoginFindPwdPresenter(new BindCallback(), FixerApi3.BindBankCardModel.class);
    }

    /**
     * Surrounding spaces are dropped, so "  6222 " is read as "6222" and a field holding only
     * spaces counts as empty.
     */
    private static String text(EditText edt) {
        return edt.getText().toString().trim();
    }

    @OnClick({R.id.layout_title_left, R.id.tv_vercode, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_vercode:
                // When checkPhoneNumber returns false, no progress dialog appears and no code
                // request is sent.
                if (!presenter.checkPhoneNumber(text(edtPhonenumber))) {
                    return;
                }
                progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                // The trimmed phone and "0" go to VerCodeModel; the answer arrives in
                // VerCodeSendCallback.
                new UniversalPresenter(new VerCodeSendCallback(), FixerApi.VerCodeModel.class).receiveData(1, text(edtPhonenumber), "0");
                break;
            case R.id.tv_ok:
                // The checks run in this order and stop at the first failure, so only one message
                // shows at a time.
                if (StringUtils.isEmpty(text(edtRealname))) {
                    UIUtils.showToastSafe("请输入持卡人姓名");
                    return;
                }
                if (!presenter.checkPhoneNumber(text(edtPhonenumber))) {
                    return;
                }
                if (!presenter.checkVerificationCode(text(edtVercode), null)) {
                    return;
                }
                if (StringUtils.isEmpty(text(edtKaihuhang))) {
                    UIUtils.showToastSafe("请输入开户行");
                    return;
                }
                if (StringUtils.isEmpty(text(edtCardnumber1))) {
                    UIUtils.showToastSafe("请输入银行卡号");
                    return;
                }
                // The card number typed twice must match after trimming: "6222" against "6223"
                // stops with a toast.
                if (!text(edtCardnumber1).equals(text(edtCardnumber2))) {
                    UIUtils.showToastSafe("两次输入的卡号不一致");
                    return;
                }
                progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                // Arguments go in this order: name, phone, bank, card number, "0" for a new card
                // or "1" for a change, code, card id. For a first card that means "0" and an empty
                // id.
                presenter.receiveData(1, text(edtRealname), text(edtPhonenumber), text(edtKaihuhang),
                        text(edtCardnumber1), cardId.isEmpty() ? "0" : "1", text(edtVercode), cardId);
                break;
        }
    }

    /**
     * A second call does nothing, because the first one sets the field to null.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    private class BindCallback extends RegisterLoginFindPwdView {
        @Override
        public void showData(int type, Object data) {
            // The dialog closes before the finishing check, so it is never left open.
            dismissProgress();
            if (isFinishing()) {
                return;
            }
            UIUtils.showToastSafe("绑定成功");
            // BankCardActivity and MyWalletActivity reload when they get this result back.
            setResult(RESULT_OK);
            finishAndAnimation();
        }

        @Override
        public void showError(String msg) {
            // The base handling runs first; then the progress dialog opened for the bind is
            // closed.
            super.showError(msg);
            dismissProgress();
        }

        /**
         * The button stays disabled for the whole countdown, so no second code can be requested
         * while one is running.
         */
        @Override
        public void onCountDownStart() {
            if (tvVercode != null) {
                tvVercode.setEnabled(false);
            }
        }

        @Override
        public void onCountDownTick(long millisUntilFinished) {
            if (tvVercode != null) {
                // The value the presenter passes is shown as it is, followed by "s".
                tvVercode.setText(millisUntilFinished + "s");
            }
        }

        @Override
        public void onCountDownFinish(RecordPresenter recordPresenter) {
            super.onCountDownFinish(recordPresenter);
            // A finished countdown and a cancelled one both restore the label and enable the
            // button again.
            resetVerButton();
        }

        @Override
        public void onCountDownCancel() {
            super.onCountDownCancel();
            resetVerButton();
        }

        private void resetVerButton() {
            if (tvVercode != null) {
                tvVercode.setText("获取验证码");
                tvVercode.setEnabled(true);
            }
        }
    }

    private class VerCodeSendCallback extends UniversalViewImpl {
        @Override
        public void showData(int type, Object data) {
            dismissProgress();
            if (isFinishing()) {
                return;
            }
            // The countdown starts only after the server confirms that the code was sent; a failed
            // send leaves the button usable.
            presenter.countDownStart();
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgress();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the activity is torn down; the presenter's countdown is
        // stopped after super.onDestroy.
        dismissProgress();
        super.onDestroy();
        if (presenter != null) {
            presenter.countDownDestroy();
        }
    }
}
