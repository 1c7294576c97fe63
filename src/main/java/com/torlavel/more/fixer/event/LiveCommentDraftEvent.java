/*
 * Carries one content string set by the constructor, with a getter only.
 */
package com.torlavel.more.fixer.event;

public class LiveCommentDraftEvent {
    private String content;

    public LiveCommentDraftEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
