/*
 * Privacy-consent screen. Two text links open fixed agreement pages in H5Activity with sharing
 * turned off. tv_ok2 saves a false flag in shared preferences and closes. tv_ok1 opens a
 * UniversialDialog confirmation for result with request code 100. When that result comes back with
 * code 200 and a button_id equal to R.id.tv_ok1, the user is logged out. About 500 ms later the
 * screen, the application and the process are shut down. Back presses close without animation.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.content.Intent;
import android.os.Process;
import android.view.View;

import butterknife.OnClick;

import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.vdolrm.lrmutils.BaseApplication;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.netease.myutils.IMLoginUtil;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;

/**
 * <pre>
 *     desc   : 隐私政策
 * </pre>
 */
public class AgreementDialog extends BaseAppGeneralActivity {
    @Override
    public void initView() {
        setContentView(R.layout.activity_agreement_dialog);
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

    @OnClick({R.id.tv_xieyi, R.id.tv_yinsi, R.id.tv_ok1, R.id.tv_ok2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xieyi:
                Intent intent1 = new Intent(this, H5Activity.class);
                // Only this link passes a title, while the privacy-policy link below sends none.
                intent1.putExtra("title", "注册协议");
                intent1.putExtra("url", "http://www.app.example/registerRule");
                intent1.putExtra("needShare", false);
                intent1.putExtra("h5_type", "h5_other");
                startActivity(intent1);
                break;
            case R.id.tv_yinsi:
                Intent intent2 = new Intent(this, H5Activity.class);
                intent2.putExtra("url", "http://www.app.example/activity/agreement/skill.html");
                intent2.putExtra("needShare", false);
                intent2.putExtra("h5_type", "h5_other");
                startActivity(intent2);
                break;
            case R.id.tv_ok1:
                // Button labels and styles pair by index: "仍不同意" (still disagree) gets style 2 and
                // "查看协议" (view agreement) gets style 1. The close image is hidden, so a button
                // must be chosen. The answer comes back in onActivityResult under request code
                // 100.
                UniversialDialog.startForResult(this, new UniversialDialogBean()
                        .setTitle("提示")
                        .setContent("您需要同意本隐私政策才能继续使用客户端，若您不同意本隐私政策，很遗憾我们将无法为您提供服务。")
                        .setArray_button(new String[]{"仍不同意", "查看协议"})
                        .setNeedCloseImv(false)
                        .setStyle_button(new int[]{2, 1}), 100);
                break;
            case R.id.tv_ok2:
                // Stores false under the names isAlertAgreement and isAgreement before closing,
                // through SharedPreferencesUtil.
                SharedPreferencesUtil.setParam(AgreementDialog.this, "isAlertAgreement", "isAgreement", false);
                finishNoAnimation();
                break;
        }
    }

    @Override
    public void onReceive(ParseShowMakeOrderBean parseShowMakeOrderBean) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 100:
                // Any other result code, or a null intent, leaves this screen open and does
                // nothing.
                if (resultCode == 200 && intent != null) {
                    // The default of -1 is used when button_id is absent and matches no case.
                    int id = intent.getIntExtra("button_id", -1);
                    switch (id) {
                        case R.id.tv_ok1:
                            // A runtime failure during logout is caught and printed, so the
                            // shutdown below is still scheduled.
                            try {
                                IMLoginUtil.getInstance().logoutAndNavigate(this, false, false);
                            } catch (RuntimeException r) {
                                r.printStackTrace();
                            }

                            // The shutdown steps run 500 ms later through RxJavaUtil's callback
                            // rather than right away.
                            RxJavaUtil.delayLoad(500, new RxJavaUtil.RxCallBack() {
                                @Override
                                public void loadOver() {
                                    // Order: finish this screen, let BaseApplication exit its
                                    // activities, then kill the current process. Runtime
                                    // exceptions here are only printed.
                                    try {
                                        finishNoAnimation();
                                        BaseApplication.getInstance().exit(AgreementDialog.this);
                                        Process.killProcess(Process.myPid());
                                        System.exit(0);
                                    } catch (RuntimeException r) {
                                        r.printStackTrace();
                                    }
                                }
                            });
                            break;
                    }
                }
                break;
        }
    }
}
