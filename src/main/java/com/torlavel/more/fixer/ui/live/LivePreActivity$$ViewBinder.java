/*
 * Binds LivePreActivity's single loading image by id when ButterKnife binds the activity, and
 * clears the field on unbind so it no longer holds the view.
 */
package com.torlavel.more.fixer.ui.live;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class LivePreActivity$$ViewBinder<T extends LivePreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imvLoading = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.imv_loading, "field 'imvLoading'"), R.id.imv_loading,
                "field 'imvLoading'");
    }

    @Override
    public void unbind(T target) {
        target.imvLoading = null;
    }
}
