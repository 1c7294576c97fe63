/*
 * Sends sign-in, read and share calls to the integral endpoints under Constant.url_domain, each
 * wrapped in a BaseNetModelImpl subclass whose receiveData fires one async GET through httpLoader.
 * Each call builds a string map from its positional params and signs it into request headers with
 * RubyValidateUtil.mergeSignHeaders; when the map has entries, it is also merged into the URL with
 * mergeHeadersByGet. The callback runs the base onResponse, then checkResponseIsNotNull, and on
 * code 200 reports true to the listener under the caller's requestId; any other code goes to
 * showEmessage instead.
 */
package com.torlavel.more.fixer.api;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.pritetra.lib_base.base_mvp.BaseNetModelImpl;
import com.pritetra.lib_base.base_mvp.listener.OnIOSHttpLoaderCallBackImpl;
import com.pritetra.lib_base.base_mvp.listener.OnNetLoadedListener;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.RubyValidateUtil;
import com.pritetra.lib_base.base_utils.UserAgentUtil;

import java.util.HashMap;

public class IntegralApi {
    /**
     * The endpoint constants are package-private and end in "?"; loginUrl is requested exactly as
     * built, while readUrl and shareUrl first pass through mergeHeadersByGet with the request map.
     */
    static final String loginUrl = Constant.url_domain + "c/s.integral.login?";
    static final String readUrl = Constant.url_domain + "c/s.integral.read?";

    public static final String typeCode14 = "14";
    public static final String typeCode15 = "15";
    public static final String typeCode16 = "16";
    public static final String typeCode17 = "17";
    public static final String typeCode18 = "18";
    public static final String typeCode40 = "40";
    public static final String typeCode41 = "41";
    public static final String typeCode42 = "42";

    public static final String typeCode43 = "43";
    public static final String typeCode44 = "44";

    public static final String typeCode45 = "45";

    public static final String typeCode46 = "46";
    public static final String typeCode50 = "50";
    static final String shareUrl = Constant.url_domain + "c/s.integral.share?";


    /**
     * Uses none of its params, so any values passed to receiveData are ignored.
     */
    public static class SignInExperienceRequest extends BaseNetModelImpl {
        public SignInExperienceRequest(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestId, String... params) {
            // The map stays empty, so the GET goes to loginUrl with no added query and the sign
            // headers are computed over no fields.
            HashMap<String, String> parmas = new HashMap<>();
            httpLoader.getAsync("添加经验-每日签到-新", loginUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                @Override
                public void onResponse(String urlkey, String call, BaseBean response) {
                    super.onResponse(urlkey, call, response);
                    if (checkResponseIsNotNull(response)) {
                        int code = response.getCode();
                        if (code == 200) {
                            // requestId is final so the anonymous callback can capture it; the
                            // listener gets back the same id it was called with, plus true, and no
                            // response data.
                            SignInExperienceRequest.this.listener.onSuccess(requestId, true);
                        } else {
                            showEmessage(response);
                            return;
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(parmas));
        }
    }


    public static class ReadExperienceRequest extends BaseNetModelImpl {
        public ReadExperienceRequest(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestId, String... params) {
            HashMap<String, String> parmas = new HashMap<>();
            // params must hold at least one value: params[0] is sent as "type" in both the query
            // and the signed headers, and an empty varargs call throws
            // ArrayIndexOutOfBoundsException before any request is made.
            parmas.put("type", params[0]);
            String url = RubyValidateUtil.mergeHeadersByGet(readUrl, parmas);
            httpLoader.getAsync("添加经验-每日阅读", url, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                @Override
                public void onResponse(String urlkey, String call, BaseBean response) {
                    super.onResponse(urlkey, call, response);
                    if (checkResponseIsNotNull(response)) {
                        int code = response.getCode();
                        if (code == 200) {
                            ReadExperienceRequest.this.listener.onSuccess(requestId, true);
                        } else {
                            showEmessage(response);
                            return;
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(parmas));
        }
    }


    public static class ShareExperienceRequest extends BaseNetModelImpl {
        public ShareExperienceRequest(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestId, String... params) {
            HashMap<String, String> parmas = new HashMap<>();
            // Needs two params: params[0] becomes "type" and params[1] becomes "id"; with fewer,
            // the array access throws before anything is sent.
            parmas.put("type", params[0]);
            parmas.put("id", params[1]);
            String url = RubyValidateUtil.mergeHeadersByGet(shareUrl, parmas);
            httpLoader.getAsync("添加经验-每日分享", url, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                @Override
                public void onResponse(String urlkey, String call, BaseBean response) {
                    super.onResponse(urlkey, call, response);
                    if (checkResponseIsNotNull(response)) {
                        int code = response.getCode();
                        if (code == 200) {
                            ShareExperienceRequest.this.listener.onSuccess(requestId, true);
                        } else {
                            // A non-200 code produces no listener callback here; only showEmessage
                            // sees the response.
                            showEmessage(response);
                            return;
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(parmas));
        }
    }
}
