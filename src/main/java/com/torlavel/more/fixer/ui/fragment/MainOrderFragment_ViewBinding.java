/*
 * Binds MainOrderFragment's tab strip, pager and switch icon from the root view into the
 * fragment's fields, and forwards switch taps to onViewClicked; unbind clears the fields and the
 * listener and may run only once.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

public class MainOrderFragment_ViewBinding implements Unbinder {
  private MainOrderFragment target;

  /**
   * Held so unbind can detach the switch listener.
   */
  private View imvSwitchView;

  @UiThread
  public MainOrderFragment_ViewBinding(final MainOrderFragment target, View source) {
    this.target = target;

    View view;
    // These ids (tabLayout_order, viewpager_order) differ from the BBS fragment's; a missing or
    // wrongly typed view throws IllegalStateException naming the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_order, "field 'tabLayout'", CustomTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imv_switch, "field 'imvSwitch' and method 'onViewClicked'");
    target.imvSwitch = Utils.castView(view, R.id.imv_switch, "field 'imvSwitch'", ImageView.class);
    imvSwitchView = view;
    // Debounced, so a tap arriving before the previous tap's re-enable step has run is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.imvSwitch = null;

    // Detaching the listener drops its captured reference to the fragment.
    imvSwitchView.setOnClickListener(null);
    imvSwitchView = null;
  }
}
