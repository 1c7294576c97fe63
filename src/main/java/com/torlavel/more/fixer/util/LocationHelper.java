/*
 * Runs one shared AMapLocationClient configured for high-accuracy fixes at a 2000 ms interval.
 * Each callback publishes the fix into AppConstants and hands it to LocationManager. getInstance
 * builds the client and its options once. destroyLocation tears the client down and clears the
 * singleton, so the next getInstance starts over with a fresh client. The inner listener writes
 * the city, latitude and longitude globals on success and clears them to empty strings on failure.
 */
package com.torlavel.more.fixer.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

public class LocationHelper {

    /**
     * Created lazily by getInstance and reset to null by destroyLocation.
     */
    private static LocationHelper instance;
    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = new AMapLocationClient(UIUtils.getContext());
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    //单例模式
    private LocationHelper() {
        // The locationClient field initializer runs before this body, so UIUtils.getContext() must
        // already be usable. Options are built first and passed to the client only at the end, so
        // every setting, including the 2 * 1000 = 2000 ms interval, is in place when
        // setLocationOption is called.
        locationOption = new AMapLocationClientOption();
        //设置定位回调监听
        locationClient.a(new LocationListener());
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔
        locationOption.a(2 * 1000L);
        // 设置是否返回地址信息
        locationOption.b(true);

        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
    }


    /**
     * The first call constructs the helper and, with it, a new client. The second null check runs
     * inside the class lock.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    public void startLocation() {
        if (locationClient != null) {
            locationClient.a();
        }
    }

    /**
     * After this call, startLocation on this object does nothing because the client is null.
     * Callers must go back through getInstance to get a working helper.
     */
    public void destroyLocation() {
        if (locationClient != null) {
            locationClient.h();
            locationClient = null;
        }
        instance = null;
    }

    /**
     * 定位回调的监听器
     */
    class LocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // A zero from d() selects the success branch. Any other value clears the cached
                // location and logs d() and e().
                if (aMapLocation.d() == 0) {
                    // 定位成功回调信息，设置相关消息
                    int locationType = aMapLocation.b();//获取当前定位结果来源

                    double latitude = aMapLocation.getLatitude();//获取纬度
                    double longitude = aMapLocation.getLongitude();//获取经度

                    float accuracy = aMapLocation.getAccuracy();//获取精度信息

                    String country = aMapLocation.f();//国家信息
                    String province = aMapLocation.i();//省信息
                    String city = aMapLocation.j();//城市信息

                    MyLogV2.d_location("type=" + locationType + ",lat="
                            + latitude + ",lon=" + longitude + ",accuracy=" +
                            accuracy + ",country=" + country + ",province=" + province + ",city=" +
                            city + ",time=" + aMapLocation.getTime());
                    // Coordinates are stored as decimal strings by concatenation; for example,
                    // 31.23 becomes "31.23".
                    AppConstants.currentCity = city;
                    AppConstants.currentLatitude = latitude + "";
                    AppConstants.currentLongitude = longitude + "";
                    // The argument order is longitude first, then latitude.
                    LocationManager.getInstance().saveOrUploadLocation(longitude + "", latitude + "", province, city);
                } else {
                    // Clearing stops the coordinates from a previous fix from outliving a failed
                    // one.
                    AppConstants.currentCity = "";
                    AppConstants.currentLatitude = "";
                    AppConstants.currentLongitude = "";
                    MyLogV2.d_location("location Error, ErrCode:"
                            + aMapLocation.d() + ", errInfo:"
                            + aMapLocation.e());
                }
            }
        }
    }
}
