/*
 * Binds the title text, back button, list, empty-state layout and tag cloud of
 * FixerAuthHigherActivity from the given source into its fields, and sends back-button clicks to
 * onViewClicked. unbind resets the same five fields, so the activity keeps no view references once
 * it is torn down.
 */
package com.torlavel.more.fixer.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class FixerAuthHigherActivity$$ViewBinder<T extends FixerAuthHigherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The debouncing listener filters rapid repeat clicks before calling the target, so one tap on
    // the back arrow closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    view = finder.findRequiredView(source, R.id.tagcloudview, "field 'tagcloudview'");
    target.tagcloudview = finder.castView(view, R.id.tagcloudview, "field 'tagcloudview'");
  }

  /**
   * unbind clears exactly the fields that bind assigns, so any new binding needs a matching reset
   * here.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.lv = null;
    target.vgEmpty = null;
    target.tagcloudview = null;
  }
}
