/*
 * Binds the PDF screen to LivePdfFileFragment: an empty-state layout, a PDFView, a page-number
 * text view and a tappable text view. Taps on tv_see are debounced and forwarded to onViewClicked.
 * unbind nulls the four fields, detaches that listener and throws if called twice.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.torlavel.more.fixer.R;

public class LivePdfFileFragment_ViewBinding implements Unbinder {
  private LivePdfFileFragment fragment;

  /**
   * Held so unbind can detach the listener after the fragment's tv_see has already been set to
   * null.
   */
  private View seeView;

  @UiThread
  public LivePdfFileFragment_ViewBinding(final LivePdfFileFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    fragment.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    fragment.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    fragment.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    // Found once and then cast, so the same view serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tv_see' and method 'onViewClicked'");
    fragment.tv_see = Utils.castView(view, R.id.tv_see, "field 'tv_see'", TextView.class);
    seeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePdfFileFragment target = this.fragment;
    // The null target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.vgEmpty = null;
    target.pdfView = null;
    target.tvPage = null;
    target.tv_see = null;

    seeView.setOnClickListener(null);
    seeView = null;
  }
}
