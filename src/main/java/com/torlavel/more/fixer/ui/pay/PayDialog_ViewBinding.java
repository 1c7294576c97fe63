/*
 * Wires PayDialog's layout views into its fields and routes taps on four of them to one
 * onViewClicked method. The constructor looks up each id in the source tree and casts it to the
 * field's type. For each clickable view it also attaches a debouncing listener and saves the view
 * here. unbind clears the dialog's fields, detaches those listeners and may run only once.
 */
package com.torlavel.more.fixer.ui.pay;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.GeneralGridView;
import com.torlavel.more.fixer.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  /**
   * Saved only so unbind can detach the listener, as with the three saved views below.
   */
  private View ivCloseView;

  private View ivPayRuleView;

  private View tvPayWechatView;

  private View viewRootView;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    // The dialog window's decor view is the lookup root, so the dialog's content must already be
    // set, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when iv_close is absent or, in
    // the cast, is of the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // This listener captures target, so the view keeps the dialog reachable until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pay_rule, "field 'ivPayRule' and method 'onViewClicked'");
    target.ivPayRule = Utils.castView(view, R.id.iv_pay_rule, "field 'ivPayRule'", ImageView.class);
    ivPayRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gv_pay = Utils.findRequiredViewAsType(source, R.id.gv_pay, "field 'gv_pay'", GeneralGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_wechat, "field 'tvPayWechat' and method 'onViewClicked'");
    target.tvPayWechat = Utils.castView(view, R.id.tv_pay_wechat, "field 'tvPayWechat'", TextView.class);
    tvPayWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot' and method 'onViewClicked'");
    target.viewRoot = Utils.castView(view, R.id.view_root, "field 'viewRoot'", RelativeLayout.class);
    viewRootView = view;
    // Taps on the root layout reach the same onViewClicked, so that handler must tell the four
    // views apart by the View it receives.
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
    PayDialog target = this.target;
    // target is nulled right after this check, so a second unbind fails here rather than calling
    // methods on views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.ivPayRule = null;
    target.gv_pay = null;
    target.tvPayWechat = null;
    target.llPay = null;
    target.viewRoot = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivPayRuleView.setOnClickListener(null);
    ivPayRuleView = null;
    tvPayWechatView.setOnClickListener(null);
    tvPayWechatView = null;
    viewRootView.setOnClickListener(null);
    viewRootView = null;
  }
}
