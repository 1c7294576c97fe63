/*
 * Fills FixDataHomepageListFragment's list, pull-to-refresh and empty-state fields from its
 * inflated view. unbind clears them and throws if it runs a second time. No listeners are
 * attached, so only the target is held.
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

public class FixDataHomepageListFragment_ViewBinding implements Unbinder {
  private FixDataHomepageListFragment target;

  @UiThread
  public FixDataHomepageListFragment_ViewBinding(FixDataHomepageListFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    // The field is spelled ptrView while the id is ptrview; the lookup goes by id alone.
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixDataHomepageListFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
