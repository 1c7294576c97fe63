/*
 * Carries one order number string, fixed at construction and exposed read-only.
 */
package com.torlavel.more.fixer.event;

public class AppealResultEvent {
    private String orderNumber;

    public AppealResultEvent(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
