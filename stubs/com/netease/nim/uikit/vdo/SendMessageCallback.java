// Stand-in for the NetEase IM UI kit (nim uikit, with the app maker's vdo additions): only the members the app calls.
package com.netease.nim.uikit.vdo;

/** Lets the app see each text just before the open chat sends it. */
public class SendMessageCallback {
    private static final SendMessageCallback INSTANCE = new SendMessageCallback();
    private BeforeSendMessage beforeSendMessage;

    public interface BeforeSendMessage {
        void beforeSendMessage(String text);
    }

    public static SendMessageCallback getInstance() {
        return INSTANCE;
    }

    public void setBeforeSendMessage(BeforeSendMessage beforeSendMessage) {
        this.beforeSendMessage = beforeSendMessage;
    }

    public BeforeSendMessage getBeforeSendMessage() {
        return beforeSendMessage;
    }
}
