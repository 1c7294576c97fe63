/*
 * Immutable pair of an order number and a summary string, both fixed by the constructor with no
 * checks, so either can be null.
 */
package com.torlavel.more.fixer.event;

public class AnswerSubmittedEvent {
    private String orderNumber;
    private String summary;

    public AnswerSubmittedEvent(String orderNumber, String summary) {
        this.orderNumber = orderNumber;
        this.summary = summary;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getSummary() {
        return summary;
    }
}
