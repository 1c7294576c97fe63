/*
 * Sends analytics events. Each tracking method builds a fresh parameter map with buildBaseParams,
 * adds its own string fields, and passes the map with a literal event id to
 * AnalyticsHelper.reportEvent. buildBaseParams always seeds "mytime" with the hour stamp from
 * getHourStamp and "sid" with UserUtil.getUid(). Any method that puts its own "sid" therefore
 * replaces the logged-in id for that one event. The shared instance comes from getInstance and
 * holds no per-event state, so calls need no setup step and can come in any order.
 */
package com.torlavel.more.fixer.util;

import android.content.Context;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_utils.ChannelUtil;
import com.pritetra.lib_base.base_utils.IpUtil;
import com.pritetra.lib_base.base_utils.MacUtil;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.PhoneUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.OtherUtils.VersionUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Apart from the singleton reference, each call's data lives only in the map that call creates.
 * Concurrent calls therefore share nothing inside this class.
 */
public class BbsTracker {

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private BbsTracker() {

    }

    /**
     * Created on the first getInstance call and never reset in this class.
     */
    private static BbsTracker instance;

    /**
     * Creates the instance lazily. The second null check inside the lock stops a thread that
     * waited on the lock from building a second object after another thread has already set one.
     */
    public static BbsTracker getInstance() {
        if (instance == null) {
            synchronized (BbsTracker.class) {
                if (instance == null) {
                    instance = new BbsTracker();
                }
            }
        }
        return instance;
    }

    public void init(final Context context) {
    }

    /**
     * Returns a new HashMap on every call, so keys added for one event never leak into another.
     * The "" + prefix turns a null into the text "null": if getUid() returns null, "sid" holds the
     * four-letter string rather than a null value. A later put with the same key, such as "sid",
     * replaces the seeded value because HashMap.put overwrites.
     */
    private Map<String, String> buildBaseParams() {
        String time = getHourStamp();
        Map<String, String> params = new HashMap<>();
        params.put("mytime", "" + time);
        params.put("sid", "" + UserUtil.getUid());
        return params;
    }

    /**
     * The flag picks one of two fixed labels for "from": true gives the first label, false the
     * second.
     */
    public void trackFromType(Context context, boolean activity) {
        Map<String, String> params = buildBaseParams();
        params.put("from", activity ? "主动" : "被动");
        AnalyticsHelper.reportEvent(context, "BBS0001", params);
    }

    /**
     * The caller's sid overwrites the logged-in id seeded by buildBaseParams, so this event
     * carries the passed id, even when it is null.
     */
    public void trackSkillChannel(Context context, String sid, String skillChannel) {
        Map<String, String> params = buildBaseParams();
        params.put("sid", sid);
        params.put("skillchannel", skillChannel);
        AnalyticsHelper.reportEvent(context, "BBS0002", params);
    }

