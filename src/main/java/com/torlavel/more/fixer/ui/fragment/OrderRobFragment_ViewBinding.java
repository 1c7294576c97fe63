/*
 * Wires an OrderRobFragment to its layout. Eighteen views are looked up by id and stored in the
 * fragment's fields. Three of them, the refresh text, the login status row and the wallet row,
 * also get click listeners that forward to the fragment's onViewClicked. unbind reverses both
 * steps, clearing the fields and detaching the listeners, and may run only once per binder.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.marqueeview.MarqueeView;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralInnerGridView;
import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.torlavel.more.fixer.R;

public class OrderRobFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value marks the binding as live.
   */
  private OrderRobFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the view and remove its
   * listener after that field has been cleared.
   */
  private View tvRefreshView;

  private View vgStatusLoginView;

  private View vgWalletView;

  /**
   * Must run on the UI thread with source as the fragment's inflated root. A missing id or wrong
   * view type throws IllegalStateException part way through, leaving the fields assigned before it
   * already set.
   */
  @UiThread
  public OrderRobFragment_ViewBinding(final OrderRobFragment target, View source) {
    this.target = target;

    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GeneralInnerGridView.class);
    View view;
    // Found as a plain View first so the same object serves as both the typed field and the
    // listener host; the quoted text names both uses in any error message.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    // The debouncing listener drops rapid repeat clicks. It captures target, so it keeps the
    // fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views route to this one method, so the fragment can tell them apart
        // only through the clicked view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.lvOrders = Utils.findRequiredViewAsType(source, R.id.lv_orders, "field 'lvOrders'", GeneralInnerListView.class);
    // Uses R.id.ptrView, a different id from the lowercase R.id.ptrview that the list fragments
    // bind.
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrView, "field 'ptrView'", GeneralPTRView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ListenerAndTopScrollView.class);
    target.emptyAllOrder = Utils.findRequiredViewAsType(source, R.id.empty_allorder, "field 'emptyAllOrder'", EmptyLayout.class);
    target.horizontalSV = Utils.findRequiredViewAsType(source, R.id.horizontal_sv, "field 'horizontalSV'", HorizontalScrollView.class);
    target.tvStatusInfo = Utils.findRequiredViewAsType(source, R.id.tv_status_info, "field 'tvStatusInfo'", TextView.class);
    target.tvStatusLogin = Utils.findRequiredViewAsType(source, R.id.tv_status_login, "field 'tvStatusLogin'", TextView.class);
    target.ivStatusRight = Utils.findRequiredViewAsType(source, R.id.iv_status_right, "field 'ivStatusRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vg_status_login, "field 'vgStatusLogin' and method 'onViewClicked'");
    target.vgStatusLogin = Utils.castView(view, R.id.vg_status_login, "field 'vgStatusLogin'", LinearLayout.class);
    vgStatusLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMoneyBalance = Utils.findRequiredViewAsType(source, R.id.tv_money_balance, "field 'tvMoneyBalance'", TextView.class);
    target.tvOrderToday = Utils.findRequiredViewAsType(source, R.id.tv_order_today, "field 'tvOrderToday'", TextView.class);
    target.tvMoneyToday = Utils.findRequiredViewAsType(source, R.id.tv_money_today, "field 'tvMoneyToday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vg_wallet, "field 'vgWallet' and method 'onViewClicked'");
    target.vgWallet = Utils.castView(view, R.id.vg_wallet, "field 'vgWallet'", LinearLayout.class);
    vgWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Typed only as ViewGroup, so the layout may use any container class for these two sections.
    target.vgRunningOrder = Utils.findRequiredViewAsType(source, R.id.vg_running_order, "field 'vgRunningOrder'", ViewGroup.class);
    target.vgAllOrder = Utils.findRequiredViewAsType(source, R.id.vg_allorder, "field 'vgAllOrder'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRobFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marqueeView = null;
    target.gridview = null;
    target.tvRefresh = null;
    target.lvOrders = null;
    target.ptrView = null;
    target.scrollView = null;
    target.emptyAllOrder = null;
    target.horizontalSV = null;
    target.tvStatusInfo = null;
    target.tvStatusLogin = null;
    target.ivStatusRight = null;
    target.vgStatusLogin = null;
    target.tvMoneyBalance = null;
    target.tvOrderToday = null;
    target.tvMoneyToday = null;
    target.vgWallet = null;
    target.vgRunningOrder = null;
    target.vgAllOrder = null;

    // Clearing each listener drops its captured fragment reference. The three view fields are
    // non-null at this point because a constructor that did not throw assigned all of them.
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    vgStatusLoginView.setOnClickListener(null);
    vgStatusLoginView = null;
    vgWalletView.setOnClickListener(null);
    vgWalletView = null;
  }
}
