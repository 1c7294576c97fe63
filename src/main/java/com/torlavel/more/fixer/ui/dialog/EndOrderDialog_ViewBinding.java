/*
 * Binds the EndOrderDialog's two amount text views, a confirm text view and a close icon into the
 * dialog's fields, and sends clicks on the confirm and close views to onClick. The amount views
 * carry no listener, so unbind only nulls their fields, while it also detaches the two listeners
 * it holds. Construct this after the dialog's content is set; unbind may be called only once.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class EndOrderDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone.
   */
  private EndOrderDialog target;

  private View tvOkView;

  private View imvCloseView;

  @UiThread
  public EndOrderDialog_ViewBinding(EndOrderDialog target) {
    // The lookups search the dialog window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndOrderDialog_ViewBinding(final EndOrderDialog target, View source) {
    this.target = target;

    View view;
    // These are plain lookups with a type check, and the binding never makes them clickable.
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The quoted text appears in the IllegalStateException message when the lookup or the
    // ImageView cast fails.
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imv_close' and method 'onClick'");
    target.imv_close = Utils.castView(view, R.id.imv_close, "field 'imv_close'", ImageView.class);
    imvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndOrderDialog target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvOk = null;
    target.imv_close = null;

    // Only the confirm and close views have listeners to detach.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
  }
}
