/*
 * Binds the second car-picker screen. It fills CarPickerAsk2Activity's title text, its left title
 * image and an expandable list with pinned headers, and forwards clicks on that image to
 * onViewClicked(View). unbind() clears these fields and the listener; a second call throws.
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

import com.vdolrm.lrmutils.Widght.vdoPinnedHeaderExpandableListView;
import com.torlavel.more.fixer.R;

public class CarPickerAsk2Activity_ViewBinding implements Unbinder {
  private CarPickerAsk2Activity target;

  private View layoutTitleLeftView;

  @UiThread
  public CarPickerAsk2Activity_ViewBinding(CarPickerAsk2Activity target) {
    // Looks up views from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPickerAsk2Activity_ViewBinding(final CarPickerAsk2Activity target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list is found at id lv_list2, not an id named after the field, and the view there must
    // be the pinned-header list class or a subclass of it.
    target.vdoPinnedHeaderExpandableListView = Utils.findRequiredViewAsType(source, R.id.lv_list2, "field 'vdoPinnedHeaderExpandableListView'", vdoPinnedHeaderExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind() already ran, so this throws.
    CarPickerAsk2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.vdoPinnedHeaderExpandableListView = null;

    // Uses the saved view because the activity's layoutTitleLeft field was nulled above.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
