/*
 * Shows a loading animation, asks for camera permission, then launches the zxing CaptureActivity.
 * Scanned text is opened in H5Activity as a URL. Every path other than a successful non-empty scan
 * ends by closing this screen, so it acts as a short-lived step between the caller and the
 * scanner.
 */
package com.torlavel.more.fixer.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import butterknife.Bind;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class ScanQrCodeActivity extends BaseAppGeneralActivity {

    @Bind(R.id.imv_loading)
    ImageView imvLoading;

    @Override
    public void initView() {
        setContentView(R.layout.activity_scan_qrcode);
    }

    @Override
    public void init() {
        // The drawable must be an AnimationDrawable. A wrong type or a missing drawable throws a
        // RuntimeException that is only logged.
        try {
            ((AnimationDrawable) imvLoading.getDrawable()).start();// 加载中动画
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initEvent() {
        // Scanning waits for onCameraPermissionResult instead of starting here.
        requestCameraPermission();
    }

    @Override
    public void onCameraPermissionResult(boolean isGranted) {
        if (isGranted) {
            startScanner();
        } else {
            UIUtils.showToastSafe("已禁止使用相机权限，扫码功能无法使用");
            finishAndAnimation();
        }
    }

    private void startScanner() {
        try {
            Intent intent = new Intent(this, CaptureActivity.class);
            // Turns on a beep and vibration on success and turns barcode decoding off. The scan
            // frame uses the app's main colour and is not full-screen.
            ZxingConfig config = new ZxingConfig();
            config.setPlayBeep(true);
            config.setShake(true);
            config.setDecodeBarCode(false);
            config.setReactColor(R.color.main_color);
            config.setFrameLineColor(R.color.main_color);
            config.setScanLineColor(R.color.main_color);
            config.setFullScreenScan(false);
            intent.putExtra("zxingConfig", config);
            // Request code 333 is matched in onActivityResult.
            startActivityForResult(intent, 333);
        } catch (RuntimeException e) {
            e.printStackTrace();
            UIUtils.showToastSafe("扫码启动失败，请重试");
            finishAndAnimation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, a different request code, null data or empty content all just close
        // this screen.
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            if (data != null) {//扫描解析
                String result = data.getStringExtra("codedContent");
                MyLogV2.d_net("扫描结果为：" + result);
                //扫描结果
                if (StringUtils.isNotEmpty(result)) {// 跳转h5页
                    Intent intent = new Intent(this, H5Activity.class);
                    intent.putExtra("url", result);
                    intent.putExtra("h5_type", "h5_other");
                    startActivity(intent);
                    // The H5 page replaces this screen without a closing animation.
                    finishNoAnimation();
                } else {
                    finishAndAnimation();
                }
            } else {
                finishAndAnimation();
            }
        } else {
            finishAndAnimation();
        }
    }
}
