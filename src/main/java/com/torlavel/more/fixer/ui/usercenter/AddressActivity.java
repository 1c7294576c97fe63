/*
 * Edits the user's delivery recipient name, mobile and address. On start it loads the saved
 * address into the form, on confirm it validates and uploads the entered values, and the right
 * title button asks for confirmation and then uploads empty values flagged as a clear. Loading and
 * saving each go through a UniversalPresenter with request code 1, whose results arrive in
 * AddressLoadView and SaveResultView. A save shows progressDialog until a result or error comes
 * back, and a successful result finishes the screen. Phone checking is delegated to a
 * CheckingInputModel built with this activity as its OnCheckingInputListener.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.BaseCheckingInputModel;
import com.pritetra.lib_base.base_mvp.listener.OnCheckingInputListener;
import com.pritetra.lib_base.base_mvp.model.CheckingInputModel;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.AddressBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.BbsTracker;

public class AddressActivity extends BaseAppGeneralActivity implements OnCheckingInputListener{

    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_mobile)
    EditText edtMobile;
    @Bind(R.id.edt_address)
    EditText edtAddress;
    @Bind(R.id.tv_ok)
    TextView tvOk;

    /**
     * Created in initEvent with this activity as listener; the confirm handler uses it before any
     * save.
     */
    private BaseCheckingInputModel inputModel;
    /**
     * Holds the dialog shown by the latest saveAddress; dismissProgress dismisses and clears it.
     */
    private Dialog progressDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_address);
    }

    @Override
    public void init() {
        layoutTitle.setText("收货地址");
        layoutTitleRight.setText("清除");
        layoutTitleRight.setTextColor(UIUtils.getColor(R.color.main_color));
    }

    @Override
    public void initEvent() {
        // Fetches the saved address with request code 1; AddressLoadView.showData receives the
        // result and fills the form.
        new UniversalPresenter(new AddressLoadView(), FixerApi3.AddressListModel.class)
                .receiveData(1);
        inputModel = new CheckingInputModel(this);
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right:
                // Asks for confirmation in a two-button dialog started for result with request
                // code 100; the choice comes back in onActivityResult.
                UniversialDialogBean dialogBean = new UniversialDialogBean()
                        .setTitle("确定要清除收货信息吗")
                        .setContent("")
                        .setNeedCloseImv(false)
                        .setArray_button(new String[]{"取消", "清除"})
                        .setStyle_button(new int[]{2, 1});
                UniversialDialog.startForResult(this, dialogBean, 100);
                break;
            case R.id.tv_ok:
                // All three trimmed fields must be non-empty. Then the checks run in order and the
                // first failure stops the save: phone format, a name of at least 2 characters, an
                // address of 5 to 40 characters. For example, a 4-character address and a
                // 41-character address are both rejected with a toast.
                if (StringUtils.isNotEmpty(getRecipientName())&&StringUtils.isNotEmpty(getRecipientMobile())&&StringUtils.isNotEmpty(getRecipientAddress())) {
                    // No toast here; isPhoneNumberEffected is the callback that shows the reason
                    // for an invalid number.
                    if (!inputModel.checkingPhoneNumber(getRecipientMobile())){
                        return;
                    }
                    if (getRecipientName().length()<2){
                        UIUtils.showToastSafe("姓名不能少于2个字");
                        return;
                    }
                    if (getRecipientAddress().length()<5){
                        UIUtils.showToastSafe("请输入详细的收货地址");
                        return;
                    }
                    if (getRecipientAddress().length()>40){
                        UIUtils.showToastSafe("请输入不超过40字");
                        return;
                    }
                    // false means the entered values are saved rather than cleared.
                    saveAddress(false);
                }else {
                    UIUtils.showToastSafe("请将信息补充完整");
                }
                break;
        }
    }

    /**
     * UI展示、刷新
     */
    private class AddressLoadView extends UniversalViewImpl {
        @Override
        public void showData(int request, Object response) {
            // The response is cast to AddressBean.DataBean, so a response of any other type throws
            // ClassCastException.
            fillForm(request, (AddressBean.DataBean) response);
        }

        public void fillForm(int request, AddressBean.DataBean dataBean) {
            edtName.setText(dataBean.getRecipient_name());
            edtMobile.setText(dataBean.getRecipient_mobile());
            edtAddress.setText(dataBean.getRecipient_address());
            // Moves the cursor to the end of the loaded name.
            if (StringUtils.isNotEmpty(dataBean.getRecipient_name())) {
                edtName.setSelection(dataBean.getRecipient_name().length());
            }
            // This is the only place the clear button is made visible, when at least one loaded
            // field has text.
            if (StringUtils.isNotEmpty(dataBean.getRecipient_name()) || StringUtils.isNotEmpty(dataBean.getRecipient_mobile())
                    || StringUtils.isNotEmpty(dataBean.getRecipient_address())) {
                layoutTitleRight.setVisibility(View.VISIBLE);
            }
        }
    }

    private class SaveResultView extends UniversalViewImpl {
        @Override
        public void showData(int request, Object response) {
            onSaveResult(request, (Boolean) response);
        }

        public void onSaveResult(int request, Boolean response) {
            // Skips all UI work if the activity is already finishing when the result arrives.
            if (isFinishing()) {
                return;
            }
            dismissProgress();
            // The Boolean is read as whether the request was a clear: true empties the form and
            // tracks a clear, false tracks a save. Either way a toast is shown and the screen
            // finishes.
            boolean clear = response;
            if (clear) {
                edtName.setText("");
                edtMobile.setText("");
                edtAddress.setText("");
                BbsTracker.getInstance().trackAddressCleared(AddressActivity.this);
            } else {
                BbsTracker.getInstance().trackAddressSaved(AddressActivity.this);
            }
            UIUtils.showToastSafe(clear ? "清除成功" : "保存成功");
            finishAndAnimation();
        }

        @Override
        public void showError(String errorDes) {
            super.showError(errorDes);
            // After an error the dialog is dismissed but the screen stays open, so the user can
            // try again.
            dismissProgress();
        }
    }


    /**
     * Shows the progress dialog, then sends request 1 with name, mobile, address and the clear
     * flag as the string "true" or "false". A clear sends three empty strings instead of the form
     * values.
     */
    private void saveAddress(boolean clear) {
        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
        UniversalPresenter presenter = new UniversalPresenter(new SaveResultView(), FixerApi3.AddressAddModel.class);
        if (clear) {
            presenter.receiveData(1, "", "", "", clear + "");
        } else {
            presenter.receiveData(1, getRecipientName(), getRecipientMobile(), getRecipientAddress(), clear + "");
        }
    }

    /**
     * Does nothing once the activity is finishing. Otherwise it dismisses the dialog if it is
     * showing and drops the reference, so repeated calls do nothing more.
     */
    private void dismissProgress() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Each getter trims, so input of only spaces counts as empty and lengths ignore outer spaces.
     */
    private String getRecipientName() {
        return edtName.getText().toString().trim();
    }

    private String getRecipientMobile() {
        return edtMobile.getText().toString().trim();
    }

    private String getRecipientAddress() {
        return edtAddress.getText().toString().trim();
    }

    /**
     * Only the phone callback does anything on this screen; the other listener callbacks are left
     * empty.
     */
    @Override
    public void isEmailEffected(boolean isEffected, String errorReason) {
    }

    @Override
    public void isPhoneNumberEffected(boolean isEffected, String errorReason) {
        if (!isEffected) {
            UIUtils.showToastSafe(errorReason);
        }
    }

    @Override
    public void isPasswordEffected(boolean isEffected, String errorReason) {
    }

    @Override
    public void isVerificationCodeEffected(boolean isEffected, String errorReason) {
    }

    @Override
    public void isPhoneNumberOrEmailEffected(boolean isEffected, String errorReason) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the clear dialog's request 100 with a result code of 200 and non-null data.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            // A missing extra gives -1, which falls to default and does nothing.
            int id = data.getIntExtra("button_id", -1);
            switch (id) {
                // Only the button with id tv_ok2 starts the clear upload.
                case R.id.tv_ok2:
                    saveAddress(true);
                    break;
                default:
                    break;
            }
        }
    }
}
