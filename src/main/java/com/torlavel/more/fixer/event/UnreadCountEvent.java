package com.torlavel.more.fixer.event;

public class UnreadCountEvent {
    private int count;

    public int getCount() {
        return count;
    }
}
