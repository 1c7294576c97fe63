/*
 * Edits two numbers, car length and car age, prefilled from the intent extras car_long and
 * car_age. Each field has a DecimalLimitWatcher that runs trimDecimalInput after every change.
 * Length allows at most six digits before the dot, age at most two, and both allow at most one
 * digit after it. Touching a field that contains "以" clears it. tv_ok2 returns both trimmed values
 * with result code 200. tv_ok1 finishes without setting a result.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AskCarMoreInfoDialog extends BaseAppGeneralActivity {
    @Bind(R.id.edt_car_long)
    EditText edtCarLong;
    @Bind(R.id.edt_car_age)
    EditText edtCarAge;
    @Bind(R.id.tv_ok1)
    TextView tvOk1;
    @Bind(R.id.tv_ok2)
    TextView tvOk2;

    /**
     * These come from getStringExtra in init, so they are null when the caller omits the extras.
     */
    private String carAge = "", carLong = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_dialog_ask_car_moreinfo);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        carAge = intent.getStringExtra("car_age");
        carLong = intent.getStringExtra("car_long");

        if (StringUtils.isNotEmpty(carAge)) {
            edtCarAge.setText(carAge);
            // Puts the cursor after the prefilled text, so typing continues at the end.
            edtCarAge.setSelection(carAge.length());
        }

        if (StringUtils.isNotEmpty(carLong)) {
            edtCarLong.setText(carLong);
            edtCarLong.setSelection(carLong.length());
        }
    }

    @Override
    public void initEvent() {
        // inputType 0 selects the length limits (six integer digits) and 1 the age limits (two
        // integer digits).
        edtCarLong.addTextChangedListener(new DecimalLimitWatcher(edtCarLong, 0));
        edtCarAge.addTextChangedListener(new DecimalLimitWatcher(edtCarAge, 1));

        //去掉输入提示
        edtCarLong.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Text containing "以" is cleared on touch. Returning false lets the field still
                // take the touch for focus and cursor placement.
                if (getCarLong().contains("以")) {
                    edtCarLong.setText("");
                }
                return false;
            }
        });
        edtCarAge.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getCarAge().contains("以")) {
                    edtCarAge.setText("");
                }
                return false;
            }
        });
    }


    @OnClick({R.id.tv_ok1, R.id.tv_ok2, R.id.edt_car_long, R.id.edt_car_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok1:
                finishNoAnimation();
                break;
            case R.id.tv_ok2:
                Intent intent = new Intent();
                // The caller reads the values under the keys carLong and carAge, both trimmed.
                intent.putExtra("carLong", getCarLong());
                intent.putExtra("carAge", getCarAge());
                // Only this button sets a result, so closing with tv_ok1 leaves the default
                // canceled result.
                setResult(200, intent);
                finishNoAnimation();
                break;
        }
    }

    /**
     * Holds the field and its limit type so the shared static trimDecimalInput can be run after
     * each edit.
     */
    public class DecimalLimitWatcher implements TextWatcher {
        private EditText editText;
        private int inputType;

        public DecimalLimitWatcher(EditText editText, int inputType) {
            this.editText = editText;
            this.inputType = inputType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            trimDecimalInput(s, editText, inputType);
        }
    }

    private String getCarLong() {
        if (edtCarLong.getText().equals("请输入")) {
            return "";
        } else {
            return edtCarLong.getText().toString().trim();
        }
    }

    private String getCarAge() {
        return edtCarAge.getText().toString().trim();
    }

    /**
     * Enforces the digit limits by deleting the character just before the cursor, usually the one
     * just typed. Example with type 0 and the cursor at the end: "1234567" has no dot and a length
     * of 7, which is over 6, so the 7 is removed and "123456" remains. Example with type 1: "3.45"
     * has its dot at index 1, and 4 - 1 - 1 = 2 digits after it, which is over 1, so the 5 is
     * removed.
     */
    public static void trimDecimalInput(Editable s, EditText editText, int inputType) {
        // Any text with a character in the range U+4E00–U+9FA5 skips every limit below.
        if (containsChinese(s.toString())) {
            return;
        }
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        int selectionStart = editText.getSelectionStart();
        if (inputType == 0) {
            if (posDot < 0) {
                if (temp.length() <= 6) {
                    return;
                } else {
                    s.delete(selectionStart - 1, selectionStart);
                    return;
                }
            }
            // A dot at an index above 6 means more than six digits precede it.
            if (posDot > 6) {
                s.delete(selectionStart - 1, selectionStart);
                return;
            }
        } else {
            if (posDot < 0) {
                if (temp.length() <= 2) {
                    return;
                } else {
                    s.delete(selectionStart - 1, selectionStart);
                    return;
                }
            }
            // For age, a dot at an index above 2 means more than two integer digits.
            if (posDot > 2) {
                s.delete(selectionStart - 1, selectionStart);
                return;
            }
        }
        // Both types allow one decimal place: characters after the dot are counted as the length
        // minus the dot index minus 1.
        if (temp.length() - posDot - 1 > 1) {
            s.delete(selectionStart - 1, selectionStart);
            return;
        }
    }

    /**
     * Returns true as soon as one character falls in U+4E00–U+9FA5. The pattern is compiled again
     * on every call.
     */
    public static boolean containsChinese(String str) {
        String reg = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;

    }
}
