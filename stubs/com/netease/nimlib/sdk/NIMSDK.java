// Stand-in for the NetEase IM SDK (nimlib): a local, in-memory replacement with only the members the app calls.
package com.netease.nimlib.sdk;

import android.content.Intent;

import com.netease.nimlib.sdk.mixpush.MixPushService;

public final class NIMSDK {
    /** No third-party push reaches the stand-in, so no intent is an FCM one. */
    private static final MixPushService MIX_PUSH = new MixPushService() {
        @Override
        public boolean isFCMIntent(Intent intent) {
            return false;
        }

        @Override
        public String parseFCMPayload(Intent intent) {
            return null;
        }
    };

    private NIMSDK() {
    }

    public static MixPushService getMixPushService() {
        return MIX_PUSH;
    }
}
