/*
 * Shows the two amounts passed as "money1" and "money2" extras and closes without animation when
 * OK or the close icon is tapped; back goes through onBackPressedNoAnim. initEvent fills the text
 * views and turns off closing on an outside touch, so a tap beside the dialog does nothing. No
 * result is set on any path shown.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

public class EndOrderDialog extends BaseAppGeneralActivity{
    @Bind(R.id.tv_money1)
    TextView tvMoney1;
    @Bind(R.id.tv_money2)
    TextView tvMoney2;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.imv_close)
    ImageView imv_close;
    /**
     * Empty until initEvent runs; a missing extra makes them null, which setText shows as blank.
     */
    private String money1 = "";
    private String money2 = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_end_order_dialog);
    }

    @Override
    public void init() {

    }

    @Override
    public void initEvent() {
        Intent intent =getIntent();
        money1 = intent.getStringExtra("money1");
        money2 = intent.getStringExtra("money2");

        tvMoney1.setText(money1);
        tvMoney2.setText(money2);
        setFinishOnTouchOutside(false);
    }



    @Override
    public void onReceive(ParseShowMakeOrderBean bean) {

    }

    @Override
    public void onBackPressed() {
        onBackPressedNoAnim();
    }

    /**
     * OK and close are handled alike; neither sets a result, so the caller cannot tell them apart.
     */
    @OnClick({R.id.tv_ok,R.id.imv_close})
    public void onClick(View view) {
        finishNoAnimation();
    }

}
