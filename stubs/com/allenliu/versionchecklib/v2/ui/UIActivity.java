// Replacement for the AllenVersionChecker library: the see-through screen that shows the update dialog; "update" downloads the package from its URL and hands it to the system installer.
package com.allenliu.versionchecklib.v2.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class UIActivity extends Activity {
    private static UIActivity shown;

    private Dialog dialog;
    private DownloadBuilder mission;

    /** Closes the screen if it is open. */
    public static void closeShown() {
        if (shown != null) {
            shown.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mission = AllenVersionChecker.getInstance().getMission();
        if (mission == null) {
            finish();
            return;
        }
        shown = this;
        UIData data = mission.getUiData();
        if (mission.getCustomVersionDialogListener() != null) {
            dialog = mission.getCustomVersionDialogListener().getCustomVersionDialog(this, data);
        }
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this)
                    .setTitle(data.getTitle())
                    .setMessage(data.getContent())
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            update();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            turnDown();
                        }
                    })
                    .create();
        } else {
            View commit = dialog.findViewById(idOf("versionchecklib_version_dialog_commit"));
            if (commit != null) {
                commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        update();
                    }
                });
            }
            View cancel = dialog.findViewById(idOf("versionchecklib_version_dialog_cancel"));
            if (cancel != null) {
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        turnDown();
                    }
                });
            }
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                turnDown();
            }
        });
        dialog.show();
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    /**
     * This stub fetches the package on a bare thread into one fixed cache file and shows no
     * progress dialog or notification, unlike the library. A failed download is only printed. The
     * screen closes at once either way.
     */
    private void update() {
        final String url = mission.getUiData().getDownloadUrl();
        final android.content.Context app = getApplicationContext();
        if (url != null && url.length() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    java.io.File apk = new java.io.File(app.getCacheDir(), "update.apk");
                    try (java.io.InputStream in = new java.net.URL(url).openStream();
                         java.io.OutputStream out = new java.io.FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                        }
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    final Intent install = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            app.startActivity(install);
                        }
                    });
                }
            }).start();
        }
        close();
    }

    private void turnDown() {
        if (mission.getForceUpdateListener() != null) {
            mission.getForceUpdateListener().onShouldForceUpdate();
        }
        close();
    }

    private void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (shown == this) {
            shown = null;
        }
        super.onDestroy();
    }
}
