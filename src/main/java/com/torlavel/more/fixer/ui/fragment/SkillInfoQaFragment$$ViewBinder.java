/*
 * Binds the three view fields of SkillInfoQaFragment to views in its layout through ButterKnife
 * and clears them again on unbind.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class SkillInfoQaFragment$$ViewBinder<T extends SkillInfoQaFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source view, and the quoted text
        // names the field in that failure; castView then casts the view to the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'lv'");
        target.lv = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'lv'");
        view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrView'");
        target.ptrView = finder.castView(view, R.id.ptrview, "field 'ptrView'");
        view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
        target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    }

    @Override
    public void unbind(T target) {
        // Once these fields are null, the fragment's null checks on ptrView and vgEmpty make its
        // later callbacks return early.
        target.lv = null;
        target.ptrView = null;
        target.vgEmpty = null;
    }
}
