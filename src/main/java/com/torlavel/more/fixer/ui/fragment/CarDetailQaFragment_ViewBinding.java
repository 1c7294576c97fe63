/*
 * Reads three views for CarDetailQaFragment out of a root view into its fields and empties those
 * fields in unbind, which can succeed once per binding.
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

public class CarDetailQaFragment_ViewBinding implements Unbinder {
  private CarDetailQaFragment target;

  @UiThread
  public CarDetailQaFragment_ViewBinding(CarDetailQaFragment target, View source) {
    this.target = target;

    // The list sits under the id_stickynavlayout_innerscrollview id rather than lv, and only
    // ListView is required of it.
    target.lv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'lv'", ListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailQaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
