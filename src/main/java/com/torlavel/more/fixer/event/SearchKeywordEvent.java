/*
 * Carries one search keyword string, set once in the constructor.
 */
package com.torlavel.more.fixer.event;

public class SearchKeywordEvent {
    private String keyword;

    public SearchKeywordEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
