/*
 * Connects the course fragment's list, pull-to-refresh container and empty layout to their views
 * by id, and clears them again. Each id must be present in source and is cast to the field's type,
 * so a layout missing one fails as soon as binding runs.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class CollectionCourseFragment$$ViewBinder<T extends CollectionCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrView'");
    target.ptrView = finder.castView(view, R.id.ptrview, "field 'ptrView'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
  }

  /**
   * Setting the fields to null is what the fragment's ptrView and vgEmpty null checks rely on
   * after the views are released.
   */
  @Override public void unbind(T target) {
    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
