/*
 * Carries the text of a won prize, set once at construction.
 */
package com.torlavel.more.fixer.event;

public class PrizeWonEvent {
    private String prize;

    public PrizeWonEvent(String prize) {
        this.prize = prize;
    }

    public String getPrize() {
        return prize;
    }
}
