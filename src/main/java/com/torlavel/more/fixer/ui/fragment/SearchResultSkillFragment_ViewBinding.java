/*
 * Fills a SearchResultSkillFragment's list, pull-to-refresh container and empty-state fields from
 * its layout, and nulls them when unbind runs. unbind checks that the binding is still live, so
 * calling it twice throws IllegalStateException.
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

public class SearchResultSkillFragment_ViewBinding implements Unbinder {
  private SearchResultSkillFragment target;

  /**
   * Runs on the UI thread; each required view must exist under source with the named type, or an
   * IllegalStateException reports the quoted field.
   */
  @UiThread
  public SearchResultSkillFragment_ViewBinding(SearchResultSkillFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultSkillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first turns any later unbind into an error at the check above.
    this.target = null;

    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
