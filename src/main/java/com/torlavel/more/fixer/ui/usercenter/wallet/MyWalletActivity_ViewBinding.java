/*
 * Binds MyWalletActivity's title bar, several amount labels, a rule label, a list, an empty-state
 * layout and an ok label into its fields, with five clickable views all forwarded to
 * onViewClicked. vg_rule is bound only for its click: it gets a listener but has no field in the
 * activity. The constructor requires every view to exist and match its type. unbind clears the
 * eleven fields, then the five listeners, and may run once.
 */
package com.torlavel.more.fixer.ui.usercenter.wallet;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.torlavel.more.fixer.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null as "already cleared".
   */
  private MyWalletActivity target;

  private View layoutTitleLeftView;

  private View layoutTitleRightView;

  /**
   * tvMoneyAll, tvOk and vgRule views are held here so unbind can detach their listeners.
   */
  private View tvMoneyAllView;

  private View tvOkView;

  /**
   * The only reference to the vg_rule view, since the activity has no field for it; unbind depends
   * on it to remove that listener.
   */
  private View vgRuleView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Looks views up under the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
    target.layoutTitleRight = Utils.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'", TextView.class);
    layoutTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvMoneyAll is both a display label bound to a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_money_all, "field 'tvMoneyAll' and method 'onViewClicked'");
    target.tvMoneyAll = Utils.castView(view, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
    tvMoneyAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMoneyUnpay = Utils.findRequiredViewAsType(source, R.id.tv_money_unpay, "field 'tvMoneyUnpay'", TextView.class);
    target.tvMoneyGet = Utils.findRequiredViewAsType(source, R.id.tv_money_get, "field 'tvMoneyGet'", TextView.class);
    target.tvMoneyAble = Utils.findRequiredViewAsType(source, R.id.tv_money_able, "field 'tvMoneyAble'", TextView.class);
    // tvRule is display-only; clicks in that area are handled through vg_rule below.
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    // The description names only the method because there is no field, and there is no castView
    // step, so any View type works for this id.
    view = Utils.findRequiredView(source, R.id.vg_rule, "method 'onViewClicked'");
    vgRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same onViewClicked, which must branch on the clicked view's
        // id.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tvMoneyAll = null;
    target.tvMoneyUnpay = null;
    target.tvMoneyGet = null;
    target.tvMoneyAble = null;
    target.tvRule = null;
    target.lv = null;
    target.tvOk = null;
    target.vgEmpty = null;

    // Listeners are cleared after the fields, using the references kept here, so each view stops
    // holding the activity through its listener.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutTitleRightView.setOnClickListener(null);
    layoutTitleRightView = null;
    tvMoneyAllView.setOnClickListener(null);
    tvMoneyAllView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    vgRuleView.setOnClickListener(null);
    vgRuleView = null;
  }
}
