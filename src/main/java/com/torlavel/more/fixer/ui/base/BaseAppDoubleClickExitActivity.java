package com.torlavel.more.fixer.ui.base;

import android.Manifest;

import com.vdolrm.lrmutils.BaseApplication;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

/**
 * Base of the main screen: after initEvent it asks for the phone-state permission (then the
 * update check runs in onPhoneStatePermissionResult), afterUpdateCheck asks for location, and
 * back pressed twice within two seconds leaves the app.
 */
public class BaseAppDoubleClickExitActivity extends BaseAppGeneralActivity {

    private static final long EXIT_INTERVAL_MS = 2000;
    private long lastBackPressedTime = 0;

    /**
     * Called at the end of initEvent.
     */
    public void afterInitEvent() {
        requestPermissionsFor(REQUEST_CODE_PHONE_STATE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Called once the update check has been started.
     */
    public void afterUpdateCheck() {
        requestPermissionsFor(REQUEST_CODE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void onPhoneStatePermissionResult(boolean granted) {
    }

    public void onLocationPermissionResult(boolean granted) {
    }

    @Override
    protected void onPermissionResult(int requestCode, boolean granted) {
        switch (requestCode) {
            case REQUEST_CODE_PHONE_STATE:
                onPhoneStatePermissionResult(granted);
                break;
            case REQUEST_CODE_LOCATION:
                onLocationPermissionResult(granted);
                break;
            default:
                super.onPermissionResult(requestCode, granted);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressedTime > EXIT_INTERVAL_MS) {
            lastBackPressedTime = now;
            UIUtils.showToastSafe("再按一次退出程序");
        } else {
            BaseApplication.getInstance().exit(this);
        }
    }
}
