/*
 * Binds the activity's view fields and title-bar click handling to a layout source. bind looks up
 * each view by resource id, casts it to the field's type and assigns it to the target. The two
 * title-bar image views also get a click listener that forwards to the target's onViewClicked. If
 * a view is missing, findRequiredView fails, and the description string names the field in the
 * error. unbind clears the same six fields.
 */
package com.torlavel.more.fixer.ui.brand;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class BrandAreaListActivity$$ViewBinder<T extends BrandAreaListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        // A debouncing listener drops rapid repeat taps, so a double tap cannot open the share
        // screen twice or finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_title_right_r, "field 'layoutTitleRightR' and method 'onViewClicked'");
        target.layoutTitleRightR = finder.castView(view, R.id.layout_title_right_r, "field 'layoutTitleRightR'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'");
        target.ptrview = finder.castView(view, R.id.ptrview, "field 'ptrview'");
        view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
        target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    }

    /**
     * After this runs, the fields are null, which is what the activity's null checks on ptrview
     * and vgEmpty guard against when a late callback arrives.
     */
    @Override
    public void unbind(T target) {
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.layoutTitleRightR = null;
        target.lv = null;
        target.ptrview = null;
        target.vgEmpty = null;
    }
}
