/*
 * Shows one text-entry screen whose purpose is chosen by the "type" intent extra: editing a
 * personal sign ("sign"), requesting materials ("pdf"), or, for any other value, filing an appeal
 * for the item in the "number" extra. initEvent sets the title, hint, button text and character
 * limit for that type. onViewClicked validates the trimmed text and starts the matching request
 * behind a progress dialog. Each request reports to its own callback class, which dismisses the
 * dialog and, on success, closes the screen, returning the text or posting an event. The shared
 * progressDialog field is cleared by dismissProgress or by onDestroy.
 */
package com.torlavel.more.fixer.ui.usercenter.myanswer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.EditTextCharacterLimitUtilsPach;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.ApiUrls;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.event.AppealResultEvent;
import com.torlavel.more.fixer.event.LoginStateEvent;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述  : 申诉界面
 */
public class ShensuActivity extends BaseAppGeneralActivity {

    /**
     * Result code that finishWithContent sets along with the "content" extra.
     */
    private static final int RESULT_SUBMITTED = 200;
    /**
     * Character caps passed to the limit helper: 60 for a sign, 200 for materials and appeals. The
     * "0/60" and "0/200" counters set in initEvent match them.
     */
    private static final int MAX_SIGN_LENGTH = 60;
    private static final int MAX_CONTENT_LENGTH = 200;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.edt_content)
    EditText edtContent;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_ok)
    TextView tvOk;

    private Dialog progressDialog;
    private String type = "";
    private String number = "";
    private String originalContent = "";// 原始内容，用于判断是否发生了更改

    @Override
    public void initView() {
        setContentView(R.layout.activity_shensu);
    }

    @Override
    public void init() {
        layoutTitle.setText("申诉");
    }

    @Override
    public void initEvent() {
        type = getIntent().getStringExtra("type");
        number = getIntent().getStringExtra("number");
        // A missing extra would leave type null. Resetting it to "" keeps the equals checks from
        // running on null and sends that case to the appeal branch.
        if (StringUtils.isEmpty(type)) {
            type = "";
        }

        if (type.equals("sign")) {//设置个人签名
            layoutTitle.setText("编辑寄语");
            tvOk.setText("确定");
            tvNumber.setText("0/60");
            edtContent.setHint("请输入内容");
            EditTextCharacterLimitUtilsPach.controlEdit(edtContent, tvNumber, MAX_SIGN_LENGTH, false);

            String content = getIntent().getStringExtra("content");
            // originalContent is set only when a non-empty sign was passed in. Otherwise it stays
            // "", so any typed text counts as a change. The cursor is placed after the last
            // character.
            if (StringUtils.isNotEmpty(content)) {//设置原始内容
                edtContent.setText(content);
                edtContent.setSelection(content.length());
                originalContent = content;
            }
        } else if (type.equals("pdf")) {//资料需求
            layoutTitle.setText("资料需求");
            tvOk.setText("提交");
            tvNumber.setText("0/200");
            edtContent.setHint("您需要什么资料可以在这里告诉我们，我们会尽力帮您找到并发布在【资料库】");
            EditTextCharacterLimitUtilsPach.controlEdit(edtContent, tvNumber, MAX_CONTENT_LENGTH, false);
        } else {//申诉
            EditTextCharacterLimitUtilsPach.controlEdit(edtContent, tvNumber, MAX_CONTENT_LENGTH, false);
        }
    }

    private String getContent() {
        // Trimmed text, used for both validation and submission. For example, "  abcd  " becomes
        // "abcd", which has 4 characters and fails the 5-character minimum.
        return edtContent.getText().toString().trim();
    }

    @OnClick({R.id.layout_title_left, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_ok:
                // Input made only of whitespace trims to empty and is rejected before any
                // type-specific check.
                if (StringUtils.isEmpty(getContent())) {
                    UIUtils.showToastSafe("请输入文字内容");
                } else {
                    if (type.equals("sign")) {//设置个人签名
                        // Comparing against originalContent skips the network call when nothing
                        // changed. For example, original "hi" with unchanged input returns "hi"
                        // straight to the caller.
                        if (!getContent().equals(originalContent)) {
                            progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                                    UIUtils.getString(R.string.upload_content));
                            // The sign is sent as the fifth argument, with the other profile
                            // fields as empty strings. The result arrives in SignCallback.
                            new UniversalPresenter(new SignCallback(), FixerApi3.EditFixerProfileModel.class)
                                    .receiveData(1, "", "", "", getContent(), "");
                        } else {
                            finishWithContent();//内容没有修改，直接带数据返回
                        }
                    } else if (type.equals("pdf")) {//提交资料需求
                        if (getContent().length() < 5) {
                            UIUtils.showToastSafe("内容不能小于5个字");
                            return;
                        }
                        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                                UIUtils.getString(R.string.upload_content));
                        new UniversalPresenter(new DemandCallback(), ApiUrls.ProfileSubmitModel.class)
                                .receiveData(1, getContent());
                    } else {//申诉
                        if (getContent().length() < 5) {
                            UIUtils.showToastSafe("申诉内容不能小于5个字");
                            return;
                        }
                        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                                UIUtils.getString(R.string.upload_content));
                        new UniversalPresenter(new ComplaintCallback(), FixerApi3.AppealModel.class)
                                .receiveData(1, number, getContent());
                    }
                }
                break;
            default:
                break;
        }
    }

    private void dismissProgress() {
        // Once the screen is finishing, this returns without touching the dialog and leaves it to
        // onDestroy. Otherwise it dismisses the dialog if it is showing and clears the reference,
        // so a later call does nothing.
        if (isFinishing()) return;
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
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
    }

    /**
     * 带数据返回界面
     */
    private void finishWithContent() {
        Intent data = new Intent();
        data.putExtra("content", getContent());
        // The caller receives the trimmed text under "content" with code 200, whether or not a
        // request was made.
        setResult(RESULT_SUBMITTED, data);
        finishAndAnimation();
    }

    /**
     * 提交个性签名的回调
     */
    private class SignCallback extends UniversalViewImpl {
        /**
         * The result is cast to Boolean but its value is not read; reaching showData leads to the
         * success steps.
         */
        @Override
        public void showData(int resultTipTitle, Object object) {
            onSignSubmitted(resultTipTitle, (Boolean) object);
        }

        public void onSignSubmitted(int code, Boolean result) {
            // If the screen is already closing, the success is dropped without an event or result,
            // and the dialog is left for onDestroy.
            if (isFinishing()) return;
            dismissProgress();
            EventBus.getDefault().post(new LoginStateEvent());
            finishWithContent();
        }

        @Override
        public void showError(String errorMsg) {
            // Dismissing on error keeps the screen open with the typed text, so the same content
            // can be submitted again.
            super.showError(errorMsg);
            dismissProgress();
        }
    }

    /**
     * 提交资料需求的回调
     */
    private class DemandCallback extends UniversalViewImpl {
        @Override
        public void showData(int resultTipTitle, Object object) {
            onDemandSubmitted(resultTipTitle, (Boolean) object);
        }

        public void onDemandSubmitted(int code, Boolean result) {
            if (isFinishing()) return;
            dismissProgress();
            UIUtils.showToastSafe("您的需求已经成功提交");
            // Unlike the sign path, no result data is set here; the screen simply closes after the
            // toast.
            finishAndAnimation();
        }

        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            dismissProgress();
        }
    }

    /**
     * 提交申诉的回调
     */
    private class ComplaintCallback extends UniversalViewImpl {
        @Override
        public void showData(int resultTipTitle, Object object) {
            onComplaintSubmitted(resultTipTitle, (Boolean) object);
        }

        public void onComplaintSubmitted(int code, Boolean result) {
            if (ShensuActivity.this.isFinishing()) return;
            dismissProgress();
            UIUtils.showToastSafe("您的申诉已经成功提交");
            // The event carries the number read from the intent in initEvent.
            EventBus.getDefault().post(new AppealResultEvent(number));
            finishAndAnimation();
        }

        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            ShensuActivity.this.dismissProgress();
        }
    }
}
