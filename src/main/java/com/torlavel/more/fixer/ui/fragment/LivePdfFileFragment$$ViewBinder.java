/*
 * Binds LivePdfFileFragment's four required views by id into vgEmpty, pdfView, tvPage and tv_see,
 * and routes clicks on tv_see to the fragment's onViewClicked; unbind nulls the four fields but
 * leaves the click listener on the view.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class LivePdfFileFragment$$ViewBinder<T extends com.torlavel.more.fixer.ui.fragment.LivePdfFileFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.pdfView, "field 'pdfView'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'");
    target.tvPage = finder.castView(view, R.id.tv_page, "field 'tvPage'");
    view = finder.findRequiredView(source, R.id.tv_see, "field 'tv_see' and method 'onViewClicked'");
    target.tv_see = finder.castView(view, R.id.tv_see, "field 'tv_see'");
    // DebouncingOnClickListener drops a click that follows another within the same frame, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vgEmpty = null;
    target.pdfView = null;
    target.tvPage = null;
    target.tv_see = null;
  }
}
