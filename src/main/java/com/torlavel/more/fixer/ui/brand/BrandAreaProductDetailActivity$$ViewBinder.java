/*
 * Binds the activity's views once its layout is set. bind looks up each required view by resource
 * id in the source, casts it, and stores it in the matching field of the target. It also puts a
 * debounced click listener on the back button that calls onViewClicked. unbind clears the same ten
 * fields, so the target stops holding the views. The activity's code that uses these fields must
 * run after bind.
 */
package com.torlavel.more.fixer.ui.brand;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class BrandAreaProductDetailActivity$$ViewBinder<T extends BrandAreaProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from the layout, so
    // every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The description names both a field and a method because this one view backs both the field
    // and the click binding.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The debouncing listener ignores a click that arrives while an earlier click is still
    // pending, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_right, "field 'lvRight'");
    target.lvRight = finder.castView(view, R.id.lv_right, "field 'lvRight'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'");
    target.ptrview = finder.castView(view, R.id.ptrview, "field 'ptrview'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    view = finder.findRequiredView(source, R.id.vg_right, "field 'vgRight'");
    target.vgRight = finder.castView(view, R.id.vg_right, "field 'vgRight'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'myDrawer'");
    target.myDrawer = finder.castView(view, R.id.drawer_layout, "field 'myDrawer'");
    view = finder.findRequiredView(source, R.id.lv_left, "field 'lvLeft'");
    target.lvLeft = finder.castView(view, R.id.lv_left, "field 'lvLeft'");
    view = finder.findRequiredView(source, R.id.ptrview_left, "field 'ptrViewLeft'");
    target.ptrViewLeft = finder.castView(view, R.id.ptrview_left, "field 'ptrViewLeft'");
    view = finder.findRequiredView(source, R.id.vg_empty_left, "field 'vgEmptyLeft'");
    target.vgEmptyLeft = finder.castView(view, R.id.vg_empty_left, "field 'vgEmptyLeft'");
  }

  /**
   * Clears every field that bind set; the click listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.lvRight = null;
    target.ptrview = null;
    target.vgEmpty = null;
    target.vgRight = null;
    target.myDrawer = null;
    target.lvLeft = null;
    target.ptrViewLeft = null;
    target.vgEmptyLeft = null;
  }
}
