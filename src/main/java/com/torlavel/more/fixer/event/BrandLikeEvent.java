/*
 * Immutable pair of a like flag and an id; the constructor takes the flag first, then the id.
 */
package com.torlavel.more.fixer.event;

public class BrandLikeEvent {
    private boolean like;
    private String id;

    public BrandLikeEvent(boolean like, String id) {
        this.like = like;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isLike() {
        return like;
    }
}
