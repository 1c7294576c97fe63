/*
 * Connects LiveBeforeActivity's nine annotated fields to views found in the layout. bind looks up
 * each required id in source, casts the view to the field's type and assigns it; unbind clears the
 * same fields. Only the title bar's left icon gets a click listener, which forwards to the
 * activity's onViewClicked.
 */
package com.torlavel.more.fixer.ui.live;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class LiveBeforeActivity$$ViewBinder<T extends LiveBeforeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any id missing from source makes findRequiredView throw, naming the field in the quoted
    // text.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // Attached right after its own lookup, before view is reassigned. The debouncing listener
    // ignores a quick repeated tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_tip_title, "field 'tvTipTitle'");
    target.tvTipTitle = finder.castView(view, R.id.tv_tip_title, "field 'tvTipTitle'");
    view = finder.findRequiredView(source, R.id.tv_tip_time, "field 'tvTipTime'");
    target.tvTipTime = finder.castView(view, R.id.tv_tip_time, "field 'tvTipTime'");
    view = finder.findRequiredView(source, R.id.vg_tip, "field 'vgTip'");
    target.vgTip = finder.castView(view, R.id.vg_tip, "field 'vgTip'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'");
    target.ptrview = finder.castView(view, R.id.ptrview, "field 'ptrview'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
  }

  /**
   * Clears the fields only; the click listener set in bind stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tvTipTitle = null;
    target.tvTipTime = null;
    target.vgTip = null;
    target.lv = null;
    target.ptrview = null;
    target.vgEmpty = null;
  }
}
