/*
 * Opens the video detail screen only after a read-permission check. openVideoDetail calls
 * checkReadPermission and starts VideoDetailV2Activity with the id and read type only when the
 * check returns true. When the check fails, checkReadPermission itself shows a toast and starts
 * the login or authorization screen, so the caller does nothing more.
 */
package com.torlavel.more.fixer.util;

import android.app.Activity;
import android.content.Intent;

import com.pritetra.lib_base.base_business.UserUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.account.FixerAuthActivity;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.detail.VideoDetailV2Activity;

public class VideoDetailLauncher {

    private VideoDetailLauncher() {
    }

    private static VideoDetailLauncher instance;

    public static VideoDetailLauncher getInstance() {
        if (instance == null) {
            synchronized (VideoDetailLauncher.class) {
                if (instance == null) {
                    instance = new VideoDetailLauncher();
                }
            }
        }
        return instance;
    }

    public void openVideoDetail(Activity activity, String id, String readeType) {
        // A null or finishing activity cannot start screens, so the call does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (checkReadPermission(activity, readeType)) {
            Intent intent = new Intent(activity, VideoDetailV2Activity.class);
            // The extras are stored under "id" and "readtype"; the detail screen must read these
            // same names.
            intent.putExtra("id", id);
            intent.putExtra("readtype", readeType);
            activity.startActivity(intent);
        }
    }

    public boolean checkReadPermission(Activity activity, String readType) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // Only the VMINUP and V read types are checked; every other type is allowed to read.
        boolean read = true;
        ReadTypeUtil.READTYPE type = ReadTypeUtil.getReadType(readType);
        if (type == ReadTypeUtil.READTYPE.VMINUP || type == ReadTypeUtil.READTYPE.V) {
            // A logged-out user gets the login prompt first. A logged-in user is sent to
            // FixerAuthActivity only when ReadTypeUtil.canRead rejects the raw read type. Both
            // failing paths return false after starting the other screen.
            if (UserUtil.isLogin()) {
                if (ReadTypeUtil.canRead(readType)) {
                    read = true;
                } else {
                    read = false;
                    UIUtils.showToastSafe(R.string.readtype_nopremission);
                    activity.startActivity(new Intent(activity, FixerAuthActivity.class));
                }
            } else {
                read = false;
                UIUtils.showToastSafe(R.string.readtype_nologin);
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        } else {
            read=true;
        }
        return read;
    }
}
