package com.torlavel.more.fixer.ui.base;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.pritetra.lib_base.base_ui.BaseActivity;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.core.BoolSupplierHolder;
import com.torlavel.more.fixer.util.OrderHintBarManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * App base screen. onCreate runs the template windowFeature → bundleInOnCreate → initView
 * (setContentView) → ButterKnife bind → init → initEvent. It asks for runtime permissions and
 * hands each answer to its on...PermissionResult callback, and shows the new-order hint bar when
 * a new order is posted (screens that must not show it override onReceive).
 */
public class BaseAppGeneralActivity extends BaseActivity {

    protected static final int REQUEST_CODE_STORAGE = 1001;
    protected static final int REQUEST_CODE_CAMERA = 1002;
    protected static final int REQUEST_CODE_PHONE_STATE = 1003;
    protected static final int REQUEST_CODE_LOCATION = 1004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        windowFeature();
        super.onCreate(savedInstanceState);
        bundleInOnCreate(savedInstanceState);
        initView();
        ButterKnife.bind(this);
        // The subclasses' @Subscribe methods are registered here, before initEvent, so a subclass
        // that registers itself (guarded by isRegistered) finds the registration in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The screen's own onDestroy still uses its views after this; they are unbound once it has run,
        // so that callbacks arriving later find them null.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ButterKnife.unbind(BaseAppGeneralActivity.this);
            }
        });
    }

    /**
     * Runs before super.onCreate. The default keeps the screen in portrait.
     */
    public void windowFeature() {
        screenPortrait();
    }

    /**
     * Forces portrait; screens that may rotate override it with an empty body.
     */
    public void screenPortrait() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void bundleInOnCreate(Bundle savedInstanceState) {
    }

    /**
     * Sets the content view.
     */
    public void initView() {
    }

    public void init() {
    }

    public void initEvent() {
    }

    /**
     * Called by screens whose request failed for want of a network.
     */
    public void onNoNetwork() {
    }

    /**
     * A new order was posted: shows the new-order hint bar over this screen while it is in front,
     * unless this screen shows the order list itself (the order tab of the main screen).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(ParseShowMakeOrderBean bean) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        BoolSupplierHolder.BoolSupplier orderTab = BoolSupplierHolder.getSupplier();
        if (orderTab == this && orderTab.test()) {
            return;
        }
        OrderHintBarManager.getInstance().showHintBar(this, bean);
    }

    // ---------------------------------------------------------------- navigation

    public void startActivityNoAnim(Intent intent) {
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void finishAndAnimationFromTop() {
        finish();
        overridePendingTransition(R.anim.vdo_in_from_top, R.anim.vdo_out_to_bottom);
    }

    public void onBackPressedNoAnim() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    public void onBackPressedTopAnim() {
        super.onBackPressed();
        overridePendingTransition(R.anim.vdo_in_from_top, R.anim.vdo_out_to_bottom);
    }

    // ---------------------------------------------------------------- permissions

    public void requestStoragePermission() {
        requestPermissionsFor(REQUEST_CODE_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void requestCameraPermission() {
        requestPermissionsFor(REQUEST_CODE_CAMERA, Manifest.permission.CAMERA);
    }

    public void onStoragePermissionResult(boolean isGranted) {
    }

    public void onCameraPermissionResult(boolean isGranted) {
    }

    /**
     * Asks for the permissions that are not granted yet; when all are granted the result is
     * delivered at once.
     */
    protected void requestPermissionsFor(int requestCode, String... permissions) {
        java.util.List<String> missing = new java.util.ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onPermissionResult(requestCode, true);
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        onPermissionResult(requestCode, granted);
    }

    /**
     * Routes a permission answer to its callback; subclasses with further requests extend it.
     */
    protected void onPermissionResult(int requestCode, boolean granted) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                onStoragePermissionResult(granted);
                break;
            case REQUEST_CODE_CAMERA:
                onCameraPermissionResult(granted);
                break;
            default:
                break;
        }
    }
}
