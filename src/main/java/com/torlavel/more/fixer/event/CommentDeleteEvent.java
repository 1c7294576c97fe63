/*
 * Immutable triple of pid, rid and currentId strings, passed to the constructor in that order and
 * each exposed by its own getter.
 */
package com.torlavel.more.fixer.event;

public class CommentDeleteEvent {
    private String pid;
    private String rid;
    private String currentId;

    public CommentDeleteEvent(String pid, String rid, String currentId) {
        this.pid = pid;
        this.rid = rid;
        this.currentId = currentId;
    }

    public String getPid() {
        return pid;
    }

    public String getRid() {
        return rid;
    }

    public String getCurrentId() {
        return currentId;
    }
}
