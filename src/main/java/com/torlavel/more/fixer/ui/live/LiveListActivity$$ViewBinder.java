/*
 * Wires LiveListActivity's views for ButterKnife. bind looks up each required view in the source
 * by id, casts it to the field's type and stores it on the target, and unbind clears those fields
 * again. The title's left image also gets a click listener that forwards to the target's
 * onViewClicked.
 */
package com.torlavel.more.fixer.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class LiveListActivity$$ViewBinder<T extends LiveListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutTitle = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title,
                "field 'layoutTitle'");
        // One lookup serves both the field and the click handler, so its description names both; a
        // missing view makes findRequiredView throw with that text.
        View view = (View) finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = (ImageView) finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // burst of taps closes the screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.lv = (GeneralListView) finder.castView(
                (View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
        target.ptrview = (GeneralPTRView) finder.castView(
                (View) finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'"), R.id.ptrview, "field 'ptrview'");
        target.vgEmpty = (EmptyLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'"), R.id.vg_empty, "field 'vgEmpty'");
    }

    @Override
    public void unbind(T target) {
        // Every bound field is nulled so that the target's null checks can tell the views are gone
        // after unbinding.
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.lv = null;
        target.ptrview = null;
        target.vgEmpty = null;
    }
}
