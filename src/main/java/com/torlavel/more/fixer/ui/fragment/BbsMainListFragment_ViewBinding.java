/*
 * Looks up three views of BbsMainListFragment in a given root view and stores them in the
 * fragment's fields, then clears those fields again when unbind is called. The constructor must
 * run before unbind, and both are annotated for the main thread.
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

public class BbsMainListFragment_ViewBinding implements Unbinder {
  private BbsMainListFragment target;

  @UiThread
  public BbsMainListFragment_ViewBinding(BbsMainListFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    // The empty layout is looked up under vg_empty_bbs, not under the vg_empty id that the other
    // fragments here use.
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty_bbs, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsMainListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
