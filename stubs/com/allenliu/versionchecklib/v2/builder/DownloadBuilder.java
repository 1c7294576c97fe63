// Replacement for the AllenVersionChecker library: one update mission; executing it opens the update dialog screen.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.content.Intent;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.ui.UIActivity;

public class DownloadBuilder {
    private final UIData uiData;
    /**
     * Both flags are stored but never read in this stub, so no downloading dialog or notification
     * appears, unlike the library, which shows both by default.
     */
    private boolean showDownloadingDialog = true;
    private boolean showNotification = true;
    private Integer newestVersionCode;
    private ForceUpdateListener forceUpdateListener;
    private CustomVersionDialogListener customVersionDialogListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        this.showDownloadingDialog = show;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        this.showNotification = show;
        return this;
    }

    public DownloadBuilder setNewestVersionCode(Integer versionCode) {
        this.newestVersionCode = versionCode;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public UIData getUiData() {
        return uiData;
    }

    public ForceUpdateListener getForceUpdateListener() {
        return forceUpdateListener;
    }

    public CustomVersionDialogListener getCustomVersionDialogListener() {
        return customVersionDialogListener;
    }

    /** Makes this the current mission and opens the screen that shows its dialog. */
    public void executeMission(Context context) {
        AllenVersionChecker.getInstance().setMission(this);
        Intent intent = new Intent(context, UIActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
