/*
 * Wires PhoneNumChangeActivity's layout views into its fields and sends clicks on three views to
 * its onViewClicked(View), then undoes all of that in unbind. The constructor looks each view up
 * by resource id under the source view. A view that is missing or of the wrong type throws
 * IllegalStateException, with the quoted field text in the message. The binding keeps its own
 * references to the clickable views, so unbind can detach their listeners even for the title-left
 * view, which has no field on the activity. Build it once after the layout is set, and call unbind
 * once.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class PhoneNumChangeActivity_ViewBinding implements Unbinder {
  private PhoneNumChangeActivity target;

  private View viewLayoutTitleLeft;

  private View viewTvVercode;

  private View viewTvOk;

  @UiThread
  public PhoneNumChangeActivity_ViewBinding(PhoneNumChangeActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneNumChangeActivity_ViewBinding(final PhoneNumChangeActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtVercode = Utils.findRequiredViewAsType(source, R.id.edt_vercode, "field 'edtVercode'", EditText.class);
    // The view is fetched once as a plain View and then cast, so one lookup serves both the
    // tvVercode field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_vercode, "field 'tvVercode' and method 'onViewClicked'");
    target.tvVercode = Utils.castView(view, R.id.tv_vercode, "field 'tvVercode'", TextView.class);
    viewTvVercode = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posts to the
    // view has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vMiddleLine = Utils.findRequiredView(source, R.id.v_middle_line, "field 'vMiddleLine'");
    target.tvWork2 = Utils.findRequiredViewAsType(source, R.id.tv_work2, "field 'tvWork2'", TextView.class);
    target.tv2Phone = Utils.findRequiredViewAsType(source, R.id.tv_2_phone, "field 'tv2Phone'", TextView.class);
    // Bound for clicks only: the activity gets no field for this view, so viewLayoutTitleLeft is
    // the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    viewLayoutTitleLeft = view;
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
    PhoneNumChangeActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tvPhone = null;
    target.edtPhone = null;
    target.edtVercode = null;
    target.tvVercode = null;
    target.tvOk = null;
    target.vMiddleLine = null;
    target.tvWork2 = null;
    target.tv2Phone = null;

    // Listeners are removed through the saved views rather than target's fields, which were nulled
    // above. This drops each anonymous listener's reference to the activity.
    viewTvVercode.setOnClickListener(null);
    viewTvVercode = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewLayoutTitleLeft.setOnClickListener(null);
    viewLayoutTitleLeft = null;
  }
}
