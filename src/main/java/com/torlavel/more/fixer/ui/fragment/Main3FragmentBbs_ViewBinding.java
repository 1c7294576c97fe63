/*
 * Wires the Main3FragmentBbs layout to the fragment. The constructor looks up the tab strip, the
 * pager, the empty view and two icons under the given root view, stores them in the fragment's
 * fields, and routes taps on both icons to its onViewClicked. unbind reverses this once: it clears
 * the fields and detaches the listeners.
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

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

public class Main3FragmentBbs_ViewBinding implements Unbinder {
  private Main3FragmentBbs target;

  /**
   * Kept only so unbind can detach the listener; the search icon likewise has no fragment field.
   */
  private View imvSendBbsView;

  private View imvSearchView;

  @UiThread
  public Main3FragmentBbs_ViewBinding(final Main3FragmentBbs target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting the field text, if the id is absent under source or
    // the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CustomTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_bbs, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imv_send_bbs, "field 'imv_send_bbs' and method 'onViewClicked'");
    target.imv_send_bbs = Utils.castView(view, R.id.imv_send_bbs, "field 'imv_send_bbs'", ImageView.class);
    imvSendBbsView = view;
    // Both icons feed the same handler, so onViewClicked must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty_bbs_outside, "field 'vgEmpty'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_search, "method 'onViewClicked'");
    imvSearchView = view;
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
    Main3FragmentBbs target = this.target;
    // Nulling target first makes a second unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.imv_send_bbs = null;
    target.vgEmpty = null;

    // The anonymous listeners capture target, so detaching them lets the fragment be collected
    // while the views live on.
    imvSendBbsView.setOnClickListener(null);
    imvSendBbsView = null;
    imvSearchView.setOnClickListener(null);
    imvSearchView = null;
  }
}
