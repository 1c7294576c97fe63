/*
 * Opens product, shop or web pages in one of two shopping apps, identified by TAOBAO_PACKAGE and
 * JD_PACKAGE. It falls back to the browser when the app is missing or its activity can't be
 * started. Each public opener passes its package and a target activity class to jumpToApp.
 * jumpToApp checks installation with isAppInstalled and then builds a VIEW intent from the url.
 * openUrl is the shared browser path and the last resort after failures.
 */
package com.torlavel.more.fixer.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

public class ShoppingJumper {
    private static ShoppingJumper instance;

    public static ShoppingJumper getInstance() {
        if (instance == null) {
            synchronized (ShoppingJumper.class) {
                if (instance == null) {
                    instance = new ShoppingJumper();
                }
            }
        }
        return instance;
    }

    private static final String TAOBAO_PACKAGE = "com.taobao.taobao";
    private static final String JD_PACKAGE = "com.jingdong.app.mall";

    /**
     * 判断某应用是否安装
     */
    private boolean isAppInstalled(String appPackage) {
        // An empty package name counts as not installed, without asking the package manager.
        if (StringUtils.isEmpty(appPackage)) {
            return false;
        } else {
            try {
                // Only apps that are currently installed match; apps removed with their data kept
                // are not reported as installed.
                UIUtils.getContext().getPackageManager()
                        .getApplicationInfo(appPackage, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

    /**
     * 打开淘宝商品页面
     */
    public void openTaobaoProduct(BaseActivity mContext, String url) {
        jumpToApp(mContext, url, TAOBAO_PACKAGE, "com.taobao.tao.detail.activity.DetailActivity");
    }

    /**
     * 打开淘宝店铺页面
     */
    public void openTaobaoShop(BaseActivity mContext, String url) {
        // Urls starting with "http" skip the app and go straight to the browser. Anything else
        // goes through jumpToApp.
        if (StringUtils.isNotEmpty(url) && url.startsWith("http")) {
            openUrl(mContext, url);
        } else {
            jumpToApp(mContext, url, TAOBAO_PACKAGE, "com.taobao.android.shop.activity.ShopHomePageActivity");
        }
    }

    /**
     * 打开淘宝web页面
     */
    public void openTaobaoBrowser(BaseActivity mContext, String url) {
        jumpToApp(mContext, url, TAOBAO_PACKAGE, "com.taobao.browser.BrowserActivity");
    }

    /**
     * 打开京东商品页面
     */
    public void openJdProduct(BaseActivity mContext, String url) {
        jumpToApp(mContext, url, JD_PACKAGE, "com.jd.lib.productdetail.ProductDetailActivity");
    }

    /**
     * 打开京东店铺页面
     */
    public void openJdShop(BaseActivity mContext, String url) {
        jumpToApp(mContext, url, JD_PACKAGE, "com.jd.lib.jshop.jshop.JshopMainShopActivity");
    }

    /**
     * 打开京东web页面
     */
    public void openJdWeb(BaseActivity mContext, String url) {
        jumpToApp(mContext, url, JD_PACKAGE, "com.jingdong.app.mall.WebActivity");
    }

    /**
     * 通用跳转到指定app页面
     */
    private void jumpToApp(BaseActivity mContext, String url, String appPackage, String className) {
        // A missing argument or a finishing activity makes this a no-op, with no toast.
        if (mContext == null || mContext.isFinishing() || StringUtils.isEmpty(url) || StringUtils.isEmpty(appPackage) || StringUtils.isEmpty(className)) {
            return;
        }
        try {
            if (isAppInstalled(appPackage)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                // For JD_PACKAGE no explicit class is set, so the system resolves the url among
                // matching activities and className goes unused. Other packages are launched at
                // the exact class.
                if (!appPackage.equals(JD_PACKAGE)) {
                    intent.setClassName(appPackage, className);
                }
                mContext.startActivity(intent);
            } else {
                // When the app is missing, urls starting with "http" open in the browser. Other
                // urls can't be opened at all, so a toast naming the missing app is shown instead.
                if (!url.startsWith("http")) {
                    if (appPackage.equals(JD_PACKAGE)) {
                        UIUtils.showToastSafe("您没有安装京东，如需使用请去应用市场下载");
                    } else if (appPackage.equals(TAOBAO_PACKAGE)) {
                        UIUtils.showToastSafe("您没有安装淘宝，如需使用请去应用市场下载");
                    } else {
                        UIUtils.showToastSafe("您没有安装相应的app，如需使用请去应用市场下载");
                    }
                } else {
                    openUrl(mContext, url);
                }
            }
        } catch (RuntimeException e) {
            // If the named activity doesn't exist, startActivity throws ActivityNotFoundException,
            // a RuntimeException, which lands here. The url is then retried in the browser.
            e.printStackTrace();
            MyLogV2.e_net("商品跳转失败，请重试");
            openUrl(mContext, url);
        }

    }

    /**
     * 通用跳转到指定浏览器页面
     */
    public void openUrl(BaseActivity mContext, String url) {
        if (mContext == null || mContext.isFinishing() || StringUtils.isEmpty(url)) {
            return;
        }
        // Lets the system pick any handler for the url. If none exists, the RuntimeException is
        // caught and a retry toast is shown.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            mContext.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
            UIUtils.showToastSafe("商品跳转失败，请重试");
        }
    }

    /**
     * Maps types 0 to 5 onto the six openers in declaration order. Any other value does nothing.
     */
    public void jumpByType(BaseActivity activity, int type) {
        if (type == 0) {
            getInstance().openTaobaoProduct(activity, "");
        } else if (type == 1) {
            getInstance().openTaobaoShop(activity, "");
        } else if (type == 2) {
            getInstance().openTaobaoBrowser(activity, "");
        } else if (type == 3) {
            getInstance().openJdProduct(activity, "");
        } else if (type == 4) {
            getInstance().openJdShop(activity, "");
        } else if (type == 5) {
            getInstance().openJdWeb(activity, "");
        }
    }
}
