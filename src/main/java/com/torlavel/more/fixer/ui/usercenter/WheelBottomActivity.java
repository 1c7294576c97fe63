/*
 * Presents a portrait-only wheel picker whose list is chosen by the intent extra "type", either
 * the age list or the two-item sex list. Confirming returns the selected text, the type and the
 * caller's "others" bundle under result code 200, then closes with the top animation. Cancel and
 * root taps close without a result, and back goes through onBackPressedTopAnim.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.widght.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * 头部滑出的滚动条
 */
public class WheelBottomActivity extends BaseAppGeneralActivity {

    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.btn_ok)
    TextView btnOk;
    @Bind(R.id.wheel)
    WheelView wheel;
    @Bind(R.id.view_root)
    RelativeLayout viewRoot;

    /**
     * Fixed choices; "age" starts on index 1, the second entry, and "sex" on index 0.
     */
    private List<String> ageItems = Arrays.asList("00后", "90后", "80后", "70后", "60后");
    private List<String> sexItems =Arrays.asList("男", "女");

    /**
     * Bundle taken from the caller and put back as the same object into the confirm result.
     */
    private Bundle others;
    private String type="";

    @Override
    public void onReceive(ParseShowMakeOrderBean orderBean) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_wheel_bottom);
    }

    @Override
    public void windowFeature() {
        // Requests portrait only when another orientation is set, skipping a redundant request.
        if(getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    @Override
    public void init() {

        wheel.setOffset(1);
        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });
    }

    @Override
    public void initEvent() {
        Intent intent=getIntent();
        type=intent.getStringExtra("type");
        others=intent.getBundleExtra("others");

        // An empty, missing or unrecognised type leaves the wheel without items.
        if(StringUtils.isNotEmpty(type)){
            switch (type){
                case "age":
                    wheel.setItems(ageItems);
                    wheel.setSeletion(1);
                    break;
                case "sex":
                    wheel.setItems(sexItems);
                    wheel.setSeletion(0);
                    break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        onBackPressedTopAnim();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok, R.id.view_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel and a tap on the root both dismiss without calling setResult.
            case R.id.btn_cancel:
            case R.id.view_root:
                finishAndAnimationFromTop();
                break;
            case R.id.btn_ok:
                String value = wheel.getSeletedItem();
                MyLogV2.d_general("wheel选择 " + value);
                Intent intent=new Intent();
                intent.putExtra("value",value);
                intent.putExtra("type",type);
                intent.putExtra("others",others);
                // Result code 200 rather than RESULT_OK, so the caller's onActivityResult must
                // test for 200.
                setResult(200,intent);
                finishAndAnimationFromTop();
                break;
        }
    }


}
