/*
 * Carries one id string, set once in the constructor and readable only.
 */
package com.torlavel.more.fixer.event;

public class AnswerEvent {
    private String id;

    public AnswerEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
