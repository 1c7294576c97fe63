/*
 * Connects MessageCenterV2Activity's title bar, tab strip, pager and red-dot image to their
 * fields. bind looks up each view by id in the source and casts it onto the target. unbind sets
 * all six fields back to null. The left and right title buttons both forward to the same
 * onViewClicked(View), passing the clicked view, so the activity decides what to do from that
 * view's id.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class MessageCenterV2Activity$$ViewBinder<T extends MessageCenterV2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // Passing p0 on is what lets the shared handler tell the back button from the "mark all read"
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    // This is the same handler as the left button. A debounced click here reaches onViewClicked
    // with the right button as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.imv_redpoint, "field 'imvRedpoint'");
    target.imvRedpoint = finder.castView(view, R.id.imv_redpoint, "field 'imvRedpoint'");
  }

  /**
   * Once this runs, imvRedpoint is null, which is why the activity's event handler checks it
   * before use.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.imvRedpoint = null;
  }
}
