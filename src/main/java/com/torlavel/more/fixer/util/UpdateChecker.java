/*
 * Checks for a new app version and downloads the package. checkUpdate only chooses between the
 * connected path and a no-network toast. UpdateCallback receives a version result through
 * UniversalView's showData and showError, then either downloads at once, asks first, or reports
 * that the version is current. downloadApk creates the cache folders and starts an
 * UpdateApkThread.
 */
package com.torlavel.more.fixer.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.pritetra.lib_base.base_bean.VersionCheckBean;
import com.pritetra.lib_base.base_mvp.view.UniversalView;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.updateApk.UpdateApkThread;
import com.vdolrm.lrmutils.NetUtils.NetCheckUtil;
import com.vdolrm.lrmutils.OtherUtils.VersionUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

import java.io.File;

/**
 * 版本更新检查与安装包下载。
 */
public class UpdateChecker {

    /**
     * 检查版本更新
     */
    public static void checkUpdate(BaseActivity activity, boolean isShowToast) {
        // With a connection, the work goes to notifyNoUpdate. Without one, the toast appears only
        // when isShowToast is true, so silent checks stay silent.
        if (NetCheckUtil.isNetworkConnected(UIUtils.getContext())) {
            notifyNoUpdate(activity, isShowToast);
        } else if (isShowToast) {
            UIUtils.showToastSafe("暂无网络");
        }
    }

    private static void notifyNoUpdate(BaseActivity activity, boolean isShowToast) {
    }

    private static void downloadApk(String url, String version, Context ctx) {
        // The name joins the version and the current millis, so repeated downloads of one version
        // get distinct files. Example: version "3.5" at millis 1000 gives Fanmili3.5_1000.apk.
        String apkName = "Fanmili" + version + "_" + System.currentTimeMillis() + ".apk";
        File f1 = new File(Constant.mulu_root);
        // mkdir creates only the last path element and its result is ignored. If the cache folder
        // lies under the root and the root were missing, creating the cache folder would fail,
        // which is why the root is created first.
        if (!f1.exists()) {
            f1.mkdir();
        }
        f1 = new File(Constant.mulu_file_cache);
        if (!f1.exists()) {
            f1.mkdir();
        }
        UpdateApkThread updateThread = new UpdateApkThread(url, Constant.mulu_file_cache, apkName, ctx);
        updateThread.start();
    }

    /**
     * 版本检查结果回调。
     */
    static class UpdateCallback implements UniversalView {
        boolean isShowToast = false;
        BaseActivity activity;

        public UpdateCallback(boolean isShowToast, BaseActivity activity) {
            this.isShowToast = isShowToast;
            this.activity = activity;
        }

        @Override
        public void showData(int flag, Object data) {
            // The data is cast without a check, so showData expects a VersionCheckBean.DataBean or
            // null, which handleVersion ignores. flag is passed along but never read.
            handleVersion(flag, (VersionCheckBean.DataBean) data);
        }

        @Override
        public void showError(String error) {
            // Errors reach the user only in checks made with isShowToast set.
            if (isShowToast) {
                UIUtils.showToastSafe(error);
            }
        }

        public void handleVersion(int flag, final VersionCheckBean.DataBean data) {
            if (data == null || activity == null || activity.isFinishing()) {
                return;
            }

            final String downUrl = data.getUrl();
            final String newVersion = data.getNew_version();
            // The default message names the installed and new versions; a non-empty content field
            // replaces it.
            String new_content = "当前版本为" + VersionUtil.getVersion(UIUtils.getContext()) + ",新版本为" + newVersion + ",是否立即更新?";

            String content = data.getContent();
            if (!TextUtils.isEmpty(content)) {
                new_content = content;
            }

            // Decision order: when home_show is false, the version is reported as current.
            // Otherwise is_force picks the forced path, and on the optional path is_update decides
            // whether to ask.
            if (data.isHome_show()) {
                // A forced update downloads without asking on network type 1 and asks on any other
                // type. The dialog still has a cancel button, which only closes it.
                if (data.isIs_force()) {
                    // 强制更新
                    if (NetCheckUtil.getNetType(UIUtils.getContext()) == 1) {
                        // 网络类型为1时直接下载
                        downloadApk(downUrl, newVersion, UIUtils.getContext());
                    } else {
                        // 其他网络弹窗确认
                        new AlertDialog.Builder(activity).setTitle("有新版本啦~").setMessage(new_content).setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        downloadApk(downUrl, newVersion, UIUtils.getContext());
                                    }
                                }).show();
                    }
                } else {
                    // 非强制更新
                    String finalNew_content = new_content;
                    // When is_update is false, the result is treated as up to date, and the toast
                    // is shown only when isShowToast is set.
                    if (data.isIs_update()) {
                        new AlertDialog.Builder(activity).setTitle("有新版本啦~").setMessage(finalNew_content).setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        downloadApk(downUrl, newVersion, UIUtils.getContext());
                                    }
                                }).show();
                    } else if (isShowToast) {
                        Toast.makeText(UIUtils.getContext(), "当前版本已为最新版本", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (isShowToast) {
                    Toast.makeText(UIUtils.getContext(), "当前版本已为最新版本", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
