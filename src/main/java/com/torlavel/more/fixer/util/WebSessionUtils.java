package com.torlavel.more.fixer.util;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.pritetra.lib_base.base_bean.LoginBean;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.event.LoginStateEvent2;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.net.URLEncoder;

/**
 * 专门用于存放网页会话和cookie管理的方法
 */
public class WebSessionUtils {

    /**
     * 清除本地session，重设cookies
     */
    public static void clearSession() {
        try {
            UIUtils.getContext().deleteDatabase("");
            UIUtils.getContext().deleteDatabase("");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        try {
            //WebView 缓存文件
            File appCacheDir = new File(UIUtils.getContext().getFilesDir().getAbsolutePath() + "/webcache");
            File webviewCacheDir = new File(UIUtils.getContext().getCacheDir().getAbsolutePath() + "");
            File appDbDir = new File("/data/data/" + UIUtils.getContext().getPackageName() + "/databases/");
            //删除webview 缓存目录
            if (appCacheDir.exists()) {
                UIUtils.getContext().deleteFile(appCacheDir.getAbsolutePath());
            }
            //删除webview 缓存目录
            if (webviewCacheDir.exists()) {
                UIUtils.getContext().deleteFile(webviewCacheDir.getAbsolutePath());
            }
            //删除webview 数据库目录
            if (appDbDir.exists()) {
                appDbDir.delete();
            }
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }

        //清空所有Cookie
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().removeSessionCookies(null);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager.createInstance(UIUtils.getContext());
                CookieManager.getInstance().removeAllCookie();
                CookieManager.getInstance().removeSessionCookie();
                CookieSyncManager.getInstance().sync();
            }
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }

        //清除HTML5数据(包括localStorage和sessionStorage)
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }

        //发送登录状态事件
        EventBus.getDefault().post(new LoginStateEvent2());
    }

    public static void saveLoginCookies(LoginBean.DataBean data) {
        if (data == null) {
            return;
        }

        try {
            CookieManager cookieManager = CookieManager.getInstance();
            clearSession();

            cookieManager.setAcceptCookie(true);

            String strCookieMobile = "mobile="+data.getMobile()+";Domain="+".app.example" + ";Path=/";
            String strCookieName = "nickname="+ URLEncoder.encode(StringUtils.isEmpty(data.getName()) ? "" : data.getName()) + ";Domain="+".app.example" + ";Path=/";
            String strCookieToken = ""+data.getToken() + ";Domain="+".app.example" + ";Path=/";
            String strCookIMID = "imid="+data.getIm_id() + ";Domain="+".app.example" + ";Path=/";
            String strCookIMToken = "imtoken="+data.getIm_token() + ";Domain="+".app.example" + ";Path=/";
            cookieManager.setCookie("http://skill.app.example/login", strCookieMobile);
            cookieManager.setCookie("http://skill.app.example/login", strCookieName);
            cookieManager.setCookie("http://skill.app.example/login", strCookieToken);
            cookieManager.setCookie("http://skill.app.example/login", strCookIMID);
            cookieManager.setCookie("http://skill.app.example/login", strCookIMToken);
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }

        MyLogV2.d_net("" + getCookies());
    }

    //得到Cookie的值
    public static String getCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            String cookies = cookieManager.getCookie("http://skill.app.example/login");
            MyLogV2.i_h5("cookies=" + cookies);
            return cookies;
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
            return "";
        }
    }
}
