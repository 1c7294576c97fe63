/*
 * Connects AskCarMoreInfoDialog to its layout. It stores two edit fields and two text buttons in
 * the dialog's fields and gives all four a debounced click listener that calls onViewClicked.
 * onViewClicked has cases only for the two buttons, so clicks on the edit fields end there.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class AskCarMoreInfoDialog$$ViewBinder<T extends AskCarMoreInfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed with each lookup appears in the error that findRequiredView raises when the
    // id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.edt_car_long, "field 'edtCarLong' and method 'onViewClicked'");
    target.edtCarLong = finder.castView(view, R.id.edt_car_long, "field 'edtCarLong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_car_age, "field 'edtCarAge' and method 'onViewClicked'");
    target.edtCarAge = finder.castView(view, R.id.edt_car_age, "field 'edtCarAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok1, "field 'tvOk1' and method 'onViewClicked'");
    target.tvOk1 = finder.castView(view, R.id.tv_ok1, "field 'tvOk1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok2, "field 'tvOk2' and method 'onViewClicked'");
    target.tvOk2 = finder.castView(view, R.id.tv_ok2, "field 'tvOk2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all four references assigned in bind.
   */
  @Override public void unbind(T target) {
    target.edtCarLong = null;
    target.edtCarAge = null;
    target.tvOk1 = null;
    target.tvOk2 = null;
  }
}
