/*
 * Looks up the three views a CollectionQaFragment needs by id in the inflated source and casts
 * each into the matching field; findRequiredView fails, naming the field, if the layout lacks an
 * id.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class CollectionQaFragment$$ViewBinder<T extends CollectionQaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrView'");
    target.ptrView = finder.castView(view, R.id.ptrview, "field 'ptrView'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
  }

  @Override
  public void unbind(T target) {
    // After these fields are cleared, the fragment's own vgEmpty and ptrView null checks take
    // their early return instead of touching a released view.
    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
