/*
 * Looks up the list, the pull-to-refresh container and the empty layout as required views in the
 * given source, then casts each one to its field's type and assigns it to the fragment. unbind
 * sets the same three fields back to null.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class SearchResultBbsFragment$$ViewBinder<T extends SearchResultBbsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error raised when no view with this id exists in
        // the source.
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
