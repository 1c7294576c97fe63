/*
 * Populates ExpertCourseListFragment's lv, ptrView and vgEmpty fields from views in a given root
 * view, and resets all three to null on unbind.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class ExpertCourseListFragment_ViewBinding implements Unbinder {
  private ExpertCourseListFragment target;

  @UiThread
  public ExpertCourseListFragment_ViewBinding(ExpertCourseListFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view has another type, so source must
    // be a layout holding id_stickynavlayout_innerscrollview, ptrview and vg_empty.
    target.lv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'lv'", GeneralListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertCourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
