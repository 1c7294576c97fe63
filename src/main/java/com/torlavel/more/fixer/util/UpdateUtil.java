/*
 * Asks the server for app init data, decides from version numbers whether and how to offer an
 * update, and shows a download dialog through AllenVersionChecker. checkUpdate hands a
 * VersionCheckView to a UniversalPresenter, and the result arrives in showData or showError on
 * that view. applyVersionData compares the remote version and the forced-minimum version with the
 * installed version code. The TYPE passed in decides whether a dialog may appear and, for INIT,
 * whether the init data is saved through AppInitUtil. The caller's UpdateCallback hears onFinished
 * for every response or error.
 */
package com.torlavel.more.fixer.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.OtherUtils.VersionUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.ApiUrls.AppInitModel;
import com.torlavel.more.fixer.bean.AppInitBean;
import com.torlavel.more.fixer.ui.dialog.VersionDialog;

/**
 * 更新工具
 */
public class UpdateUtil {

    /**
     * 开始检测
     */
    public void checkUpdate(TYPE type, final UpdateCallback callback) {
        // A new presenter and view are built per call, so each call carries its own type and
        // callback.
        UniversalPresenter presenter = new UniversalPresenter(new VersionCheckView(type, callback), AppInitModel.class);
        presenter.receiveData(1);
    }

    /**
     * 弹出更新的dialog
     *
     * @param url         下载地址
     * @param message     更新的描述
     * @param appVersion  服务器上的版本号
     * @param isForceTrue 是否强制更新
     */
    private void showUpdateDialog(String url, String message, final boolean isForceTrue, int appVersion) {
        // Any earlier download mission is cancelled first. A failure here is only printed, and the
        // new mission still starts.
        try {
            AllenVersionChecker.getInstance().cancelAllMission(UIUtils.getContext());//先终结所有任务
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // Forced updates show the downloading dialog and no notification, while optional ones
        // download with a notification instead. An empty message falls back to a default prompt.
        final DownloadBuilder downloadBuilder = AllenVersionChecker.getInstance().
                downloadOnly(
                        UIData.create().setDownloadUrl(url).setTitle("").setContent(StringUtils.isEmpty(message) ? "新版本来袭，快来更新吧！" : message)
                ).setShowDownloadingDialog(isForceTrue)//是否显示dialog
                .setShowNotification(!isForceTrue)//是否显示通知栏
                .setNewestVersionCode(appVersion);//服务器的版本号
        if (isForceTrue) {
            // The force listener only logs; what stops the user from skipping a forced update is
            // the custom dialog below.
            downloadBuilder.setForceUpdateListener(new ForceUpdateListener() {
                @Override
                public void onShouldForceUpdate() {
                    MyLogV2.d_net("强制更新监听");
                }
            });
        }

        downloadBuilder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                VersionDialog dialog = new VersionDialog(context, R.style.CustomDialogTranslate);
                // For a forced update the dialog blocks back and hides the cancel icon, leaving no
                // way to dismiss it from the dialog itself.
                dialog.setBackBlocked(isForceTrue);
                TextView contentTextView = dialog.findViewById(R.id.tv_content);
                ImageView updateCancelImageView = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                contentTextView.setText(versionBundle.getContent());
                updateCancelImageView.setVisibility(isForceTrue ? View.GONE : View.VISIBLE);
                return dialog;
            }
        }).executeMission(UIUtils.getContext());
    }

    public enum TYPE {
        INIT, MINE, CHECKAUTO, CHECKHAND
    }

    private static UpdateUtil instance;

    public static UpdateUtil getInstance() {
        if (instance == null) {
            synchronized (UpdateUtil.class) {
                if (instance == null) {
                    instance = new UpdateUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Inner and non-static, so it calls showUpdateDialog on the UpdateUtil that created it.
     */
    private class VersionCheckView extends UniversalViewImpl {

        private UpdateCallback callback;
        private TYPE type;

        public VersionCheckView(TYPE type, UpdateCallback callback) {
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void showData(int code, Object o) {
            // The presenter result is cast to AppInitBean.DataBean, so any other type would throw
            // ClassCastException here.
            applyVersionData(code, (AppInitBean.DataBean) o);
        }

        @Override
        public void showError(String statusCodeAndMessage) {
            // On error only onFinished fires; onVersionChecked is not called and nothing is saved.
            super.showError(statusCodeAndMessage);
            if (callback != null) {
                callback.onFinished();
            }
        }

        public void applyVersionData(int code, AppInitBean.DataBean dataBean) {
            // onFinished fires before any checks, so it is reported even when dataBean is null.
            if (callback != null) {
                callback.onFinished();
            }
            if (dataBean == null) {
                return;
            }
            AppInitBean.DataBean.UpdateBean updateBean = dataBean.getUpdate();
            if (updateBean != null) {
                String versionCodeStr = updateBean.getVersion();
                versionCodeStr = StringUtils.isEmpty(versionCodeStr) ? "" : versionCodeStr;
                String force_update_versionCodeStr = updateBean.getLast_version();
                // -1 is the fallback for an empty, null or non-numeric version, because parseInt
                // throws NumberFormatException and the catch absorbs it. A remote version of -1
                // makes any installed version count as current, and a forced minimum of -1 never
                // forces.
                int remoteVersionCode = -1;
                int force_remoteVersionCode = -1;
                try {
                    remoteVersionCode = Integer.parseInt(versionCodeStr);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                try {
                    force_remoteVersionCode = Integer.parseInt(force_update_versionCodeStr);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                int localVersionCode = VersionUtil.getVersionCode(UIUtils.getContext());
                MyLogV2.d_net("我的版本code=" + localVersionCode);
                //作为版本检测的回调
                if (callback != null) {
                    // Reported for every TYPE, including CHECKAUTO, but only when update info is
                    // present.
                    callback.onVersionChecked(localVersionCode < remoteVersionCode);
                }
                if (localVersionCode >= remoteVersionCode) {
                    //说明是最新版本
                    if (type == TYPE.CHECKHAND) {
                        UIUtils.showToastSafe("您使用的是最新版本");
                    }
                } else {//老版本，进行更新
                    boolean force = localVersionCode < force_remoteVersionCode;
                    //进行更新的dialog
                    if (type == TYPE.CHECKAUTO) {
                        //自动检测时不弹出
                    } else {
                        // Example: installed 120, remote 125 and minimum 122 give force true, so
                        // INIT and CHECKHAND show the dialog and MINE does not. With a minimum of
                        // 118, force is false, so MINE and CHECKHAND show it and INIT does not.
                        // CHECKAUTO never shows one.
                        if (type == TYPE.INIT && force
                                || type == TYPE.MINE && !force
                                || type == TYPE.CHECKHAND) {
                            try {
                                showUpdateDialog(updateBean.getUrl(), updateBean.getSave_message(), force, remoteVersionCode);
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // For INIT the init data is saved whether or not update info exists, but not when
            // dataBean is null.
            if (type == TYPE.INIT) {
                AppInitUtil.getInstance().saveAppInit(dataBean);
            }
        }
    }

    /**
     * 回调
     */
    public interface UpdateCallback {
        /**
         * Called once per check, after a response or error and before any dialog is shown.
         */
        void onFinished();

        void onVersionChecked(boolean shouldUpdate);
    }

}
