/*
 * Binds the car-picker screen's title, left title image, right title text, list, side bar and a
 * text view into CarPickerAskActivity fields by id. Only the left title image gets a click
 * listener, which forwards to the activity's onViewClicked(View). Each lookup is required and
 * throws if the id is missing or the class differs. unbind() clears all six fields and that
 * listener, and it can run only once.
 */
package com.torlavel.more.fixer.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.GeneralListView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.SideBar;

public class CarPickerAskActivity_ViewBinding implements Unbinder {
  private CarPickerAskActivity target;

  /**
   * Kept apart from the activity field so unbind() can remove the listener after nulling that
   * field.
   */
  private View layoutTitleLeftView;

  @UiThread
  public CarPickerAskActivity_ViewBinding(CarPickerAskActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPickerAskActivity_ViewBinding(final CarPickerAskActivity target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so one quick
    // double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The right title text gets no listener here, so any click handling for it has to be set up
    // elsewhere.
    target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", TextView.class);
    // The field listView is bound from id car_listview; renaming either side needs this line
    // changed.
    target.listView = Utils.findRequiredViewAsType(source, R.id.car_listview, "field 'listView'", GeneralListView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.tv_dialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tv_dialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind() fail the null check.
    CarPickerAskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.listView = null;
    target.sidebar = null;
    target.tv_dialog = null;

    // Detaches through the saved view, since layoutTitleLeft on the activity is already null.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
