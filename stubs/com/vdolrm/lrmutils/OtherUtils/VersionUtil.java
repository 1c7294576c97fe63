// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: version numbers.
package com.vdolrm.lrmutils.OtherUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class VersionUtil {

    /** The major Android release number (5 for Android 5.x). */
    public static int getAndroidVerson() {
        String release = Build.VERSION.RELEASE;
        int i = 0;
        while (release != null && i < release.length() && Character.isDigit(release.charAt(i))) {
            i++;
        }
        return i == 0 ? 0 : Integer.parseInt(release.substring(0, i));
    }

    /** The app's versionName. */
    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /** The app's versionCode. */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
