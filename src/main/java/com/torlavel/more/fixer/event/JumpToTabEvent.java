/*
 * Carries one tabKey string fixed at construction and exposed read-only.
 */
package com.torlavel.more.fixer.event;

public class JumpToTabEvent {
    private String tabKey;

    public JumpToTabEvent(String tabKey) {
        this.tabKey = tabKey;
    }

    public String getTabKey() {
        return tabKey;
    }
}
