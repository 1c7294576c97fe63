/*
 * Attaches the grid, pull-to-refresh view and empty layout of the product fragment to their layout
 * views by id, and nulls those fields again on unbind.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralGridView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class BrandAreaProductFragment$$ViewBinder<T extends BrandAreaProductFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView treats each view as mandatory, and castView checks its type; the field
        // name string only labels the error when either check fails.
        target.gv = (GeneralGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv, "field 'gv'"), R.id.gv, "field 'gv'");
        target.ptrView = (GeneralPTRView) finder.castView((View) finder.findRequiredView(source, R.id.ptrview, "field 'ptrView'"), R.id.ptrview, "field 'ptrView'");
        target.vgEmpty = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'"), R.id.vg_empty, "field 'vgEmpty'");
    }

    @Override
    public void unbind(T target) {
        // With these cleared, the fragment's null checks on ptrView and vgEmpty make late
        // presenter callbacks skip the views.
        target.gv = null;
        target.ptrView = null;
        target.vgEmpty = null;
    }
}
