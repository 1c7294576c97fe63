/*
 * Binds the list, the pull-to-refresh container and the empty layout of an OrderHistoryFragment to
 * its fields by resource id, and clears those fields again on unbind.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class OrderHistoryFragment$$ViewBinder<T extends OrderHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, and the quoted text names the field when a layout lacks that id.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrView'");
    target.ptrView = finder.castView(view, R.id.ptrview, "field 'ptrView'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Once cleared, the fragment's null checks on vgEmpty and ptrView treat the view as gone.
    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
