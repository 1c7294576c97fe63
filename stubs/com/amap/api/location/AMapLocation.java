// Stand-in for the AMap location SDK: one location result (a fix, or an error code with its text).
package com.amap.api.location;

public class AMapLocation {
    /** Error code of a result without a fix (AMap's "no usable positioning source"). */
    public static final int ERROR_CODE_NO_FIX = 13;

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String country;
    private final String province;
    private final String city;
    private final long time;

    /** A fix at the given place (used by tests through AMapLocationClient.setTestLocation). */
    public AMapLocation(double latitude, double longitude, String country, String province, String city) {
        this(0, "success", latitude, longitude, country, province, city);
    }

    AMapLocation(int errorCode, String errorInfo) {
        this(errorCode, errorInfo, 0d, 0d, "", "", "");
    }

    private AMapLocation(int errorCode, String errorInfo, double latitude, double longitude,
                         String country, String province, String city) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.time = System.currentTimeMillis();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return errorCode == 0 ? 30f : 0f;
    }

    public long getTime() {
        return time;
    }

    /** = getErrorCode(); 0 means a fix. */
    public int d() {
        return errorCode;
    }

    /** = getErrorInfo() */
    public String e() {
        return errorInfo;
    }

    /** = getLocationType(); 1 (GPS) for a fix, 0 otherwise. */
    public int b() {
        return errorCode == 0 ? 1 : 0;
    }

    /** = getCountry() */
    public String f() {
        return country;
    }

    /** = getProvince() */
    public String i() {
        return province;
    }

    /** = getCity() */
    public String j() {
        return city;
    }
}
