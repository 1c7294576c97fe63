/*
 * Binds the two views of ExpertVideoRecommandFragment: bind finds the required vg_empty and
 * gridview views in source and casts them into target's fields, and unbind sets both fields back
 * to null.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class ExpertVideoRecommandFragment$$ViewBinder<T extends com.torlavel.more.fixer.ui.fragment.ExpertVideoRecommandFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
  }

  /**
   * No listeners are set here; the grid's item click listener is attached in initEvent.
   */
  @Override
  public void unbind(T target) {
    target.vgEmpty = null;
    target.gridView = null;
  }
}
