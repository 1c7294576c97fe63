/*
 * Finds the title text, back-arrow image and subsampling image view for a LargePicActivity and
 * stores them in its fields. A click on the back arrow calls the activity's no-argument
 * onViewClicked. The decor-view constructor needs the content view in place first. unbind runs
 * once, nulling the three fields and removing the listener.
 */
package com.torlavel.more.fixer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.torlavel.more.fixer.R;

public class LargePicActivity_ViewBinding implements Unbinder {
  private LargePicActivity target;

  /**
   * Held so unbind can remove the back arrow's listener.
   */
  private View layoutTitleLeftView;

  @UiThread
  public LargePicActivity_ViewBinding(LargePicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LargePicActivity_ViewBinding(final LargePicActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type stops construction with an exception that names
    // 'layoutTitle'.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    // The debouncing base class filters rapid repeat clicks before doClick forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Typed lookup only; no click handling is bound to this view.
    target.imv = Utils.findRequiredViewAsType(source, R.id.imv, "field 'imv'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LargePicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.imv = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
