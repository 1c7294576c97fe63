/*
 * Immutable pair of an imId and an order number; the constructor takes imId first, so swapping the
 * two string arguments silently mixes them.
 */
package com.torlavel.more.fixer.event;

public class ChatEnterEvent {
    private String imId;
    private String orderNumber;

    public ChatEnterEvent(String imId, String orderNumber) {
        this.imId = imId;
        this.orderNumber = orderNumber;
    }

    public String getImId() {
        return imId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
