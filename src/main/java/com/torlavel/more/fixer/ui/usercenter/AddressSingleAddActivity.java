/*
 * Presents one text field that edits a single value, chosen by the integer "type" extra: 0
 * recipient name, 1 phone number, 2 address, 3 nickname. initEvent reads the type and any
 * "oldText", then sets the title, hint, length limit and line count. It also fills in the text,
 * places the cursor, shows the keyboard and creates the input checker. On confirm, onViewClicked
 * trims and validates the text for that type, returns it with its type as the activity result and
 * closes; the back icon closes without a result.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.BaseCheckingInputModel;
import com.pritetra.lib_base.base_mvp.listener.OnCheckingInputListener;
import com.pritetra.lib_base.base_mvp.model.CheckingInputModel;
import com.vdolrm.lrmutils.OtherUtils.SoftKeyBoardUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

/**
 * 收货人，地址等输入view
 */
public class AddressSingleAddActivity extends BaseAppGeneralActivity implements OnCheckingInputListener {


    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.edt_text)
    EditText edtText;
    @Bind(R.id.imv_clear)
    ImageView imvClear;
    @Bind(R.id.tv_ok)
    TextView tvOk;

    /**
     * Stays -1 until initEvent reads the extra; -1 or any value outside 0-3 skips both the field
     * setup and the validation, so any text is returned as is.
     */
    private int inputType = -1;//输入类型 收货人 0 手机号 1 地址 2 昵称 3
    //数据验证
    private BaseCheckingInputModel inputChecker;


    @Override
    public void initView() {
        setContentView(R.layout.activity_address_single_add);
    }

    @Override
    public void init() {

    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        inputType = intent.getIntExtra("type", -1);
        String text = intent.getStringExtra("oldText");

        switch (inputType) {
            case 0:
                layoutTitle.setText("收货人");
                edtText.setHint("请输入收货人姓名");
                // Each setFilters call replaces the whole filter array, so exactly one length
                // limit applies: 8, 11, 40 or 8 characters by type.
                edtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                edtText.setSingleLine();
                edtText.setLines(1);
                break;
            case 1:
                layoutTitle.setText("手机号");
                edtText.setHint("请输入收货人手机号");
                edtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                edtText.setSingleLine();
                edtText.setLines(1);
                // The number class limits the soft keyboard to digits; the number format itself is
                // checked only on confirm.
                edtText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                layoutTitle.setText("收货地址");
                edtText.setHint("请输入详细收货地址");
                edtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
                // Address is the only multi-line case: four visible lines for up to 40 characters.
                edtText.setSingleLine(false);
                edtText.setLines(4);
                break;
            case 3:
                layoutTitle.setText("修改昵称");
                edtText.setHint("请输入昵称(2-8个字符)");
                edtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                edtText.setSingleLine();
                edtText.setLines(1);
                break;
            default:
                break;
        }

        if (StringUtils.isNotEmpty(text)) {
            // setText runs the text through the length filter set above, so a longer oldText is
            // cut, e.g. a 10-character nickname is stored as 8 characters.
            edtText.setText(text);
            try {
                // For nicknames the cursor is clamped to 8 because the field now holds at most 8
                // characters, and setSelection past the end of the text throws.
                if (inputType == 3) {
                    if (text.length() > 8) {
                        edtText.setSelection(8);
                    } else {
                        edtText.setSelection(text.length());
                    }
                } else {
                    edtText.setSelection(text.length());
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        //展示键盘
        SoftKeyBoardUtil.showTheKeyBorad(edtText);

        inputChecker = new CheckingInputModel(this);
    }

    /**
     * 输入校验结果的接口回调方法
     */
    @Override
    public void isPasswordEffected(boolean isEffected, String text) {

    }

    @Override
    public void isPhoneNumberEffected(boolean isEffected, String text) {
        // Shows the checker's message only for an invalid number; a valid one needs nothing here,
        // since onViewClicked acts on the boolean it gets back.
        if (!isEffected) {
            UIUtils.showToastSafe(text);
            return;
        }
    }

    @Override
    public void isEmailEffected(boolean isEffected, String text) {

    }

    @Override
    public void isPhoneNumberOrEmailEffected(boolean isEffected, String text) {

    }

    @Override
    public void isVerificationCodeEffected(boolean isEffected, String text) {

    }


    @OnClick({R.id.layout_title_left, R.id.imv_clear, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                // Back closes without calling setResult, so the caller receives no text.
                finishAndAnimation();
                break;
            case R.id.imv_clear:
                edtText.setText("");
                break;
            case R.id.tv_ok:
                //emit data
                String text = edtText.getText().toString().trim();
                switch (inputType) {
                    case 0:
                        if (StringUtils.isEmpty(text)) {
                            UIUtils.showToastSafe("请输入收货人姓名");
                            return;
                        }
                        break;
                    case 1:
                        if (StringUtils.isEmpty(text)) {
                            UIUtils.showToastSafe("请输入收货人手机号");
                            return;
                        }
                        // An invalid number just returns here; this branch shows no toast of its
                        // own.
                        boolean isPhone = inputChecker.checkingPhoneNumber(text);
                        if (!isPhone) {
                            return;
                        }
                        break;
                    case 2:
                        if (StringUtils.isEmpty(text)) {
                            UIUtils.showToastSafe("请输入详细收货地址");
                            return;
                        }
                        // After trimming, an address needs at least 5 characters: "  abcd  " trims
                        // to 4 characters and gets the same prompt as empty input.
                        if (text.length() < 5) {
                            UIUtils.showToastSafe("请输入详细收货地址");
                            return;
                        }
                        if (text.length() > 40) {
                            UIUtils.showToastSafe("请输入不超过40字");
                            return;
                        }
                        break;
                    case 3:
                        // Nicknames must be 2 to 8 characters after trimming, e.g. " a " becomes
                        // "a" and is rejected.
                        if (StringUtils.isEmpty(text) || text.length() < 2 || text.length() > 8) {
                            UIUtils.showToastSafe("请输入2-8位昵称");
                            return;
                        }
                        break;
                    default:
                        break;
                }
                Intent intent = new Intent();
                intent.putExtra("text", text);
                intent.putExtra("type", inputType);
                // The result code is 200 rather than RESULT_OK, so the caller must check for 200
                // and read the "text" and "type" extras; the type tells one caller which field
                // came back.
                setResult(200, intent);
                finishAndAnimation();
                break;
            default:
                break;
        }
    }

}
