/*
 * Fills the fragment's vgEmpty, lv and ptrview fields by finding each required view by id in the
 * source and casting it to the field's type; unbind sets the same three fields back to null.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class LiveOldCommantFragment$$ViewBinder<T extends com.torlavel.more.fixer.ui.fragment.LiveOldCommantFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the required
    // view is absent.
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    view = finder.findRequiredView(source, R.id.lv_commant_old, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv_commant_old, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'");
    target.ptrview = finder.castView(view, R.id.ptrview, "field 'ptrview'");
  }

  @Override
  public void unbind(T target) {
    target.vgEmpty = null;
    target.lv = null;
    target.ptrview = null;
  }
}
