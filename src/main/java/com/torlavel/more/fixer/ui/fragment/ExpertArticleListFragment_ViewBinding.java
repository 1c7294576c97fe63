/*
 * Binds ExpertArticleListFragment's list, ptrView and empty layout from a source view into the
 * fragment and clears them in unbind.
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

public class ExpertArticleListFragment_ViewBinding implements Unbinder {
  private ExpertArticleListFragment target;

  @UiThread
  public ExpertArticleListFragment_ViewBinding(ExpertArticleListFragment target, View source) {
    this.target = target;

    // The list is taken from id_stickynavlayout_innerscrollview but must be a GeneralListView, a
    // narrower type than the plain ListView the car detail fragments accept at the same id.
    target.lv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'lv'", GeneralListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertArticleListFragment target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
