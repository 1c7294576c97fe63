package com.pritetra.lib_base.base_utils;

import com.pritetra.lib_base.base_business.UserUtil;
import com.vdolrm.lrmutils.OtherUtils.Md5Util;
import com.vdolrm.lrmutils.OtherUtils.VersionUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds GET urls and the signature headers sent with every request.
 * Headers: channel, version, sid (the logged-in user's id, "" when logged out), timestamp (seconds)
 * and sign = md5 of the sorted "k=v&" pairs followed by the timestamp.
 */
public class RubyValidateUtil {

    /** url (ending in "?") followed by the url-encoded parameters in key order. */
    public static String mergeHeadersByGet(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        if (params == null || params.isEmpty()) return sb.toString();
        if (sb.indexOf("?") < 0) {
            sb.append('?');
        } else if (sb.charAt(sb.length() - 1) != '?' && sb.charAt(sb.length() - 1) != '&') {
            sb.append('&');
        }
        boolean first = true;
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!first) sb.append('&');
            first = false;
            sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    /** The signature headers for a request with these parameters. */
    public static Map<String, String> mergeSignHeaders(Map<String, String> params) {
        String channel = "unknown";
        String version = "";
        try {
            channel = ChannelUtil.getUmengChannel(UIUtils.getContext());
            version = VersionUtil.getVersion(UIUtils.getContext());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        String sid = UserUtil.getUid();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue()).append('&');
            }
        }
        sb.append(timestamp);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("channel", channel == null ? "unknown" : channel);
        headers.put("version", version == null ? "" : version);
        headers.put("sid", sid == null ? "" : sid);
        headers.put("timestamp", timestamp);
        headers.put("sign", Md5Util.getMD5(sb.toString()));
        return headers;
    }

    /** Signature of a verification-code request: md5 of secret, mobile number and channel. */
    public static String getVerCodeSign(String sec, String mobile, String channel) {
        return Md5Util.getMD5((sec == null ? "" : sec) + (mobile == null ? "" : mobile) + (channel == null ? "" : channel));
    }

    private static String encode(String s) {
        if (s == null) return "";
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
