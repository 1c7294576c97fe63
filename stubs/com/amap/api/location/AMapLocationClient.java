// Stand-in for the AMap location SDK: has no positioning, so a start answers "no fix" once, or the fixed location a test has set.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation testLocation;

    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
    }

    /** For tests: the location every later start answers with (null: "no fix"). */
    public static void setTestLocation(AMapLocation location) {
        testLocation = location;
    }

    /** = setLocationListener(AMapLocationListener) */
    public void a(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** = startLocation() */
    public void a() {
        if (destroyed) {
            return;
        }
        final AMapLocation result = testLocation != null ? testLocation
                : new AMapLocation(AMapLocation.ERROR_CODE_NO_FIX, "no fix: no positioning source");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onLocationChanged(result);
                }
            }
        });
    }

    /** = onDestroy() */
    public void h() {
        destroyed = true;
        listener = null;
    }
}
