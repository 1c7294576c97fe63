/*
 * Keeps the user's location (longitude, latitude, province, city) in step with the server. While a
 * user is logged in, saveOrUploadLocation sends the four values at once through a
 * UniversalPresenter request. While no one is logged in, it stores them in the "fixer_location"
 * preferences file instead. uploadSavedLocation reads that file back and sends the values only
 * when all four are non-empty; it does not check the login state itself and does not clear what it
 * sent. Upload results and errors are received and ignored.
 */
package com.torlavel.more.fixer.util;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.api.ApiUrls.LocationUploadModel;

//定位管理类
public class LocationManager {
    private static LocationManager instance;

    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    // 保存或者上传当前定位信息
    public void saveOrUploadLocation(String lon, String lat, String province, String city) {
        if (UserUtil.isLogin()) {
            uploadLocation(lon, lat, province, city);
        } else {
            // Each call overwrites the previous values, so only the latest location is kept.
            SharedPreferencesUtil.setParam(UIUtils.getContext(), "fixer_location", "lon", lon);
            SharedPreferencesUtil.setParam(UIUtils.getContext(), "fixer_location", "lat", lat);
            SharedPreferencesUtil.setParam(UIUtils.getContext(), "fixer_location", "province", province);
            SharedPreferencesUtil.setParam(UIUtils.getContext(), "fixer_location", "city", city);
        }
    }

    // 请求上传定位信息
    private void uploadLocation(String lon, String lat, String province, String city) {
        // Request code 1 and the argument order lon, lat, province, city are what the upload model
        // receives.
        new UniversalPresenter(new LocationView(), LocationUploadModel.class).receiveData(1, lon, lat, province, city);
    }

    // 上传本地保存的定位信息
    public void uploadSavedLocation() {
        try {
            // Missing keys default to an empty string, which the check below treats as absent.
            String lon = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), "fixer_location", "lon", "");
            String lat = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), "fixer_location", "lat", "");
            String province = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), "fixer_location", "province", "");
            String city = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), "fixer_location", "city", "");
            if (StringUtils.isNotEmpty(lon) && StringUtils.isNotEmpty(lat)
                    && StringUtils.isNotEmpty(province) && StringUtils.isNotEmpty(city)) {
                uploadLocation(lon, lat, province, city);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private class LocationView extends UniversalViewImpl {

        @Override
        public void showError(String error) {
        }

        @Override
        public void showData(int reqCode, Object data) {
            // The result must be a Boolean; handleResult does nothing with it.
            Boolean isSuccess = (Boolean) data;
            handleResult(reqCode, isSuccess);
        }

        public void handleResult(int reqCode, Boolean isSuccess) {

        }
    }
}
