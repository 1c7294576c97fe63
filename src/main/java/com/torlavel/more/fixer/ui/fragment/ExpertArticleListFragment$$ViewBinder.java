/*
 * Connects three views of an ExpertArticleListFragment to its fields: bind finds each view by id
 * in the source and casts it to the field's type, and unbind clears all three fields.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class ExpertArticleListFragment$$ViewBinder<T extends com.torlavel.more.fixer.ui.fragment.ExpertArticleListFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// ButterKnife's findRequiredView reports a missing id using the field name passed here,
		// and castView does the same when the view has the wrong type.
		view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'lv'");
		target.lv = (GeneralListView) finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'lv'");
		view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrView'");
		target.ptrView = (GeneralPTRView) finder.castView(view, R.id.ptrview, "field 'ptrView'");
		view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
		target.vgEmpty = (EmptyLayout) finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
	}

	@Override
	public void unbind(T target) {

		// Once these are null, the fragment's ptrView and vgEmpty checks keep late callbacks away
		// from the released views.
		target.lv = null;
		target.ptrView = null;
		target.vgEmpty = null;
	}

}
