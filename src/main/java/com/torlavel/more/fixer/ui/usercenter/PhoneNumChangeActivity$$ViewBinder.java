/*
 * Binds each required view of the phone-change screen to its field on the target, casting to the
 * field's type. Clicks from the code button, the confirm button and the back arrow all go to one
 * onViewClicked(View) handler. unbind nulls the fields again.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class PhoneNumChangeActivity$$ViewBinder<T extends PhoneNumChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_vercode, "field 'edtVercode'");
    target.edtVercode = finder.castView(view, R.id.edt_vercode, "field 'edtVercode'");
    // All three click targets call the same method and pass the clicked view, so the activity
    // tells them apart by its id.
    view = finder.findRequiredView(source, R.id.tv_vercode, "field 'tvVercode' and method 'onViewClicked'");
    target.tvVercode = finder.castView(view, R.id.tv_vercode, "field 'tvVercode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_middle_line, "field 'vMiddleLine'");
    // vMiddleLine is declared as a plain View, so it is stored without a cast.
    target.vMiddleLine = view;
    view = finder.findRequiredView(source, R.id.tv_work2, "field 'tvWork2'");
    target.tvWork2 = finder.castView(view, R.id.tv_work2, "field 'tvWork2'");
    view = finder.findRequiredView(source, R.id.tv_2_phone, "field 'tv2Phone'");
    target.tv2Phone = finder.castView(view, R.id.tv_2_phone, "field 'tv2Phone'");
    // The back arrow is looked up only for its click listener. It has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once these are nulled, any later callback that touches a view has to check for null, as the
    // countdown callbacks do with tvVercode.
    target.layoutTitle = null;
    target.tvPhone = null;
    target.edtPhone = null;
    target.edtVercode = null;
    target.tvVercode = null;
    target.tvOk = null;
    target.vMiddleLine = null;
    target.tvWork2 = null;
    target.tv2Phone = null;
  }
}
