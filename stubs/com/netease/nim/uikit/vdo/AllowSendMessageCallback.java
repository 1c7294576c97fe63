// Stand-in for the NetEase IM UI kit (nim uikit, with the app maker's vdo additions): only the members the app calls.
package com.netease.nim.uikit.vdo;

/** Lets the app say whether the open chat may send now (asked before each send). */
public class AllowSendMessageCallback {
    private static final AllowSendMessageCallback INSTANCE = new AllowSendMessageCallback();
    private AllowSendMessage allowSendMessage;

    public interface AllowSendMessage {
        boolean allowSendMessage();

        boolean checkIamFixer();
    }

    public static AllowSendMessageCallback getInstance() {
        return INSTANCE;
    }

    public void setAllowSendMessage(AllowSendMessage allowSendMessage) {
        this.allowSendMessage = allowSendMessage;
    }

    public AllowSendMessage getAllowSendMessage() {
        return allowSendMessage;
    }
}
