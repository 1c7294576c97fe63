/*
 * Copies the three views of a MyLikeFansFragment layout into its lv, ptrView and vgEmpty fields.
 * Each view is looked up by id in the given source and cast to the field's type. The quoted text
 * names the field if a required view is missing, and unbind clears the same fields.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class MyLikeFansFragment$$ViewBinder<T extends MyLikeFansFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrView'");
        target.ptrView = finder.castView(view, R.id.ptrview, "field 'ptrView'");
        view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
        target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    }

    @Override public void unbind(T target) {
        target.lv = null;
        target.ptrView = null;
        target.vgEmpty = null;
    }
}
