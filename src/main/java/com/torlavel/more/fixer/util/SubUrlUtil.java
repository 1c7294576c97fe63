/*
 * Routes URLs that arrive from pushes, banners and in-app web pages to an app screen, an EventBus
 * event or the in-app web view. handleUrl is the only public entry. It checks whether the URL lies
 * under the configured API host, then calls matchLiveUrl or matchRedirectUrl, which classify the
 * URL by prefix and store the result in the shared type field. The parse and dispatch switches
 * that follow read that field, so a match call must run before them within the same handleUrl
 * call. Query pairs are split by hand, URL-decoded into a bean chosen by type, and read back by
 * the open methods, which check login or read rights where needed, start an activity and may
 * finish the calling activity.
 */
package com.torlavel.more.fixer.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;
import com.pritetra.lib_base.base_bean.LoginBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.UrlFileSuffixUtil;
import com.pritetra.lib_base.base_utils.ZhengzeUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.SkillSettingBean;
import com.torlavel.more.fixer.bean.parseBean.ParseArticleDetailBean;
import com.torlavel.more.fixer.bean.parseBean.ParseBanbanAskBean;
import com.torlavel.more.fixer.bean.parseBean.ParseBeatCarBean;
import com.torlavel.more.fixer.bean.parseBean.ParseBeatCarShareBean;
import com.torlavel.more.fixer.bean.parseBean.ParseBrandAreaDetailBean;
import com.torlavel.more.fixer.bean.parseBean.ParseCaseDetailBean;
import com.torlavel.more.fixer.bean.parseBean.ParseCloseBean;
import com.torlavel.more.fixer.bean.parseBean.ParseExamDetailBean;
import com.torlavel.more.fixer.bean.parseBean.ParseExpertDetailBean;
import com.torlavel.more.fixer.bean.parseBean.ParseExpertInfoBean;
import com.torlavel.more.fixer.bean.parseBean.ParseFilesDetailBean;
import com.torlavel.more.fixer.bean.parseBean.ParseLiveDanmakuBean;
import com.torlavel.more.fixer.bean.parseBean.ParseLiveDetailBean;
import com.torlavel.more.fixer.bean.parseBean.ParseLiveEndBean;
import com.torlavel.more.fixer.bean.parseBean.ParseOrderDetailBean;
import com.torlavel.more.fixer.bean.parseBean.ParseOrderDetailUserBean;
import com.torlavel.more.fixer.bean.parseBean.ParsePayBean;
import com.torlavel.more.fixer.bean.parseBean.ParseShakeBean;
import com.torlavel.more.fixer.bean.parseBean.ParseShopDetailBean;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.bean.parseBean.ParseSkillInfoBean;
import com.torlavel.more.fixer.bean.parseBean.ParseUserCenterAdBean;
import com.torlavel.more.fixer.bean.parseBean.ParseVideoDetailBean;
import com.torlavel.more.fixer.bean.parseBean.ParseWalletBean;
import com.torlavel.more.fixer.bean.parseBean.ParseWithdrawListBean;
import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.ScanQrCodeActivity;
import com.torlavel.more.fixer.ui.account.FixerAuthActivity;
import com.torlavel.more.fixer.ui.account.FixerAuthHigherActivity;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.ask.AskActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.brand.BrandAreaDetailActivity;
import com.torlavel.more.fixer.ui.brand.BrandAreaListActivity;
import com.torlavel.more.fixer.ui.detail.ArticleDetailActivity;
import com.torlavel.more.fixer.ui.detail.CaseDetailActivity;
import com.torlavel.more.fixer.ui.detail.FileDetailActivity;
import com.torlavel.more.fixer.ui.detail.VideoDetailV2Activity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.exam.ExamDetailActivity;
import com.torlavel.more.fixer.ui.exam.ExamListActivity;
import com.torlavel.more.fixer.ui.exam.ExamRecordActivity;
import com.torlavel.more.fixer.ui.expert.ExpertActivity;
import com.torlavel.more.fixer.ui.expert.ExpertInfoActivity;
import com.torlavel.more.fixer.ui.expert.ExpertVideoDetailActivity;
import com.torlavel.more.fixer.ui.file.FileDownloadActivity;
import com.torlavel.more.fixer.ui.file.fixdata.FixDataActivity;
import com.torlavel.more.fixer.ui.live.LiveBeforeActivity;
import com.torlavel.more.fixer.ui.live.LiveListActivity;
import com.torlavel.more.fixer.ui.live.LivePreActivity;
import com.torlavel.more.fixer.ui.pay.PayMakeOrderActivity;
import com.torlavel.more.fixer.ui.shop.ShopActivity;
import com.torlavel.more.fixer.ui.shop.ShopDetailActivity;
import com.torlavel.more.fixer.ui.usercenter.BeatCarActivity;
import com.torlavel.more.fixer.ui.usercenter.HotQaActivity;
import com.torlavel.more.fixer.ui.usercenter.OrderDetailActivity;
import com.torlavel.more.fixer.ui.usercenter.QaAreaV2Activity;
import com.torlavel.more.fixer.ui.usercenter.ShakeActivity;
import com.torlavel.more.fixer.ui.usercenter.SkillInfoActivity;
import com.torlavel.more.fixer.ui.usercenter.UserInfoActivity;
import com.torlavel.more.fixer.ui.usercenter.myanswer.MyAnswerActivity;
import com.torlavel.more.fixer.ui.usercenter.skillsetting.SkillSettingActivity;
import com.torlavel.more.fixer.ui.usercenter.wallet.MyWalletActivity;
import com.torlavel.more.fixer.ui.usercenter.wallet.WithdrawRecordActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于处理各种订阅
 */

public class SubUrlUtil {
    private static final String TAG = "SubUrlUtil";
    private static final String RECEIVE_ORDER_KEY = "receiveOrder";//接单
    private static final String LIVE_COMMENT_KEY = "liveComment";//弹幕
    private static final String LIVE_BROADCAST_KEY = "Livebroadcast";//直播结束
    /**
     * Written by every matchLiveUrl or matchRedirectUrl call and read later in the same handleUrl
     * call. getInstance hands out one object, so every caller shares this field. The value left by
     * the previous URL stays until the next match call overwrites it.
     */
    private UrlType type = UrlType.OTHER;
    /**
     * Shared classification between the match methods and the dispatch code. matchLiveUrl sets
     * RECEIVEORDER, LIVEDANMAKU and LIVEEND, and matchRedirectUrl sets the REDIRECT_ values.
     * Either method sets OTHER when nothing matches. REDIRECT_FILES is handled before any query
     * parsing, so it has no parse bean of its own.
     */
    private enum UrlType {
        RECEIVEORDER,
        LIVEDANMAKU,
        LIVEEND,
        OTHER,
        REDIRECT_ASKORDER,//问题提问
        REDIRECT_LOGIN,//登录
        REDIRECT_SKILLINFO,//技能信息
        REDIRECT_USERCENTER_AD,//个人中心的广告条
        REDIRECT_ORDERDETAIL,//待回答列表
        REDIRECT_ORDERDETAIL_USER,//问题详情
        REDIRECT_WALLET,//我的钱包
        REDIRECT_WITHDRAWLIST,//提现记录
        REDIRECT_PAY,//付款
        REDIRECT_FILES,//具体文件的下载
        REDIRECT_HOTQA,//热门问答
        REDIRECT_HOTCASE,//热门案例
        REDIRECT_HOTPDF,//热门资料
        REDIRECT_HOTNEWS,//热门文章
        REDIRECT_SHAKE,//重定向摇奖活动
        REDIRECT_BEATCAR,//愤怒宝马活动
        REDIRECT_CASE_DETAIL,//案例详情
        REDIRECT_FILES_DETAIL,//档案资料详情
        REDIRECT_VIDEO_DETAIL,//视频详情
        REDIRECT_ARTICLE_DETAIL,//文章详情
        REDIRECT_CLOSE,//关闭H5页面
        REDIRECT_SCAN_QRCODE,//扫描二维码
        REDIRECT_AUTH,//认证
        REDIRECT_AUTH_HIGHER,//高级认证
        REDIRECT_ROBORDER,//抢单
        REDIRECT_TOUTIAO,//头条
        REDIRECT_BBS,//论坛
        REDIRECT_SHARE_APP,//分享app
        REDIRECT_SHARE_BEATCAR,//分享愤怒宝马活动
        REDIRECT_SKILLSETTING,//技能设置
        REDIRECT_USER_EDIT,//个人信息编辑页
        REDIRECT_FIX_INFORMATION,//维修资料
        REDIRECT_EXPERT_CLASSROOM,//专家课堂
        REDIRECT_EXPERT_DETAIL,//专家课堂详情
        REDIRECT_EXPERTINFO,//专家个人信息
        REDIRECT_SHOP_HOMEPAGE,//修车配件购买首页
        REDIRECT_SHOP_DETAIL,//修车配件购买详情页
        REDIRECT_EXAM_DETAIL,//修车考试试题详情
        REDIRECT_EXAM_RECORD,//修车考试记录页
        REDIRECT_EXAM_LIST,//修车考试列表页
        REDIRECT_LIVE_DETAIL,//可进入直播间或者直播间预告页
        REDIRECT_LIVE_DETAIL_ED,//预告页
        REDIRECT_LIVE_ED_LIST,//预约列表
        REDIRECT_QA_AREA,//专区问答首页
        REDIRECT_BRAND_AREA_DETAIL,//品牌专区详情
        REDIRECT_BRAND_AREA_LIST//品牌专区列表


    }
    /**
     * Lazily created single instance, reached only through getInstance.
     */
    private static SubUrlUtil instance;

