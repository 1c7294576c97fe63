/*
 * Connects the views of ShopScoreInfoActivity to its fields and releases them again. bind looks up
 * each required view by resource id in the source, casts it to the field's declared type and
 * assigns it to the target. The left title view also gets a click listener that calls the
 * activity's onViewClicked. unbind sets the same ten fields back to null, so the activity's code
 * can read these fields only between the two calls.
 */
package com.torlavel.more.fixer.ui.shop;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.Widght.vdoPinnedHeaderExpandableListView;
import com.torlavel.more.fixer.R;

public class ShopScoreInfoActivity$$ViewBinder<T extends ShopScoreInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Butterknife's findRequiredView throws when the id is absent from the inflated layout, and
    // the quoted description names the field in that error, so a renamed or removed layout id
    // fails here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on the back arrow runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
   * Clears exactly the fields that bind assigned; the click listener stays on the view itself.
   */
  @Override
  public void unbind(T target) {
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
