/*
 * Binds SkillTagActivity's title bar, subtitle and root LinearLayout into the activity's fields
 * and forwards clicks on the left and right title views to its onViewClicked. Every lookup is
 * required, so the constructor must run after the layout exists. unbind undoes the binding once
 * and throws on a repeat call.
 */
package com.torlavel.more.fixer.ui.usercenter.skillsetting;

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

public class SkillTagActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check in unbind relies on this.
   */
  private SkillTagActivity target;

  private View layoutTitleLeftView;

  /**
   * Held only so unbind can remove the listener after the activity's field is cleared.
   */
  private View layoutTitleRightView;

  @UiThread
  public SkillTagActivity_ViewBinding(SkillTagActivity target) {
    // The decor view is the search root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillTagActivity_ViewBinding(final SkillTagActivity target, View source) {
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
    // Both title views call the same onViewClicked, which must branch on the view id; debouncing
    // drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    // The view with this id must be a LinearLayout or a subclass of it, or the cast throws.
    target.vg_root = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vg_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tvSubtitle = null;
    target.vg_root = null;

    // Detaching drops each listener's captured reference to the activity.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutTitleRightView.setOnClickListener(null);
    layoutTitleRightView = null;
  }
}
