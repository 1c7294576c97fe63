/*
 * Wires a DebugActivity to its layout with ButterKnife. The constructors look up each required
 * view by id and store it in the activity's fields. Clicks from six views are routed to the
 * activity's onViewClicked(View), and unbind() later undoes all of it. The binder keeps its own
 * references to the clicked views, so unbind() can still remove their listeners after the
 * activity's fields are cleared. Create it only once the content view is set, and call unbind() at
 * most once.
 */
package com.torlavel.more.fixer.ui.base;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class DebugActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind(); null afterwards marks the binding
   * as cleared.
   */
  private DebugActivity target;

  /**
   * Kept only so unbind() can detach the click listener; the other View fields below serve the
   * same purpose for their views.
   */
  private View layoutTitleLeftView;

  private View tvDebugView;

  private View tvReleaseView;

  private View tvDebugH5View;

  private View tvReleaseH5View;

  private View tvOkView;

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target) {
    // The decor view is the window's root, so every id is searched across the whole activity
    // layout; if the layout isn't set yet, the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change shows up here rather than as a later null.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until the main
    // thread has run its reset, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // r1 and r2 are bound as fields only and get no listener, so the activity learns of taps only
    // through the radio buttons' own click handlers.
    target.r1 = Utils.findRequiredViewAsType(source, R.id.r1, "field 'r1'", RadioGroup.class);
    target.r2 = Utils.findRequiredViewAsType(source, R.id.r2, "field 'r2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_debug, "field 'tvDebug' and method 'onViewClicked'");
    target.tvDebug = Utils.castView(view, R.id.tv_debug, "field 'tvDebug'", RadioButton.class);
    tvDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", RadioButton.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_debug_h5, "field 'tvDebugH5' and method 'onViewClicked'");
    target.tvDebugH5 = Utils.castView(view, R.id.tv_debug_h5, "field 'tvDebugH5'", RadioButton.class);
    tvDebugH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release_h5, "field 'tvReleaseH5' and method 'onViewClicked'");
    target.tvReleaseH5 = Utils.castView(view, R.id.tv_release_h5, "field 'tvReleaseH5'", RadioButton.class);
    tvReleaseH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ok has no activity field; only its click is bound, so the view is reachable solely
    // through tvOkView.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugActivity target = this.target;
    // A second call fails fast instead of touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.r1 = null;
    target.r2 = null;
    target.tvDebug = null;
    target.tvRelease = null;
    target.tvDebugH5 = null;
    target.tvReleaseH5 = null;

    // The anonymous listeners capture the activity, so they are removed from the views to stop the
    // view tree keeping the activity alive.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    tvDebugView.setOnClickListener(null);
    tvDebugView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tvDebugH5View.setOnClickListener(null);
    tvDebugH5View = null;
    tvReleaseH5View.setOnClickListener(null);
    tvReleaseH5View = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
