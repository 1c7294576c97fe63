package com.torlavel.more.fixer.event;

/**
 * Posted by a double tap on a main tab; the tab's lists hear it as a ListRefreshEvent2 and go
 * back to the top.
 */
public class TabRefreshEvent extends ListRefreshEvent2 {
    private int tab;

    public TabRefreshEvent(int tab) {
        this.tab = tab;
        refresh = true;
        scrollToTop = true;
    }
}
