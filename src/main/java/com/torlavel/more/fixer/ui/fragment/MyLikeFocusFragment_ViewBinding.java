/*
 * Resolves MyLikeFocusFragment's GeneralListView, GeneralPTRView and EmptyLayout from the root
 * into its fields, and releases them in unbind, with no click wiring.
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

public class MyLikeFocusFragment_ViewBinding implements Unbinder {
  private MyLikeFocusFragment target;

  @UiThread
  public MyLikeFocusFragment_ViewBinding(MyLikeFocusFragment target, View source) {
    this.target = target;

    // If lv, ptrview or vg_empty is absent or of another type, construction throws
    // IllegalStateException and the remaining fields stay unset.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikeFocusFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated call throws here rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
