/*
 * Drives a settings screen. initEvent fills in the menu labels, the app version and the current
 * cache size, and starts an automatic update check. One click handler dispatches on view ID to
 * open web pages, clear the cache on a background callback, check for updates by hand, open the
 * store page, or sign in and out. Sign-out goes through a confirmation dialog started for a result
 * and completes in onActivityResult. A single progressDialog field is shared by the manual update
 * check and sign-out, and is cleared by dismissProgressDialog or onDestroy.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.DataCleanManagerUtils;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.vdolrm.lrmutils.OtherUtils.VersionUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.netease.myutils.IMLoginUtil;
import com.torlavel.more.fixer.ui.account.ForgetPwdActivity;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.UpdateUtil;
import com.torlavel.more.fixer.widght.MenuItem;

import java.io.File;

public class SettingActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.menu_about)
    MenuItem menuAbout;
    @Bind(R.id.menu_version)
    MenuItem menuVersion;
    @Bind(R.id.menu_cache)
    MenuItem menuCache;
    @Bind(R.id.menu_score)
    MenuItem menuScore;
    @Bind(R.id.menu_pwd)
    MenuItem menuPwd;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.menu_yinsi)
    MenuItem menuYinsi;
    @Bind(R.id.menu_xieyi)
    MenuItem menuXieyi;
    /**
     * Holds the progress dialog most recently shown by the manual version check or by sign-out, so
     * a later callback can dismiss it.
     */
    private Dialog progressDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void init() {
        layoutTitle.setText("设置");
    }

    @Override
    public void initEvent() {
        menuAbout.setMenuInfo("关于修车帮", 0);
        menuVersion.setMenuInfo("APP版本", 0);
        menuVersion.setTextRight("v" + VersionUtil.getVersion(this));
        menuVersion.setRightIndicator(0);
        menuCache.setMenuInfo("清除缓存", 0);
        menuCache.setTextRight(getCacheSize() + "");
        menuCache.setRightIndicator(0);
        menuScore.setMenuInfo("评个分吧", 0);
        menuPwd.setMenuInfo("修改密码", 0);
        menuYinsi.setMenuInfo("隐私政策", 0);
        menuXieyi.setMenuInfo("用户协议", 0);
        if (UserUtil.isLogin()) {
            tvOk.setText("退出登录");
        } else {
            tvOk.setText("去登录");
        }
        // Long-pressing the about item sets the static debug logging flag. Returning false leaves
        // the press unconsumed, so lifting the finger still delivers the normal click and opens
        // the about page.
        menuAbout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MyLogV2.debug = true;
                return false;
            }
        });
        // The automatic check's callback only shows or hides the new-version icon on the version
        // item. The null check covers a result that arrives after the bound fields have been
        // cleared.
        UpdateUtil.getInstance().checkUpdate(UpdateUtil.TYPE.CHECKAUTO, new UpdateUtil.UpdateCallback() {
            @Override
            public void onVersionChecked(boolean isUpadteEnabled) {
                if (menuVersion != null) menuVersion.setImvTxtRight(isUpadteEnabled, R.drawable.icon_newversion);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @OnClick({R.id.layout_title_left, R.id.menu_about, R.id.menu_version, R.id.menu_cache, R.id.menu_score, R.id.menu_pwd, R.id.tv_ok, R.id.menu_yinsi, R.id.menu_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left://返回
                finishAndAnimation();
                break;
            case R.id.menu_about://关于修车帮
                Intent about = new Intent(this, H5Activity.class);
                about.putExtra("url", "http://skill.app.example/aboutXcb");
                about.putExtra("title", "关于" + getResources().getString(R.string.app_name));
                about.putExtra("needShare", false);
                about.putExtra("h5_type", "h5_other");
                startActivity(about);
                break;
            case R.id.menu_cache://缓存
                // This dialog is a local captured by the callbacks, kept apart from
                // progressDialog, and it is dismissed on both success and error.
                final Dialog dialog = UIDialog.dialogProgress(this, "提示", "正在清理，请稍候");
                // clearCacheInBackground always returns null. Both onLoadOver and onLoadError
                // dismiss the dialog and recount the size, but only success shows the completion
                // toast.
                RxJavaUtil.threadLoadNoReturn(new RxJavaUtil.RxThreadLoadCallBack() {
                    @Override
                    public Object onBackGround() {
                        return clearCacheInBackground();
                    }

                    @Override
                    public void onLoadOver(Object object) {
                        // Casting the null result to Void cannot fail, and the argument is never
                        // read.
                        onCacheCleared((Void) object);
                    }

                    @Override
                    public void onLoadError(Throwable e) {
                        dialog.dismiss();
                        menuCache.setTextRight(getCacheSize() + "");
                    }

                    Void clearCacheInBackground() {
                        clearCache();
                        return null;
                    }

                    void onCacheCleared(Void avoid) {
                        dialog.dismiss();
                        menuCache.setTextRight(getCacheSize() + "");
                        UIUtils.showToastSafe("清理完成");
                    }

                });
                break;
            case R.id.menu_pwd://修改密码
                // With no login the user is sent to the login screen, and the early return keeps
                // the password screen from opening.
                if (UserUtil.isNotLogin()) {
                    Intent intent2 = new Intent(SettingActivity.this, LoginActivity.class);
                    intent2.putExtra("reOldPage", false);
                    startActivity(intent2);
                    return;
                }
                BbsTracker.getInstance().trackLiveView(this);
                Intent intent = new Intent(SettingActivity.this, ForgetPwdActivity.class);
                intent.putExtra("isEdit", true);
                startActivity(intent);
                break;
            case R.id.menu_score://评个分吧
                try {
                    BbsTracker.getInstance().trackVideoView(this);
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                } catch (Exception e) {
                    UIUtils.showToastSafe("您的手机没有安装Android应用市场");
                }
                break;
            case R.id.menu_version://版本
                // The manual check stores its dialog in progressDialog, so onFinished can close it
                // through dismissProgressDialog.
                progressDialog = UIDialog.dialogProgress(SettingActivity.this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                UpdateUtil.getInstance().checkUpdate(UpdateUtil.TYPE.CHECKHAND, new UpdateUtil.UpdateCallback() {
                    @Override
                    public void onVersionChecked(boolean isUpadteEnabled) {
                    }

                    @Override
                    public void onFinished() {
                        dismissProgressDialog();
                    }
                });
                break;
            case R.id.tv_ok://退出登录
                // This is the same redirect as the password item when nobody is signed in.
                if (!UserUtil.isLogin()) {
                    Intent intent2 = new Intent(SettingActivity.this, LoginActivity.class);
                    intent2.putExtra("reOldPage", false);
                    startActivity(intent2);
                    return;
                }
                // Request code 100 ties this confirmation dialog to onActivityResult, where only a
                // returned tv_ok2 button ID is acted on.
                UniversialDialog.startForResult(this, new UniversialDialogBean().setTitle("确定要退出当前账号吗？").setContent("退出登录将无法进行接单").setArray_button(new String[]{"取消", "确定"}).setNeedCloseImv(false).setStyle_button(new int[]{2, 1}), 100);
                break;
            case R.id.menu_yinsi:
                Intent intent2 = new Intent(this, H5Activity.class);
                intent2.putExtra("url", "http://skill.app.example/activity/agreement/skill.html");
                intent2.putExtra("needShare", false);
                startActivity(intent2);
                break;
            case R.id.menu_xieyi:
                Intent intent3 = new Intent(this, H5Activity.class);
                intent3.putExtra("title", "注册协议");
                intent3.putExtra("url", "http://skill.app.example/registerRule");
                intent3.putExtra("needShare", false);
                intent3.putExtra("h5_type", "h5_other");
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 for request 100 with data is handled. A button_id of tv_ok2 signs
        // out, while any other ID, or the -1 default when the extra is absent, does nothing.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            int intExtra = data.getIntExtra("button_id", -1);
            switch (intExtra) {
                case R.id.tv_ok2://退出登录
                    progressDialog = UIDialog.dialogProgress(SettingActivity.this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                    //云信退出
                    IMLoginUtil.getInstance().logoutAndNavigate(SettingActivity.this, false, false);
                    // The dialog is closed and the screen finished on a fixed 1000 ms timer after
                    // the logout call, not on a logout callback. Exceptions from either step are
                    // printed and swallowed.
                    RxJavaUtil.delayLoad(1000, new RxJavaUtil.RxCallBack() {
                        @Override
                        public void loadOver() {
                            try {
                                dismissProgressDialog();
                                finishAndAnimation();
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
            }
        }
    }

    private void dismissProgressDialog() {
        // Returning early keeps the field set, so onDestroy can still find the dialog.
        if (isFinishing()) return;
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The reference is cleared even when the dialog was already hidden, so a second
                // call does nothing.
                progressDialog = null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // A progress dialog still showing is dismissed here, since dismissProgressDialog skips it once the
        // screen is finishing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the label choice from initEvent, so the button reflects a login or logout done
        // on another screen before returning here.
        if (UserUtil.isLogin()) {
            tvOk.setText("退出登录");
        } else {
            tvOk.setText("去登录");
        }
    }

    /**
     * Adds the Picasso cache size to the size of the app's file folder and formats the total. A
     * folder that cannot be measured counts as 0, so if getFolderSize throws, totalSize equals
     * picassoSize alone. If formatting throws, the Picasso-only cache string is returned instead.
     */
    private String getCacheSize() {
        String result = "0";
        long picassoSize = DataCleanManagerUtils.countPicassoCacheLong(this);
        long folderSize = 0;
        try {
            File fileCacheFile = new File(Constant.mulu_lrmutils_files);
            folderSize = DataCleanManagerUtils.getFolderSize(fileCacheFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long totalSize = picassoSize + folderSize;
        try {
            String formatSize = DataCleanManagerUtils.getFormatSize(totalSize);
            result = String.valueOf(formatSize);
            MyLogV2.d_general("总缓存大小：" + result);
        } catch (Exception e) {
            e.printStackTrace();
            result = DataCleanManagerUtils.countPicassoCache(this);
        }
        return result;
    }

    /**
     * Clears the Picasso cache first and the custom folder second. It is called only from the
     * cache item's onBackGround callback.
     */
    private void clearCache() {
        DataCleanManagerUtils.cleanPicassoCache(this);
        DataCleanManagerUtils.cleanCustomCache(Constant.mulu_lrmutils_files);
    }

}
