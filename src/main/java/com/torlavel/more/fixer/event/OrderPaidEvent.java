/*
 * Carries a paid order's amount and reward. Both are strings, set once in the constructor and read
 * only through getters.
 */
package com.torlavel.more.fixer.event;

public class OrderPaidEvent {
    private String amount;
    private String reward;

    public OrderPaidEvent(String amount, String reward) {
        this.amount = amount;
        this.reward = reward;
    }

    public String getAmount() {
        return amount;
    }

    public String getReward() {
        return reward;
    }
}
