// Replacement for the AllenVersionChecker library: holds the current update mission.
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.ui.UIActivity;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private DownloadBuilder mission;

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** Drops the current mission and closes its screen. */
    public void cancelAllMission(Context context) {
        mission = null;
        UIActivity.closeShown();
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }

    public DownloadBuilder getMission() {
        return mission;
    }

    public void setMission(DownloadBuilder mission) {
        this.mission = mission;
    }
}
