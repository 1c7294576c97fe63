/*
 * Shows a tip whose title and two button labels come from the launching intent's "title", "ok1"
 * and "ok2" extras, then reports which button was tapped. initView sets the layout, and initEvent
 * fills the bound text views. onClick returns result code 200 with the tapped view's id under
 * "viewId" and closes without animation. Back closes through finishNoAnimation without setting a
 * result here.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.vdolrm.lrmutils.OtherUtils.VersionUtil;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

public class BeatCarTipDialog extends BaseAppGeneralActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ok1)
    TextView tvOk1;
    @Bind(R.id.tv_ok2)
    TextView tvOk2;

    @Override
    public void initView() {
        setContentView(R.layout.activity_beat_car_tip_dialog);
    }

    @Override
    public void init() {

    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        String mTitle = intent.getStringExtra("title");
        String mOk1 = intent.getStringExtra("ok1");
        String mOk2 = intent.getStringExtra("ok2");
        // A missing extra gives null, which setText shows as an empty label.
        tvTitle.setText(mTitle);
        tvOk1.setText(mOk1);
        tvOk2.setText(mOk2);

    }

    @Override
    public void onReceive(ParseShowMakeOrderBean bean) {

    }

    @Override
    public void onBackPressed() {
        finishNoAnimation();
    }


    @OnClick({R.id.tv_ok1, R.id.tv_ok2})
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("viewId",view.getId());
        // Callers must check for 200, not RESULT_OK; viewId holds either R.id.tv_ok1 or
        // R.id.tv_ok2.
        setResult(200,intent);
        finishNoAnimation();
    }

    @Override
    public void finish() {
        super.finish();
        // When VersionUtil reports at least 5, the custom pair of animations replaces the default
        // exit transition; it is called right after super.finish so it applies to this exit.
        if (VersionUtil.getAndroidVerson() >= 5) {
            overridePendingTransition(R.anim.vdo_in_from_translate1, R.anim.vdo_out_to_translate0);
        }
    }
}
