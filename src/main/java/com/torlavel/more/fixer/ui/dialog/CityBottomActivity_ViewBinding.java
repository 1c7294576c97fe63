/*
 * Binds the CityBottomActivity layout: cancel and confirm text buttons, an OptionsPickerView and a
 * root RelativeLayout. The buttons and the root send clicks to onViewClicked, while the picker is
 * only stored in a field. Because the root is clickable too, a click that lands on the root rather
 * than on a child view reaches the same handler, which tells the cases apart by the view's id.
 * unbind clears all four fields, detaches the three listeners and throws if called again.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;
import com.zyyoona7.picker.OptionsPickerView;

public class CityBottomActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked to reject a second call.
   */
  private CityBottomActivity target;

  private View btnCancelView;

  private View btnOkView;

  private View viewRootView;

  @UiThread
  public CityBottomActivity_ViewBinding(CityBottomActivity target) {
    // For an activity this works only once its content view is set, because the lookups search the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityBottomActivity_ViewBinding(final CityBottomActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text appears in the IllegalStateException message when the id is missing or the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The picker gets no listener, so no view is held for it here and unbind only nulls its field.
    target.pickerView = Utils.findRequiredViewAsType(source, R.id.pickerview, "field 'pickerView'", OptionsPickerView.class);
    view = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot' and method 'onViewClicked'");
    target.viewRoot = Utils.castView(view, R.id.view_root, "field 'viewRoot'", RelativeLayout.class);
    viewRootView = view;
    // A click on the root container itself is routed to onViewClicked like the buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityBottomActivity target = this.target;
    // Throws on a repeated unbind instead of dereferencing the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnOk = null;
    target.pickerView = null;
    target.viewRoot = null;

    // Listeners are removed so the views cannot call into the unbound activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    viewRootView.setOnClickListener(null);
    viewRootView = null;
  }
}
