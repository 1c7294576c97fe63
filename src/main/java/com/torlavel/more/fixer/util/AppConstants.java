/*
 * Holds app-wide values in static fields: paging and retry limits, live-room strings, lookup keys
 * for H5 domains, content type tags, sample media addresses and user-facing tip text. Nothing here
 * computes anything. The final primitive and string fields are compile-time constants.
 * currentCity, the two coordinate fields and the two maps are shared mutable state with no
 * locking.
 */
package com.torlavel.more.fixer.util;

import java.util.HashMap;
import java.util.Map;

/**
 * App 全局常量。
 */
public class AppConstants {

    /**
     * Compile-time constants are inlined into the classes that read them, so after changing a
     * value every such class must be recompiled.
     */
    public static final int PAGE_SIZE = 15;
    public static final int LIST_LIMIT = 20;

    /**
     * MAX_RETRY and MAX_LOOPS have the same value but are separate names, so tuning one leaves the
     * other unchanged.
     */
    public static final int MAX_RETRY = 3;
    public static final int MAX_LOOPS = 3;

    // ==================== 直播相关 ====================
    public static final String LIVE_ROOM_PREFIX = "xiuchebang_live_";
    public static final String RTMP_ROOM_URL = "rtmp://live.example/fixer/room1?auth_key=YOUR_AUTH_KEY";
    public static final String LIVE_RTMP_URL = "rtmp://58.200.131.2:1935/livetv/hunantv";
    public static final String ROOM_VERSION = "18_1";
    public static final String LIVE_NOTIFY_TIP_TEXT = "为了让您能正常接收到直播实时评论，请开启系统通知";

    // ==================== 直播提示文案 ====================
    public static final String TEXT_ENTER_ROOM = "进入直播间";
    public static final String TEXT_ARRIVED = "来了";
    public static final String TEXT_TIP_REWARD = "给主播打赏";

    // ==================== H5 域名键 ====================
    public static final String H5_CASE = "h5_case";
    /**
     * These values are lookup keys, not addresses. Changing a string changes which H5 domain entry
     * is looked up under that name.
     */
    public static final String H5_BBS = "h5_bbs";
    public static final String H5_PDF = "h5_pdf";
    public static final String H5_EXPERT = "h5_expert";
    public static final String H5_BBS_SEND = "h5_bbs_send";
    public static final String H5_AD = "h5_ad";
    public static final String H5_ARTICLE_NEWS = "h5_article_news";
    public static final String H5_TOPLIST = "h5_toplist";
    public static final String H5_BANNER = "h5_banner";
    public static final String H5_TOUGAO = "h5_tougao";
    public static final String H5_MSG = "h5_msg";
    public static final String H5_REDIRECT = "h5_redirect";
    public static final String H5_OTHER = "h5_other";
    public static final String H5_DISCOVERY_CONSULT = "h5_discovery_consult";
    public static final String H5_TOUTIAO_RECOMMAND_CONSULT = "h5_toutiao_recommand_consult";

    // ==================== 类型标识 ====================
    public static final String TYPE_CASE = "case";
    /**
     * The type tags are lower-case words, and String.equals is case-sensitive, so "BBS" would not
     * match TYPE_BBS.
     */
    public static final String TYPE_BBS = "bbs";
    public static final String TYPE_PDF = "pdf";

    // ==================== 应用信息 ====================
    public static final String APP_PACKAGE = "com.torlavel.more.breaker";
    /**
     * The suffix starts with '&', so it can only be appended to a URL that already carries a '?'
     * query.
     */
    public static final String QUERY_SUFFIX = "&only=YOUR_ONLY_KEY";

    // ==================== 图片/测试URL ====================
    public static final String SAMPLE_VIDEO_URL = "https://cdn.example/87eeadb7d3bedf25e87bf4d0195ce99b1575447355.mp4";
    /**
     * These fixed media addresses are kept as plain strings; nothing in this class checks that
     * they still resolve.
     */
    public static final String HLS_TEST_URL = "http://ivi.bupt.edu.cn/hls/btv1hd.m3u8";
    public static final String HUABAN_IMAGE_URL = "https://hbimg.huabanimg.com/2e7dde4b38993c386fc05a184080479551dc79922d4e4-zjEfU6_fw658";
    public static final String OSS_IMAGE_URL = "http://cdn.example/android_55907387898237_5f72f2c38d3610391ce7ed26afb25b37.jpg";
    public static final String NIM_IMAGE_URL = "https://nim.nosdn.127.net/NTMyMzQ5NA==/bmltYV8xODMwNzM0Njg3XzE1Mjk5MDcyMTMzMTBfYzFiNzM5ZjEtMTQ5Ni00MDk3LWE3YzItZjdhYWQ4YTdmYzQz";
    public static final String ZCOOL_GIF_URL = "https://img.zcool.cn/community/01f019562f414e32f87557011f3151.gif";
    public static final String BAIDU_IMAGE_URL = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1544701102238&di=146bb40b63373b5163156fdbe0e93f25&imgtype=0&src=http%3A%2F%2Fztd00.photos.bdimg.com%2Fztd%2Fw%3D700%3Bq%3D50%2Fsign%3D174a54d32e7f9e2f70351f082f0b9819%2Ffcfaaf51f3deb48f3a9547ebf91f3a292df57803.jpg";
    public static final String OSS_IMAGE_URL_2 = "http://cdn.example/android_v352_fixer_1546935174199_3a2720dbae5de71e11348c85ccd536ff.jpg";
    public static final String OSS_IMAGE_URL_3 = "http://cdn.example/android_v352_fixer_1547001021280_722712c3e8e689ad377949a9d56a352c.jpg";
    public static final String RMZXB_IMAGE_URL = "http://www.v0p.www.rmzxb.com.cn/upload/resources/image/2016/10/09/1151437.jpeg";
    public static final String BDSTATIC_IMAGE_URL = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2213070742,3989389435&fm=26&gp=0.jpg";

    // ==================== 可变静态字段 ====================
    public static String currentCity = "";
    /**
     * The location fields start as empty strings, not null, so callers can use string methods on
     * them before any location is stored. They are public and can be written by any code.
     */
    public static String currentLongitude = "";
    public static String currentLatitude = "";
    /**
     * The references are final, so the maps cannot be replaced, but any code can add or remove
     * entries. HashMap is not synchronized and accepts null keys and values.
     */
    public static final Map<String, String> stringCache = new HashMap<>();
    public static final Map<String, Long> longCache = new HashMap<>();

    // ==================== 提示文案数组 ====================
    public static final String[] TIPS_ARRAY = {
            "当前没有对话，请注意抢单呦\n抢单成功后车主的头像会在这里显示",
            "开启抢单后平台会为您推送最新提问\n开启抢单后还可以收到车主的最新回复",
            "单次解答为30分钟，请合理安排时间\n车主会根据您的解答对服务质量进行评价",
            "每天抢单时间为早9:00至晚21:00\n晚间将停止订单推送，您好好休息"
    };
}
