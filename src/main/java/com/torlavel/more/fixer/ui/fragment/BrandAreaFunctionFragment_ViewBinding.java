/*
 * Fills BrandAreaFunctionFragment's grid view, ptrView and empty layout from a root view, then
 * clears them through unbind once the views are no longer needed.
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

public class BrandAreaFunctionFragment_ViewBinding implements Unbinder {
  private BrandAreaFunctionFragment target;

  @UiThread
  public BrandAreaFunctionFragment_ViewBinding(BrandAreaFunctionFragment target, View source) {
    this.target = target;

    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GeneralGridView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAreaFunctionFragment target = this.target;
    // unbind works once per binding: the first call nulls target, so a second call, for example
    // from a repeated teardown, reaches this check and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
