// Stand-in for the NetEase IM UI kit (nim uikit, with the app maker's vdo additions): only the members the app calls.
package com.netease.nim.uikit.vdo;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public final class RemoteExtensionUtil {
    private RemoteExtensionUtil() {
    }

    /**
     * Puts the session's order number under "orderId" into the message's remote extension (the key
     * the notification handler reads). The stand-in has no use for the two flags.
     */
    public static void setRemoteExtension(IMMessage message, String orderId, boolean flag1, boolean flag2) {
        Map<String, Object> extension = message.getRemoteExtension() == null
                ? new HashMap<String, Object>() : new HashMap<>(message.getRemoteExtension());
        extension.put("orderId", orderId == null ? "" : orderId);
        message.setRemoteExtension(extension);
    }
}
