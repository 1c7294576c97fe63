/*
 * Binds RegisterActivity's views from the inflated source into its fields and routes clicks on
 * five of them to the activity's single onViewClicked handler. Bind must run after the layout is
 * set, because each lookup is required. Unbind later clears the field references the activity's
 * callbacks null-check.
 */
package com.torlavel.more.fixer.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each findRequiredView fails with an error if the id is absent from source, and the quoted
	 * text names the field or method for that error message. Fields are assigned before their
	 * listeners, so a click never finds a null field.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.layoutTitle = finder.castView(finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");
		View view;
		// The found view is held in view so that the same instance gets both the cast field and
		// the click listener.
		view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
		target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
		// The debouncing listener drops a click that arrives before the previous debounced click
		// has been released, so a fast double tap on a button triggers onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.edtPhone = finder.castView(finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'"), R.id.edt_phone, "field 'edtPhone'");
		target.edtVercode = finder.castView(finder.findRequiredView(source, R.id.edt_vercode, "field 'edtVercode'"), R.id.edt_vercode, "field 'edtVercode'");
		view = finder.findRequiredView(source, R.id.tv_vercode, "field 'tvVercode' and method 'onViewClicked'");
		target.tvVercode = finder.castView(view, R.id.tv_vercode, "field 'tvVercode'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.edtPassword = finder.castView(finder.findRequiredView(source, R.id.edt_password, "field 'edtPassword'"), R.id.edt_password, "field 'edtPassword'");
		view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
		target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.imv_eye, "field 'imvEye' and method 'onViewClicked'");
		target.imvEye = finder.castView(view, R.id.imv_eye, "field 'imvEye'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.vg_pwd = finder.castView(finder.findRequiredView(source, R.id.vg_pwd, "field 'vg_pwd'"), R.id.vg_pwd, "field 'vg_pwd'");
		// v_line_pwd is declared as a plain View, so it is assigned without castView.
		target.v_line_pwd = finder.findRequiredView(source, R.id.v_line_pwd, "field 'v_line_pwd'");
		// The agreement link has no field on the activity and is bound only for its click.
		view = finder.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	/**
	 * Only the ten view fields are nulled here. The click listeners stay attached to the views,
	 * which is why the activity's countdown callbacks check tvVercode for null.
	 */
	@Override public void unbind(T target) {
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
	}
}
