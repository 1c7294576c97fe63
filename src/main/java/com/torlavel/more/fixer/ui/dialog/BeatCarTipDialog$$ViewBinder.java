/*
 * Connects a BeatCarTipDialog's title and two button text views to the layout, and sends taps on
 * both buttons to its onClick. bind finds each id with findRequiredView, casts the view into the
 * target's field and, for the buttons, attaches a debouncing click listener. unbind nulls the same
 * three fields so the target stops holding the views.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class BeatCarTipDialog$$ViewBinder<T extends com.torlavel.more.fixer.ui.dialog.BeatCarTipDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ok1, "field 'tvOk1' and method 'onClick'");
    target.tvOk1 = finder.castView(view, R.id.tv_ok1, "field 'tvOk1'");
    // Both buttons share one handler, and onClick tells them apart only by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok2, "field 'tvOk2' and method 'onClick'");
    target.tvOk2 = finder.castView(view, R.id.tv_ok2, "field 'tvOk2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvOk1 = null;
    target.tvOk2 = null;
  }
}
