/*
 * ButterKnife binder for GifActivity. bind stores the title text, back icon and PhotoView in the
 * target's fields and adds a debounced click on the back icon that calls onViewClicked. unbind
 * nulls all three.
 */
package com.torlavel.more.fixer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.library.PhotoView;
import com.torlavel.more.fixer.R;

public class GifActivity$$ViewBinder<T extends GifActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each findRequiredView fails with the given description if the layout lacks that id.
		view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
		target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
		// The click is forwarded with no view argument, because this onViewClicked takes none.
		view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
		target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.photoview, "field 'photoview'");
		target.photoview = finder.castView(view, R.id.photoview, "field 'photoview'");
	}

	@Override
	public void unbind(T target) {
		target.layoutTitle = null;
		target.layoutTitleLeft = null;
		target.photoview = null;
	}
}
