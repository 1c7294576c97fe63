/*
 * Binds MessageCenterFragment's list view, pull-to-refresh view and empty-state layout by id into
 * the target's fields. Each view is required, so a missing id fails the bind. unbind sets all
 * three fields back to null.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class MessageCenterFragment$$ViewBinder<T extends com.torlavel.more.fixer.ui.fragment.MessageCenterFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
		target.lv = finder.castView(view, R.id.lv, "field 'lv'");
		view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrView'");
		target.ptrView = finder.castView(view, R.id.ptrview, "field 'ptrView'");
		view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
		target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
	}

	@Override
	public void unbind(T target) {
		target.lv = null;
		target.ptrView = null;
		target.vgEmpty = null;
	}
}
