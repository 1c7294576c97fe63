/*
 * Connects BrandAreaVideoFragment to a list view, a GeneralPTRView and an empty layout found in
 * the source view, and disconnects them in unbind.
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

public class BrandAreaVideoFragment_ViewBinding implements Unbinder {
  private BrandAreaVideoFragment target;

  @UiThread
  public BrandAreaVideoFragment_ViewBinding(BrandAreaVideoFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAreaVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from keeping these views reachable; after this,
    // lv, ptrView and vgEmpty are null, and any use of them fails until a new binding sets them.
    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
