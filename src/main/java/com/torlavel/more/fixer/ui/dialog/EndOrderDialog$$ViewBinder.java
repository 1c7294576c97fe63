/*
 * Binds EndOrderDialog's two amount text views, its OK text and its close image, and routes taps
 * on OK and close to the same onClick. Each view is found by id and cast into the target's field,
 * and the two clickable ones get debouncing listeners. unbind nulls all four fields.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class EndOrderDialog$$ViewBinder<T extends com.torlavel.more.fixer.ui.dialog.EndOrderDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money1, "field 'tvMoney1'");
    target.tvMoney1 = finder.castView(view, R.id.tv_money1, "field 'tvMoney1'");
    view = finder.findRequiredView(source, R.id.tv_money2, "field 'tvMoney2'");
    target.tvMoney2 = finder.castView(view, R.id.tv_money2, "field 'tvMoney2'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    // The debouncing listener filters out rapid repeat taps, so a double tap does not run onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name with an underscore must match the activity's imv_close field exactly, since
    // it is assigned directly.
    view = finder.findRequiredView(source, R.id.imv_close, "field 'imv_close' and method 'onClick'");
    target.imv_close = finder.castView(view, R.id.imv_close, "field 'imv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvOk = null;
    target.imv_close = null;
  }
}
