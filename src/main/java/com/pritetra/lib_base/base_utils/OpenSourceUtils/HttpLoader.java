package com.pritetra.lib_base.base_utils.OpenSourceUtils;

import com.vdolrm.lrmutils.OpenSourceUtils.net.http.OSIHttpLoaderCallBack;
import com.vdolrm.lrmutils.OpenSourceUtils.net.http.okhttp.OkHttpClientManager;

import java.util.Map;

/**
 * The models' HTTP access: GET and form POST with the app's User-Agent and signature headers.
 * The answer, parsed into the callback's bean type, comes to the callback on the main thread.
 */
public class HttpLoader {

    public void getAsync(String tag, String url, OSIHttpLoaderCallBack callBack, String userAgent, Map<String, String> headers) {
        OkHttpClientManager.getAsync(tag, url, callBack, userAgent, headers);
    }

    public void postAsync(String tag, String url, OSIHttpLoaderCallBack callBack, Map<String, String> params, String userAgent, Map<String, String> headers) {
        OkHttpClientManager.postAsync(tag, url, callBack, params, userAgent, headers);
    }
}
