/*
 * Offers two choices that both open AskActivity: plain for the "use" option, and with a tag extra
 * of "18_1" for the "fix" option. This screen closes after either choice or after the close
 * button.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.ui.ask.AskActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

public class AskTypeDialog extends BaseAppGeneralActivity {

    @Bind(R.id.vg_use)
    LinearLayout vgUse;
    @Bind(R.id.vg_fix)
    LinearLayout vgFix;
    @Bind(R.id.imv_close)
    ImageView imvClose;

    @Override
    public void initView() {
        setContentView(R.layout.activity_asktype_dialog);
    }

    @Override
    public void init() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onBackPressed() {
        onBackPressedNoAnim();
    }

    @OnClick({R.id.vg_use, R.id.vg_fix, R.id.imv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vg_use://使用车
                // No tag extra is sent here, which is what separates this entry into AskActivity
                // from the fix option below.
                Intent intent = new Intent(this, AskActivity.class);
                startActivity(intent);
                finishNoAnimation();
                break;
            case R.id.vg_fix://修理车
                Intent intent1 = new Intent(this, AskActivity.class);
                intent1.putExtra("tag", "18_1");
                startActivity(intent1);
                finishNoAnimation();
                break;
            case R.id.imv_close:
                finishNoAnimation();
                break;
        }
    }

    /**
     * Left empty, so this screen does nothing with the received order bean.
     */
    @Override
    public void onReceive(ParseShowMakeOrderBean parseShowMakeOrderBean) {
    }


}
