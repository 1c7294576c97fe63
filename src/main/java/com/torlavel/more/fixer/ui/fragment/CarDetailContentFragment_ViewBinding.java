/*
 * Binds CarDetailContentFragment's list, ptrView and empty layout from a source view and clears
 * them on unbind.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class CarDetailContentFragment_ViewBinding implements Unbinder {
  private CarDetailContentFragment target;

  @UiThread
  public CarDetailContentFragment_ViewBinding(CarDetailContentFragment target, View source) {
    this.target = target;

    // The list is found under the id_stickynavlayout_innerscrollview id and typed only as
    // ListView, so any ListView subclass placed there is accepted; a missing id or another type
    // throws an exception naming field 'lv'.
    target.lv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'lv'", ListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
