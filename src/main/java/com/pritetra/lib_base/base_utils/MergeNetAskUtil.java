/*
 * Wraps request parameters into one JSON string shaped as {"head":{...},"body":{...}}.
 * mergeNetAskMain takes uid, longitude and latitude from the map for the header that mergeHeader
 * builds, and places the remaining entries under body. Any runtime or JSON failure yields an empty
 * string.
 */
package com.pritetra.lib_base.base_utils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.vdolrm.lrmutils.OtherUtils.VersionUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MergeNetAskUtil {

    public static String mergeNetAskMain(Map<String, String> pBody) {
        try {
            String uid = pBody.get("uid");
            // This uses remove rather than get, so longitude and latitude leave the caller's map
            // and appear only in the head, while uid stays in both head and body. For example,
            // {uid=7, longitude=1.5, name=x} gives head uid 7, longitude 1.5 and an empty
            // latitude, with body {uid=7, name=x}.
            String lon = pBody.remove("longitude");
            String lat = pBody.remove("latitude");

            JSONObject headObject = mergeHeader(uid == null ? "" : uid,
                    lon == null ? "" : lon,
                    lat == null ? "" : lat);
            JSONObject bodyObject = new JSONObject(pBody);
            // If mergeHeader returned null, this throws NullPointerException, and the catch below
            // turns that into the empty-string result.
            headObject.put("body", bodyObject);

            return headObject.toString();
        } catch (RuntimeException | JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return "";
    }


    /**
     * 生成请求头，出错时返回null
     */
    private static JSONObject mergeHeader(String uid, String lon, String lat) {
        try {
            JSONObject packageNetAskObj = new JSONObject();
            JSONObject headObj = new JSONObject();
            headObj.put("uid", uid);
            headObj.put("plat", "android");
            headObj.put("st", "");

            headObj.put("ver", VersionUtil.getVersion(UIUtils.getContext()));
            headObj.put("imei", PhoneUtil.getIMEI(UIUtils.getContext()));
            // oc carries the same value as imei.
            headObj.put("oc", PhoneUtil.getIMEI(UIUtils.getContext()));
            headObj.put("longitude", lon);
            headObj.put("latitude", lat);
            packageNetAskObj.put("head", headObj);

            return packageNetAskObj;
        } catch (RuntimeException | JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return null;
    }
}
