/*
 * Wires LoginActivity's layout views into its fields and routes their clicks to the activity's
 * single onViewClicked handler, using ButterKnife's Finder to look up each view by id inside the
 * source. bind finds each required view and casts it to the field's type. For clickable views it
 * also attaches a DebouncingOnClickListener that forwards the clicked view. unbind nulls the same
 * fields so the activity keeps no view references afterwards. bind needs the layout to be in place
 * already, because every lookup here is required and raises an error when its id is absent.
 */
package com.torlavel.more.fixer.ui.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings passed to findRequiredView and castView only appear in the error
   * raised when a view is missing or has the wrong type. Each names the field and, where a
   * listener is attached too, the click method that needed the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Shared holder: a view that needs both a field and a listener is looked up once, then cast
    // for the field and given the listener, instead of being found twice.
    View view;
    view = finder.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onViewClicked'");
    target.imvClose = finder.castView(view, R.id.imv_close, "field 'imvClose'");
    // DebouncingOnClickListener ignores clicks that arrive before an earlier click has been
    // handled, so rapid taps cannot start the same action twice. Each listener forwards to
    // onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one expression, since nothing needs the
    // bare view afterwards.
    target.edtPhone = finder.castView(finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'"), R.id.edt_phone, "field 'edtPhone'");
    target.edtPassword = finder.castView(finder.findRequiredView(source, R.id.edt_password, "field 'edtPassword'"), R.id.edt_password, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_eye, "field 'imvEye' and method 'onViewClicked'");
    target.imvEye = finder.castView(view, R.id.imv_eye, "field 'imvEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vDebug is declared as a plain View, so it is assigned straight from findRequiredView without
    // a cast.
    target.vDebug = finder.findRequiredView(source, R.id.v_debug, "field 'vDebug'");
    // The lookup order follows the field order, but any order works, because every lookup is
    // independent of the others.
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onViewClicked'");
    target.tv_xieyi = finder.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_account, "field 'tv_type_account' and method 'onViewClicked'");
    target.tv_type_account = finder.castView(view, R.id.tv_type_account, "field 'tv_type_account'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_sms, "field 'tv_type_sms' and method 'onViewClicked'");
    target.tv_type_sms = finder.castView(view, R.id.tv_type_sms, "field 'tv_type_sms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtVercode = finder.castView(finder.findRequiredView(source, R.id.edt_vercode, "field 'edtVercode'"), R.id.edt_vercode, "field 'edtVercode'");
    view = finder.findRequiredView(source, R.id.tv_vercode, "field 'tvVercode' and method 'onViewClicked'");
    target.tvVercode = finder.castView(view, R.id.tv_vercode, "field 'tvVercode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vg_account = finder.castView(finder.findRequiredView(source, R.id.vg_account, "field 'vg_account'"), R.id.vg_account, "field 'vg_account'");
    target.vg_sms = finder.castView(finder.findRequiredView(source, R.id.vg_sms, "field 'vg_sms'"), R.id.vg_sms, "field 'vg_sms'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tv_subtitle' and method 'onViewClicked'");
    target.tv_subtitle = finder.castView(view, R.id.tv_subtitle, "field 'tv_subtitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vg_third = finder.castView(finder.findRequiredView(source, R.id.vg_third, "field 'vg_third'"), R.id.vg_third, "field 'vg_third'");
    target.vg_xieyi = finder.castView(finder.findRequiredView(source, R.id.vg_xieyi, "field 'vg_xieyi'"), R.id.vg_xieyi, "field 'vg_xieyi'");
    view = finder.findRequiredView(source, R.id.tv_yinsi, "field 'tv_yinsi' and method 'onViewClicked'");
    target.tv_yinsi = finder.castView(view, R.id.tv_yinsi, "field 'tv_yinsi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three third-party icons get listeners but no fields, so unbind has nothing to clear for
    // them. onViewClicked maps each of their ids to a login platform.
    view = finder.findRequiredView(source, R.id.imv_qq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_wechat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_weibo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the activity holds no views after unbinding. The
   * click listeners set in bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.imvClose = null;
    target.edtPhone = null;
    target.edtPassword = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.imvEye = null;
    target.vDebug = null;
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
  }
}
