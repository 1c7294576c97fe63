/*
 * Carries one content string fixed at construction, with a getter only.
 */
package com.torlavel.more.fixer.event;

public class CommentContentEvent {
    private String content;

    public CommentContentEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
