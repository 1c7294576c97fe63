/*
 * Binds LogoutAccountDialog's eight view fields to views found by id under one root, and sends
 * clicks on tv_ok1, tv_ok2 and imv_close to target.onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view, so the layout must already be set.
 * unbind() clears the fields and then the three listeners, once.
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

public class LogoutAccountDialog_ViewBinding implements Unbinder {
  private LogoutAccountDialog target;

  private View tvOk1View;
  private View tvOk2View;
  private View imvCloseView;

  @UiThread
  public LogoutAccountDialog_ViewBinding(LogoutAccountDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountDialog_ViewBinding(final LogoutAccountDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The view is kept in tvOk1View as well, so unbind() can detach its listener after
    // target.tvOk1 has been set to null.
    view = Utils.findRequiredView(source, R.id.tv_ok1, "field 'tvOk1' and method 'onClick'");
    target.tvOk1 = Utils.castView(view, R.id.tv_ok1, "field 'tvOk1'", TextView.class);
    tvOk1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok2, "field 'tvOk2' and method 'onClick'");
    target.tvOk2 = Utils.castView(view, R.id.tv_ok2, "field 'tvOk2'", TextView.class);
    tvOk2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_ok and v_space_button are plain View fields, so they are bound without a cast and get
    // no listener.
    target.view_ok = Utils.findRequiredView(source, R.id.view_ok, "field 'view_ok'");
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imv_close' and method 'onClick'");
    target.imv_close = Utils.castView(view, R.id.imv_close, "field 'imv_close'", ImageView.class);
    imvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.v_space_button = Utils.findRequiredView(source, R.id.v_space_button, "field 'v_space_button'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutAccountDialog target = this.target;
    // A repeat unbind() throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvOk1 = null;
    target.tvOk2 = null;
    target.view_ok = null;
    target.imv_close = null;
    target.tvTip = null;
    target.v_space_button = null;

    // Listeners are removed through the kept views, since the target's fields were already set to
    // null above.
    tvOk1View.setOnClickListener(null);
    tvOk1View = null;
    tvOk2View.setOnClickListener(null);
    tvOk2View = null;
    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
  }
}
