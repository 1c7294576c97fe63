/*
 * Reports whether the device has a connected mobile or Wi-Fi network, and isNotCollected is simply
 * the negation.
 */
package com.pritetra.lib_base.base_utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vdolrm.lrmutils.UIUtils.UIUtils;

public class NetCheckUtilV2 {
    public static boolean isCollected(){
        ConnectivityManager conn = (ConnectivityManager) UIUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo gprs = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo netWork = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only these two network types are checked, so a connection of any other type reports
        // false. A missing NetworkInfo counts as not connected.
        return (gprs != null && gprs.isConnected()) || (netWork != null && netWork.isConnected());
    }

    public static boolean isNotCollected(){
        return !isCollected();
    }
}
