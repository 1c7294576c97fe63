/*
 * Binds CityBottomActivity's cancel and OK buttons, its options picker and its root layout, and
 * sends taps on the buttons and the root to onViewClicked. Each required view is found by id and
 * cast into the target's field, and each clickable one gets a debouncing listener. unbind nulls
 * all four fields.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class CityBottomActivity$$ViewBinder<T extends com.torlavel.more.fixer.ui.dialog.CityBottomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The picker gets no click listener here; its selection listener is installed in the
    // activity's init.
    view = finder.findRequiredView(source, R.id.pickerview, "field 'pickerView'");
    target.pickerView = finder.castView(view, R.id.pickerview, "field 'pickerView'");
    // The root layout is clickable too, so a tap outside the panel reaches the same handler, which
    // treats it like cancel.
    view = finder.findRequiredView(source, R.id.view_root, "field 'viewRoot' and method 'onViewClicked'");
    target.viewRoot = finder.castView(view, R.id.view_root, "field 'viewRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnCancel = null;
    target.btnOk = null;
    target.pickerView = null;
    target.viewRoot = null;
  }
}
