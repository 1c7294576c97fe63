/*
 * Lazily created singleton around the application's manifest meta-data. The constructor fetches
 * the ApplicationInfo once into a static field, and setJpushKey then edits that field in memory.
 * getJpushKey instead looks the ApplicationInfo up again on every call and returns its
 * JPUSH_APPKEY entry, or an empty string on failure.
 */
package com.pritetra.lib_base.base_utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

public class MetaDataUtil {

    /**
     * Stays null if the package lookup in the constructor fails.
     */
    private static ApplicationInfo appInfo;
    private static MetaDataUtil instance;


    private MetaDataUtil() {
        try {
            //读取清单文件的meta-data
            appInfo = UIUtils.getContext().getPackageManager().
                    getApplicationInfo(UIUtils.getContext().getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    public static MetaDataUtil getInstance() {
        if (instance == null) {
            synchronized (MetaDataUtil.class) {
                // The check is repeated inside the lock because another thread may have created
                // the instance while this one waited.
                if (instance == null) {
                    MyLogV2.d_general("初始化metadata");
                    instance = new MetaDataUtil();
                }
            }
        }
        return instance;
    }

    public String getJpushKey() {
        String JPUSH_APPKEY = "";
        try {
            ApplicationInfo appInfo = UIUtils.getContext().getPackageManager().
                    getApplicationInfo(UIUtils.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // If the manifest has no meta-data, the NullPointerException is caught and "" is
            // returned. If only the key is absent, getString yields null and null is returned.
            JPUSH_APPKEY = appInfo.metaData.getString("JPUSH_APPKEY");
            MyLogV2.d_general("JPUSH_APPKEY=" + JPUSH_APPKEY);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return JPUSH_APPKEY;
    }


    public void setJpushKey() {
        try {
            //修改数据
            MyLogV2.d_general("before JPUSH_APPKEY="+appInfo.metaData.getString("JPUSH_APPKEY"));
            // Only the cached appInfo's Bundle is changed. If appInfo is null, the
            // NullPointerException is caught and logged.
            appInfo.metaData.putString("JPUSH_APPKEY", "YOUR_JPUSH_APPKEY");
            MyLogV2.d_temp("after JPUSH_APPKEY=" + appInfo.metaData.getString("JPUSH_APPKEY"));
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
