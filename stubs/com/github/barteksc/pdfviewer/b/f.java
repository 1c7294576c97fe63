// Replacement for the barteksc PDF viewer: `b.f` is the shrunk name of listener.OnPageChangeListener; `a` = onPageChanged.
package com.github.barteksc.pdfviewer.b;

public interface f {
    void a(int page, int pageCount);
}
