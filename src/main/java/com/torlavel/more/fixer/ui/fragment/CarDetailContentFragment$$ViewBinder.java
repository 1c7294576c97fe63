/*
 * Connects CarDetailContentFragment's list, pull-to-refresh and empty-layout fields to views
 * looked up by id in the source, and clears them on unbind. The list is a plain ListView found
 * under the sticky-nav inner scroll view id. The fragment's null checks on ptrView and vgEmpty
 * depend on unbind setting the fields to null.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class CarDetailContentFragment$$ViewBinder<T extends CarDetailContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is named lv but is looked up by the inner scroll view id, not R.id.lv.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'lv'");
    target.lv = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrView'");
    target.ptrView = finder.castView(view, R.id.ptrview, "field 'ptrView'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
