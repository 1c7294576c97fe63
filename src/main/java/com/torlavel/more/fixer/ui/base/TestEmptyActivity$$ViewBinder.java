/*
 * Binds the activity's three view fields to views in its layout by resource id, and clears them
 * again on unbind. Each field must exist in the layout and match the field's declared type.
 */
package com.torlavel.more.fixer.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class TestEmptyActivity$$ViewBinder<T extends com.torlavel.more.fixer.ui.base.TestEmptyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup first finds the view by id in the source and then casts it to the field's type.
    // The quoted text names the field in any error that is reported.
    view = finder.findRequiredView(source, R.id.emptylayout, "field 'emptylayout'");
    target.emptylayout = finder.castView(view, R.id.emptylayout, "field 'emptylayout'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the activity's references to its views once it is unbound.
    target.emptylayout = null;
    target.lv = null;
    target.webview = null;
  }
}
