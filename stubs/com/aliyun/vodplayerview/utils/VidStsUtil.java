// Stand-in for the Aliyun player view module: holds the listener type of an STS token request.
package com.aliyun.vodplayerview.utils;

public final class VidStsUtil {
    private VidStsUtil() {
    }

    public interface OnStsResultListener {
        void onSuccess(String vid, String akid, String akSecret, String token);

        void onFail();
    }
}
