/*
 * ButterKnife binder for AdActivity. bind looks up the background image, the skip label and the
 * GIF view, stores them in the target's fields, and routes clicks on the first two to
 * onViewClicked. unbind clears all three fields.
 */
package com.torlavel.more.fixer.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.TimerEditText;

import pl.droidsonroids.gif.GifImageView;

public class AdActivity$$ViewBinder<T extends AdActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent, and the description string names the field
		// and method in that error.
		view = finder.findRequiredView(source, R.id.imv_bg, "field 'imvBg' and method 'onViewClicked'");
		target.imvBg = finder.castView(view, R.id.imv_bg, "field 'imvBg'");
		// The debouncing listener drops rapid repeat taps before they reach the activity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
		target.tvJump = finder.castView(view, R.id.tv_jump, "field 'tvJump'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.imv_gif, "field 'imvGif'");
		target.imvGif = finder.castView(view, R.id.imv_gif, "field 'imvGif'");
	}

	@Override
	public void unbind(T target) {
		target.imvBg = null;
		target.tvJump = null;
		target.imvGif = null;
	}
}
