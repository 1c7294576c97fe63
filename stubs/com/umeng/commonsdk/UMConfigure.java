// Stand-in for the Umeng common SDK: records that it was set up (nothing is sent).
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /** Whether init was called, for tests. */
    public static boolean initialised;

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initialised = true;
    }
}
