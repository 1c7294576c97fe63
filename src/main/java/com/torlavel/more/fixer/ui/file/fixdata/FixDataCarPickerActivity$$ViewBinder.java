/*
 * Binds the car picker screen's title bar, car list, letter sidebar and letter popup to the
 * activity fields, and releases them in unbind. Every lookup is required, so the layout must
 * contain each id before bind runs.
 */
package com.torlavel.more.fixer.ui.file.fixdata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.GeneralListView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.SideBar;

public class FixDataCarPickerActivity$$ViewBinder<T extends FixDataCarPickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // Only the back arrow gets a click listener. It passes the clicked view so onViewClicked can
    // switch on its id, and debouncing keeps rapid taps from firing twice.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    view = finder.findRequiredView(source, R.id.car_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.car_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.tv_dialog, "field 'tv_dialog'");
    target.tv_dialog = finder.castView(view, R.id.tv_dialog, "field 'tv_dialog'");
  }

  /**
   * Drops the six view references bound above so the activity holds no views after it is torn
   * down.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.listView = null;
    target.sidebar = null;
    target.tv_dialog = null;
  }
}
