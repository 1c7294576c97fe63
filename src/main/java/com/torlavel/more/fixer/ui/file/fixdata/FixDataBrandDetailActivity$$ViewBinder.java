/*
 * Finds the required views of a FixDataBrandDetailActivity by id, casts each one to the field's
 * type and assigns it to the target. Only the back arrow gets a click listener, and it calls the
 * target's onViewClicked(). bind fails with the field's description if any of these views is
 * missing from the layout. unbind nulls the same seven fields.
 */
package com.torlavel.more.fixer.ui.file.fixdata;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class FixDataBrandDetailActivity$$ViewBinder<T extends FixDataBrandDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.layoutTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.layout_title,
        "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");
    // The back arrow is both stored as a field and used as the click source, so it is looked up
    // once and used for both.
    View view = (View) finder.findRequiredView(source, R.id.layout_title_left,
        "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = (ImageView) finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.lvLeft = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_left,
        "field 'lvLeft'"), R.id.lv_left, "field 'lvLeft'");
    target.lvRight = (GeneralListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_right,
        "field 'lvRight'"), R.id.lv_right, "field 'lvRight'");
    target.ptrview = (GeneralPTRView) finder.castView((View) finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'"),
        R.id.ptrview, "field 'ptrview'");
    target.vgEmpty = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'"),
        R.id.vg_empty, "field 'vgEmpty'");
    // vgRight is cast only to ViewGroup, which is all the target needs for showing it and
    // animating it.
    target.vgRight = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.vg_right, "field 'vgRight'"),
        R.id.vg_right, "field 'vgRight'");
  }

  /**
   * Only fields are cleared; the back arrow keeps its click listener.
   */
  @Override
  public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.ptrview = null;
    target.vgEmpty = null;
    target.vgRight = null;
  }
}