    /**
     * Sends only the two base keys. Every method below that adds no keys of its own follows the
     * same shape with a different event id.
     */
    public void trackListView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0003", params);
    }

    /**
     * The passed sid replaces the seeded one, as in trackSkillChannel.
     */
    public void trackSidView(Context context, String sid) {
        Map<String, String> params = buildBaseParams();
        params.put("sid", sid);
        AnalyticsHelper.reportEvent(context, "BBS0004", params);
    }

    /**
     * Arguments are stored exactly as given. A null argument becomes a null map value, unlike the
     * base keys, which are always strings.
     */
    public void trackFromClick(Context context, String from) {
        Map<String, String> params = buildBaseParams();
        params.put("from", from);
        AnalyticsHelper.reportEvent(context, "BBS0005", params);
    }

    public void trackSearchView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0006", params);
    }

    public void trackFromSearch(Context context, String from) {
        Map<String, String> params = buildBaseParams();
        params.put("from", from);
        AnalyticsHelper.reportEvent(context, "BBS0007", params);
    }

    public void trackHomeView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0008", params);
    }

    public void trackFromShare(Context context, String from) {
        Map<String, String> params = buildBaseParams();
        params.put("from", from);
        AnalyticsHelper.reportEvent(context, "BBS0010", params);
    }

    /**
     * "from" and "type" are independent keys; passing either as null leaves that key present with
     * a null value.
     */
    public void trackTypeFrom(Context context, String from, String type) {
        Map<String, String> params = buildBaseParams();
        params.put("from", from);
        params.put("type", type);
        AnalyticsHelper.reportEvent(context, "BBS0011", params);
    }

    public void trackMineView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0012", params);
    }

    public void trackDraftView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0015", params);
    }

    public void trackReplyView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0016", params);
    }

    /**
     * Nine caller fields go in unchanged beside the base keys. "uid" is a separate key from "sid",
     * so the caller's uid does not replace the logged-in id.
     */
    public void trackCarQuestion(Context context, String from, String car, String question,
                                 String uid, String oid, String car_long, String year, String img) {
        Map<String, String> params = buildBaseParams();
        params.put("from", from);
        params.put("car", car);
        params.put("question", question);
        params.put("uid", uid);
        params.put("oid", oid);
        params.put("car_long", car_long);
		params.put("year", year);
        params.put("img", img);
        AnalyticsHelper.reportEvent(context, "BBS0018", params);
    }

    public void trackRankView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0019", params);
    }

    public void trackHelpView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0020", params);
    }

    /**
     * The order id goes under "oid", the key shared by every order-related event here, so events
     * can be joined on it.
     */
    public void trackOrderFrom(Context context, String from, String oid) {
        Map<String, String> params = buildBaseParams();
        params.put("from", from);
        params.put("oid", oid);
        AnalyticsHelper.reportEvent(context, "BBS0021", params);
    }

    public void trackOrderView(Context context, String oid) {
        Map<String, String> params = buildBaseParams();
        params.put("oid", oid);
        AnalyticsHelper.reportEvent(context, "BBS0022", params);
    }


    public void trackOrderType(Context context, String oid, String type) {
        Map<String, String> params = buildBaseParams();
        params.put("oid", oid);
        params.put("type", type);
        AnalyticsHelper.reportEvent(context, "BBS0023", params);
    }

    public void trackNoticeView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0024", params);
    }


    /**
     * Uses "type" and "text"; trackPageTypeText sends the same two keys plus "pageid".
     */
    public void trackTypeText(Context context, String type, String text) {
        Map<String, String> params = buildBaseParams();
        params.put("type", type);
        params.put("text", text);
        AnalyticsHelper.reportEvent(context, "BBS0025", params);
    }

    /**
     * ----废弃---
     */
    @Deprecated
    public void trackReplyTo(Context context, String to) {
        Map<String, String> params = buildBaseParams();
        params.put("to", to);
        AnalyticsHelper.reportEvent(context, "BBS0026", params);
    }

    /**
     * The key is written in lower case as "pageid" even though the parameter is pageId; anything
     * reading the event must use the lower-case name.
     */
    public void trackPublishTitle(Context context, String type, String text, String title, String pageId) {
        Map<String, String> params = buildBaseParams();
        params.put("type", type);
        params.put("text", text);
        params.put("title", title);
        params.put("pageid", pageId);
        AnalyticsHelper.reportEvent(context, "BBS0027", params);
    }

    public void trackReplyPage(Context context, String from, String text, String pageid) {
        Map<String, String> params = buildBaseParams();
        params.put("from", from);
        params.put("text", text);
        params.put("pageid", pageid);
        AnalyticsHelper.reportEvent(context, "BBS0031", params);
    }

    public void trackTextPage(Context context, String text, String pageid) {
        Map<String, String> params = buildBaseParams();
        params.put("text", text);
        params.put("pageid", pageid);
        AnalyticsHelper.reportEvent(context, "BBS0032", params);
    }

    /**
     * "uid" sits beside the seeded "sid", so both the caller's uid and the logged-in id reach the
     * event.
     */
    public void trackUidOrder(Context context, String from, String uid, String oid) {
        Map<String, String> params = buildBaseParams();
        params.put("from", from);
        params.put("uid", uid);
        params.put("oid", oid);
        AnalyticsHelper.reportEvent(context, "BBS0040", params);
    }

    /**
     * Only type, uid and oid are added. The sid argument is not read, so "sid" keeps the value
     * seeded by buildBaseParams.
     */
    public void trackUidTypeOrder(Context context, String type, String uid, String oid, String sid) {
        Map<String, String> params = buildBaseParams();
        params.put("type", type);
        params.put("uid", uid);
        params.put("oid", oid);
        AnalyticsHelper.reportEvent(context, "BBS0041", params);
    }

    public void trackUidOrderCreate(Context context, String uid, String oid) {
        Map<String, String> params = buildBaseParams();
        params.put("uid", uid);
        params.put("oid", oid);
        AnalyticsHelper.reportEvent(context, "BBS0042", params);
    }

    /**
     * ----废弃---
     */
    @Deprecated
    public void trackLegacyView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0050", params);
    }

    public void trackGuideView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0051", params);
    }

    /**
     * "index" is a string, so a numeric position must be converted by the caller.
     * trackIndexUrlClick and trackUrlIndex send the same two keys under other ids.
     */
    public void trackIndexUrl(Context context, String index, String url) {
        Map<String, String> params = buildBaseParams();
        params.put("index", index);
        params.put("url", url);
        AnalyticsHelper.reportEvent(context, "BBS0052", params);
    }

    public void trackTypeClick(Context context,String type) {
        Map<String, String> params = buildBaseParams();
        params.put("type", type);
        AnalyticsHelper.reportEvent(context, "BBS0053", params);
    }

    /**
     * Both "type" and "name" receive the type argument, so the two keys always hold the same value
     * in this event.
     */
    public void trackFromTypeName(Context context,String from,String type) {
        Map<String, String> params = buildBaseParams();
        params.put("from", from);
        params.put("type", type);
        params.put("name", type);
        AnalyticsHelper.reportEvent(context, "BBS0054", params);
    }

    /**
     * The caller's sid replaces the logged-in one; oid is added as given.
     */
    public void trackSidOid(Context context,String sid,String oid) {
        Map<String, String> params = buildBaseParams();
        params.put("sid", sid);
        params.put("oid", oid);
        AnalyticsHelper.reportEvent(context, "BBS0055", params);
    }

    /**
     * Writes a debug line with sid and oid through MyLogV2 before reporting. The passed sid then
     * replaces the seeded one.
     */
    public void trackQuestionSummary(Context context,String sid,String oid) {
        MyLogV2.d_general("点击问答列表技师总结　"+"sid="+sid+",oid="+oid);
        Map<String, String> params = buildBaseParams();
        params.put("sid", sid);
        params.put("oid", oid);
        AnalyticsHelper.reportEvent(context, "BBS0056", params);
    }

    /**
     * Same keys as trackSidOidFromClick, under a different event id.
     */
    public void trackSidOidFrom(Context context,String sid,String oid,String from) {
        Map<String, String> params = buildBaseParams();
        params.put("sid", sid);
        params.put("oid", oid);
        params.put("from", from);
        AnalyticsHelper.reportEvent(context, "BBS0057", params);
    }

    public void trackProfileView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0059", params);
    }

    public void trackWalletView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0060", params);
    }

    /**
     * Sends oid, question and type. The question text goes in unchanged, so its length is whatever
     * the caller passes.
     */
    public void trackQuestionType(Context context,String oid,String question, String type) {
        Map<String, String> params = buildBaseParams();
        params.put("oid", oid);
        params.put("question", question);
        params.put("type", type);
        AnalyticsHelper.reportEvent(context, "BBS0062", params);
    }

    public void trackSettingsView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0064", params);
    }

    public void trackAboutView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0079", params);
    }

    public void trackFeedbackView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0080", params);
    }

    public void trackVipView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0081", params);
    }

    public void trackCouponView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0082", params);
    }

    public void trackHistoryView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0083", params);
    }

    /**
     * The balance arrives as a string, so any number formatting is done by the caller.
     */
    public void trackBalance(Context context,String balance) {
        Map<String, String> params = buildBaseParams();
        params.put("balance", balance);
        AnalyticsHelper.reportEvent(context, "BBS0084", params);
    }

    public void trackLoginView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0090", params);
    }

    public void trackRegisterView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0091", params);
    }

    public void trackBindView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0092", params);
    }

    public void trackPayView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0093", params);
    }

    public void trackScanView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0095", params);
    }

    public void trackTypeSelect(Context context,String type) {
        Map<String, String> params = buildBaseParams();
        params.put("type",type);
        AnalyticsHelper.reportEvent(context, "BBS0096", params);
    }

    public void trackCarSelect(Context context, String car) {
        Map<String, String> params = buildBaseParams();
        params.put("car", car);
        AnalyticsHelper.reportEvent(context, "BBS0097", params);
    }

    public void trackSkillSelect(Context context, String skill) {
        Map<String, String> params = buildBaseParams();
        params.put("skill", skill);
        AnalyticsHelper.reportEvent(context, "BBS0099", params);
    }


    public void trackShareView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0101", params);
    }

    public void trackReportView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0103", params);
    }

    public void trackCollectView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0104", params);
    }

    public void trackTopView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0110", params);
    }

    /**
     * The parameter order (type, pageid, text) differs from the key order, but that has no effect
     * on the map.
     */
    public void trackPageTypeText(Context context, String type, String pageid, String text) {
        Map<String, String> params = buildBaseParams();
        params.put("type", type);
        params.put("pageid", pageid);
        params.put("text", text);
        AnalyticsHelper.reportEvent(context, "BBS0111", params);
    }

    public void trackTypeOnly(Context context, String type) {
        Map<String, String> params = buildBaseParams();
        params.put("type", type);
        AnalyticsHelper.reportEvent(context, "BBS0112", params);
    }


    public void trackBannerView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0113", params);
    }

    public void trackNewsView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0120", params);
    }

    public void trackFromOnly(Context context,String from) {
        Map<String, String> params = buildBaseParams();
        params.put("from", from);
        AnalyticsHelper.reportEvent(context, "BBS0121", params);
    }


    public void trackVideoView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0126", params);
    }

    public void trackLiveView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0127", params);
    }

    public void trackChatView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0140", params);
    }


    public void trackPageOnly(Context context,String pageid) {
        Map<String, String> params = buildBaseParams();
        params.put("pageid", pageid);
        AnalyticsHelper.reportEvent(context, "BBS0141", params);
    }

    public void trackMessageView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0146", params);
    }

    public void trackCallPage(Context context,String tel,String text,String img) {
        Map<String, String> params = buildBaseParams();
        params.put("tel", tel);
        params.put("text", text);
        params.put("img", img);
        AnalyticsHelper.reportEvent(context, "BBS0145", params);
    }

    public void trackCategoryView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0150", params);
    }

    /**
     * "cid" is also used by trackClassCid and trackCid, each under its own id.
     */
    public void trackCategoryId(Context context,String type, String cid) {
        Map<String, String> params = buildBaseParams();
        params.put("type", type);
        params.put("cid", cid);
        AnalyticsHelper.reportEvent(context, "BBS0151", params);
    }

    public void trackTypeFilter(Context context,String type) {
        Map<String, String> params = buildBaseParams();
        params.put("type", type);
        AnalyticsHelper.reportEvent(context, "BBS0152", params);
    }

    public void trackOrderListView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0160", params);
    }

    /**
     * Same single "type" key as trackTypeSelect, trackTypeClick and trackTypeOnly; only the event
     * id tells these apart.
     */
    public void trackPayTypeSelect(Context context, String type) {
        Map<String, String> params = buildBaseParams();
        params.put("type",type);
        AnalyticsHelper.reportEvent(context, "BBS0161", params);
    }

    public void trackIndexUrlClick(Context context,String index, String url) {
        Map<String, String> params = buildBaseParams();
        params.put("index", index);
        params.put("url", url);
        AnalyticsHelper.reportEvent(context, "BBS0162", params);
    }

    /**
     * "from" is the first parameter but the last put. HashMap keeps no insertion order, so the
     * order of puts never changes the map.
     */
    public void trackSidOidFromClick(Context context, String from, String sid, String oid) {
        Map<String, String> params = buildBaseParams();
        params.put("sid", sid);
        params.put("oid", oid);
        params.put("from",from);
        AnalyticsHelper.reportEvent(context, "BBS0165", params);
    }

    public void trackSidOidSum(Context context, String sum, String sid, String oid) {
        Map<String, String> params = buildBaseParams();
        params.put("sid", sid);
        params.put("oid", oid);
        params.put("sum",sum);
        AnalyticsHelper.reportEvent(context, "BBS0166", params);
    }

    /**
     * Adds "type" on top of the sum, sid and oid keys of trackSidOidSum. The caller's sid
     * overrides the seeded one.
     */
    public void trackSidOidSumType(Context context, String sum, String sid, String oid, String type) {
        Map<String, String> params = buildBaseParams();
        params.put("sid", sid);
        params.put("oid", oid);
        params.put("sum",sum);
        params.put("type",type);
        AnalyticsHelper.reportEvent(context, "BBS0167", params);
    }

    /**
     * Identical keys to trackSidOidSumType; only the event id differs.
     */
    public void trackSidOidSumTypeAlt(Context context, String sum, String sid, String oid, String type) {
        Map<String, String> params = buildBaseParams();
        params.put("sid", sid);
        params.put("oid", oid);
        params.put("sum",sum);
        params.put("type",type);
        AnalyticsHelper.reportEvent(context, "BBS0168", params);
    }

    public void trackUrl(Context context,String url) {
        Map<String, String> params = buildBaseParams();
        params.put("url", url);
        AnalyticsHelper.reportEvent(context, "BBS0171", params);
    }

    /**
     * Same single "url" key as trackUrl, under a different id.
     */
    public void trackUrlAlt(Context context, String url) {
        Map<String, String> params = buildBaseParams();
        params.put("url", url);
        AnalyticsHelper.reportEvent(context, "BBS0172", params);
    }

    /**
     * 上传已登录用户当前版本号
     */
    public void trackVersion(Context context) {
        try {
            // Returns before any map is built, so nothing is sent while logged out.
            if (UserUtil.isNotLogin()) {
                return;
            }
            Map<String, String> params = buildBaseParams();
            // Sets "sid" again from getUid(), but as the raw value rather than through "" +. A
            // null uid would therefore be stored as null here instead of the text "null".
            params.put("sid", UserUtil.getUid());
            // "v" comes from VersionUtil.getVersion here, while trackCallInfo fills the same key
            // from getVersionCode.
            params.put("v", VersionUtil.getVersion(context));
            params.put("os", "android");
            AnalyticsHelper.reportEvent(context, "BBSVersion", params);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void trackHomeEnter(Context context) {
        // Passes the base map straight through, since this event adds no keys.
        AnalyticsHelper.reportEvent(context, "BBS0200", buildBaseParams());
    }

    public void trackClass(Context context, String clazz) {
        Map<String, String> params = buildBaseParams();
        params.put("class", clazz);
        AnalyticsHelper.reportEvent(context, "BBS0201", params);
    }

    public void trackClassCid(Context context,String clazz, String cid) {
        // An empty class, as judged by StringUtils.isEmpty, is replaced with a fixed default label
        // before it is stored. trackClass does no such replacement.
        clazz = StringUtils.isEmpty(clazz)?"默认":clazz;
        Map<String, String> params = buildBaseParams();
        params.put("class", clazz);
        params.put("cid", cid);
        AnalyticsHelper.reportEvent(context, "BBS0202", params);
    }

    public void trackCid(Context context, String cid) {
        Map<String, String> params = buildBaseParams();
        params.put("cid", cid);
        AnalyticsHelper.reportEvent(context, "BBS0203", params);
    }


    public void trackSearchEnter(Context context) {
        AnalyticsHelper.reportEvent(context, "BBS0206", buildBaseParams());
    }

    public void trackSearchResult(Context context) {
        AnalyticsHelper.reportEvent(context, "BBS0207", buildBaseParams());
    }

    public void trackUrlIndex(Context context,String url,String index) {
        Map<String, String> params = buildBaseParams();
        // The two puts share one line; the event carries "url" and "index" like trackIndexUrl.
        params.put("url", url);params.put("index", index);
        AnalyticsHelper.reportEvent(context, "BBS0208", params);
    }

    public void trackCartView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0220", params);
    }

    public void trackOrderConfirm(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0230", params);
    }

    public void trackOrderPay(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0231", params);
    }

    public void trackRefundView(Context context) {
        Map<String, String> params = buildBaseParams();
        AnalyticsHelper.reportEvent(context, "BBS0260", params);
    }

    public void trackFromPage(Context context,String from) {
        Map<String, String> params = buildBaseParams();
        params.put("from", from);
        AnalyticsHelper.reportEvent(context, "BBS0280", params);
    }

    public void trackResult(Context context,String result) {
        Map<String, String> params = buildBaseParams();
        params.put("result", result);
        AnalyticsHelper.reportEvent(context, "BBS0281", params);
    }

    /**
     * Same "type" and "number" keys as trackCallInfo, but without the device fields.
     */
    public void trackTypeNumber(Context context, String type, String number) {
        Map<String, String> params = buildBaseParams();
        params.put("type",type);
        params.put("number",number);
        AnalyticsHelper.reportEvent(context, "BBS0290", params);
    }

    public void trackCallInfo(Context context,String type,String number) {
        // Each device field starts as "unknown" and keeps that value if its lookup throws. Brand
        // and model also keep it if getPhoneState returns null.
        String publish = "unknown";
        String model = "unknown";
        String chanel = "unknown";
        String ip = "unknown";
        try {
            // Brand, model and channel share one try block: if getPhoneState throws, the channel
            // lookup is skipped and stays "unknown". These lookups use UIUtils.getContext(); the
            // context argument is used only for reporting.
            PhoneUtil.PhoneBean phoneBean = PhoneUtil.getPhoneState(UIUtils.getContext());
            if (phoneBean!=null){
                publish = phoneBean.getPhonepinpai();
                model = phoneBean.getPhoneModel();
            }
            chanel = ChannelUtil.getUmengChannel(UIUtils.getContext());
        }catch (RuntimeException e){
            e.printStackTrace();
        }
        try {
            // The IP lookup has its own try block, so its failure does not discard the brand,
            // model and channel already read.
            ip = IpUtil.getIp(UIUtils.getContext());
        }catch (RuntimeException e){
            e.printStackTrace();
        }
        Map<String, String> params = buildBaseParams();
        params.put("type", type);
        params.put("number", number);
        // getIMEI and getMac are called outside any try block. A RuntimeException from either
        // leaves this method before reportEvent runs, and no event is sent.
        params.put("imei", com.pritetra.lib_base.base_utils.PhoneUtil.getIMEI(UIUtils.getContext()));
        params.put("mac",MacUtil.getMac(UIUtils.getContext()));
        params.put("ip", ip);
        // Adding "" gives the version code's decimal text; a code of 123 becomes "123".
        params.put("v", VersionUtil.getVersionCode(UIUtils.getContext())+"");
        // Always prefixed with "Android_", so a failed channel lookup reports "Android_unknown".
        params.put("skillchannel", "Android" + "_" + chanel);//渠道
        params.put("pinpai", publish);
        params.put("xinghao", model);
        // Epoch time in milliseconds, unlike the hour-level "mytime" in the base map. Calls at
        // 14:10 and 14:50 share mytime but differ here.
        params.put("timenow", System.currentTimeMillis()+"");
        AnalyticsHelper.reportEvent(context, "BBS0291", params);
    }

    public void trackPageId(Context context,String pageid) {
        Map<String, String> params = buildBaseParams();
        params.put("pageid", pageid);
        params.put("timenow", System.currentTimeMillis()+"");
        AnalyticsHelper.reportEvent(context, "BBS0292", params);
    }

    /**
     * Same keys as trackPageId, including its millisecond "timenow"; only the event id differs.
     */
    public void trackPageIdAlt(Context context, String pageid) {
        Map<String, String> params = buildBaseParams();
        params.put("pageid", pageid);
        params.put("timenow", System.currentTimeMillis()+"");
        AnalyticsHelper.reportEvent(context, "BBS0293", params);
    }

    public void trackWatchDuration(Context context, String pageid, String lengthoftime) {
        // Logs the duration with a seconds suffix. The value is never parsed, so any text passes
        // through to the event.
        MyLogV2.d_general("观看时长："+lengthoftime+"s");
        Map<String, String> params = buildBaseParams();
        params.put("pageid", pageid);
        params.put("lengthoftime", lengthoftime);
        // When logged in, "sid" is rewritten from getUid() as the raw value. When logged out, the
        // base map's "" + getUid() text stays.
        if(UserUtil.isLogin()){
            params.put("sid", UserUtil.getUid());
        }
        String imei = com.pritetra.lib_base.base_utils.PhoneUtil.getIMEI(UIUtils.getContext());
        // The IMEI is added only when it is non-empty and does not start with "Android_". For
        // example, "Android_x1" is left out, and the event then has no "imei" key at all.
        if (StringUtils.isNotEmpty(imei) && !imei.startsWith("Android_") ){
            params.put("imei", imei);
        }
        AnalyticsHelper.reportEvent(context, "BBS0294", params);
    }

    // Events of the callers below that had no method here; each reports under its own name.
    public void trackAddressCleared(Context context) {
        AnalyticsHelper.reportEvent(context, "address_cleared", buildBaseParams());
    }

    public void trackAddressSaved(Context context) {
        AnalyticsHelper.reportEvent(context, "address_saved", buildBaseParams());
    }

    public void trackAllOrdersLoad(Context context) {
        AnalyticsHelper.reportEvent(context, "all_orders_load", buildBaseParams());
    }

    /**
     * Unlike the numbered events above, these events use descriptive names. "from" is stored as
     * given, with the same base keys.
     */
    public void trackAuthClick(Context context, String from) {
        Map<String, String> params = buildBaseParams();
        params.put("from", from);
        AnalyticsHelper.reportEvent(context, "auth_click", params);
    }

    public void trackAuthHigherClick(Context context, String from) {
        Map<String, String> params = buildBaseParams();
        params.put("from", from);
        AnalyticsHelper.reportEvent(context, "auth_higher_click", params);
    }

    /**
     * Uses "source" and "id", keys that none of the numbered events use.
     */
    public void trackContentClick(Context context, String source, String id) {
        Map<String, String> params = buildBaseParams();
        params.put("source", source);
        params.put("id", id);
        AnalyticsHelper.reportEvent(context, "content_click", params);
    }

    /**
     * "title" and "id" go in unchanged; trackPublishTitle also uses "title", under a numbered id.
     */
    public void trackFixDataClick(Context context, String title, String id) {
        Map<String, String> params = buildBaseParams();
        params.put("title", title);
        params.put("id", id);
        AnalyticsHelper.reportEvent(context, "fixdata_click", params);
    }

    public void trackRequiredReadView(Context context) {
        AnalyticsHelper.reportEvent(context, "required_read_view", buildBaseParams());
    }

    public void trackToplistClick(Context context) {
        AnalyticsHelper.reportEvent(context, "toplist_click", buildBaseParams());
    }

    /**
     * Formats the current time to the hour in the default time zone, with HH as the 24-hour clock.
     * Any moment from 14:00 to 14:59 ends in " 14", so events within one hour share the stamp. A
     * new SimpleDateFormat per call means no instance of that non-thread-safe class is shared
     * between callers.
     */
    private String getHourStamp() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
        return format.format(date);
    }
}
