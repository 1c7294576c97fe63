/*
 * Immutable holder of one answer string fixed at construction; the constructor stores null without
 * complaint.
 */
package com.torlavel.more.fixer.event;

public class AnswerChangedEvent {
    private String answer;

    public AnswerChangedEvent(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }
}
