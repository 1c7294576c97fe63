/*
 * Asks the user to turn on system notifications when NotificationManagerCompat reports them
 * disabled. It opens the shared dialog with a single settings button under request code 100. When
 * the decrypted flag is set, the prompt is throttled to once per 24 hours using a timestamp in
 * SharedPreferences. openAppSettings opens the app's details screen and falls back to the general
 * settings screen through openSettings when starting it throws.
 */
package com.torlavel.more.fixer.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;

public class NotificationPermissionHelper {

    private static NotificationPermissionHelper instance;

    public static NotificationPermissionHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationPermissionHelper.class) {
                if (instance == null) {
                    instance = new NotificationPermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 系统通知栏通知开关提示
     */
    public void showNotificationPrompt(BaseActivity mContext, boolean decrypted) {
        // Delegates with an empty message, so the dialog uses its default text.
        showNotificationDialog(mContext, decrypted, "");
    }

    public void showNotificationDialog(BaseActivity mContext, boolean decrypted, String message) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        MyLogV2.d_general("===通知权限是否打开" + NotificationManagerCompat.from(mContext).areNotificationsEnabled() + "=====");
        // Nothing is shown when notifications are already enabled.
        if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
            //显示
            if (decrypted) {
                // Stored in file "time" under key "notify_time". The default of 0 when never shown
                // makes the interval large enough for the prompt to pass.
                long last = (long) SharedPreferencesUtil.getParam(mContext, "time", "notify_time", 0L);
                long now = System.currentTimeMillis();
                long interval = now - last;
                // 86400000 ms is 24 hours. Example: shown at 10:00 and asked again at 20:00 gives
                // 36,000,000 ms, so the method returns without showing. A non-positive interval,
                // as after the clock moves back, shows the prompt and resets the time.
                if (interval <= 0 || interval >= 86400000L) {
                    SharedPreferencesUtil.setParam(mContext, "time", "notify_time", System.currentTimeMillis());
                } else {
                    return;
                }
            }
            UniversialDialogBean bean = new UniversialDialogBean()
                    .setTitle("开启通知权限")
                    .setContent(StringUtils.isNotEmpty(message) ? message : "为了让您及时收到提问订单，请允许" + "\"" + mContext.getResources().getString(R.string.app_name) + "\"" + "使用系统通知，否则您有可能收不到订单通知，进而影响效益。")
                    .setArray_button(new String[]{"去设置"})
                    .setStyle_button(new int[]{1});
            UniversialDialog.startForResult(mContext, bean, 100);
        }

    }

    /**
     * On the branches shown, starts the general settings screen. A failure is printed and ignored.
     */
    private void openSettings(Activity mContext) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
                mContext.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mContext.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void openAppSettings(Activity mContext) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // API 9 and up open the app's details page by package URI. Older levels target the
            // settings app's installed-app screen by class name, passing the package as an extra.
            if (Build.VERSION.SDK_INT >= 9) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                intent.setAction(Intent.ACTION_VIEW);

                intent.setClassName("com.android.settings",
                        "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName",
                        mContext.getPackageName());
            }
            mContext.startActivity(intent);
        } catch (RuntimeException e) {
            // Any RuntimeException, such as ActivityNotFoundException, falls back to the general
            // settings screen.
            e.printStackTrace();
            openSettings(mContext);
        }
    }
}
