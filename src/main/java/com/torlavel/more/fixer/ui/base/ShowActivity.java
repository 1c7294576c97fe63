/*
 * Splash screen that routes the app launch once storage permission is granted. A launch carrying
 * the notification-content extra goes straight to MainActivity. Otherwise a cached start ad is
 * shown in AdActivity after a short delay, or, with no ad, MainActivity opens after about 2000 ms.
 * Denial shows a toast and closes. The launching intent's extras are forwarded to whichever screen
 * opens next.
 */
package com.torlavel.more.fixer.ui.base;

import android.content.Intent;
import android.os.Bundle;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.AdResultBean;
import com.torlavel.more.fixer.ui.AdActivity;
import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.util.AppInitUtil;

/**
 * desc:启动页
 */

public class ShowActivity extends BaseAppGeneralActivity {
    /**
     * 启动页缓冲时间
     */
    private static final int SPLASH_DELAY_MS = 1200;

    @Override
    public void initView() {
        setContentView(R.layout.activity_show);
    }

    @Override
    public void init() {

    }

    @Override
    public void bundleInOnCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {
        // The grant or denial arrives later in onStoragePermissionResult.
        requestStoragePermission();
    }

    @Override
    public void onStoragePermissionResult(boolean isSuc) {
        if (isSuc) {
            if (getIntent() != null && getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                MyLogV2.d_general("通知栏点击IM消息进入MainActivity");
                openMainActivity();
            } else {
                // The ad comes from a cache, so no network request holds up the splash.
                final AdResultBean ad = AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.START);
                if (ad != null) {
                    showAd(ad);
                } else {
                    // With no ad, the 1200 ms delay plus the 800 ms in showAd gives about 2000 ms
                    // before MainActivity opens.
                    RxJavaUtil.delayLoad(SPLASH_DELAY_MS, new RxJavaUtil.RxCallBack() {
                        @Override
                        public void loadOver() {
                            showAd(null);
                        }
                    });
                }
            }
        } else {
            UIUtils.showToastSafe("已禁止使用存储权限，如需正常使用请在系统设置里打开");
            finishAndAnimation();
        }
    }

    private void showAd(final AdResultBean ad) {
        // Checked again after the delay, because the user may have left the splash while it ran.
        if (isFinishing()) {
            return;
        }
        /* 二次启动页展示时间 */
        RxJavaUtil.delayLoad(800, new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                if (isFinishing()) {
                    return;
                }
                if (ad != null) {
                    Intent intent = new Intent(ShowActivity.this, AdActivity.class);
                    // Passes 5 under "time" to AdActivity along with the ad's image path and link.
                    intent.putExtra("time", 5);
                    intent.putExtra("url_pic", ad.getPath());
                    intent.putExtra("url_link", ad.getUrl_link());
                    intent.putExtra("title", "");
                    final Intent extraIntent = getIntent();
                    if (extraIntent != null) {
                        // The launch extras are added after the ad's own, so a launch extra with
                        // the same key ("time", "url_pic", "url_link" or "title") replaces it.
                        intent.putExtras(extraIntent);
                    }
                    startActivity(intent);
                    // Finishing the splash keeps Back from returning to it.
                    finishNoAnimation();
                } else {
                    openMainActivity();
                }
            }
        });
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        final Intent extraIntent = getIntent();
        if (extraIntent != null) {
            intent.putExtras(extraIntent);
        }
        startActivity(intent);
        finishNoAnimation();
    }
}
