/*
 * Binds three views of the old-comments layout to LiveOldCommantFragment: an empty-state layout, a
 * list and a pull-to-refresh container. There is no click handling; unbind nulls the three fields
 * and throws if run a second time.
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

public class LiveOldCommantFragment_ViewBinding implements Unbinder {
  private LiveOldCommantFragment fragment;

  /**
   * The parameter need not be final because no listener captures it. A missing id or a mismatched
   * type throws IllegalStateException.
   */
  @UiThread
  public LiveOldCommantFragment_ViewBinding(LiveOldCommantFragment fragment, View source) {
    this.fragment = fragment;

    fragment.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    // The field lv pairs with the id lv_commant_old, not with an id named lv.
    fragment.lv = Utils.findRequiredViewAsType(source, R.id.lv_commant_old, "field 'lv'", ListView.class);
    fragment.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOldCommantFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.vgEmpty = null;
    target.lv = null;
    target.ptrview = null;
  }
}
