/*
 * String helpers for URLs used in the app. One masks query punctuation, and several read on/off
 * switches from the URL text. appendToken and removeToken insert, replace or strip a "token"
 * parameter whose value is the logged-in user's uid from UserUtil. The switch checks match plain
 * substrings such as "isRefresh=0" anywhere in the URL, not parsed parameters. runUrlTokenTest
 * logs appendToken's output for a fixed list of URLs.
 */
package com.torlavel.more.fixer.util;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

import java.util.regex.Pattern;

/**
 * url相关工具类
 *
 */
public class UrlUtils {
    /**
     * The three token forms appendToken looks for; "?&token=" is also what it writes when it
     * replaces a token that directly follows "?".
     */
    private static final String TOKEN_PARAM_QUESTION_AMP = "?&token=";
    private static final String TOKEN_PARAM_QUESTION = "?token=";
    private static final String TOKEN_PARAM_AMP = "&token=";

    /**
     * 去掉url中的特殊值
     */
    public static String sanitizeUrl(String url) {
        // Null or empty input gives an empty result.
        String newUrl = StringUtils.isEmpty(url) ? "" : url;
        try {
            if (newUrl.contains("?") || newUrl.contains("&") || newUrl.contains("=")) {
                // Replaces "?" with a full-width question mark and both "&" and "=" with spaces,
                // so "a?b=1&c=2" becomes "a？b 1 c 2".
                newUrl = newUrl.replaceAll("\\?", "？")
                        .replaceAll("&", " ")
                        .replaceAll("=", " ");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return newUrl;
    }

    /**
     * 在url中添加token，已添加过的会覆盖
     */
    public static String appendToken(String url) {
        String newUrl = StringUtils.isEmpty(url) ? "" : url;
        // Surrounding whitespace is dropped before any matching.
        if (StringUtils.isNotEmpty(newUrl)) newUrl = newUrl.trim();
        // When no one is logged in, the URL comes back trimmed and otherwise unchanged.
        if (UserUtil.isLogin()) {
            if (newUrl.contains(TOKEN_PARAM_AMP)
                    || newUrl.contains(TOKEN_PARAM_QUESTION)
                    || newUrl.contains(TOKEN_PARAM_QUESTION_AMP)) {//已包含token参数
                String questionTokenPattern = "";
                String ampTokenPattern = "";
                // Splits the untrimmed url, not newUrl, on "?", so only the text between the first
                // and second "?" is scanned. If "token" appears more than once, the last one found
                // wins. Its value is quoted, so regex characters in it match literally.
                String[] params = url.split("\\?");
                if (params.length > 1) {
                    String paramStr = params[1];
                    if (StringUtils.isNotEmpty(paramStr)) {
                        String[] paramKeyValues = paramStr.split("&");
                        if (paramKeyValues != null) {
                            questionTokenPattern = "";
                            ampTokenPattern = "";
                            for (int i = 0; i < paramKeyValues.length; i++) {
                                // A pair like "token=" splits into one element, so its value is
                                // taken as empty.
                                String[] paramKeyValue = paramKeyValues[i].split("=");
                                if (paramKeyValue != null) {
                                    String key = paramKeyValue[0];
                                    String value = paramKeyValue.length == 2 ? paramKeyValue[1] : "";
                                    if (StringUtils.isNotEmpty(key) && key.equals("token")) {
                                        questionTokenPattern = "\\?" + key + "=" + Pattern.quote(value);
                                        ampTokenPattern = "&" + key + "=" + Pattern.quote(value);
                                    }
                                }
                            }
                        }
                    }
                }
                // Both patterns are set together and stay empty when no token key was found,
                // leaving the URL unchanged. With uid 42, "?a=b&token=ccc" becomes
                // "?a=b&token=42", and "?token=aaa" becomes "?&token=42".
                if (StringUtils.isNotEmpty(questionTokenPattern)
                        && StringUtils.isNotEmpty(ampTokenPattern)) {
                    newUrl = newUrl.replaceAll(ampTokenPattern, TOKEN_PARAM_AMP + UserUtil.getUid())
                            .replaceAll(questionTokenPattern, TOKEN_PARAM_QUESTION_AMP + UserUtil.getUid());
                }
            } else {//未包含token参数
                if (StringUtils.isNotEmpty(newUrl) && !newUrl.contains("?")) {
                    newUrl += "?";
                }
                newUrl += TOKEN_PARAM_AMP + UserUtil.getUid();
            }
        }
        return newUrl;
    }

    /**
     * 如果包含自身token,则去掉
     */
    public static String removeToken(String url) {
        String newUrl = StringUtils.isEmpty(url) ? "" : url;
        newUrl = newUrl.trim();
        // Strips every "&token=" followed by the current uid; a token after "?" or one holding
        // another value is kept.
        if (newUrl.contains(TOKEN_PARAM_AMP) && UserUtil.isLogin()) {//已包含token参数
            newUrl = newUrl.replaceAll(TOKEN_PARAM_AMP + UserUtil.getUid(), "");
        }
        return newUrl;
    }

    /**
     * 是否支持刷新
     */
    public static boolean shouldRefresh(String url) {
        // An empty URL allows refresh; only the literal text "isRefresh=0" anywhere in the string
        // turns it off.
        if (StringUtils.isEmpty(url)) {
            return true;
        } else {
            return !url.contains("isRefresh=0");
        }
    }

    /**
     * 是否用标题栏分享
     */
    public static boolean shouldShowTitleShare(String url) {
        if (StringUtils.isEmpty(url)) {
            return true;
        } else {
            return !url.contains("isTitleShare=0");
        }
    }

    /**
     * 是否需要替换token
     */
    public static boolean shouldReplaceToken(String url) {
        if (StringUtils.isEmpty(url)) {
            return true;
        }
        // Returns false only when the URL contains "isReplaceToken=0" and a user is logged in;
        // empty URLs and logged-out users get true.
        return !url.contains("isReplaceToken=0") || !UserUtil.isLogin();
    }

    /**
     * 是否需要添加token
     */
    public static boolean shouldAppendToken(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        } else {
            // Appending needs an explicit "isAppendToken=1" and a logged-in user; empty URLs get
            // false.
            return url.contains("isAppendToken=1") && UserUtil.isLogin();
        }
    }

    /**
     * 针对添加token的测试用例
     */
    public static void runUrlTokenTest() {
        // Covers a bare path, empty and filled tokens after "?" or "?&", tokens after other
        // parameters, keys that merely end in "token", and the current uid already present.
        String[] testUrls = {
                "http://app.example/about",
                "http://app.example/about?",
                "http://app.example/about?token=",
                "http://app.example/about?token=aaa",

                "http://app.example/about?&token=",
                "http://app.example/about?&token=bbb",

                "http://app.example/about?a=b",
                "http://app.example/about?a=b&token=",
                "http://app.example/about?a=b&token=ccc",
                "http://app.example/about?a=b&token=" + UserUtil.getUid(),
                "http://app.example/about?a=b&token=ddd&othertoken=eee",
                "http://app.example/about?&othertoken=eee&token=ddd",
                "http://app.example/about?othertoken=eee&token=ddd",

                "http://app.example/about?&a=b",
                "http://app.example/about?&a=b&token=xxx&c=d",

                "http://app.example/about?&a=b&token=&c=d",
                "http://app.example/about?&a=b&token=&othertoken=&c=d",
                "http://app.example/about?&a=b&token=&othertoken=a&c=d",
                "http://app.example/about?&a=b&token=a&othertoken=&c=d",
                "http://app.example/about?&a=b&token=a&othertoken=a&c=d",

        };
        for (String url : testUrls) {
            // Only logs each old and new URL pair; nothing is compared or asserted.
            MyLogV2.d_temp("oldUrl=" + url + "，，，，，newUrl=" + UrlUtils.appendToken(url));
        }
    }
}
