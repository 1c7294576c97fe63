/*
 * Binds the BeatCarTipDialog's title text and two text buttons into the dialog's fields, and sends
 * button clicks to its onClick method. The title is only looked up and type-checked, with no
 * listener, so unbind clears its field but has no held view to detach. The constructor needs the
 * dialog's content already set, and unbind may run only once.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class BeatCarTipDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null marks a cleared binding.
   */
  private BeatCarTipDialog target;

  private View tvOk1View;

  private View tvOk2View;

  @UiThread
  public BeatCarTipDialog_ViewBinding(BeatCarTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeatCarTipDialog_ViewBinding(final BeatCarTipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and type-checks in one step, and it is used where no
    // listener is needed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok1, "field 'tvOk1' and method 'onClick'");
    target.tvOk1 = Utils.castView(view, R.id.tv_ok1, "field 'tvOk1'", TextView.class);
    tvOk1View = view;
    // Clicks are debounced before they reach onClick, which gets the clicked view to tell the two
    // buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok2, "field 'tvOk2' and method 'onClick'");
    target.tvOk2 = Utils.castView(view, R.id.tv_ok2, "field 'tvOk2'", TextView.class);
    tvOk2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeatCarTipDialog target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOk1 = null;
    target.tvOk2 = null;

    // Only the two buttons have listeners to remove; the title was cleared above.
    tvOk1View.setOnClickListener(null);
    tvOk1View = null;
    tvOk2View.setOnClickListener(null);
    tvOk2View = null;
  }
}
