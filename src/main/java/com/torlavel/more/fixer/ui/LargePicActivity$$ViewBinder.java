/*
 * ButterKnife binder for LargePicActivity. bind stores the title text, back icon and
 * SubsamplingScaleImageView in the target's fields and wires a debounced click on the back icon to
 * onViewClicked. unbind nulls them.
 */
package com.torlavel.more.fixer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.torlavel.more.fixer.R;

public class LargePicActivity$$ViewBinder<T extends LargePicActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
		target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
		// The description string names both the field and the click method because this view feeds
		// both.
		view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
		target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked();
			}
		});
		// The image view gets only a field, with no click listener.
		view = finder.findRequiredView(source, R.id.imv, "field 'imv'");
		target.imv = finder.castView(view, R.id.imv, "field 'imv'");
	}

	@Override
	public void unbind(T target) {
		target.layoutTitle = null;
		target.layoutTitleLeft = null;
		target.imv = null;
	}
}
