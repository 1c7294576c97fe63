/*
 * Binds a SkillInfoContentFragment's list, pull-to-refresh view and empty layout, and clears them
 * in unbind. The list here is a plain ListView found under R.id.id_stickynavlayout_innerscrollview
 * rather than R.id.lv, so this layout differs from the search and score lists.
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

public class SkillInfoContentFragment_ViewBinding implements Unbinder {
  private SkillInfoContentFragment target;

  @UiThread
  public SkillInfoContentFragment_ViewBinding(SkillInfoContentFragment target, View source) {
    this.target = target;

    // The layout must give its ListView this id exactly; otherwise binding throws
    // IllegalStateException.
    target.lv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'lv'", ListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillInfoContentFragment target = this.target;
    // A repeat unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
