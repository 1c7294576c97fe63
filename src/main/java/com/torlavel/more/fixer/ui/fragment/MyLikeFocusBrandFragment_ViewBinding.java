/*
 * The same three-view binding as the other list fragments, here for MyLikeFocusBrandFragment: the
 * constructor fills lv, ptrView and vgEmpty from the root, and unbind empties them.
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

public class MyLikeFocusBrandFragment_ViewBinding implements Unbinder {
  private MyLikeFocusBrandFragment target;

  @UiThread
  public MyLikeFocusBrandFragment_ViewBinding(MyLikeFocusBrandFragment target, View source) {
    // The target reference is the only state; unbind uses its null value to detect a binding that
    // was already released.
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikeFocusBrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's fields are null, so any code reaching them after unbind must
    // check for null.
    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
