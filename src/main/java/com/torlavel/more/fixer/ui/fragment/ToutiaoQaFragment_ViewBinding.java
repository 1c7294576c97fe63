/*
 * Fills ToutiaoQaFragment's list, pull-to-refresh and empty-state fields from views found by id
 * under the source view. unbind sets the same fields back to null.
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

public class ToutiaoQaFragment_ViewBinding implements Unbinder {
  private ToutiaoQaFragment target;

  @UiThread
  public ToutiaoQaFragment_ViewBinding(ToutiaoQaFragment target, View source) {
    this.target = target;

    // The lookup throws rather than returning null when the id is absent or the view is not a
    // GeneralListView. Any layout used with this fragment must contain all three ids.
    target.lv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'lv'", GeneralListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToutiaoQaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
