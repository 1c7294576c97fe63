package com.torlavel.more.fixer;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.iflytek.cloud.SpeechUtility;
import com.pritetra.lib_base.base_business.JPushUtil;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.MyLifecycleHandler;
import com.pritetra.lib_base.base_utils.NetChangeCallBack;
import com.taobao.sophix.SophixManager;
import com.torlavel.more.fixer.netease.preference.LoginCredentials;
import com.torlavel.more.fixer.netease.session.auction.TipAction;
import com.torlavel.more.fixer.netease.session.extension.CustomAttachParser;
import com.torlavel.more.fixer.netease.session.extension.StickerAttachment;
import com.torlavel.more.fixer.netease.session.sticker.StickerViewHolder;
import com.torlavel.more.fixer.util.DebugDomainPrefs;
import com.torlavel.more.fixer.util.X5FileReader;
import com.umeng.commonsdk.UMConfigure;
import com.vdolrm.lrmutils.BaseApplication;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up the SDKs and the API domain before the first screen (the cache
 * database opens on first use, see BaseNetDBModel).
 */
public class MyApplication extends BaseApplication {

    /** Screens that want to hear of network changes (read by ConnectionChangeReceiver). */
    private final List<NetChangeCallBack> netChangeCallBacks = new ArrayList<>();

    public List<NetChangeCallBack> getNetChangeCallBacks() {
        return netChangeCallBacks;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SophixManager.getInstance().setContext(this).initialize();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        chooseDomain();
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());

        // IM: log in again with the stored account, if any
        String account = LoginCredentials.getAccount();
        String token = LoginCredentials.getToken();
        LoginInfo loginInfo = StringUtils.isNotEmpty(account) && StringUtils.isNotEmpty(token) ? new LoginInfo(account, token) : null;
        NIMClient.init(this, loginInfo, new SDKOptions());
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.init(this);
        NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, StickerViewHolder.class);
        NimUIKit.registerAction(new TipAction());

        JPushUtil.getInstance().init(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        X5FileReader.getInstance().initX5();
        SpeechUtility.createUtility(this, "appid=" + getPackageName());
    }

    /**
     * The debug screen stores which API domain to use (1 = test, 2 = online); the settings
     * fixer.api.debug.url and fixer.api.url point each at a server on this machine.
     */
    private void chooseDomain() {
        Constant.url_domain = DebugDomainPrefs.getDomain(false) == DebugDomainPrefs.TYPE_ONE
                ? System.getProperty("fixer.api.debug.url", "http://pservice.site.example/")
                : System.getProperty("fixer.api.url", "http://api.site.example/");
    }
}
