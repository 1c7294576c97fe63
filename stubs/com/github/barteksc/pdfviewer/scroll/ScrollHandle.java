// Replacement for the barteksc PDF viewer: the scroll handle a PDFView places on itself and keeps up to date.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    /** Position of the view in the document, 0 (top) to 1 (bottom). */
    void setScroll(float position);

    void setupLayout(PDFView pdfView);

    void destroyLayout();

    /** One-based number of the page shown. */
    void setPageNum(int pageNum);

    boolean shown();

    void show();

    void hide();

    void hideDelayed();
}
