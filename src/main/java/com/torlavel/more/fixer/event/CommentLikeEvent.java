/*
 * Pairs a like flag with the ChasingCarCommentCreateBean it applies to, both fixed at
 * construction.
 */
package com.torlavel.more.fixer.event;

import com.torlavel.more.fixer.bean.ChasingCarCommentCreateBean;

public class CommentLikeEvent {
    private boolean like;
    private ChasingCarCommentCreateBean comment;

    public CommentLikeEvent(boolean like, ChasingCarCommentCreateBean comment) {
        this.like = like;
        this.comment = comment;
    }

    public boolean isLike() {
        return like;
    }

    /**
     * Same value as isLike; getComment, getCommentBean and getBean below likewise all return the
     * one stored comment, so any name gives identical results.
     */
    public boolean isLiked() {
        return like;
    }

    public ChasingCarCommentCreateBean getComment() {
        return comment;
    }

    public ChasingCarCommentCreateBean getCommentBean() {
        return comment;
    }

    public ChasingCarCommentCreateBean getBean() {
        return comment;
    }
}
