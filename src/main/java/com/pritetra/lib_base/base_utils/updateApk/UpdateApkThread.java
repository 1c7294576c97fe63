/*
 * Runs on its own thread: it streams the file at url into dir/apkName, then asks the system to
 * install it. A failed download deletes the partial file and returns before the installer is
 * started. The connection is closed in both cases. Only the application context is kept.
 */
package com.pritetra.lib_base.base_utils.updateApk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new app package into dir/apkName and then opens the system installer for it.
 */
public class UpdateApkThread extends Thread {

    private final String url;
    private final String dir;
    private final String apkName;
    private final Context context;

    public UpdateApkThread(String url, String dir, String apkName, Context context) {
        this.url = url;
        this.dir = dir;
        this.apkName = apkName;
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        File file = new File(dir, apkName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // try-with-resources closes both streams before finally disconnects. An existing file
            // of the same name is overwritten.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partly written file, so the installer is never started on a truncated
            // package.
            file.delete();
            return;
        } finally {
            if (connection != null) connection.disconnect();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7 a file:// address may not leave the app; the installer gets a
        // content:// one.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
        // The package-archive MIME type is what sends this intent to the system installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
