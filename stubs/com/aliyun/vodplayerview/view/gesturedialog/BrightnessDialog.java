// Stand-in for the Aliyun player view module: reads the window brightness of an activity, 10 to 100.
package com.aliyun.vodplayerview.view.gesturedialog;

import android.app.Activity;

public final class BrightnessDialog {
    private BrightnessDialog() {
    }

    public static int getActivityBrightness(Activity activity) {
        if (activity == null) {
            return 0;
        }
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        brightness = Math.max(0.1f, Math.min(1f, brightness));
        return (int) (brightness * 100);
    }
}
