package com.pritetra.lib_base.base_utils;

import android.util.DisplayMetrics;

import com.vdolrm.lrmutils.UIUtils.UIUtils;

/**
 * Logs the screen's density and size, for telling which resource bucket the device uses.
 */
public class DpiUtil {

    public static void check() {
        DisplayMetrics dm = UIUtils.getContext().getResources().getDisplayMetrics();
        MyLogV2.d_general("densityDpi=" + dm.densityDpi + ", density=" + dm.density
                + ", screen=" + dm.widthPixels + "x" + dm.heightPixels);
    }
}
