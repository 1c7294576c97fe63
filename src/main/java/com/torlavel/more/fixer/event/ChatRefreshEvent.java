/*
 * Stores a sessionId from its constructor and exposes no getter for it.
 */
package com.torlavel.more.fixer.event;

public class ChatRefreshEvent {
    private String sessionId;

    public ChatRefreshEvent(String sessionId) {
        this.sessionId = sessionId;
    }
}
