package com.torlavel.more.fixer.widght;

import android.view.View;

/**
 * A tab of {@link TabLayout} as its selection listener {@link c} sees it.
 */
public class f {
    private final android.support.design.widget.TabLayout.Tab tab;

    f(android.support.design.widget.TabLayout.Tab tab) {
        this.tab = tab;
    }

    /**
     * Sets the tab's custom view from a layout.
     */
    public f a(int layoutResId) {
        tab.setCustomView(layoutResId);
        return this;
    }

    /**
     * The tab's custom view, or null.
     */
    public View b() {
        return tab.getCustomView();
    }
}
