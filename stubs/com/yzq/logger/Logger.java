// Replacement for the yzq logger: writes to android.util.Log.
package com.yzq.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void l(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
