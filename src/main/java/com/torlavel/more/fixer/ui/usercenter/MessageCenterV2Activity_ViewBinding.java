/*
 * Binds MessageCenterV2Activity's title bar, TabLayout, ViewPager and red-point image to views
 * found by id under a root view, and sends clicks on the two title-bar views to the activity's
 * onViewClicked(View). The constructor fills the activity's fields before it returns, so a layout
 * missing any of these ids fails as soon as binding starts. unbind() undoes the work in one pass:
 * it nulls the six fields, then detaches both listeners through the private view copies. It may
 * run only once per binding.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.TabLayout;

public class MessageCenterV2Activity_ViewBinding implements Unbinder {
  private MessageCenterV2Activity target;

  /**
   * Kept apart from the activity's field so that unbind() can still reach the view to detach its
   * listener after target.layoutTitleLeft has been nulled.
   */
  private View layoutTitleLeftView;

  private View layoutTitleRightView;

  @UiThread
  public MessageCenterV2Activity_ViewBinding(MessageCenterV2Activity target) {
    // The window's decor view is the search root, so setContentView must already have run or every
    // required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterV2Activity_ViewBinding(final MessageCenterV2Activity target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    // Throws IllegalStateException, with this description in its message, if no view with this id
    // exists under source. castView on the next line throws the same way if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling the
    // activity and keeps it reachable until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
    target.layoutTitleRight = Utils.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'", TextView.class);
    layoutTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both title views reach the same method with the clicked view as argument, so the
        // activity has to tell them apart itself, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.imvRedpoint = Utils.findRequiredViewAsType(source, R.id.imv_redpoint, "field 'imvRedpoint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterV2Activity target = this.target;
    // The first call set target to null, so a second unbind() fails here instead of clearing
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.imvRedpoint = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutTitleRightView.setOnClickListener(null);
    layoutTitleRightView = null;
  }
}
