/*
 * Immutable record of a submitted comment: content, pid, rid, replyTo and a newComment flag, given
 * to the constructor in that order.
 */
package com.torlavel.more.fixer.event;

public class CommentSubmitEvent {
    private String content;
    private String pid;
    private String rid;
    private String replyTo;
    private boolean newComment;

    public CommentSubmitEvent(String content, String pid, String rid, String replyTo, boolean newComment) {
        this.content = content;
        this.pid = pid;
        this.rid = rid;
        this.replyTo = replyTo;
        this.newComment = newComment;
    }

    public String getContent() {
        return content;
    }

    public String getPid() {
        return pid;
    }

    public String getRid() {
        return rid;
    }

    public String getReplyTo() {
        return replyTo;
    }

    /**
     * getReplyUserId and getTag both return replyTo, the same string as getReplyTo.
     */
    public String getReplyUserId() {
        return replyTo;
    }

    public String getTag() {
        return replyTo;
    }

    public boolean isNewComment() {
        return newComment;
    }

    /**
     * isReplyArticle and isRootComment both return the newComment flag, so all three boolean
     * getters always agree.
     */
    public boolean isReplyArticle() {
        return newComment;
    }

    public boolean isRootComment() {
        return newComment;
    }
}
