/*
 * Connects RegisterActivity's fields to views in its layout and sends clicks on the views with ids
 * layout_title_left, tv_vercode, tv_register, imv_eye and tv_xieyi to target.onViewClicked. Each
 * view is type-checked before it is assigned. The views that get listeners are also held here, so
 * unbind can detach them. unbind clears the activity's fields and these listeners, and any call
 * after the first throws.
 */
package com.torlavel.more.fixer.ui.account;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewLayoutTitleLeft;

  private View viewTvVercode;

  private View viewTvRegister;

  private View viewImvEye;

  private View viewTvXieyi;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the search root, so the activity's content must already be set or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // layout_title must be a TextView; a view of another type under that id makes the lookup fail
    // instead of assigning the wrong type.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    viewLayoutTitleLeft = view;
    // Each listener passes the clicked view to the single shared onViewClicked, which must tell
    // the five clickable views apart itself, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtVercode = Utils.findRequiredViewAsType(source, R.id.edt_vercode, "field 'edtVercode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_vercode, "field 'tvVercode' and method 'onViewClicked'");
    target.tvVercode = Utils.castView(view, R.id.tv_vercode, "field 'tvVercode'", TextView.class);
    viewTvVercode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_eye, "field 'imvEye' and method 'onViewClicked'");
    target.imvEye = Utils.castView(view, R.id.imv_eye, "field 'imvEye'", ImageView.class);
    viewImvEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vg_pwd = Utils.findRequiredViewAsType(source, R.id.vg_pwd, "field 'vg_pwd'", ViewGroup.class);
    // v_line_pwd is taken as a plain View with no type check.
    target.v_line_pwd = Utils.findRequiredView(source, R.id.v_line_pwd, "field 'v_line_pwd'");
    // tv_xieyi is bound only for clicks; the activity has no field for it, so unbind clears only
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    viewTvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // The first call sets the field to null just after this check, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its references to the views once the bindings
    // are gone.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.edtPhone = null;
    target.edtVercode = null;
    target.tvVercode = null;
    target.edtPassword = null;
    target.tvRegister = null;
    target.imvEye = null;
    target.vg_pwd = null;
    target.v_line_pwd = null;

    // Detaching the listeners removes each view's reference to the activity captured by its
    // listener; the held views are then released.
    viewLayoutTitleLeft.setOnClickListener(null);
    viewLayoutTitleLeft = null;
    viewTvVercode.setOnClickListener(null);
    viewTvVercode = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewImvEye.setOnClickListener(null);
    viewImvEye = null;
    viewTvXieyi.setOnClickListener(null);
    viewTvXieyi = null;
  }
}
