/*
 * ButterKnife binder for ScanQrCodeActivity that stores the loading image view in imvLoading on
 * bind and clears it on unbind, with no click handling.
 */
package com.torlavel.more.fixer.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class ScanQrCodeActivity$$ViewBinder<T extends ScanQrCodeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.imv_loading, "field 'imvLoading'");
		target.imvLoading = finder.castView(view, R.id.imv_loading, "field 'imvLoading'");
	}

	@Override
	public void unbind(T target) {
		target.imvLoading = null;
	}
}
