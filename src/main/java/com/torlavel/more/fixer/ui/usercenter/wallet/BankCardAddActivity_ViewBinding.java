/*
 * Binds BankCardAddActivity's title, seven EditText inputs and two clickable labels into the
 * activity's fields, and sends clicks on the left title view, tv_vercode and tv_ok to the single
 * onViewClicked method. All lookups run in the constructor, and a missing id or wrong widget type
 * throws there. unbind nulls the eleven fields, then detaches the three listeners through the
 * references kept here, and allows only one call.
 */
package com.torlavel.more.fixer.ui.usercenter.wallet;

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

public class BankCardAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private BankCardAddActivity target;

  private View layoutTitleLeftView;

  /**
   * This reference and tvOkView are kept only so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View tvVercodeView;

  private View tvOkView;

  @UiThread
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    // Uses the decor view as root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtRealname = Utils.findRequiredViewAsType(source, R.id.edt_realname, "field 'edtRealname'", EditText.class);
    target.edtPhonenumber = Utils.findRequiredViewAsType(source, R.id.edt_phonenumber, "field 'edtPhonenumber'", EditText.class);
    // The inputs get no listeners here; reading their text is left to the activity.
    target.edtVercode = Utils.findRequiredViewAsType(source, R.id.edt_vercode, "field 'edtVercode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_vercode, "field 'tvVercode' and method 'onViewClicked'");
    target.tvVercode = Utils.castView(view, R.id.tv_vercode, "field 'tvVercode'", TextView.class);
    tvVercodeView = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so one quick
    // double tap on this label triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtKaihuhang = Utils.findRequiredViewAsType(source, R.id.edt_kaihuhang, "field 'edtKaihuhang'", EditText.class);
    target.edtCardnumber1 = Utils.findRequiredViewAsType(source, R.id.edt_cardnumber1, "field 'edtCardnumber1'", EditText.class);
    target.edtCardnumber2 = Utils.findRequiredViewAsType(source, R.id.edt_cardnumber2, "field 'edtCardnumber2'", EditText.class);
    // tv_ok also calls onViewClicked, so that method must check the view id to tell it from
    // tv_vercode and the back view.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id here is edt_idcard while the field is edtIdCard; the description string uses the
    // field name for error messages.
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edtIdCard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAddActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.edtRealname = null;
    target.edtPhonenumber = null;
    target.edtVercode = null;
    target.tvVercode = null;
    target.edtKaihuhang = null;
    target.edtCardnumber1 = null;
    target.edtCardnumber2 = null;
    target.tvOk = null;
    target.edtIdCard = null;

    // Detaching each listener releases its captured reference to the activity.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    tvVercodeView.setOnClickListener(null);
    tvVercodeView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
