/*
 * Connects LoginActivity's fields to views in its layout and routes clicks on those views back to
 * it. The constructor looks up each view by resource id under a root view and checks its type
 * before storing it in the activity's field. For clickable views it also attaches a debouncing
 * listener that passes the clicked view to target.onViewClicked, and it keeps that view in a field
 * of its own. unbind reverses this: it clears the activity's view fields, detaches every listener
 * and drops the kept views, so it only works after a completed constructor and only once.
 */
package com.torlavel.more.fixer.ui.account;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

/**
 * Holds the bound activity and, for each view that was given a click listener, a reference to that
 * view; those references exist so unbind can remove the listeners later.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and relies on that to detect a
   * second call.
   */
  private LoginActivity target;

  private View viewImvClose;

  private View viewTvForget;

  private View viewTvLogin;

  private View viewTvRegister;

  private View viewImvEye;

  private View viewTvXieyi;

  private View viewTvTypeAccount;

  private View viewTvTypeSms;

  private View viewTvVercode;

  private View viewTvSubtitle;

  private View viewTvYinsi;

  private View viewImvQq;

  private View viewImvWechat;

  private View viewImvWeibo;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise every required lookup below fails because the views are not there yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // Assigned before any lookup, so if a later required view is missing and the constructor
    // throws, the fields assigned earlier on the activity stay set and their listeners stay
    // attached.
    this.target = target;

    View view;
    // findRequiredView fails, with this description in its message, when no view with the id
    // exists under source; castView then checks that the view is an ImageView before it is
    // assigned.
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onViewClicked'");
    target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
    viewImvClose = view;
    // The debouncing listener ignores a click that comes in before an earlier accepted click has
    // finished being handled. It passes only the view, so onViewClicked has to tell the buttons
    // apart itself, for example by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view on this screen goes to this same method; none of them gets a
        // handler of its own.
        target.onViewClicked(clickedView);
      }
    });
    // Input fields are looked up and type-checked in one call and get no listener, so this object
    // keeps no reference to them.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    // Kept as a plain View with no type check, unlike the other lookups.
    target.vDebug = Utils.findRequiredView(source, R.id.v_debug, "field 'vDebug'");
    target.cb_xieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cb_xieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onViewClicked'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    viewTvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_account, "field 'tv_type_account' and method 'onViewClicked'");
    target.tv_type_account = Utils.castView(view, R.id.tv_type_account, "field 'tv_type_account'", TextView.class);
    viewTvTypeAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_sms, "field 'tv_type_sms' and method 'onViewClicked'");
    target.tv_type_sms = Utils.castView(view, R.id.tv_type_sms, "field 'tv_type_sms'", TextView.class);
    viewTvTypeSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    // These containers are only assigned to fields; nothing here attaches behavior to them.
    target.vg_account = Utils.findRequiredViewAsType(source, R.id.vg_account, "field 'vg_account'", ViewGroup.class);
    target.vg_sms = Utils.findRequiredViewAsType(source, R.id.vg_sms, "field 'vg_sms'", ViewGroup.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tv_subtitle' and method 'onViewClicked'");
    target.tv_subtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    viewTvSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vg_third = Utils.findRequiredViewAsType(source, R.id.vg_third, "field 'vg_third'", ViewGroup.class);
    target.vg_xieyi = Utils.findRequiredViewAsType(source, R.id.vg_xieyi, "field 'vg_xieyi'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tv_yinsi' and method 'onViewClicked'");
    target.tv_yinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    viewTvYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three icons below are looked up only to receive clicks. The activity has no field for
    // them, which is why the description names just the method and unbind has nothing to clear on
    // the activity for them.
    view = Utils.findRequiredView(source, R.id.imv_qq, "method 'onViewClicked'");
    viewImvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_wechat, "method 'onViewClicked'");
    viewImvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_weibo, "method 'onViewClicked'");
    viewImvWeibo = view;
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
    // A local copy is needed because the field is set to null right away, while the activity's
    // fields still have to be cleared through it.
    LoginActivity target = this.target;
    // A second call ends here, because the first call left the field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be released even if the activity object
    // itself is still referenced.
    target.imvClose = null;
    target.edtPhone = null;
    target.edtPassword = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.imvEye = null;
    target.vDebug = null;
    target.cb_xieyi = null;
    target.tv_xieyi = null;
    target.tv_type_account = null;
    target.tv_type_sms = null;
    target.edtVercode = null;
    target.tvVercode = null;
    target.vg_account = null;
    target.vg_sms = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.vg_third = null;
    target.vg_xieyi = null;
    target.tv_yinsi = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds; the kept reference is then dropped. Views bound without a listener need no
    // step here.
    viewImvClose.setOnClickListener(null);
    viewImvClose = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewImvEye.setOnClickListener(null);
    viewImvEye = null;
    viewTvXieyi.setOnClickListener(null);
    viewTvXieyi = null;
    viewTvTypeAccount.setOnClickListener(null);
    viewTvTypeAccount = null;
    viewTvTypeSms.setOnClickListener(null);
    viewTvTypeSms = null;
    viewTvVercode.setOnClickListener(null);
    viewTvVercode = null;
    viewTvSubtitle.setOnClickListener(null);
    viewTvSubtitle = null;
    viewTvYinsi.setOnClickListener(null);
    viewTvYinsi = null;
    viewImvQq.setOnClickListener(null);
    viewImvQq = null;
    viewImvWechat.setOnClickListener(null);
    viewImvWechat = null;
    viewImvWeibo.setOnClickListener(null);
    viewImvWeibo = null;
  }
}
