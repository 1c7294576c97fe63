/*
 * Wires an ExpertActivity's view fields and its back-button handler to views looked up by resource
 * id, and releases them again. bind finds each required view in the given source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same eleven fields back to
 * null.
 */
package com.torlavel.more.fixer.ui.expert;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class ExpertActivity$$ViewBinder<T extends ExpertActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each result is stored on the target before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The description names both the field and the click method, so a failed lookup reports every
    // binding that depends on this view.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The listener goes on the view just stored in layoutTitleLeft; the debouncing base class
    // drops rapid repeat clicks and sends the rest to doClick, which calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.imv_banner, "field 'imvBanner'");
    target.imvBanner = finder.castView(view, R.id.imv_banner, "field 'imvBanner'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.vg_banner, "field 'vgBanner'");
    target.vgBanner = finder.castView(view, R.id.vg_banner, "field 'vgBanner'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.horizontal_sv, "field 'horizontalSv'");
    target.horizontalSv = finder.castView(view, R.id.horizontal_sv, "field 'horizontalSv'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'");
    target.ptrview = finder.castView(view, R.id.ptrview, "field 'ptrview'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    view = finder.findRequiredView(source, R.id.vg_title_expert, "field 'vg_title_expert'");
    target.vg_title_expert = finder.castView(view, R.id.vg_title_expert, "field 'vg_title_expert'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the activity's null checks skip work on released views, for example in
    // hideEmptyView, updateGridColumns and the banner auto-play helpers.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.imvBanner = null;
    target.banner = null;
    target.vgBanner = null;
    target.gridview = null;
    target.horizontalSv = null;
    target.lv = null;
    target.ptrview = null;
    target.vgEmpty = null;
    target.vg_title_expert = null;
  }
}
