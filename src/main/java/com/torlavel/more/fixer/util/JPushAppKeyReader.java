/*
 * Reads the JPUSH_APPKEY string from the application's manifest meta-data through the package
 * manager, and logs it.
 */
package com.torlavel.more.fixer.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

public class JPushAppKeyReader {

    /**
     * Returns "" when the lookup throws, including when the meta-data bundle is missing (the
     * NullPointerException is caught as a RuntimeException). A bundle without the key makes
     * Bundle.getString return null, so callers can also get null.
     */
    public static String getJPushAppKey() {
        String jPushAppKey = "";
        try {
            ApplicationInfo info = UIUtils.getContext().getPackageManager().getApplicationInfo(UIUtils.getContext().getPackageName(), PackageManager.GET_META_DATA);
            jPushAppKey = info.metaData.getString("JPUSH_APPKEY");
            MyLogV2.d_temp("JPUSH_APPKEY=" + jPushAppKey);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            e.printStackTrace();
        }
        return jPushAppKey;
    }
}
