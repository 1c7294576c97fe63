// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: logging through android.util.Log.
package com.vdolrm.lrmutils.LogUtils;

import android.util.Log;

public class MyLog {
    private static final String TAG = "MyLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Where the caller is: " [thread, Class.method(File:line)]", appended to log texts. */
    public static String printSimpleBaseInfo() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        String at = trace.length > 1 ? trace[1].toString() : "";
        return " [" + Thread.currentThread().getName() + ", " + at + "]";
    }
}
