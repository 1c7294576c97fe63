/*
 * Binds the live sign-up form to its activity: a title, inputs for real name, phone number,
 * verification code and company, a city row and the city text. Four views are clickable: the
 * title's left image, the verification-code text, the city row and the OK text. Each forwards to
 * the activity's onViewClicked(View) through a debouncing listener. The clickable views are also
 * held in private fields so unbind() can detach their listeners after nulling the activity's
 * fields, and unbind() may run only once per binding.
 */
package com.torlavel.more.fixer.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class LiveSignUpActivity_ViewBinding implements Unbinder {
  private LiveSignUpActivity target;

  private View layoutTitleLeftView;
  private View vercodeView;
  private View cityView;
  private View okView;

  @UiThread
  public LiveSignUpActivity_ViewBinding(LiveSignUpActivity target) {
    // Binds against the decor view, so the form layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSignUpActivity_ViewBinding(final LiveSignUpActivity target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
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
    target.edtVercode = Utils.findRequiredViewAsType(source, R.id.edt_vercode, "field 'edtVercode'", EditText.class);
    // The inner assignment keeps the found view in view so it can be saved in vercodeView and
    // given its listener below.
    target.tvVercode = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_vercode, "field 'tvVercode' and method 'onViewClicked'"), R.id
		.tv_vercode, "field 'tvVercode'", TextView.class);
    vercodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'edtCompany'", EditText.class);
    // The city row itself is the clickable LinearLayout, while tvCity, looked up later, is bound
    // without a listener.
    target.vgCity = Utils.castView(view = Utils.findRequiredView(source, R.id.vg_city, "field 'vgCity' and method 'onViewClicked'"), R.id
		.vg_city, "field 'vgCity'", LinearLayout.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Every listener calls the same onViewClicked(View), passing the tapped view, so that one
    // method receives the title, code, city and OK taps alike.
    target.tvOk = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'"), R.id.tv_ok, "field " +
		"'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSignUpActivity target = this.target;
    // Throws once target is null, so a binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.edtRealname = null;
    target.edtPhonenumber = null;
    target.edtVercode = null;
    target.tvVercode = null;
    target.edtCompany = null;
    target.vgCity = null;
    target.tvOk = null;
    target.tvCity = null;

    // Each listener holds the final target it captured, so detaching them lets the views stop
    // referencing the activity; the view fields are then nulled so this binding keeps none of
    // them.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    vercodeView.setOnClickListener(null);
    vercodeView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
