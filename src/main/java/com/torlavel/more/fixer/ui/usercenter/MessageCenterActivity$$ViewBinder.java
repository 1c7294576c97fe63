/*
 * Connects MessageCenterActivity's six annotated fields to its layout. bind finds each view by id,
 * casts it to the field's type and stores it, and both title views also get a listener that passes
 * taps to onViewClicked. unbind clears the fields only.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The debouncing listener drops a tap that follows the previous one too closely, so a quick
    // double tap on back or on mark-all-read runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'");
    target.ptrview = finder.castView(view, R.id.ptrview, "field 'ptrview'");
  }

  @Override
  public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.lv = null;
    target.vgEmpty = null;
    target.ptrview = null;
  }
}
