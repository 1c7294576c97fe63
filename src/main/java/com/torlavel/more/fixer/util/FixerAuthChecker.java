/*
 * Gates actions that only certified technicians may take, based on login state and the is_v code
 * from UserUtil. The caller's callback runs in just one case: logged in, is_v "3", and an IM
 * account present. Every other case shows a toast, opens the certification or login screen, or
 * both. Each screen launch adds new-task flags when the context is not an Activity.
 */
package com.torlavel.more.fixer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pritetra.lib_base.base_business.UserUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.netease.myutils.IMLoginUtil;
import com.torlavel.more.fixer.ui.account.FixerAuthActivity;
import com.torlavel.more.fixer.ui.account.LoginActivity;

public class FixerAuthChecker {

    private static FixerAuthChecker instance;

    public static FixerAuthChecker getInstance() {
        if (instance == null) {
            synchronized (FixerAuthChecker.class) {
                if (instance == null) {
                    instance = new FixerAuthChecker();
                }
            }
        }
        return instance;
    }

    /**
     * Null context or a finishing Activity returns without any UI and without calling the
     * callback.
     */
    public void checkFixerAuth(Context activity, AuthCallback callback) {
        if (activity == null) {
            return;
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which is
        // why each launch below checks this flag.
        boolean activityRef = activity instanceof Activity;
        if (activityRef && ((Activity) activity).isFinishing()) {
            return;
        }

        if (UserUtil.isLogin()) {
            // Code "1" (未认证 in AuthTextUtil) records a tracking event and sends the user to
            // certification; this is the only branch that tracks.
            if (UserUtil.getIsV().equals("1")) {
                BbsTracker.getInstance().trackFromSearch(activity, "个人资料页");
                Intent intent = new Intent(activity, FixerAuthActivity.class);
                if (!activityRef) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                activity.startActivity(intent);
            } else if (UserUtil.getIsV().equals("2")) {
                // Code "2" (under review) only shows a toast; there is nothing to submit yet.
                UIUtils.showToastSafe(activity.getResources().getString(R.string.personal_notice1));
            } else if (UserUtil.getIsV().equals("4")) {
                // Code "4" (rejected) explains the failure and reopens the certification screen.
                UIUtils.showToastSafe(activity.getResources().getString(R.string.identify_fail));
                Intent intent = new Intent(activity, FixerAuthActivity.class);
                if (!activityRef) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                activity.startActivity(intent);
            } else if (UserUtil.getIsV().equals("5")) {
                // Code "5" (upgrade materials) does the same with its own message.
                UIUtils.showToastSafe(activity.getResources().getString(R.string.identify_son_re));
                Intent tIntent = new Intent(activity, FixerAuthActivity.class);
                if (!activityRef) {
                    tIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                activity.startActivity(tIntent);
            } else if (UserUtil.getIsV().equals("3")) {
                //是技师

                if (!IMLoginUtil.getInstance().hasIMAccount()) {
                    UIUtils.showToastSafe(UIUtils.getString(R.string.relogin));
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("reOldPage", false);
                    if (!activityRef) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    activity.startActivity(intent);
                    return;
                }

                if (callback != null) {
                    callback.onAuthorized();
                }

            } else {
                // Any other is_v value is treated as a broken session: a toast, then the login
                // screen.
                UIUtils.showToastSafe(UIUtils.getString(R.string.relogin_error));
                //去登录
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("reOldPage", false);
                if (!activityRef) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                activity.startActivity(intent);

            }
        } else {
            // A user who is not logged in goes to the login screen without a toast, and reOldPage
            // is false as in the other login branches.
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("reOldPage", false);
            if (!activityRef) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            activity.startActivity(intent);
        }
    }

    public interface AuthCallback {
        void onAuthorized();
    }
}
