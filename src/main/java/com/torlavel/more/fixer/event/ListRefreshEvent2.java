/*
 * Flags are protected and never set here, so both read false unless a subclass or same-package
 * code assigns them; shouldScrollToTop equals isScrollToTop.
 */
package com.torlavel.more.fixer.event;

public class ListRefreshEvent2 {
    protected boolean refresh;
    protected boolean scrollToTop;

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isScrollToTop() {
        return scrollToTop;
    }

    public boolean shouldScrollToTop() {
        return scrollToTop;
    }
}
