// Replacement for the baseproject logger: writes to android.util.Log.
package com.baseproject.utils.logger;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
