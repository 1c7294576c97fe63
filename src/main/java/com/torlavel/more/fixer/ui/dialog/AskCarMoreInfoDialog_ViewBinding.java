/*
 * Binds two text inputs and two text buttons of the AskCarMoreInfoDialog layout to the dialog's
 * fields and to its one onViewClicked handler. Each view is found by id, type-checked into its
 * dialog field, kept in a matching field here, and given a debouncing click listener. unbind
 * reverses this: it clears the four dialog fields, detaches the listeners, drops the held views,
 * and throws if run twice. The dialog's content must be set before the binding is built, because
 * the lookups search the decor view.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class AskCarMoreInfoDialog_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null means the binding is spent.
   */
  private AskCarMoreInfoDialog target;

  private View edtCarLongView;

  private View edtCarAgeView;

  private View tvOk1View;

  private View tvOk2View;

  @UiThread
  public AskCarMoreInfoDialog_ViewBinding(AskCarMoreInfoDialog target) {
    // Searches from the decor view of the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskCarMoreInfoDialog_ViewBinding(final AskCarMoreInfoDialog target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast both throw IllegalStateException on failure, either for a missing id
    // or for a view that is not an EditText.
    view = Utils.findRequiredView(source, R.id.edt_car_long, "field 'edtCarLong' and method 'onViewClicked'");
    target.edtCarLong = Utils.castView(view, R.id.edt_car_long, "field 'edtCarLong'", EditText.class);
    edtCarLongView = view;
    // Because the inputs carry click listeners, a click on an input also reaches onViewClicked,
    // which must tell the inputs from the buttons by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_car_age, "field 'edtCarAge' and method 'onViewClicked'");
    target.edtCarAge = Utils.castView(view, R.id.edt_car_age, "field 'edtCarAge'", EditText.class);
    edtCarAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Other dialogs' bindings use the same tv_ok1 id; the lookup is scoped to this dialog's own
    // view tree, so there is no clash.
    view = Utils.findRequiredView(source, R.id.tv_ok1, "field 'tvOk1' and method 'onViewClicked'");
    target.tvOk1 = Utils.castView(view, R.id.tv_ok1, "field 'tvOk1'", TextView.class);
    tvOk1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok2, "field 'tvOk2' and method 'onViewClicked'");
    target.tvOk2 = Utils.castView(view, R.id.tv_ok2, "field 'tvOk2'", TextView.class);
    tvOk2View = view;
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
    AskCarMoreInfoDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its hold on the views even if the dialog object itself
    // stays alive.
    target.edtCarLong = null;
    target.edtCarAge = null;
    target.tvOk1 = null;
    target.tvOk2 = null;

    // Detach the listeners so these views cannot call into the unbound dialog.
    edtCarLongView.setOnClickListener(null);
    edtCarLongView = null;
    edtCarAgeView.setOnClickListener(null);
    edtCarAgeView = null;
    tvOk1View.setOnClickListener(null);
    tvOk1View = null;
    tvOk2View.setOnClickListener(null);
    tvOk2View = null;
  }
}
