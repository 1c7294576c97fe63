/*
 * Wires four clickable views of the AgreementDialog layout to its single onViewClicked handler. No
 * dialog field is assigned, so the four views are referenced only from this binding. The handler
 * receives the clicked view and must branch on its id. unbind removes the four listeners, releases
 * the references and may run only once per binding.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class AgreementDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so that a repeated call is detected.
   */
  private AgreementDialog target;

  private View tvOk1View;

  private View tvOk2View;

  private View tvXieyiView;

  private View tvYinsiView;

  @UiThread
  public AgreementDialog_ViewBinding(AgreementDialog target) {
    // The dialog's layout must be set already, since every lookup searches the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    View view;
    // Only the method is bound, so there is no castView type check; a missing id still throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_ok1, "method 'onViewClicked'");
    tvOk1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok2, "method 'onViewClicked'");
    tvOk2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    tvYinsiView = view;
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
    AgreementDialog target = this.target;
    // Throws on a second call rather than dereferencing the view fields that the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // There are no dialog fields to clear; only the listeners and the held view references are
    // released.
    tvOk1View.setOnClickListener(null);
    tvOk1View = null;
    tvOk2View.setOnClickListener(null);
    tvOk2View = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
  }
}
