// Stand-in for the NetEase IM UI kit (nim uikit, with the app maker's vdo additions): only the members the app calls.
package com.netease.nim.uikit.vdo;

/** EventBus event: the order (and so the consult) of a chat has ended. */
public class OrderEndEvent {
    private final String account;
    private final String orderNum;
    private final String type;
    private final String content;

    public OrderEndEvent(String account, String orderNum, String type, String content) {
        this.account = account;
        this.orderNum = orderNum;
        this.type = type;
        this.content = content;
    }

    public String getAccount() {
        return account;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getContent() {
        return content;
    }
}