    /**
     * Double-checked creation. The first null test skips the lock once the instance exists. The
     * second test, inside the lock, stops two threads that both saw null from creating two
     * objects.
     */
    public static SubUrlUtil getInstance() {
        if (instance == null) {
            synchronized (SubUrlUtil.class) {
                if (instance == null) {
                    instance = new SubUrlUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so the only instance is the one getInstance creates.
     */
    private SubUrlUtil() {

    }

    /**
     * @param context        上下文
     * @param url            url
     * @param notificationId 通知标识
     * @param onlyHanderH5   仅仅处理H5（banner之类的）
     *                       <p>
     *                       return true or false 是否拦截
     */
    public boolean handleUrl(Context context, String url, int notificationId, boolean onlyHanderH5, boolean justReceiveOrder, boolean closeSelf, Callback orderCallback) {
        // Returns false and opens nothing when there is no context or the URL is null or empty.
        // Every later branch therefore calls methods on url and context without further null
        // checks on these two arguments.
        if (context == null || url == null || url.equals("") || TextUtils.isEmpty("http://api.site.example/") || TextUtils.isEmpty("http://api.site.example/")) {
            return false;//危险操作
        }
        // The branch below depends on the configured domain. When Constant.url_domain equals the
        // api host, URLs under that host count as in-app; otherwise the pservice host plays that
        // role. Only URLs under the chosen host reach the '/A/' and live-push checks. Every other
        // URL goes to matchRedirectUrl.
        String domain = null;
        //线上模式
        if (Constant.url_domain.equals("http://api.site.example/")) {
            domain = "http://api.site.example/";
            if (matchUrl(url, domain)) {//匹配线上url
                //此处只处理H5展示
                if (url.contains("/A/")) {
                    // A URL under the host that contains '/A/' is only ever shown in H5Activity.
                    // When the caller did not ask for H5 handling, false comes back at once and
                    // nothing starts. When it did, the page opens but the method still ends with
                    // false, because only the redirect branch returns true.
                    if (!onlyHanderH5) {
                        return false;
                    }
                    // The URL and an h5_type of 'h5_redirect' go to H5Activity. NEW_TASK lets the
                    // start work even when context is not an Activity, which Android requires for
                    // such starts. CLEAR_TOP removes screens above an existing H5Activity in that
                    // task.
                    Intent intent = new Intent(context, H5Activity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("h5_type", "h5_redirect");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // The caller is finished only after the new screen has been started, and only
                    // if it really is an Activity. BaseActivity subclasses close with their
                    // reverse animation; any other activity uses a plain finish(). The same
                    // closing tail recurs in the open methods below.
                    if (closeSelf && context instanceof Activity) {
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).finishAndAnimationReverse();
                        } else {
                            ((Activity) context).finish();
                        }
                    }
                } else if (matchLiveUrl(url)) {
                    try {
                        String[] urlFirst = url.split("&");
                        if (urlFirst[0].contains("?")) {//不是标准的推送url
                            url = url.replace("?", "&");//替换第一个条件
                        }
                    } catch (RuntimeException e) {
                        // A failure while normalising is printed and ignored, and parsing
                        // continues with the URL as it stood.
                        e.printStackTrace();
                    }
                    // After the rewrite, slot 0 holds the base URL and the loop below starts at
                    // index 1. In the example above, only 'room=5' and 'msg=hi' become entries.
                    String[] urlPair = url.split("&");
                    if (urlPair != null) {
                        BasePushUrlParseBean parseBean;
                        // type was set by the matchLiveUrl call that chose this branch, so this
                        // picks the bean class that the matching dispatch case casts to. The casts
                        // below are correct only while both switches use the same mapping.
                        switch (type) {
                            case LIVEDANMAKU:
                                parseBean = new ParseLiveDanmakuBean();
                                break;
                            case LIVEEND:
                                parseBean = new ParseLiveEndBean();
                                break;
                            case RECEIVEORDER:
                                parseBean = new ParseShowMakeOrderBean();
                                break;
                            case OTHER:
                            default:
                                parseBean = new BasePushUrlParseBean();
                                break;
                        }
                        // Each pair is split on '='. 'room=5' gives key room and value 5. 'room'
                        // and 'room=' both give a one-element array and an empty value, and '=5'
                        // gives an empty key. 'a=b=c' gives three parts, so the value stays empty.
                        // A key that occurs twice is passed to put a second time.
                        for (int i = 1; i < urlPair.length; i++) {
                            String singlePair = urlPair[i];
                            String[] split = singlePair.split("=");
                            if (split != null) {
                                String key = split[0];
                                String value = "";
                                if (split.length == 2) {
                                    value = split[1];
                                }

                                try {
                                    // Decoding turns "+" into a space and "%XX" escapes into UTF-8
                                    // text, so "a+b%20c" becomes "a b c". A malformed escape such
                                    // as "%G1" makes URLDecoder throw IllegalArgumentException,
                                    // which this catch also covers, so the raw value is kept.
                                    // UnsupportedEncodingException cannot happen for
                                    // "UTF-8", which every Java platform supports.
                                    value = URLDecoder.decode(value, "UTF-8");
                                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                                // The decoded value is stored under its raw key. The dispatch
                                // below reads it back through the same bean, for example
                                // orderBean.get("ordernum").
                                parseBean.put(key, value);
                            }
                        }
                        // With onlyHanderH5 set, the caller wants only page handling, so live and
                        // order pushes are not acted on; the optional callback is told that the
                        // call completed instead. Otherwise danmaku and live-end beans are posted
                        // as ordinary EventBus events.
                        switch (type) {
                            case LIVEDANMAKU:
                                if (onlyHanderH5) {//不处理弹幕相关的内容
                                    if (orderCallback != null) {
                                        orderCallback.onComplete();
                                    }
                                    break;
                                }
                                ParseLiveDanmakuBean liveDanmakuBean = (ParseLiveDanmakuBean) parseBean;
                                // A plain post reaches only the subscribers registered at this
                                // moment. Unlike the order case it is not sticky, so a subscriber
                                // that registers later never sees this danmaku.
                                org.greenrobot.eventbus.EventBus.getDefault().post(liveDanmakuBean);
                                break;
                            case LIVEEND:
                                if (onlyHanderH5) {//不处理弹幕相关的内容
                                    if (orderCallback != null) {
                                        orderCallback.onComplete();
                                    }
                                    break;
                                }
                                ParseLiveEndBean liveEndBean = (ParseLiveEndBean) parseBean;
                                org.greenrobot.eventbus.EventBus.getDefault().post(liveEndBean);
                                break;
                            case RECEIVEORDER:
                                if (onlyHanderH5) {//不处理抢单相关的内容
                                    if (orderCallback != null) {
                                        orderCallback.onComplete();
                                    }
                                    break;
                                }
                                ParseShowMakeOrderBean orderBean = (ParseShowMakeOrderBean) parseBean;
                                // The order number is read from the 'ordernum' key and judged by
                                // RobOrderHelper. If the key is missing, the helper decides what
                                // that means.
                                boolean validOrderNumber = RobOrderHelper.getInstance().isValidOrderNumber(orderBean.get("ordernum"), false);
                                // Both conditions are required. A valid order for a logged-in user
                                // is posted sticky, so a subscriber that registers later still
                                // receives it. Any other combination, including a valid order
                                // while logged out, cancels the notification under the caller's
                                // notificationId instead.
                                if (validOrderNumber && UserUtil.isLogin()) {//订单号有效
                                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(orderBean);
                                } else {//取消该通知
                                    cancelNotification(context, notificationId);
                                }
                                break;
                            case OTHER:
                                break;
                        }
                    }
                } else {
                    // URLs under the host that are neither '/A/' pages nor live pushes are shown
                    // only as H5 pages. This happens only when onlyHanderH5 is set and ZhengzeUtil
                    // accepts the text as an http URL. Otherwise nothing happens and the method
                    // returns false.
                    if (onlyHanderH5) {
                        if (StringUtils.isEmpty(url)) {
                            return false;
                        }
                        // ZhengzeUtil makes the http-URL decision. Text it rejects is not opened
                        // at all, even with onlyHanderH5 set.
                        if (ZhengzeUtil.isHttpUrl(url)) {
                            Intent intent = new Intent(context, H5Activity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("h5_type", "h5_redirect");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            if (closeSelf && context instanceof Activity) {
                                if (context instanceof BaseActivity) {
                                    ((BaseActivity) context).finishAndAnimationReverse();
                                } else {
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }
            } else if (matchRedirectUrl(url)) {
                // Only URLs outside the in-app host reach matchRedirectUrl. On a match, type holds
                // a REDIRECT_ value and true is returned. This holds even when redirectUrl opens
                // nothing, as with justReceiveOrder false on any route other than live detail.
                redirectUrl(context, url, closeSelf, justReceiveOrder);
                return true;
            } else {
                // URLs that no rule recognises fall back to the H5 page under the same conditions
                // as the in-host case: onlyHanderH5 set and ZhengzeUtil accepting the text as an
                // http URL.
                if (onlyHanderH5) {
                    if (StringUtils.isEmpty(url)) {
                        return false;
                    }
                    if (ZhengzeUtil.isHttpUrl(url)) {
                        Intent intent = new Intent(context, H5Activity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("h5_type", "h5_redirect");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        if (closeSelf && context instanceof Activity) {
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).finishAndAnimationReverse();
                            } else {
                                ((Activity) context).finish();
                            }
                        }
                    }
                }
            }


        } else {
            // Beta mode runs the same flow as the api branch, with the pservice host as the in-app
            // domain. The two branches are separate copies, so a change to one needs the same
            // change in the other.
            domain = "http://pservice.site.example/";
            if (matchUrl(url, domain)) {//匹配beta

                //此处只处理H5展示
                if (url.contains("/A/")) {
                    // As in api mode, a '/A/' URL is refused with false unless H5 handling was
                    // requested, and it is shown in H5Activity when it was.
                    if (!onlyHanderH5) {
                        return false;
                    }
                    Intent intent = new Intent(context, H5Activity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("h5_type", "h5_redirect");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    if (closeSelf && context instanceof Activity) {
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).finishAndAnimationReverse();
                        } else {
                            ((Activity) context).finish();
                        }
                    }
                } else if (matchLiveUrl(url)) {
                    // Same '?'-to-'&' rewrite as in api mode. For '...receiveOrder?ordernum=8' the
                    // parse input becomes '...receiveOrder&ordernum=8', so both query styles
                    // produce the same pairs.
                    try {
                        String[] urlFirst = url.split("&");
                        if (urlFirst[0].contains("?")) {//不是标准的推送url
                            url = url.replace("?", "&");//替换第一个条件
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    // Slot 0 of this split is the base URL, never a pair.
                    String[] urlPair = url.split("&");
                    if (urlPair != null) {
                        BasePushUrlParseBean parseBean;
                        switch (type) {
                            case LIVEDANMAKU:
                                parseBean = new ParseLiveDanmakuBean();
                                break;
                            case LIVEEND:
                                parseBean = new ParseLiveEndBean();
                                break;
                            case RECEIVEORDER:
                                parseBean = new ParseShowMakeOrderBean();
                                break;
                            case OTHER:
                            default:
                                parseBean = new BasePushUrlParseBean();
                                break;
                        }
                        // Starts at 1 so that the base URL in slot 0 is not stored as a key.
                        for (int i = 1; i < urlPair.length; i++) {
                            String singlePair = urlPair[i];
                            String[] split = singlePair.split("=");
                            if (split != null) {
                                String key = split[0];
                                String value = "";
                                if (split.length == 2) {
                                    value = split[1];
                                }
                                // The decoded text replaces the raw value only when decoding
                                // succeeds; the catch below leaves the raw text in place.
                                try {
                                    // A malformed "%" escape is caught here as well, keeping the
                                    // raw value.
                                    value = URLDecoder.decode(value, "UTF-8");
                                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                                parseBean.put(key, value);
                            }
                        }
                        // Same dispatch as in api mode. H5-only callers get the callback, other
                        // callers get EventBus posts, and an order push is validated before it is
                        // posted sticky or its notification is cancelled.
                        switch (type) {
                            case LIVEDANMAKU:
                                if (onlyHanderH5) {//不处理弹幕相关的内容
                                    if (orderCallback != null) {
                                        orderCallback.onComplete();
                                    }
                                    break;
                                }
                                ParseLiveDanmakuBean liveDanmakuBean = (ParseLiveDanmakuBean) parseBean;
                                org.greenrobot.eventbus.EventBus.getDefault().post(liveDanmakuBean);
                                break;
                            case LIVEEND:
                                if (onlyHanderH5) {//不处理弹幕相关的内容
                                    if (orderCallback != null) {
                                        orderCallback.onComplete();
                                    }
                                    break;
                                }
                                ParseLiveEndBean liveEndBean = (ParseLiveEndBean) parseBean;
                                org.greenrobot.eventbus.EventBus.getDefault().post(liveEndBean);
                                break;
                            case RECEIVEORDER:
                                if (onlyHanderH5) {//不处理抢单相关的内容
                                    if (orderCallback != null) {
                                        orderCallback.onComplete();
                                    }
                                    break;
                                }
                                ParseShowMakeOrderBean orderBean = (ParseShowMakeOrderBean) parseBean;
                                boolean validOrderNumber = RobOrderHelper.getInstance().isValidOrderNumber(orderBean.get("ordernum"), false);
                                // A logged-out user's order notification is cancelled even when
                                // RobOrderHelper accepts the number.
                                if (validOrderNumber && UserUtil.isLogin()) {//订单号有效
                                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(orderBean);
                                } else {//取消该通知
                                    cancelNotification(context, notificationId);
                                }
                                break;
                            case OTHER:
                                break;
                        }
                    }

                } else {
                    // In beta mode, in-host URLs that are neither '/A/' pages nor live pushes are
                    // likewise opened as H5 pages only on request.
                    if (onlyHanderH5) {
                        if (StringUtils.isEmpty(url)) {
                            return false;
                        }
                        if (ZhengzeUtil.isHttpUrl(url)) {
                            Intent intent = new Intent(context, H5Activity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("h5_type", "h5_redirect");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            if (closeSelf && context instanceof Activity) {
                                if (context instanceof BaseActivity) {
                                    ((BaseActivity) context).finishAndAnimationReverse();
                                } else {
                                    ((Activity) context).finish();
                                }
                            }
                        }
                    }
                }
            } else if (matchRedirectUrl(url)) {
                // Redirect targets are recognised in both modes, since matchRedirectUrl tests its
                // own fixed hosts, not the configured domain.
                redirectUrl(context, url, closeSelf, justReceiveOrder);
                return true;
            } else {
                // Last fallback in beta mode: the H5 page for http URLs when onlyHanderH5 is set,
                // otherwise nothing.
                if (onlyHanderH5) {
                    if (StringUtils.isEmpty(url)) {
                        return false;
                    }
                    if (ZhengzeUtil.isHttpUrl(url)) {
                        Intent intent = new Intent(context, H5Activity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("h5_type", "h5_redirect");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        if (closeSelf && context instanceof Activity) {
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).finishAndAnimationReverse();
                            } else {
                                ((Activity) context).finish();
                            }
                        }
                    }
                }
            }
        }
        // Every path that did not take the redirect branch ends here, including paths that opened
        // an H5 page or posted an event. A false result therefore does not mean the URL was
        // ignored.
        return false;
    }

    /**
     * 重定向url
     *
     * @param context
     * @param url         url
     * @param closeSelf   是否关闭自己
     * @param justReceive 是否处理重定向（直播详情不受此限制）
     */
    private void redirectUrl(Context context, String url, boolean closeSelf, boolean justReceive) {
        // justReceive carries handleUrl's justReceiveOrder. When it is false, every route is
        // dropped except REDIRECT_LIVE_DETAIL. That route is let through with
        // openLiveDetailCompletely set, so a non-empty id is posted as an event instead of opening
        // the pre-live screen.
        boolean openLiveDetailCompletely = false;//重定向的直播页可以支持直播跳转
        if (!justReceive && type == UrlType.REDIRECT_LIVE_DETAIL) {//重定向的直播可以直接打开
            openLiveDetailCompletely = true;
            justReceive = true;
        }
        // Example: with justReceive false and type REDIRECT_WALLET, the method returns here.
        // Nothing opens, and the caller is not finished even if closeSelf was set.
        if (!justReceive) return;
        // File URLs are not parsed. The whole URL, query included, goes to the download screen.
        if (type == UrlType.REDIRECT_FILES) {
            openFileDownload(url, closeSelf, context);
        } else {
            // Three URL shapes are handled: a URL with a non-empty query, a URL ending in a bare
            // '?', and a URL with no '?'. The last two open the same targets with freshly created
            // empty beans, so each open method runs with every key absent in those cases.
            if (url.contains("?")) {
                String[] kv = url.split("\\?");
                if (kv.length > 1) {
                    String allPara = kv[1];
                    if (StringUtils.isNotEmpty(allPara)) {
                        String[] ps = allPara.split("&");
                        if (ps != null) {
                            BasePushUrlParseBean parseBean;
                            // The bean class chosen here must match the cast in the dispatch
                            // switch below. Routes that read no keys share the plain
                            // BasePushUrlParseBean.
                            switch (type) {
                                case REDIRECT_ASKORDER:
                                    parseBean = new ParseBanbanAskBean();
                                    break;
                                case REDIRECT_HOTQA:
                                case REDIRECT_HOTCASE:
                                case REDIRECT_HOTPDF:
                                case REDIRECT_HOTNEWS:
                                    parseBean = new BasePushUrlParseBean();
                                    break;
                                case REDIRECT_SKILLINFO:
                                    parseBean = new ParseSkillInfoBean();
                                    break;
                                case REDIRECT_USERCENTER_AD:
                                    parseBean = new ParseUserCenterAdBean();
                                    break;
                                case REDIRECT_ORDERDETAIL:
                                    parseBean = new ParseOrderDetailBean();
                                    break;
                                case REDIRECT_ORDERDETAIL_USER:
                                    parseBean = new ParseOrderDetailUserBean();
                                    break;
                                case REDIRECT_WALLET:
                                    parseBean = new ParseWalletBean();
                                    break;
                                case REDIRECT_WITHDRAWLIST:
                                    parseBean = new ParseWithdrawListBean();
                                    break;
                                case REDIRECT_PAY:

                                    parseBean = new ParsePayBean();
                                    break;
                                case REDIRECT_SHAKE:
                                    parseBean = new ParseShakeBean();
                                    break;
                                case REDIRECT_BEATCAR:
                                    parseBean = new ParseBeatCarBean();
                                    break;
                                case REDIRECT_CASE_DETAIL:
                                    parseBean = new ParseCaseDetailBean();
                                    break;
                                case REDIRECT_FILES_DETAIL:
                                    parseBean = new ParseFilesDetailBean();
                                    break;
                                case REDIRECT_VIDEO_DETAIL:
                                    parseBean = new ParseVideoDetailBean();
                                    break;
                                case REDIRECT_ARTICLE_DETAIL:
                                    parseBean = new ParseArticleDetailBean();
                                    break;
                                case REDIRECT_CLOSE:
                                    parseBean = new ParseCloseBean();
                                    break;
                                case REDIRECT_SHARE_BEATCAR:
                                    parseBean = new ParseBeatCarShareBean();
                                    break;
                                case REDIRECT_EXPERT_DETAIL:
                                    parseBean = new ParseExpertDetailBean();
                                    break;
                                case REDIRECT_EXPERTINFO:
                                    parseBean = new ParseExpertInfoBean();
                                    break;
                                case REDIRECT_SHOP_DETAIL:
                                    parseBean = new ParseShopDetailBean();
                                    break;
                                case REDIRECT_EXAM_DETAIL:
                                    parseBean = new ParseExamDetailBean();
                                    break;
                                // Live detail and pre-live share one bean class. They differ only
                                // in which open method the dispatch switch calls.
                                case REDIRECT_LIVE_DETAIL://直播
                                case REDIRECT_LIVE_DETAIL_ED://预告
                                    parseBean = new ParseLiveDetailBean();
                                    break;
                                case REDIRECT_BRAND_AREA_DETAIL://品牌专区详情
                                    parseBean = new ParseBrandAreaDetailBean();
                                    break;
                                // These routes read no parameters, so they use the base bean, as
                                // does any type not listed.
                                case REDIRECT_LOGIN://登录
                                case REDIRECT_AUTH://审核
                                case REDIRECT_AUTH_HIGHER://高级审核
                                case REDIRECT_ROBORDER://抢单
                                case REDIRECT_TOUTIAO://头条
                                case REDIRECT_BBS://论坛
                                case REDIRECT_SHARE_APP://分享app
                                case REDIRECT_FIX_INFORMATION://维修资料
                                case REDIRECT_EXPERT_CLASSROOM://专家课堂
                                case REDIRECT_SHOP_HOMEPAGE://修车商城首页
                                case REDIRECT_EXAM_RECORD://修车考试 记录
                                case REDIRECT_EXAM_LIST://修车考试 列表
                                case REDIRECT_LIVE_ED_LIST://直播列表
                                case REDIRECT_QA_AREA://专区问答
                                case REDIRECT_BRAND_AREA_LIST://品牌专区列表
                                case REDIRECT_SKILLSETTING://技能设置
                                case REDIRECT_USER_EDIT://编辑页
                                case REDIRECT_SCAN_QRCODE://扫描二维码
                                default:
                                    parseBean = new BasePushUrlParseBean();
                                    break;
                            }
                            // Unlike the live-push loop, this loop starts at 0, because kv[1]
                            // holds only the query and not the base URL. Pairs split the same way:
                            // 'id=9' gives id→9, 'id' gives an empty value, and a value that
                            // itself contains '=' is left empty.
                            for (int i = 0; i < ps.length; i++) {
                                String singlePair = ps[i];
                                String[] split = singlePair.split("=");
                                if (split != null) {
                                    String key = split[0];
                                    String value = "";
                                    if (split.length == 2) {
                                        value = split[1];
                                    }
                                    try {
                                        // A malformed "%" escape is caught too, keeping the raw
                                        // value.
                                        value = URLDecoder.decode(value, "UTF-8");
                                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                                        e.printStackTrace();
                                    }
                                    parseBean.put(key, value);
                                }
                            }
                            // Each case casts parseBean to the class picked above for the same
                            // type. Adding a route means extending matchRedirectUrl, the enum and
                            // both switches here, plus the two parameterless switches below.
                            switch (type) {
                                case REDIRECT_ASKORDER://问题区
                                    openAsk((ParseBanbanAskBean) parseBean, closeSelf, context);
                                    break;
                                // If a login screen already exists in the task, CLEAR_TOP with
                                // SINGLE_TOP removes the screens above it and reuses that instance
                                // rather than stacking a second one.
                                case REDIRECT_LOGIN: {//登录
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    context.startActivity(intent);
                                    if (closeSelf && context instanceof Activity) {
                                        if (context instanceof BaseActivity) {
                                            ((BaseActivity) context).finishAndAnimationReverse();
                                        } else {
                                            ((Activity) context).finish();
                                        }
                                    }
                                    break;
                                }
                                case REDIRECT_SKILLINFO://技能
                                    openSkillInfo((ParseSkillInfoBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_USERCENTER_AD://个人中心的广告
                                    openUserCenterAd((ParseUserCenterAdBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_ORDERDETAIL://订单详情
                                    openOrderDetail((ParseOrderDetailBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_ORDERDETAIL_USER://问题详情
                                    openOrderDetailUser((ParseOrderDetailUserBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_WALLET://我的钱包
                                    openWallet((ParseWalletBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_WITHDRAWLIST://提现记录
                                    openWithdrawList((ParseWithdrawListBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_HOTQA://热门回答
                                    openHotQa(closeSelf, context);
                                    break;
                                case REDIRECT_HOTCASE://热门案例
                                    openHotCase(closeSelf, context);
                                    break;
                                case REDIRECT_HOTPDF://热门资料
                                    openHotPdf(closeSelf, context);
                                    break;
                                case REDIRECT_HOTNEWS://热门新闻
                                    openHotNews(closeSelf, context);
                                    break;
                                case REDIRECT_PAY://付款
                                    openPay((ParsePayBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_SHAKE://重定向摇奖活动
                                    openShake((ParseShakeBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_BEATCAR://重定向愤怒宝马活动
                                    openBeatCar((ParseBeatCarBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_CASE_DETAIL://案例详情
                                    openCaseDetail((ParseCaseDetailBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_FILES_DETAIL://资料详情
                                    openFilesDetail((ParseFilesDetailBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_VIDEO_DETAIL://视频详情
                                    openVideoDetail((ParseVideoDetailBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_ARTICLE_DETAIL://文章详情
                                    openArticleDetail((ParseArticleDetailBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_CLOSE://关闭H5页面
                                    // REDIRECT_CLOSE finishes the current screen itself. It is the
                                    // only route whose method ignores closeSelf.
                                    closePage((ParseCloseBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_SCAN_QRCODE://扫描二维码
                                    openScanQrCode(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_AUTH://认证
                                    openAuth(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_AUTH_HIGHER://高级
                                    openAuthHigher(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_ROBORDER://抢单
                                    openRobOrder(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_TOUTIAO://头条
                                    openToutiao(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_BBS://论坛
                                    openBbs(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_SHARE_APP://分享app
                                    shareApp(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_SHARE_BEATCAR://愤怒宝马
                                    // Sharing the BeatCar activity reads the 'id' key; other keys
                                    // in the query are parsed but unused.
                                    shareBeatCar((ParseBeatCarShareBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_FIX_INFORMATION://数据资料
                                    openFixInformation(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_EXPERT_CLASSROOM://专家课堂
                                    openExpertClassroom(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_EXPERT_DETAIL://专家课堂详情
                                    openExpertDetail((ParseExpertDetailBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_EXPERTINFO://专家个人信息
                                    openExpertInfo((ParseExpertInfoBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_SHOP_HOMEPAGE://修车商城首页
                                    openShopHomepage(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_SHOP_DETAIL://商品详情
                                    openShopDetail((ParseShopDetailBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_EXAM_RECORD://修车考试 记录
                                    openExamRecord(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_EXAM_LIST://修车考试 列表
                                    openExamList(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_EXAM_DETAIL://修车考试 详情
                                    openExamDetail((ParseExamDetailBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_LIVE_DETAIL://直播，有可能直接进入直播间
                                    // Only this route receives openLiveDetailCompletely. The flag
                                    // is true only when handleUrl was called with justReceiveOrder
                                    // false.
                                    openLiveDetail((ParseLiveDetailBean) parseBean, closeSelf, context, openLiveDetailCompletely);
                                    break;
                                case REDIRECT_LIVE_DETAIL_ED://预告
                                    openLiveDetailEd((ParseLiveDetailBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_LIVE_ED_LIST://预告列表
                                    openLiveList(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_QA_AREA://专区问答
                                    openQaArea(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_BRAND_AREA_DETAIL://品牌专区详情
                                    openBrandAreaDetail((ParseBrandAreaDetailBean) parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_BRAND_AREA_LIST://品牌专区列表
                                    openBrandAreaList(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_SKILLSETTING://技能设置
                                    openSkillSetting(parseBean, closeSelf, context);
                                    break;
                                case REDIRECT_USER_EDIT://个人信息编辑页
                                    openUserEdit(parseBean, closeSelf, context);
                                    break;
                            }
                        }
                    }
                } else {
                    //有问号但没有参数
                    switch (type) {
                        // Reached when the URL ends in '?' with nothing after it. Each route opens
                        // with an empty bean, so detail screens receive no id. openLiveDetail,
                        // openLiveDetailEd and openBrandAreaDetail fall back to their list screens
                        // in that case.
                        case REDIRECT_ASKORDER:
                            openAsk(new ParseBanbanAskBean(), closeSelf, context);
                            break;
                        case REDIRECT_LOGIN: {//登录
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(intent);
                            if (closeSelf && context instanceof Activity) {
                                if (context instanceof BaseActivity) {
                                    ((BaseActivity) context).finishAndAnimationReverse();
                                } else {
                                    ((Activity) context).finish();
                                }
                            }
                            break;
                        }
                        case REDIRECT_SKILLINFO://技能
                            openSkillInfo(new ParseSkillInfoBean(), closeSelf, context);
                            break;
                        case REDIRECT_USERCENTER_AD://个人中心的广告
                            openUserCenterAd(new ParseUserCenterAdBean(), closeSelf, context);
                            break;
                        case REDIRECT_ORDERDETAIL://订单详情
                            openOrderDetail(new ParseOrderDetailBean(), closeSelf, context);
                            break;
                        case REDIRECT_ORDERDETAIL_USER://问题详情
                            openOrderDetailUser(new ParseOrderDetailUserBean(), closeSelf, context);
                            break;
                        case REDIRECT_WALLET://我的钱包
                            openWallet(new ParseWalletBean(), closeSelf, context);
                            break;
                        case REDIRECT_WITHDRAWLIST://提现记录
                            openWithdrawList(new ParseWithdrawListBean(), closeSelf, context);
                            break;
                        case REDIRECT_HOTQA://热门回答
                            openHotQa(closeSelf, context);
                            break;
                        case REDIRECT_HOTCASE://热门案例
                            openHotCase(closeSelf, context);
                            break;
                        case REDIRECT_HOTPDF://热门资料
                            openHotPdf(closeSelf, context);
                            break;
                        case REDIRECT_HOTNEWS://热门新闻
                            openHotNews(closeSelf, context);
                            break;
                        case REDIRECT_SHAKE://重定向摇奖活动
                            openShake(new ParseShakeBean(), closeSelf, context);
                            break;
                        case REDIRECT_CASE_DETAIL://案例详情
                            openCaseDetail(new ParseCaseDetailBean(), closeSelf, context);
                            break;
                        case REDIRECT_FILES_DETAIL:
                            openFilesDetail(new ParseFilesDetailBean(), closeSelf, context);
                            break;
                        case REDIRECT_VIDEO_DETAIL:
                            openVideoDetail(new ParseVideoDetailBean(), closeSelf, context);
                            break;
                        case REDIRECT_ARTICLE_DETAIL:
                            openArticleDetail(new ParseArticleDetailBean(), closeSelf, context);
                            break;
                        case REDIRECT_CLOSE://关闭H5
                            closePage(new ParseCloseBean(), closeSelf, context);
                            break;
                        case REDIRECT_SCAN_QRCODE://扫一扫
                            openScanQrCode(new ParseCloseBean(), closeSelf, context);
                            break;
                        case REDIRECT_AUTH://认证
                            openAuth(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_AUTH_HIGHER://高级
                            openAuthHigher(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_ROBORDER://抢单
                            openRobOrder(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_TOUTIAO://头条
                            openToutiao(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_BBS://论坛
                            openBbs(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_SHARE_APP://分享app
                            shareApp(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_SHARE_BEATCAR://分享愤怒宝马活动
                            shareBeatCar(new ParseBeatCarShareBean(), closeSelf, context);
                            break;
                        case REDIRECT_BEATCAR://愤怒宝马活动
                            openBeatCar(new ParseBeatCarBean(), closeSelf, context);
                            break;
                        case REDIRECT_FIX_INFORMATION://数据资料
                            openFixInformation(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_EXPERT_CLASSROOM://专家课堂
                            openExpertClassroom(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_EXPERT_DETAIL://专家课堂详情
                            openExpertDetail(new ParseExpertDetailBean(), closeSelf, context);
                            break;
                        case REDIRECT_EXPERTINFO://专家个人信息
                            openExpertInfo(new ParseExpertInfoBean(), closeSelf, context);
                            break;
                        case REDIRECT_SHOP_HOMEPAGE://修车商城首页
                            openShopHomepage(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_SHOP_DETAIL://商品详情
                            openShopDetail(new ParseShopDetailBean(), closeSelf, context);
                            break;
                        case REDIRECT_EXAM_RECORD://修车考试 记录
                            openExamRecord(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_EXAM_LIST://修车考试 列表
                            openExamList(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_EXAM_DETAIL://修车考试 详情
                            openExamDetail(new ParseExamDetailBean(), closeSelf, context);
                            break;
                        case REDIRECT_LIVE_DETAIL:
                            // openLiveDetailCompletely is still passed here, but with an empty
                            // bean openLiveDetail opens the live list and never posts the event.
                            openLiveDetail(new ParseLiveDetailBean(), closeSelf, context, openLiveDetailCompletely);
                            break;
                        case REDIRECT_LIVE_DETAIL_ED:
                            openLiveDetailEd(new ParseLiveDetailBean(), closeSelf, context);
                            break;
                        case REDIRECT_LIVE_ED_LIST://直播列表
                            openLiveList(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_QA_AREA://专区问答
                            openQaArea(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_BRAND_AREA_DETAIL://品牌专区详情
                            openBrandAreaDetail(new ParseBrandAreaDetailBean(), closeSelf, context);
                            break;
                        case REDIRECT_BRAND_AREA_LIST://品牌专区列表
                            openBrandAreaList(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_SKILLSETTING://技能设置
                            openSkillSetting(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        case REDIRECT_USER_EDIT://个人信息编辑页
                            openUserEdit(new BasePushUrlParseBean(), closeSelf, context);
                            break;
                        // Payment opens with an empty ParsePayBean, so PayMakeOrderActivity
                        // receives none of the goods, fixer, money or order values.
                        case REDIRECT_PAY://付款
                            openPay(new ParsePayBean(), closeSelf, context);
                            break;
                    }
                }
            } else {
                // No '?' at all. The targets are the same as in the empty-query branch. The
                // parameterless routes are grouped first and share one plain bean, dispatched by
                // the inner switch on type.
                BasePushUrlParseBean parseBean;
                switch (type) {
                    case REDIRECT_ASKORDER:
                        openAsk(new ParseBanbanAskBean(), closeSelf, context);
                        break;
                    case REDIRECT_SKILLINFO://技能
                        openSkillInfo(new ParseSkillInfoBean(), closeSelf, context);
                        break;
                    case REDIRECT_USERCENTER_AD://个人中心的广告
                        openUserCenterAd(new ParseUserCenterAdBean(), closeSelf, context);
                        break;
                    case REDIRECT_ORDERDETAIL://订单详情
                        openOrderDetail(new ParseOrderDetailBean(), closeSelf, context);
                        break;
                    case REDIRECT_ORDERDETAIL_USER://问题详情
                        openOrderDetailUser(new ParseOrderDetailUserBean(), closeSelf, context);
                        break;
                    case REDIRECT_WALLET://我的钱包
                        openWallet(new ParseWalletBean(), closeSelf, context);
                        break;
                    case REDIRECT_WITHDRAWLIST://提现记录
                        openWithdrawList(new ParseWithdrawListBean(), closeSelf, context);
                        break;
                    case REDIRECT_HOTQA://热门回答
                        openHotQa(closeSelf, context);
                        break;
                    case REDIRECT_HOTCASE://热门案例
                        openHotCase(closeSelf, context);
                        break;
                    case REDIRECT_HOTPDF://热门资料
                        openHotPdf(closeSelf, context);
                        break;
                    case REDIRECT_HOTNEWS://热门新闻
                        openHotNews(closeSelf, context);
                        break;
                    case REDIRECT_SHAKE://重定向摇奖活动
                        openShake(new ParseShakeBean(), closeSelf, context);
                        break;
                    case REDIRECT_BEATCAR://重定向愤怒宝马活动
                        openBeatCar(new ParseBeatCarBean(), closeSelf, context);
                        break;
                    case REDIRECT_CASE_DETAIL://案例详情
                        openCaseDetail(new ParseCaseDetailBean(), closeSelf, context);
                        break;
                    case REDIRECT_FILES_DETAIL:
                        openFilesDetail(new ParseFilesDetailBean(), closeSelf, context);
                        break;
                    case REDIRECT_VIDEO_DETAIL:
                        openVideoDetail(new ParseVideoDetailBean(), closeSelf, context);
                        break;
                    case REDIRECT_ARTICLE_DETAIL:
                        openArticleDetail(new ParseArticleDetailBean(), closeSelf, context);
                        break;
                    case REDIRECT_SHARE_BEATCAR://重定向分享愤怒宝马活动
                        shareBeatCar(new ParseBeatCarShareBean(), closeSelf, context);
                        break;
                    case REDIRECT_CLOSE://关闭H5
                        closePage(new ParseCloseBean(), closeSelf, context);
                        break;
                    case REDIRECT_SCAN_QRCODE://扫一扫
                        openScanQrCode(new ParseCloseBean(), closeSelf, context);
                        break;
                    case REDIRECT_LOGIN://登录
                    case REDIRECT_ROBORDER://抢单
                    case REDIRECT_TOUTIAO://头条
                    case REDIRECT_BBS://论坛
                    case REDIRECT_SHARE_APP://分享app
                    case REDIRECT_SKILLSETTING://技能设置
                    case REDIRECT_FIX_INFORMATION://数据资料
                    case REDIRECT_EXPERT_CLASSROOM://专家课堂
                    case REDIRECT_SHOP_HOMEPAGE://修车商城首页
                    case REDIRECT_EXAM_LIST://修车考试列表
                    case REDIRECT_EXAM_RECORD://修车考试记录
                    case REDIRECT_AUTH://认证
                    case REDIRECT_AUTH_HIGHER://高级
                    case REDIRECT_LIVE_ED_LIST://直播列表
                    case REDIRECT_QA_AREA://专区问答
                    case REDIRECT_BRAND_AREA_LIST://品牌专区列表
                    case REDIRECT_USER_EDIT://个人信息编辑页

                        // One empty bean serves every grouped route. None of their open methods
                        // reads a key from it, and the login case does not use it at all.
                        parseBean = new BasePushUrlParseBean();
                        // The outer case labels and this inner switch list the same 17 types. A
                        // type added to only one of the two lists would open nothing.
                        switch (type) {
                            case REDIRECT_LOGIN: {//登录
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                context.startActivity(intent);
                                if (closeSelf && context instanceof Activity) {
                                    if (context instanceof BaseActivity) {
                                        ((BaseActivity) context).finishAndAnimationReverse();
                                    } else {
                                        ((Activity) context).finish();
                                    }
                                }
                                break;
                            }
                            case REDIRECT_AUTH_HIGHER://高级
                                openAuthHigher(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_ROBORDER://抢单
                                openRobOrder(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_TOUTIAO://头条
                                openToutiao(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_BBS://论坛
                                openBbs(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_SHARE_APP://分享app
                                shareApp(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_SKILLSETTING://技能设置
                                openSkillSetting(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_FIX_INFORMATION://数据资料
                                openFixInformation(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_EXPERT_CLASSROOM://专家课堂
                                openExpertClassroom(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_SHOP_HOMEPAGE://首页
                                openShopHomepage(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_EXAM_RECORD://修车考试 记录
                                openExamRecord(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_EXAM_LIST://修车考试 列表
                                openExamList(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_AUTH://认证
                                openAuth(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_LIVE_ED_LIST://直播列表
                                openLiveList(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_QA_AREA://专区问答
                                openQaArea(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_BRAND_AREA_LIST://品牌专区列表
                                openBrandAreaList(parseBean, closeSelf, context);
                                break;
                            case REDIRECT_USER_EDIT://个人信息页
                                openUserEdit(parseBean, closeSelf, context);
                                break;
                        }
                        break;
                    case REDIRECT_EXPERT_DETAIL://专家课堂详情
                        openExpertDetail(new ParseExpertDetailBean(), closeSelf, context);
                        break;
                    case REDIRECT_EXPERTINFO://专家个人信息
                        openExpertInfo(new ParseExpertInfoBean(), closeSelf, context);
                        break;
                    case REDIRECT_SHOP_DETAIL://商品详情
                        openShopDetail(new ParseShopDetailBean(), closeSelf, context);
                        break;
                    case REDIRECT_EXAM_DETAIL://修车考试 详情
                        openExamDetail(new ParseExamDetailBean(), closeSelf, context);
                        break;
                    // With no query there is no id, so this always opens the live list, whatever
                    // openLiveDetailCompletely holds.
                    case REDIRECT_LIVE_DETAIL:
                        openLiveDetail(new ParseLiveDetailBean(), closeSelf, context, openLiveDetailCompletely);
                        break;
                    case REDIRECT_LIVE_DETAIL_ED:
                        openLiveDetailEd(new ParseLiveDetailBean(), closeSelf, context);
                        break;
                    case REDIRECT_BRAND_AREA_DETAIL://品牌专区详情
                        openBrandAreaDetail(new ParseBrandAreaDetailBean(), closeSelf, context);
                        break;
                    // REDIRECT_FILES never reaches this switch, because it was handled at the top
                    // of redirectUrl.
                    case REDIRECT_PAY://付款
                        openPay(new ParsePayBean(), closeSelf, context);
                        break;
                }
            }
        }

    }

    /**
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openAsk(ParseBanbanAskBean parseBean, boolean closeSelf, Context context) {
        // Asking needs a login; a logged-out user is sent to the login screen instead. The 'skill'
        // key is passed as the 'tokens' extra and the 'tag' key as 'tag'.
        if (UserUtil.isLogin()) {
            Intent intent = new Intent(context, AskActivity.class);
            intent.putExtra("tokens", parseBean.get("skill"));
            intent.putExtra("tag", parseBean.get("tag"));
            // From an Activity, the ask screen joins the caller's task with no extra flags. From
            // any other context, NEW_TASK is added, as Android requires when starting an activity
            // outside an Activity. The BaseActivity and plain Activity branches make the same
            // startActivity call.
            if (context instanceof Activity) {
                if (context instanceof BaseActivity) {

                    ((BaseActivity) context).startActivity(intent);
                } else {
                    ((Activity) context).startActivity(intent);
                }
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
        // The caller is finished whether the ask screen or the login screen was opened.
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 支付
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openPay(ParsePayBean parseBean, boolean closeSelf, Context context) {
        // Keys are renamed on the way: goods_token becomes goodsToken, skill_token becomes
        // fixerToken, show_money becomes money and service_order_number becomes
        // serviceOrderNumber, while pay_type keeps its name. With an empty query, the screen gets
        // whatever the bean's get returns for absent keys.
        if (UserUtil.isLogin()) {
            Intent intent = new Intent(context, PayMakeOrderActivity.class);
            intent.putExtra("goodsToken", parseBean.get("goods_token"));
            intent.putExtra("fixerToken", parseBean.get("skill_token"));
            intent.putExtra("money", parseBean.get("show_money"));
            intent.putExtra("pay_type", parseBean.get("pay_type"));
            intent.putExtra("serviceOrderNumber", parseBean.get("service_order_number"));
            // Same start logic as openAsk: no extra flags from an Activity, NEW_TASK plus
            // CLEAR_TOP from any other context.
            if (context instanceof Activity) {
                if (context instanceof BaseActivity) {

                    ((BaseActivity) context).startActivity(intent);
                } else {
                    ((Activity) context).startActivity(intent);
                }
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 技能信息
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openSkillInfo(ParseSkillInfoBean parseBean, boolean closeSelf, Context context) {
        // sid takes precedence over token. Whichever is used is compared with the logged-in uid.
        // Example: '?token=42' with a logged-in uid of 42 opens MyAnswerActivity; with uid 7 it
        // opens SkillInfoActivity with a sid extra of 42.
        String sid = parseBean.get("sid");
        String token = parseBean.get("token");
        if (StringUtils.isNotEmpty(sid)) {
            // isLogin is checked first, so getUid is compared only for a logged-in user.
            if (UserUtil.isLogin() && UserUtil.getUid().equals(sid)) {
                Intent intent = new Intent(context, MyAnswerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, SkillInfoActivity.class);
                intent.putExtra("sid", sid);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                context.startActivity(intent);
            }
        } else {
            if (StringUtils.isNotEmpty(token)) {
                if (UserUtil.isLogin() && UserUtil.getUid().equals(token)) {//自己id
                    Intent intent = new Intent(context, MyAnswerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                    context.startActivity(intent);
                } else {//别人id
                    Intent intent = new Intent(context, SkillInfoActivity.class);
                    intent.putExtra("sid", token);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                    context.startActivity(intent);
                }
            } else {
                // With neither key, a logged-in user gets their own answer page and a logged-out
                // user gets no screen at all. The caller is still finished below when closeSelf is
                // set.
                if (UserUtil.isLogin()) {//没有值但是登录
                    Intent intent = new Intent(context, MyAnswerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                    context.startActivity(intent);
                }
            }
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 个人中心的广告
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openUserCenterAd(ParseUserCenterAdBean parseBean, boolean closeSelf, Context context) {
        // No screen is opened here. The bean is posted so that a registered subscriber decides
        // what to show; if none is registered when the post happens, nothing receives it.
        org.greenrobot.eventbus.EventBus.getDefault().post(parseBean);//不处理，通过post处理
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * Ask页面 待回答列表
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openOrderDetail(ParseOrderDetailBean parseBean, boolean closeSelf, Context context) {
        // Reads the 'ordernumber' key. openOrderDetailUser opens the same screen but reads
        // 'number', so the two URL forms differ only in that key name. 'carname' becomes the
        // 'carName' extra in both.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("number", parseBean.get("ordernumber"));
        intent.putExtra("carName", parseBean.get("carname"));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 问题详情
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openOrderDetailUser(ParseOrderDetailUserBean parseBean, boolean closeSelf, Context context) {
        // Fills the same OrderDetailActivity extras as openOrderDetail, here from the 'number'
        // key. Neither method checks login before opening.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("number", parseBean.get("number"));
        intent.putExtra("carName", parseBean.get("carname"));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈

        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 钱包
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openWallet(ParseWalletBean parseBean, boolean closeSelf, Context context) {
        // The bean carries nothing the wallet screen reads, so only the login state decides
        // between the wallet and the login screen.
        if (UserUtil.isLogin()) {
            Intent intent = new Intent(context, MyWalletActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 提现记录
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openWithdrawList(ParseWithdrawListBean parseBean, boolean closeSelf, Context context) {
        // Login-gated like the wallet. The withdraw record screen receives no extras.
        if (UserUtil.isLogin()) {
            Intent intent = new Intent(context, WithdrawRecordActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 直接下载资料
     *
     * @param url
     * @param closeSelf
     * @param context
     */
    private void openFileDownload(String url, boolean closeSelf, Context context) {
        // The full URL is passed unchanged as the 'url' extra. A logged-out user goes to login and
        // the file is not opened.
        if (UserUtil.isLogin()) {
            Intent intent = new Intent(context, FileDownloadActivity.class);
            intent.putExtra("url", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 热门问答
     *
     * @param closeSelf
     * @param context
     */
    private void openHotQa(boolean closeSelf, Context context) {
        // Needs neither a login nor parameters.
        Intent intent = new Intent(context, HotQaActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 热门案例
     *
     * @param closeSelf
     * @param context
     */
    private void openHotCase(boolean closeSelf, Context context) {
        // Hot cases, hot news and hot files all reopen MainActivity with a 'type' extra:
        // 'toutiao_case' here, 'toutiao_article' for the information URL and 'toutiao_files' for
        // the database URL. CLEAR_TOP removes the screens above an existing MainActivity in the
        // task.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        intent.putExtra("type", "toutiao_case");
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 热门新闻
     *
     * @param closeSelf
     * @param context
     */
    private void openHotNews(boolean closeSelf, Context context) {
        // Reached through REDIRECT_HOTNEWS, which matchRedirectUrl sets for the 'information'
        // path.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        intent.putExtra("type", "toutiao_article");
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 热门资料
     *
     * @param closeSelf
     * @param context
     */
    private void openHotPdf(boolean closeSelf, Context context) {
        // Reached through REDIRECT_HOTPDF, which matchRedirectUrl sets for the 'database' path.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        intent.putExtra("type", "toutiao_files");
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 重定向摇奖活动
     *
     * @param closeSelf
     * @param context
     */
    private void openShake(ParseShakeBean parseBean, boolean closeSelf, Context context) {
        // The id comes from the 'id' key, otherwise from UserUtil.getShakeId(). If both are empty,
        // the method returns before the close step, so the calling screen stays open even with
        // closeSelf set.
        if (UserUtil.isLogin()) {
            String id = parseBean.get("id");
            if (StringUtils.isEmpty(id)) {
                id = UserUtil.getShakeId();
            }
            if (StringUtils.isEmpty(id)) return;
            // The source label is recorded with BbsTracker before the screen starts. No other
            // route here records one.
            BbsTracker.getInstance().trackFromPage(context, "重定向");
            Intent intent = new Intent(context, ShakeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            intent.putExtra("id", id);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 重定向愤怒宝马活动
     *
     * @param closeSelf
     * @param context
     */
    private void openBeatCar(ParseBeatCarBean parseBean, boolean closeSelf, Context context) {
        // The id is read from 'activity_id' rather than 'id', but the fallback is the same
        // UserUtil.getShakeId() value that openShake uses. An empty result returns early, leaving
        // the caller open.
        if (UserUtil.isLogin()) {
            String id = parseBean.get("activity_id");
            if (StringUtils.isEmpty(id)) {
                id = UserUtil.getShakeId();
            }
            if (StringUtils.isEmpty(id)) return;
            Intent intent = new Intent(context, BeatCarActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            intent.putExtra("id", id);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 案例详情
     *
     * @param closeSelf
     * @param context
     */
    private void openCaseDetail(ParseCaseDetailBean parseBean, boolean closeSelf, Context context) {
        // Login is checked before read rights. ReadTypeUtil.canRead judges the URL's 'read_type'.
        // When it refuses, a toast is shown and the user is sent to FixerAuthActivity instead of
        // the case.
        if (UserUtil.isLogin()) {
            if (ReadTypeUtil.canRead(parseBean.get("read_type"))) {//有权限查看
                String id = parseBean.get("id");
                Intent intent = new Intent(context, CaseDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                intent.putExtra("id", id);
                context.startActivity(intent);
            } else {
                UIUtils.showToastSafe(R.string.readtype_nopremission);
                Intent intent = new Intent(context, FixerAuthActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                context.startActivity(intent);
            }
        } else {//登录页
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 资料详情
     *
     * @param closeSelf
     * @param context
     */
    private void openFilesDetail(ParseFilesDetailBean parseBean, boolean closeSelf, Context context) {
        // Same login and read-right gate as openCaseDetail, opening FileDetailActivity with the
        // 'id' key.
        if (UserUtil.isLogin()) {
            if (ReadTypeUtil.canRead(parseBean.get("read_type"))) {//有权限查看
                String id = parseBean.get("id");
                Intent intent = new Intent(context, FileDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                intent.putExtra("id", id);
                context.startActivity(intent);
            } else {
                UIUtils.showToastSafe(R.string.readtype_nopremission);
                Intent intent = new Intent(context, FixerAuthActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                context.startActivity(intent);
            }
        } else {//登录页
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * Unlike the case and file routes, the login and rights checks apply only when read_type maps
     * to VMINUP or V. Any other read type opens the video directly, for logged-in and logged-out
     * users alike. The raw read_type text is passed on as the 'readtype' extra. The gated and
     * ungated paths build the same intent.
     */
    private void openVideoDetail(ParseVideoDetailBean parseBean, boolean closeSelf, Context context) {
        String readType = parseBean.get("read_type");
        ReadTypeUtil.READTYPE readtype = ReadTypeUtil.getReadType(readType);
        if (readtype == ReadTypeUtil.READTYPE.VMINUP || readtype == ReadTypeUtil.READTYPE.V) {
            if (UserUtil.isLogin()) {
                if (ReadTypeUtil.canRead(readType)) {//有权限查看
                    Intent open = new Intent(context, VideoDetailV2Activity.class);
                    open.putExtra("id", parseBean.get("id"));
                    open.putExtra("readtype", readType);
                    open.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                    context.startActivity(open);
                } else {
                    UIUtils.showToastSafe(R.string.readtype_nopremission);
                    Intent intent = new Intent(context, FixerAuthActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                    context.startActivity(intent);
                }
            } else {//登录页
                // A logged-out user on a gated item gets a not-logged-in toast before the login
                // screen. The case and file routes show no such toast.
                UIUtils.showToastSafe(R.string.readtype_nologin);
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
                context.startActivity(intent);
            }
        } else {
            Intent open = new Intent(context, VideoDetailV2Activity.class);
            open.putExtra("id", parseBean.get("id"));
            open.putExtra("readtype", readType);
            open.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(open);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * Same read-type gate as openVideoDetail, opening ArticleDetailActivity instead.
     */
    private void openArticleDetail(ParseArticleDetailBean parseBean, boolean closeSelf, Context context) {
        String readType = parseBean.get("read_type");
        ReadTypeUtil.READTYPE readtype = ReadTypeUtil.getReadType(readType);
        if (readtype == ReadTypeUtil.READTYPE.VMINUP || readtype == ReadTypeUtil.READTYPE.V) {
            if (UserUtil.isLogin()) {
                if (ReadTypeUtil.canRead(readType)) {//有权限查看
                    Intent open = new Intent(context, ArticleDetailActivity.class);
                    open.putExtra("id", parseBean.get("id"));
                    open.putExtra("readtype", readType);
                    open.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                    context.startActivity(open);
                } else {
                    UIUtils.showToastSafe(R.string.readtype_nopremission);
                    Intent intent = new Intent(context, FixerAuthActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                    context.startActivity(intent);
                }
            } else {//登录页
                UIUtils.showToastSafe(R.string.readtype_nologin);
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
                context.startActivity(intent);
            }
        } else {
            Intent open = new Intent(context, ArticleDetailActivity.class);
            open.putExtra("id", parseBean.get("id"));
            open.putExtra("readtype", readType);
            open.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(open);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 关闭H5页面
     *
     * @param closeSelf
     * @param context
     */
    private void closePage(ParseCloseBean parseBean, boolean closeSelf, Context context) {
        // Closes the caller whenever it is an Activity, regardless of closeSelf. It uses
        // finishAndAnimation rather than the reverse variant used elsewhere. With a context that
        // is not an Activity, nothing happens.
        if (context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimation();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 审核
     *
     * @param closeSelf
     * @param context
     */
    private void openAuth(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        // Login and authorisation handling lies inside FixerAuthChecker; the only local reaction
        // is the 'auth again' toast when onAuthorized is called. The close step runs as soon as
        // checkFixerAuth returns, without waiting for that callback.
        FixerAuthChecker.getInstance().checkFixerAuth(context, new FixerAuthChecker.AuthCallback() {
            @Override
            public void onAuthorized() {
                UIUtils.showToastSafe(UIUtils.getString(R.string.auth_again));
            }
        });
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 高级
     *
     * @param closeSelf
     * @param context
     */
    private void openAuthHigher(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        // There are three outcomes. Logged-in V users open the higher-auth screen with a 'from'
        // extra. Logged-in users who are not V get only a toast. Logged-out users go to login. The
        // caller is finished in all three when closeSelf is set.
        if (UserUtil.isLogin()) {
            if (UserUtil.isV()) {//V及以上
                Intent intent = new Intent(context, FixerAuthHigherActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                intent.putExtra("from", "头条推荐页");
                context.startActivity(intent);
            } else {//非视频师
                UIUtils.showToastSafe(UIUtils.getString(R.string.auth_none));
            }
        } else {//登录页
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 抢单
     *
     * @param closeSelf
     * @param context
     */
    private void openRobOrder(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        //主页
        Intent intent = new Intent(context, MainActivity.class);
        // Reopens MainActivity with type 'order'. Like the toutiao and bbs routes, it drops the
        // screens above an existing MainActivity in the task.
        intent.putExtra("type", "order");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 头条
     *
     * @param closeSelf
     * @param context
     */
    private void openToutiao(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        //主页
        Intent intent = new Intent(context, MainActivity.class);
        // Same as openRobOrder but with type 'toutiao'; the bean is not read.
        intent.putExtra("type", "toutiao");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 论坛
     *
     * @param closeSelf
     * @param context
     */
    private void openBbs(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        //主页
        Intent intent = new Intent(context, MainActivity.class);
        // Same as openRobOrder but with type 'bbs'; the bean is not read.
        intent.putExtra("type", "bbs");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 分享app
     *
     * @param closeSelf
     * @param context
     */
    private void shareApp(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        // The share link and texts are fixed, so the URL's parameters play no part. Only the start
        // and close animations depend on the caller.
        Intent intent = new Intent(context, ShareDialogActivity.class);
        intent.putExtra("share_url", "http://skill.site.example/activity/downloadPage/download.html");
        intent.putExtra("title", UIUtils.getString(R.string.share_default_title));
        intent.putExtra("content", UIUtils.getString(R.string.share_default_content));
        intent.putExtra("shareType4Experience", "18");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        // BaseActivity callers open the dialog with their bottom animation. On close they finish
        // without animation, unlike the reverse animation used by most other routes.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityBottomAnim(intent);
        } else {
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishNoAnimation();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 分享愤怒宝马
     *
     * @param closeSelf
     * @param context
     */
    private void shareBeatCar(ParseBeatCarShareBean parseBean, boolean closeSelf, Context context) {
        // The id falls back to UserUtil.getShakeId(). With neither value, the method returns
        // before starting anything or finishing the caller.
        String id = parseBean.get("id");
        if (StringUtils.isEmpty(id)) {
            id = UserUtil.getShakeId();
        }
        if (StringUtils.isEmpty(id)) return;
        // Example: an id of 15 gives '...angryCar/index.html?activity_id=15', which
        // UrlUtils.appendToken extends before it becomes the 'share_url' extra.
        String shareUrl = "http://skill.site.example/activity/angryCar/index.html?activity_id=" + id;
        Intent intent = new Intent(context, ShareDialogActivity.class);
        intent.putExtra("title", "邀你一起抽大奖!");
        intent.putExtra("content", UIUtils.getString(R.string.share_default_title) + "。海量资料、互动提高，更能赚取报酬");
        intent.putExtra("share_url", UrlUtils.appendToken(shareUrl));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityBottomAnim(intent);
        } else {
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishNoAnimation();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 维修资料
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openFixInformation(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        // Needs neither a login nor parameters.
        Intent intent = new Intent(context, FixDataActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 专家课堂
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openExpertClassroom(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        // Needs neither a login nor parameters.
        Intent intent = new Intent(context, ExpertActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 专家课堂详情
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openExpertDetail(ParseExpertDetailBean parseBean, boolean closeSelf, Context context) {
        // Same read-type gate as openVideoDetail, opening ExpertVideoDetailActivity with the id
        // and the raw read type.
        String readType = parseBean.get("read_type");
        ReadTypeUtil.READTYPE readtype = ReadTypeUtil.getReadType(readType);
        if (readtype == ReadTypeUtil.READTYPE.VMINUP || readtype == ReadTypeUtil.READTYPE.V) {
            if (UserUtil.isLogin()) {
                if (ReadTypeUtil.canRead(readType)) {//有权限查看
                    Intent open = new Intent(context, ExpertVideoDetailActivity.class);
                    open.putExtra("id", parseBean.get("id"));
                    open.putExtra("readtype", readType);
                    open.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                    context.startActivity(open);
                } else {
                    UIUtils.showToastSafe(R.string.readtype_nopremission);
                    Intent intent = new Intent(context, FixerAuthActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                    context.startActivity(intent);
                }
            } else {//登录页
                UIUtils.showToastSafe(R.string.readtype_nologin);
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
                context.startActivity(intent);
            }
        } else {
            Intent open = new Intent(context, ExpertVideoDetailActivity.class);
            open.putExtra("id", parseBean.get("id"));
            open.putExtra("readtype", readType);
            open.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(open);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 专家个人信息
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openExpertInfo(ParseExpertInfoBean parseBean, boolean closeSelf, Context context) {
        // The 'sid' key is passed under the extra name 'token'. No login is required.
        Intent intent = new Intent(context, ExpertInfoActivity.class);
        intent.putExtra("token", parseBean.get("sid"));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 修车商城首页
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openShopHomepage(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        // Opens the shop home for any user; the bean is not read.
        Intent intent = new Intent(context, ShopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 商品详情
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openShopDetail(ParseShopDetailBean parseBean, boolean closeSelf, Context context) {
        // Only the 'id' key is passed, and no login is required.
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("id", parseBean.get("id"));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 修车考试记录
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openExamRecord(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        // Exam record, list and detail all require login. Only the detail route passes a key,
        // 'id'.
        if (UserUtil.isLogin()) {
            Intent intent = new Intent(context, ExamRecordActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 修车考试列表
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openExamList(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        // Login-gated like the exam record, and no key is read.
        if (UserUtil.isLogin()) {
            Intent intent = new Intent(context, ExamListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 修车考试详情
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openExamDetail(ParseExamDetailBean parseBean, boolean closeSelf, Context context) {
        // The 'id' key reaches the exam screen only for a logged-in user.
        if (UserUtil.isLogin()) {
            Intent intent = new Intent(context, ExamDetailActivity.class);
            intent.putExtra("id", parseBean.get("id"));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 直播详情，可直接进入直播间
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     * @param openLiveDetailCompletely 是否直接通过事件打开直播间
     */
    private void openLiveDetail(ParseLiveDetailBean parseBean, boolean closeSelf, Context context, boolean openLiveDetailCompletely) {
        // An id opens either the live-room path or the pre-live screen; without one, the live list
        // opens. When openLiveDetailCompletely is true, the bean is posted to EventBus instead of
        // opening a screen. Entering the room then depends on a subscriber being registered, and
        // the caller may still be finished below.
        String id = parseBean.get("id");
        if (StringUtils.isEmpty(id)) {
            id = "";
        }
        if (StringUtils.isNotEmpty(id)) {
            if (openLiveDetailCompletely) {
                org.greenrobot.eventbus.EventBus.getDefault().post(parseBean);
            } else {
                Intent intent = new Intent(context, LivePreActivity.class);
                intent.putExtra("id", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, LiveListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 直播预告页
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openLiveDetailEd(ParseLiveDetailBean parseBean, boolean closeSelf, Context context) {
        // Same as openLiveDetail without the event path: an id opens LivePreActivity and no id
        // opens LiveListActivity.
        String id = parseBean.get("id");
        if (StringUtils.isEmpty(id)) {
            id = "";
        }
        if (StringUtils.isNotEmpty(id)) {
            Intent intent = new Intent(context, LivePreActivity.class);
            intent.putExtra("id", id);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LiveListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 预告列表
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openLiveList(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        // The REDIRECT_LIVE_ED_LIST route opens LiveBeforeActivity. LiveListActivity is reached
        // only from the live-detail fallbacks.
        Intent intent = new Intent(context, LiveBeforeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 专区问答
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openQaArea(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        // Opens the Q&A area for any user; the bean is not read.
        Intent intent = new Intent(context, QaAreaV2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 品牌专区详情，没有id时打开品牌专区列表
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openBrandAreaDetail(ParseBrandAreaDetailBean parseBean, boolean closeSelf, Context context) {
        // An id opens that brand area. Without one, for example on a URL with no query, this
        // method opens the same list screen that openBrandAreaList starts.
        String id = parseBean.get("id");
        if (StringUtils.isNotEmpty(id)) {
            Intent intent = new Intent(context, BrandAreaDetailActivity.class);
            intent.putExtra("id", id);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, BrandAreaListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 品牌专区列表
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openBrandAreaList(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        // Reached from REDIRECT_BRAND_AREA_LIST with an unused bean.
        Intent intent = new Intent(context, BrandAreaListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        context.startActivity(intent);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 技能设置
     *
     * @param closeSelf
     * @param context
     */
    private void openSkillSetting(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        // The user's saved cars and tags are copied into SkillSettingBean lists: each car's pserid
        // and name, and each tag's id and name. A null or empty source list yields an empty list
        // rather than a missing extra.
        if (UserUtil.isLogin()) {
            ArrayList<SkillSettingBean> list_car = new ArrayList<>();
            List<LoginBean.DataBean.MyCarBean> skillSettingCarList = UserUtil.getSkillSettingCarList();
            if (skillSettingCarList != null && skillSettingCarList.size() > 0) {
                for (LoginBean.DataBean.MyCarBean myCarBean : skillSettingCarList) {
                    SkillSettingBean bean = new SkillSettingBean();
                    bean.setId(myCarBean.getPserid());
                    bean.setName(myCarBean.getCar_name());
                    list_car.add(bean);
                }
            }

            ArrayList<SkillSettingBean> list_tag = new ArrayList<>();
            List<LoginBean.DataBean.TagListBean> skillSettingTagList = UserUtil.getSkillSettingTagList();
            if (skillSettingTagList != null && skillSettingTagList.size() > 0) {
                for (LoginBean.DataBean.TagListBean tagListBean : skillSettingTagList) {
                    SkillSettingBean bean = new SkillSettingBean();
                    bean.setId(tagListBean.getId());
                    bean.setName(tagListBean.getName());
                    list_tag.add(bean);
                }
            }
            Intent open = new Intent(context, SkillSettingActivity.class);
            open.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            // The ArrayLists go through the Serializable overload of putExtra, so the beans inside
            // must be serializable for the intent to be delivered.
            open.putExtra("list_car", list_car);
            open.putExtra("list_tag", list_tag);
            context.startActivity(open);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 个人信息编辑页
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openUserEdit(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {

        // Login-gated like the wallet; the bean is not read.
        if (UserUtil.isLogin()) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//清除app栈
            context.startActivity(intent);
        }
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 扫描二维码
     *
     * @param parseBean
     * @param closeSelf
     * @param context
     */
    private void openScanQrCode(BasePushUrlParseBean parseBean, boolean closeSelf, Context context) {
        // Opens the scanner for any user. The bean passed in is not read, whatever its class.
        Intent scan = new Intent(context, ScanQrCodeActivity.class);
        scan.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//清除app栈
        context.startActivity(scan);
        if (closeSelf && context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishAndAnimationReverse();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 取消通知
     *
     * @param notificationId
     */
    private void cancelNotification(Context context, int notificationId) {
        // A null context or a missing NotificationManager leaves the notification in place without
        // error. Cancelling an id that is not showing has no effect.
        if (context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(notificationId);
            }
        }
    }

    /**
     * 匹配url
     *
     * @param url
     */
    private boolean matchLiveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            type = UrlType.OTHER;
            return false;
        } else if (matchUrl(url, "http://pservice.site.example/" + RECEIVE_ORDER_KEY) || matchUrl(url, "http://api.site.example/" + RECEIVE_ORDER_KEY)) {
            type = UrlType.RECEIVEORDER;
            return true;
        } else if (matchUrl(url, "http://pservice.site.example/" + LIVE_COMMENT_KEY) || matchUrl(url, "http://api.site.example/" + LIVE_COMMENT_KEY)) {
            type = UrlType.LIVEDANMAKU;
            return true;
        } else if (matchUrl(url, "http://pservice.site.example/" + LIVE_BROADCAST_KEY) || matchUrl(url, "http://api.site.example/" + LIVE_BROADCAST_KEY)) {
            type = UrlType.LIVEEND;
            return true;
        } else {
            type = UrlType.OTHER;
            return false;
        }
    }

    /**
     * 匹配跳转url
     *
     * @param url
     * @return
     */
    private boolean matchRedirectUrl(String url) {
        // Rules are tried top to bottom and the first prefix match wins, setting type for
        // redirectUrl. With no match, type becomes OTHER and false is returned. Every test goes
        // through matchUrl, so scheme variants and the buser/pskill host variants are accepted.
        if (TextUtils.isEmpty(url)) {
            type = UrlType.OTHER;
            return false;
        } else {
            // Three different login URLs map to the same REDIRECT_LOGIN route.
            if (matchUrl(url, "http://skill.site.example/login")) {
                type = UrlType.REDIRECT_LOGIN;
                return true;
            } else if (matchUrl(url, "http://user.site.example/login")) {
                type = UrlType.REDIRECT_LOGIN;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/activity/contribute/login.html")) {
                type = UrlType.REDIRECT_LOGIN;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/skillHomePage")) {
                type = UrlType.REDIRECT_SKILLINFO;
                return true;
            } else if (matchUrl(url, "http://user.site.example/skillHomePage?sid=")) {
                type = UrlType.REDIRECT_SKILLINFO;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/share") && PackageChecker.isFixerApp()) {
                type = UrlType.REDIRECT_USERCENTER_AD;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/orderDetail") && PackageChecker.isFixerApp()) {
                type = UrlType.REDIRECT_ORDERDETAIL;
                return true;
            } else if (matchUrl(url, "http://user.site.example/InterlocutionDetail") && PackageChecker.isFixerApp()) {
                type = UrlType.REDIRECT_ORDERDETAIL_USER;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/wallet") && PackageChecker.isFixerApp()) {
                type = UrlType.REDIRECT_WALLET;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/withdrawList") && PackageChecker.isFixerApp()) {
                type = UrlType.REDIRECT_WITHDRAWLIST;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/pay")) {//支付
                type = UrlType.REDIRECT_PAY;
                return true;
            } else if (isFileUrl(url)) {
                type = UrlType.REDIRECT_FILES;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/hotAnswer")) {
                type = UrlType.REDIRECT_HOTQA;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/caseList")) {
                type = UrlType.REDIRECT_HOTCASE;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/information")) {
                type = UrlType.REDIRECT_HOTNEWS;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/database")) {
                type = UrlType.REDIRECT_HOTPDF;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/activity/shake/index.html") || matchUrl(url, "http://user.site.example/activity/shake/index.html")) {//抽奖活动
                type = UrlType.REDIRECT_SHAKE;
                return true;
            } else if (matchUrl(url, "http://user.site.example/newCase") || matchUrl(url, "http://skill.site.example/caseDetail")) {//案例详情
                type = UrlType.REDIRECT_CASE_DETAIL;
                return true;
            } else if (matchUrl(url, "http://user.site.example/activity/articleAndCase/data.html") || matchUrl(url, "http://skill.site.example/dataDetail")) {//资料详情
                type = UrlType.REDIRECT_FILES_DETAIL;
                return true;
            } else if (matchUrl(url, "http://user.site.example/videoDetail") || matchUrl(url, "http://skill.site.example/videoDetail")) {//视频详情
                type = UrlType.REDIRECT_VIDEO_DETAIL;
                return true;
            } else if (matchUrl(url, "http://user.site.example/Article") || matchUrl(url, "http://skill.site.example/inforDetail")) {//文章详情
                type = UrlType.REDIRECT_ARTICLE_DETAIL;
                return true;
            } else if (matchUrl(url, "http://user.site.example/closePage") || matchUrl(url, "http://skill.site.example/closePage")) {//关闭H5页面
                type = UrlType.REDIRECT_CLOSE;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/approve")) {//认证
                type = UrlType.REDIRECT_AUTH;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/authHigher")) {//高级认证
                type = UrlType.REDIRECT_AUTH_HIGHER;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/catchOrder")) {//抢单
                type = UrlType.REDIRECT_ROBORDER;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/carContent")) {//头条
                type = UrlType.REDIRECT_TOUTIAO;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/carBbs")) {//论坛
                type = UrlType.REDIRECT_BBS;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/appShare")) {//分享app
                type = UrlType.REDIRECT_SHARE_APP;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/angryCarShare")) {//分享愤怒宝马
                type = UrlType.REDIRECT_SHARE_BEATCAR;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/activity/angryCar/index.html") || matchUrl(url, "http://user.site.example/activity/angryCar/index.html")) {//愤怒宝马活动
                type = UrlType.REDIRECT_BEATCAR;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/fixInformation")) {//数据资料页
                type = UrlType.REDIRECT_FIX_INFORMATION;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/expertClassroom")) {//专家课堂页
                type = UrlType.REDIRECT_EXPERT_CLASSROOM;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/ClassroomDetail")) {//专家课堂详情
                type = UrlType.REDIRECT_EXPERT_DETAIL;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/expertHomePage")) {//专家课堂个人信息页
                type = UrlType.REDIRECT_EXPERTINFO;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/goodsHomePage")) {//修车商城首页
                type = UrlType.REDIRECT_SHOP_HOMEPAGE;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/goodsDetail")) {//商品详情
                type = UrlType.REDIRECT_SHOP_DETAIL;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/examRecord")) {//修车考试记录
                type = UrlType.REDIRECT_EXAM_RECORD;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/examList")) {//修车考试列表
                type = UrlType.REDIRECT_EXAM_LIST;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/examInfo")) {//修车考试详情
                type = UrlType.REDIRECT_EXAM_DETAIL;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/activity/live/liveDetail.html")) {//直播详情
                type = UrlType.REDIRECT_LIVE_DETAIL;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/activity/live/liveBefore.html")) {//预告详情
                type = UrlType.REDIRECT_LIVE_DETAIL_ED;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/activity/live/liveList")) {//预告列表
                type = UrlType.REDIRECT_LIVE_ED_LIST;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/activity/specialArea/#/")) {//专区问答
                type = UrlType.REDIRECT_QA_AREA;
                return true;
            } else if (matchUrl(url, "http://user.site.example/order")) {//问题提问
                // Question asking is matched on the user host only, along with its buser variant.
                type = UrlType.REDIRECT_ASKORDER;
                return true;
            } else if (matchUrl(url, "http://skill.site.example/brandAreaDetail") ) {//品牌专区详情
                type = UrlType.REDIRECT_BRAND_AREA_DETAIL;
                return true;
            }else if (matchUrl(url, "http://skill.site.example/brandAreaList") ) {//品牌专区列表
                type = UrlType.REDIRECT_BRAND_AREA_LIST;
                return true;
            }else if (matchUrl(url, "http://skill.site.example/skillSetting") ) {//技能设置
                type = UrlType.REDIRECT_SKILLSETTING;
                return true;
            }else if (matchUrl(url, "http://skill.site.example/editUserInfo") ) {//个人信息编辑
                type = UrlType.REDIRECT_USER_EDIT;
                return true;
            }else if (matchUrl(url, "http://skill.site.example/scanQrCode") ) {//扫一扫
                type = UrlType.REDIRECT_SCAN_QRCODE;
                return true;
            }else {
                type = UrlType.OTHER;
                return false;
            }

        }
    }

    /**
     * 判断是否是文件后缀的url
     *
     * @param url
     * @return
     */
    private boolean isFileUrl(String url) {
        // A URL counts as a file when any of the picture, PDF or office suffix checks in
        // UrlFileSuffixUtil accepts it.
        return UrlFileSuffixUtil.isPicSuffix(url) || UrlFileSuffixUtil.isPdfSuffix(url) || UrlFileSuffixUtil.isOfficeSuffix(url);
    }

    /**
     * 匹配url
     *
     * @param url
     * @param urlKey
     */
    private boolean matchUrl(String url, String urlKey) {
        //非空判断
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(urlKey)) {
            return false;
        } else {

            // The URLs are first compared as given, which also covers the host variants. Only if
            // that fails and the schemes differ are both schemes removed and the rest compared, so
            // https links match http keys and vice versa.
            if (startsWithUrl(url, urlKey)) return true;
            //http->https
            if (url.startsWith("http://") && urlKey.startsWith("https://")) {
                // replace removes every occurrence of the scheme text, not only the leading one.
                String replaceUrl = url.replace("http://", "");
                String replaceUrlKey = urlKey.replace("https://", "");
                if (startsWithUrl(replaceUrl, replaceUrlKey))
                    return true;
            } else if (url.startsWith("https://") && urlKey.startsWith("http://")) {
                String replaceUrl = url.replace("https://", "");
                String replaceUrlKey = urlKey.replace("http://", "");
                if (startsWithUrl(replaceUrl, replaceUrlKey))
                    return true;
            } else if (!url.contains("http://") && !url.contains("https://") && !urlKey.contains("http://") && !urlKey.contains("https://")) {
                return startsWithUrl(url, urlKey);
            }
            // Reached when both sides have the same scheme and the direct comparison failed.
            return false;
        }
    }

    /**
     * Applies host aliasing in both directions: a key on the user host also accepts buser, and a
     * key on the skill host also accepts pskill. Keys on other hosts, and keys whose scheme was
     * stripped, get a plain case-insensitive prefix test.
     */
    private boolean startsWithUrl(String url, String urlKey) {
        //兼容buser-》user  pskill-》skill
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(urlKey)) {
            return false;
        } else {
            boolean compatible = false;//兼容url

            boolean isUserUrl = false;
            boolean isSkillUrl = false;
            // If a key names both a user-type and a skill-type host, only the user swap is
            // applied.
            if (urlKey.contains("http://buser.site.example/") || urlKey.contains("http://user.site.example/")) {
                isUserUrl = true;
            }
            if (urlKey.contains("http://pskill.site.example/") || urlKey.contains("http://skill.site.example/")) {
                isSkillUrl = true;
            }
            if (!isUserUrl && !isSkillUrl) {
                return url.toLowerCase().startsWith(urlKey.toLowerCase());
            } else {
                String compatibleUrlKey = null;
                if (isUserUrl) {
                    if (urlKey.contains("http://buser.site.example/")) {
                        compatibleUrlKey = urlKey.replace("http://buser.site.example/", "http://user.site.example/");
                    } else {
                        compatibleUrlKey = urlKey.replace("http://user.site.example/", "http://buser.site.example/");
                    }
                } else {
                    if (urlKey.contains("http://pskill.site.example/")) {
                        compatibleUrlKey = urlKey.replace("http://pskill.site.example/", "http://skill.site.example/");
                    } else {
                        compatibleUrlKey = urlKey.replace("http://skill.site.example/", "http://pskill.site.example/");
                    }
                }
                //兼容一下
                if (url.toLowerCase().startsWith(urlKey.toLowerCase()) || url.toLowerCase().startsWith(compatibleUrlKey.toLowerCase())) {
                    compatible = true;
                }
            }
            return compatible;
        }
    }

    /**
     * Called by handleUrl only when a live or order push is skipped because only H5 handling was
     * requested. It is not called on any other path, and a null callback is allowed.
     */
    public interface Callback {
        void onComplete();
    }
}
