/*
 * Binds the single-field entry screen. A title, a back icon, one text field, a clear icon and a
 * confirm text are looked up in the given view tree and assigned to the activity. Taps on the
 * back, clear and confirm views all go to the activity's onViewClicked(View). unbind() clears
 * those fields and detaches the listeners, and may be called only once.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class AddressSingleAddActivity_ViewBinding implements Unbinder {
  private AddressSingleAddActivity target;

  /**
   * Clickable views are held here too, because unbind detaches their listeners after nulling the
   * activity's fields.
   */
  private View layoutTitleLeftView;

  private View imvClearView;

  private View tvOkView;

  @UiThread
  public AddressSingleAddActivity_ViewBinding(AddressSingleAddActivity target) {
    // Uses the decor view, so the activity must have set its content first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSingleAddActivity_ViewBinding(final AddressSingleAddActivity target, View source) {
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
    target.edtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'edtText'", EditText.class);
    // The clear icon shares the handler with the back and confirm views; the activity branches on
    // the passed View.
    view = Utils.findRequiredView(source, R.id.imv_clear, "field 'imvClear' and method 'onViewClicked'");
    target.imvClear = Utils.castView(view, R.id.imv_clear, "field 'imvClear'", ImageView.class);
    imvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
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
    AddressSingleAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.edtText = null;
    target.imvClear = null;
    target.tvOk = null;

    // Detaching listeners matters because each anonymous listener holds the activity, so a view
    // that outlives the screen would keep it in memory.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    imvClearView.setOnClickListener(null);
    imvClearView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
