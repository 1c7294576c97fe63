/*
 * Binds BrandAreaFragment's list view, ptrView and empty layout from a root view into the
 * fragment's fields, and sets them back to null on unbind.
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

public class BrandAreaFragment_ViewBinding implements Unbinder {
  private BrandAreaFragment target;

  @UiThread
  public BrandAreaFragment_ViewBinding(BrandAreaFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is missing
    // from source or the view has a different type, so a mismatched layout fails here at bind
    // time.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAreaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
