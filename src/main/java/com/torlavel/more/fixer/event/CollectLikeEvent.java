/*
 * Immutable snapshot of like and collect state: a flag and an int count for each, passed in the
 * order liked, likeCount, collected, collectCount.
 */
package com.torlavel.more.fixer.event;

public class CollectLikeEvent {
    private boolean liked;
    private int likeCount;
    private boolean collected;
    private int collectCount;

    /**
     * Both counts are stored as given; nothing ties a count to its flag or rejects negatives.
     */
    public CollectLikeEvent(boolean liked, int likeCount, boolean collected, int collectCount) {
        this.liked = liked;
        this.likeCount = likeCount;
        this.collected = collected;
        this.collectCount = collectCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isCollected() {
        return collected;
    }

    public int getCollectCount() {
        return collectCount;
    }
}
