/*
 * Binds the DialogBottomActivity's ListView into its lv field and connects a cancel view and the
 * root view to onViewClicked. lv is the only field that is assigned; the two clickable views are
 * held here only so that unbind can remove their listeners. unbind clears lv, detaches both
 * listeners and throws if called again.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class DialogBottomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the binding cleared.
   */
  private DialogBottomActivity target;

  private View tvCancelView;

  private View viewRootView;

  @UiThread
  public DialogBottomActivity_ViewBinding(DialogBottomActivity target) {
    // Needs the activity's content view in place, since the lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogBottomActivity_ViewBinding(final DialogBottomActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if lv is missing or is not a ListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root view is clickable as well, so a click that lands on it rather than on the list or
    // the cancel view reaches the same handler.
    view = Utils.findRequiredView(source, R.id.view_root, "method 'onViewClicked'");
    viewRootView = view;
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
    DialogBottomActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    viewRootView.setOnClickListener(null);
    viewRootView = null;
  }
}
