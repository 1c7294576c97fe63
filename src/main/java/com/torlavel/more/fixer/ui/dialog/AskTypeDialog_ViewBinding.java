/*
 * Attaches the AskTypeDialog's two option containers and its close icon to the dialog's fields,
 * and sends a click on any of the three to onViewClicked. The containers are LinearLayouts, so a
 * click on the container itself counts the same as a click on the close icon. The view references
 * held here exist only so unbind can detach the listeners. unbind also clears the three dialog
 * fields and fails if repeated.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class AskTypeDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private AskTypeDialog target;

  private View vgUseView;

  private View vgFixView;

  private View imvCloseView;

  @UiThread
  public AskTypeDialog_ViewBinding(AskTypeDialog target) {
    // The dialog's layout must already be set, because the lookups search its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskTypeDialog_ViewBinding(final AskTypeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vg_use, "field 'vgUse' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view at vg_use is not a LinearLayout.
    target.vgUse = Utils.castView(view, R.id.vg_use, "field 'vgUse'", LinearLayout.class);
    vgUseView = view;
    // All three listeners call the same handler, which receives the clicked view and must use it
    // to tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_fix, "field 'vgFix' and method 'onViewClicked'");
    target.vgFix = Utils.castView(view, R.id.vg_fix, "field 'vgFix'", LinearLayout.class);
    vgFixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onViewClicked'");
    target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
    imvCloseView = view;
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
    AskTypeDialog target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields comes first, and then the listeners are removed from the views
    // kept here.
    target.vgUse = null;
    target.vgFix = null;
    target.imvClose = null;

    vgUseView.setOnClickListener(null);
    vgUseView = null;
    vgFixView.setOnClickListener(null);
    vgFixView = null;
    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
  }
}
