// Stand-in for the AMap location SDK: options of a location request (kept, not used: the stand-in has no positioning).
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode;
    private long interval = 2000L;
    private boolean needAddress = true;

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    /** = setInterval(long) */
    public AMapLocationClientOption a(long millis) {
        this.interval = millis;
        return this;
    }

    /** = setNeedAddress(boolean) */
    public AMapLocationClientOption b(boolean need) {
        this.needAddress = need;
        return this;
    }
}
