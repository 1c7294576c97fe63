/*
 * Immutable pair of a liveId and a comment string, taken by the constructor in that order with no
 * null checks.
 */
package com.torlavel.more.fixer.event;

public class LiveCommentSendEvent {
    private String liveId;
    private String comment;

    public LiveCommentSendEvent(String liveId, String comment) {
        this.liveId = liveId;
        this.comment = comment;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getComment() {
        return comment;
    }
}
