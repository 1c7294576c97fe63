/*
 * Holds one int count set by the constructor; no range check is made.
 */
package com.torlavel.more.fixer.event;

public class CommentCountEvent {
    private int count;

    public CommentCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
