/*
 * Connects a ForgetPwdActivity to its layout. bind looks up eight views by id in the given source,
 * casts each to the type of its target field and stores it, and gives four of them a click
 * listener that forwards to the target's onViewClicked. unbind clears the same eight fields, so
 * bind must run before the activity reads them, and nothing may read them after unbind.
 */
package com.torlavel.more.fixer.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.layoutTitle = finder.castView(finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");
    // The view is kept in a local so one lookup serves both the field and its click listener; the
    // description string names both uses for the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap reaches
    // onViewClicked once; each listener passes the clicked view, and onViewClicked branches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPhone = finder.castView(finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'"), R.id.edt_phone, "field 'edtPhone'");
    target.edtVercode = finder.castView(finder.findRequiredView(source, R.id.edt_vercode, "field 'edtVercode'"), R.id.edt_vercode, "field 'edtVercode'");
    view = finder.findRequiredView(source, R.id.tv_vercode, "field 'tvVercode' and method 'onViewClicked'");
    target.tvVercode = finder.castView(view, R.id.tv_vercode, "field 'tvVercode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPassword = finder.castView(finder.findRequiredView(source, R.id.edt_password, "field 'edtPassword'"), R.id.edt_password, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_eye, "field 'imvEye' and method 'onViewClicked'");
    target.imvEye = finder.castView(view, R.id.imv_eye, "field 'imvEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay attached to their views.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.edtPhone = null;
    target.edtVercode = null;
    target.tvVercode = null;
    target.edtPassword = null;
    target.tvOk = null;
    target.imvEye = null;
  }
}
