/*
 * Binds BrandAreaProductFragment to its layout: a grid view, a GeneralPTRView and an empty layout
 * are read from the source view into the fragment's fields, and unbind resets them to null.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralGridView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class BrandAreaProductFragment_ViewBinding implements Unbinder {
  private BrandAreaProductFragment target;

  @UiThread
  public BrandAreaProductFragment_ViewBinding(BrandAreaProductFragment target, View source) {
    // The fragment is kept here only so unbind can reach its fields later, and unbind drops this
    // reference before clearing them.
    this.target = target;

    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GeneralGridView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAreaProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
