/*
 * Pairs an order number with whether the attempt on that order succeeded.
 */
package com.torlavel.more.fixer.event;

public class RobOrderResultEvent {
    private String orderNumber;
    private boolean success;

    public RobOrderResultEvent(String orderNumber, boolean success) {
        this.orderNumber = orderNumber;
        this.success = success;
    }
}
