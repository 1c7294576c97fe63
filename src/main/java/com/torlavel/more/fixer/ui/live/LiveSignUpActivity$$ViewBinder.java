/*
 * Binds the sign-up screen's views into the target activity's fields and sends taps on four of
 * them to one handler. bind looks up each view by id through the Finder, casts it to the field's
 * type and stores it. For the back icon, the code button, the city row and the submit button, it
 * also attaches a debouncing click listener that forwards to target.onViewClicked. unbind nulls
 * the same ten fields, so the field list here must match the activity's @Bind declarations.
 */
package com.torlavel.more.fixer.ui.live;

import android.view.View;

import com.torlavel.more.fixer.R;

public class LiveSignUpActivity$$ViewBinder<T extends com.torlavel.more.fixer.ui.live.LiveSignUpActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each listener captures target, so all four taps reach the same method, which tells them apart
   * by view id. findRequiredView throws, using the description string in its message, when a view
   * id is absent from the inflated layout.
   */
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The description names both the field and the method because this view gets a click listener
    // as well as being stored.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The debouncing listener ignores further taps that arrive before the current tap has been
    // handled, so a quick double tap triggers the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_realname, "field 'edtRealname'");
    target.edtRealname = finder.castView(view, R.id.edt_realname, "field 'edtRealname'");
    view = finder.findRequiredView(source, R.id.edt_phonenumber, "field 'edtPhonenumber'");
    target.edtPhonenumber = finder.castView(view, R.id.edt_phonenumber, "field 'edtPhonenumber'");
    view = finder.findRequiredView(source, R.id.edt_vercode, "field 'edtVercode'");
    target.edtVercode = finder.castView(view, R.id.edt_vercode, "field 'edtVercode'");
    view = finder.findRequiredView(source, R.id.tv_vercode, "field 'tvVercode' and method 'onViewClicked'");
    target.tvVercode = finder.castView(view, R.id.tv_vercode, "field 'tvVercode'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_company, "field 'edtCompany'");
    target.edtCompany = finder.castView(view, R.id.edt_company, "field 'edtCompany'");
    view = finder.findRequiredView(source, R.id.vg_city, "field 'vgCity' and method 'onViewClicked'");
    target.vgCity = finder.castView(view, R.id.vg_city, "field 'vgCity'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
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
  }
}
