/*
 * Returns a device identifier by trying the telephony device ID first, then the ANDROID_ID secure
 * setting, then a generated string.
 */
package com.pritetra.lib_base.base_utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class PhoneUtil {

    public static String getIMEI(Context context) {
        String IMEI = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            IMEI = telephonyManager.getDeviceId();
            if (IMEI==null || IMEI.equals("")) {
                IMEI = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.System.ANDROID_ID);
                if (IMEI==null || IMEI.equals("")){
                    // This fallback is built from the current time, so it differs between calls
                    // and will not match an earlier value.
                    IMEI = "Android_10001_r_"+System.currentTimeMillis();

                }
            }
        } catch (RuntimeException e) {
            // Any runtime failure, such as a SecurityException from getDeviceId or a null
            // TelephonyManager, also falls back to the time-based string.
            ThrowableExtension.printStackTrace(e);
            IMEI = "Android_10001_r_"+System.currentTimeMillis();
        }

        return IMEI;
    }
}
