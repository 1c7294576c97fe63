/*
 * Wires FileDetailActivity's view fields to the views of its inflated layout and routes taps on
 * five of them to the activity's single onViewClicked handler. bind looks each view up by resource
 * id through the Finder, casts it to the field's declared type and stores it on the target. unbind
 * clears the same fifteen fields again. The two calls bracket the period in which the activity's
 * fields hold views, so code that can run after unbind has to tolerate nulls.
 */
package com.torlavel.more.fixer.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.torlavel.more.fixer.R;

public class FileDetailActivity$$ViewBinder<T extends FileDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given description when an id is absent from the source, and
     * castView fails naming the field when the found view is not of the declared class. A layout
     * change that drops or retypes any of these ids therefore breaks at bind time instead of
     * leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");
        // For clickable views the found View is kept in the reused local so the listener can be
        // attached to it after the cast. The description names both the field and the method
        // because the view serves both.
        View view = (View) finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = (ImageView) finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        // DebouncingOnClickListener forwards a tap to doClick and suppresses further taps that
        // arrive in quick succession, which keeps a double tap from starting two requests or
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views forward to the same handler, which tells them apart by
                // view id.
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_title_right_l, "field 'layoutTitleRightL' and method 'onViewClicked'");
        target.layoutTitleRightL = (ImageView) finder.castView(view, R.id.layout_title_right_l, "field 'layoutTitleRightL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imvAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imv_avatar, "field 'imvAvatar'"), R.id.imv_avatar, "field 'imvAvatar'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'"), R.id.tv_size, "field 'tvSize'");
        view = (View) finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
        target.tvOpen = (TextView) finder.castView(view, R.id.tv_open, "field 'tvOpen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imvPraise = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imv_praise, "field 'imvPraise'"), R.id.imv_praise, "field 'imvPraise'");
        target.tvPraise = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'"), R.id.tv_praise, "field 'tvPraise'");
        view = (View) finder.findRequiredView(source, R.id.vg_praise, "field 'vgPraise' and method 'onViewClicked'");
        target.vgPraise = (LinearLayout) finder.castView(view, R.id.vg_praise, "field 'vgPraise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imvCollect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imv_collect, "field 'imvCollect'"), R.id.imv_collect, "field 'imvCollect'");
        target.tvCollect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'"), R.id.tv_collect, "field 'tvCollect'");
        view = (View) finder.findRequiredView(source, R.id.vg_collect, "field 'vgCollect' and method 'onViewClicked'");
        target.vgCollect = (LinearLayout) finder.castView(view, R.id.vg_collect, "field 'vgCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // vgEmpty and tv_filename get no click binding here; retry taps on vgEmpty go through the
        // listener the activity sets itself in init.
        target.vgEmpty = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'"), R.id.vg_empty, "field 'vgEmpty'");
        target.tv_filename = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filename, "field 'tv_filename'"), R.id.tv_filename, "field 'tv_filename'");
    }

    /**
     * Only nulls the fields set by bind; after this the activity's view fields read null, which is
     * why onNoNetwork checks vgEmpty before use.
     */
    @Override
    public void unbind(T target) {
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.layoutTitleRightL = null;
        target.imvAvatar = null;
        target.tvTitle = null;
        target.tvSize = null;
        target.tvOpen = null;
        target.imvPraise = null;
        target.tvPraise = null;
        target.vgPraise = null;
        target.imvCollect = null;
        target.tvCollect = null;
        target.vgCollect = null;
        target.vgEmpty = null;
        target.tv_filename = null;
    }
}
