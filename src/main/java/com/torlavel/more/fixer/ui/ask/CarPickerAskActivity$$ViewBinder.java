/*
 * Binder for CarPickerAskActivity. bind finds each required view by id, casts it into the
 * activity's matching field, and gives the back button a debounced click listener that calls
 * onViewClicked. unbind sets all six fields back to null.
 */
package com.torlavel.more.fixer.ui.ask;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

/**
 * Binds CarPickerAskActivity's six views; only the back button gets a click handler.
 */
public class CarPickerAskActivity$$ViewBinder<T extends CarPickerAskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so a renamed
    // id breaks bind at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The description names both the field and the method because this one view fills the field
    // and also fires the click handler.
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
   * With the fields null, any callback that arrives after unbinding finds null instead of a
   * detached view.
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
