/*
 * Event that names an order by its number, read through getNumber.
 */
package com.torlavel.more.fixer.event;

public class OrderCountDownEndEvent {
    private String number;

    public String getNumber() {
        return number;
    }
}
