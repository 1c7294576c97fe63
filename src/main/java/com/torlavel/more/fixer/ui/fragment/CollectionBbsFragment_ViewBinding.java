/*
 * Binds CollectionBbsFragment's list view, ptrView and empty layout from the source view, and
 * unbind releases them.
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

public class CollectionBbsFragment_ViewBinding implements Unbinder {
  private CollectionBbsFragment target;

  @UiThread
  public CollectionBbsFragment_ViewBinding(CollectionBbsFragment target, View source) {
    // Lookups run in order, so if a later one throws, the earlier fields are already assigned,
    // while the constructor's exception means this binding object never reaches a caller.
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionBbsFragment target = this.target;
    // A second unbind throws IllegalStateException here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
