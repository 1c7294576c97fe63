/*
 * Binds the activity's layout views to its fields and sends taps on three views to a single
 * onViewClicked method. The constructor resolves every id in the source tree and fails at once if
 * one is missing or of the wrong type. unbind later clears the fields and detaches the listeners,
 * and it may run only once.
 */
package com.torlavel.more.fixer.ui.pay;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class PayMakeOrderActivity_ViewBinding implements Unbinder {
  private PayMakeOrderActivity target;

  private View layoutTitleLeftView;

  /**
   * tv_back2 and tv_back1 get no field on the activity; these saved references exist only so
   * unbind can remove their listeners.
   */
  private View tvBack2View;

  private View tvBack1View;

  @UiThread
  public PayMakeOrderActivity_ViewBinding(PayMakeOrderActivity target) {
    // Binding through the decor view means setContentView must already have run, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMakeOrderActivity_ViewBinding(final PayMakeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.vgInfo = Utils.findRequiredViewAsType(source, R.id.vg_info, "field 'vgInfo'", LinearLayout.class);
    target.vgSuc = Utils.findRequiredViewAsType(source, R.id.vg_suc, "field 'vgSuc'", LinearLayout.class);
    target.vgFail = Utils.findRequiredViewAsType(source, R.id.vg_fail, "field 'vgFail'", LinearLayout.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The message names only the method because this view is bound for clicks alone, with no
    // activity field to assign.
    view = Utils.findRequiredView(source, R.id.tv_back2, "method 'onViewClicked'");
    tvBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back1, "method 'onViewClicked'");
    tvBack1View = view;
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
    PayMakeOrderActivity target = this.target;
    // Guards against a second unbind: target is nulled just after this check, and the saved views
    // are nulled below, so a repeated call throws here instead of dereferencing them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.tvMoney = null;
    target.vgInfo = null;
    target.vgSuc = null;
    target.vgFail = null;
    target.tv_subtitle = null;
    target.tvTip = null;

    // Removing the listeners matters because each one holds the final target, which would
    // otherwise keep the activity reachable from its views.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    tvBack2View.setOnClickListener(null);
    tvBack2View = null;
    tvBack1View.setOnClickListener(null);
    tvBack1View = null;
  }
}
