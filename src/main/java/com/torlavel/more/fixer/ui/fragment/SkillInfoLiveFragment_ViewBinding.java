/*
 * Connects a SkillInfoLiveFragment's list, pull-to-refresh container and empty layout to its
 * fields, then nulls them in unbind. As in the content tab, the list is a plain ListView under
 * R.id.id_stickynavlayout_innerscrollview.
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

public class SkillInfoLiveFragment_ViewBinding implements Unbinder {
  private SkillInfoLiveFragment target;

  /**
   * Needs the UI thread and a root holding all three ids with these types; any miss throws
   * IllegalStateException naming the quoted field.
   */
  @UiThread
  public SkillInfoLiveFragment_ViewBinding(SkillInfoLiveFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'lv'", ListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillInfoLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references keeps the fragment from holding views after its layout is
    // destroyed.
    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
