// Stand-in for the X5 web core SDK: there is no X5 core, so the system WebView is used and files open in the system's viewer app.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public final class QbSdk {
    private QbSdk() {
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /** Answers at once (on the main thread) that the core is ready and that it is not an X5 core. */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    /**
     * Hands the file to an app of the system that views its type. Returns 0 when a viewer was
     * started, -1 for a missing file and -2 when no app views it; the reader of the real
     * SDK is not there, so no close is reported through the callback.
     */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> settings,
                                     ValueCallback<String> callback) {
        if (filePath == null || !new File(filePath).exists()) {
            return -1;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(filePath)).toString());
        String mime = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return 0;
        } catch (RuntimeException e) {
            // ActivityNotFoundException, or a file URI the system refuses to hand out
            return -2;
        }
    }
}
