/*
 * Binds the brand detail screen's views to the activity fields by resource id and releases them
 * again. bind must run after the layout is set, because every lookup is required and the finder
 * fails on a missing id. unbind clears the same eight fields so the activity no longer holds views
 * once it is torn down.
 */
package com.torlavel.more.fixer.ui.file.fixdata;

import android.support.v4.widget.DrawerLayout;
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

public class FixDataBrandDetailV2Activity$$ViewBinder<T extends FixDataBrandDetailV2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The back arrow is both stored in a field and wired to onViewClicked through a debouncing
    // listener, so rapid repeated taps do not run the handler twice in quick succession.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_left, "field 'lvLeft'");
    target.lvLeft = finder.castView(view, R.id.lv_left, "field 'lvLeft'");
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
  }

  /**
   * Nulls each field bound above and touches no view itself, only the activity's references to
   * them.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.ptrview = null;
    target.vgEmpty = null;
    target.vgRight = null;
    target.myDrawer = null;
  }
}
