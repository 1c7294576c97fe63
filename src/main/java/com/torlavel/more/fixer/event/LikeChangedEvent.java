/*
 * Immutable like flag plus a token string; isLike and isLiked return the same field, so either
 * name gives the same answer.
 */
package com.torlavel.more.fixer.event;

public class LikeChangedEvent {
    private boolean like;
    private String token;

    public LikeChangedEvent(boolean like, String token) {
        this.like = like;
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isLiked() {
        return like;
    }
}
