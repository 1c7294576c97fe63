// Stand-in for the NetEase IM UI kit (nim uikit, with the app maker's vdo additions): only the members the app calls.
package com.netease.nim.uikit.vdo;

/** EventBus event: a picture in a message list was tapped; the id is the message's "msgId" extension. */
public class OrderDetailPicClickEvent {
    private final String messageId;

    public OrderDetailPicClickEvent(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }
}
