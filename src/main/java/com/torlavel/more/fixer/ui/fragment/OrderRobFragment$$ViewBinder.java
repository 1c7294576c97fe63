/*
 * Wires OrderRobFragment's view fields to the views of an inflated layout and clears them again
 * afterwards. bind looks up each required view by resource id in the source, casts it to the
 * field's type and stores it on the target. Three of those views (the refresh text, the
 * login-status row and the wallet row) also get a click listener that forwards to the target's
 * single onViewClicked handler. unbind clears the same eighteen fields so the fragment no longer
 * refers to the view tree.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

/**
 * The type bound lets the binder write the package-visible fields of OrderRobFragment or a
 * subclass directly, which is why those fields can't be private.
 */
public class OrderRobFragment$$ViewBinder<T extends OrderRobFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. In each pair of statements the id passed to castView
    // must match the one just looked up, and castView throws with the given description if the
    // view isn't of the field's type.
    View view;
    // findRequiredView fails with an exception naming the field if the layout lacks this id, so
    // every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a double tap reaches onViewClicked once; the handler receives the clicked view
    // and branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_orders, "field 'lvOrders'");
    target.lvOrders = finder.castView(view, R.id.lv_orders, "field 'lvOrders'");
    view = finder.findRequiredView(source, R.id.ptrView, "field 'ptrView'");
    target.ptrView = finder.castView(view, R.id.ptrView, "field 'ptrView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.empty_allorder, "field 'emptyAllOrder'");
    target.emptyAllOrder = finder.castView(view, R.id.empty_allorder, "field 'emptyAllOrder'");
    view = finder.findRequiredView(source, R.id.horizontal_sv, "field 'horizontalSV'");
    target.horizontalSV = finder.castView(view, R.id.horizontal_sv, "field 'horizontalSV'");
    view = finder.findRequiredView(source, R.id.tv_status_info, "field 'tvStatusInfo'");
    target.tvStatusInfo = finder.castView(view, R.id.tv_status_info, "field 'tvStatusInfo'");
    view = finder.findRequiredView(source, R.id.tv_status_login, "field 'tvStatusLogin'");
    target.tvStatusLogin = finder.castView(view, R.id.tv_status_login, "field 'tvStatusLogin'");
    view = finder.findRequiredView(source, R.id.iv_status_right, "field 'ivStatusRight'");
    target.ivStatusRight = finder.castView(view, R.id.iv_status_right, "field 'ivStatusRight'");
    view = finder.findRequiredView(source, R.id.vg_status_login, "field 'vgStatusLogin' and method 'onViewClicked'");
    target.vgStatusLogin = finder.castView(view, R.id.vg_status_login, "field 'vgStatusLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_balance, "field 'tvMoneyBalance'");
    target.tvMoneyBalance = finder.castView(view, R.id.tv_money_balance, "field 'tvMoneyBalance'");
    view = finder.findRequiredView(source, R.id.tv_order_today, "field 'tvOrderToday'");
    target.tvOrderToday = finder.castView(view, R.id.tv_order_today, "field 'tvOrderToday'");
    view = finder.findRequiredView(source, R.id.tv_money_today, "field 'tvMoneyToday'");
    target.tvMoneyToday = finder.castView(view, R.id.tv_money_today, "field 'tvMoneyToday'");
    view = finder.findRequiredView(source, R.id.vg_wallet, "field 'vgWallet' and method 'onViewClicked'");
    target.vgWallet = finder.castView(view, R.id.vg_wallet, "field 'vgWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_running_order, "field 'vgRunningOrder'");
    target.vgRunningOrder = finder.castView(view, R.id.vg_running_order, "field 'vgRunningOrder'");
    view = finder.findRequiredView(source, R.id.vg_allorder, "field 'vgAllOrder'");
    target.vgAllOrder = finder.castView(view, R.id.vg_allorder, "field 'vgAllOrder'");
  }

  @Override
  public void unbind(T target) {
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
  }
}
