/*
 * Fills LiveFilesFragment's empty layout, list and pull-to-refresh fields from the given view.
 * unbind clears them and throws if the binding was already released. No click listeners are set.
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

public class LiveFilesFragment_ViewBinding implements Unbinder {
  private LiveFilesFragment target;

  @UiThread
  public LiveFilesFragment_ViewBinding(LiveFilesFragment target, View source) {
    this.target = target;

    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    // Here lv must be a plain ListView, found by the id lv.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFilesFragment target = this.target;
    // Guards against a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgEmpty = null;
    target.lv = null;
    target.ptrview = null;
  }
}
