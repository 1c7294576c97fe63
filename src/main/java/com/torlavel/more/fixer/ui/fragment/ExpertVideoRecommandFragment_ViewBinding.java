/*
 * Looks up the empty-state layout and the grid in ExpertVideoRecommandFragment's view and assigns
 * them to its fields. unbind nulls both fields and can be called only once. Neither view gets a
 * click listener, so the target is the only state held.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.torlavel.more.fixer.R;

public class ExpertVideoRecommandFragment_ViewBinding implements Unbinder {
  private ExpertVideoRecommandFragment target;

  @UiThread
  public ExpertVideoRecommandFragment_ViewBinding(ExpertVideoRecommandFragment target,
      View source) {
    this.target = target;

    // Throws if either id is absent or its view has the wrong type.
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertVideoRecommandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgEmpty = null;
    target.gridView = null;
  }
}
