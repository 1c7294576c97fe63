/*
 * Binds a QaAreaQaFragment's tab layout, view pager and empty layout from its view, and clears
 * them in unbind. Unlike the list fragments here, it holds no list or pull-to-refresh view, only
 * paged content.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

public class QaAreaQaFragment_ViewBinding implements Unbinder {
  private QaAreaQaFragment target;

  /**
   * The pager comes from R.id.viewpager_qa, not a generic id, so the layout must use that exact id
   * or binding throws IllegalStateException.
   */
  @UiThread
  public QaAreaQaFragment_ViewBinding(QaAreaQaFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CustomTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_qa, "field 'viewpager'", ViewPager.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QaAreaQaFragment target = this.target;
    // Only the first unbind passes this check; target becomes null right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.vgEmpty = null;
  }
}
