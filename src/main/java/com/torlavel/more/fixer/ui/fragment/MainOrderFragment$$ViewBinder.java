/*
 * Wires the order screen's views into a MainOrderFragment. bind looks up the tab layout, the pager
 * and the switch image by id, stores each in the target's fields, and sends taps on the switch to
 * the fragment's onViewClicked. unbind clears the same three fields.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class MainOrderFragment$$ViewBinder<T extends com.torlavel.more.fixer.ui.fragment.MainOrderFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tabLayout_order, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.tabLayout_order, "field 'tabLayout'");
		view = finder.findRequiredView(source, R.id.viewpager_order, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.viewpager_order, "field 'viewPager'");
		view = finder.findRequiredView(source, R.id.imv_switch, "field 'imvSwitch' and method 'onViewClicked'");
		target.imvSwitch = finder.castView(view, R.id.imv_switch, "field 'imvSwitch'");
		// The debouncing listener ignores further clicks until the current one has been handled,
		// so a quick double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.tabLayout = null;
		target.viewPager = null;
		target.imvSwitch = null;
	}
}
