/*
 * Binds the live chat fragment's views for ButterKnife at runtime. bind looks up each required
 * view in the inflated source, casts it and stores it on the target's fields. It also sends clicks
 * on four image buttons to target.onViewClicked. unbind later clears the stored fields.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sunfusheng.marqueeview.MarqueeView;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.torlavel.more.fixer.R;

/**
 * Generic over T, so the same binder serves LiveCommantFragment and any subclass of it.
 */
public class LiveCommantFragment$$ViewBinder<T extends LiveCommantFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an IllegalStateException naming the quoted field when the ID is
        // not in the layout. castView does the same when the view has another type. So a layout
        // that drops or changes the type of any of these IDs fails here at bind time, not later in
        // the fragment.
        target.vgEmpty = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'"), R.id.vg_empty, "field 'vgEmpty'");
        target.lv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_commant, "field 'lv'"), R.id.lv_commant, "field 'lv'");
        target.edtComment = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_comment, "field 'edtComment'"), R.id.edt_comment, "field 'edtComment'");
        View view;
        // The view is kept in a local so that the same instance gets both the field assignment and
        // the click listener.
        view = (View) finder.findRequiredView(source, R.id.imv_pay, "field 'imvPay' and method 'onViewClicked'");
        target.imvPay = (ImageView) finder.castView(view, R.id.imv_pay, "field 'imvPay'");
        // DebouncingOnClickListener ignores clicks on any debounced view until the re-enable it
        // posts to the main thread has run. A fast double tap therefore reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = finder.findRequiredView(source, R.id.imv_redpackage, "field 'imvRedpackage' and method 'onViewClicked'");
        target.imvRedpackage = (ImageView) finder.castView(view, R.id.imv_redpackage, "field 'imvRedpackage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.marqueeView = (MarqueeView) finder.castView((View) finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'"), R.id.marqueeView, "field 'marqueeView'");
        target.vgMarquee = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.vg_marquee, "field 'vgMarquee'"), R.id.vg_marquee, "field 'vgMarquee'");
        target.tv_redpackage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_redpackage, "field 'tv_redpackage'"), R.id.tv_redpackage, "field 'tv_redpackage'");

        view = finder.findRequiredView(source, R.id.imv_qa, "field 'imv_qa' and method 'onViewClicked'");
        target.imv_qa = (ImageView) finder.castView(view, R.id.imv_qa, "field 'imv_qa'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleCommentTop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitleCommentTop'"), R.id.tv_title, "field 'tvTitleCommentTop'");
        target.vgTitleCommentTop = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.vg_commant_top, "field 'vgTitleCommentTop'"), R.id.vg_commant_top, "field 'vgTitleCommentTop'");

        // The share button gets only a listener and no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.imv_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // All eleven bound fields are nulled so the fragment stops holding views after its view is
        // torn down. The click listeners set in bind are not removed here.
        target.vgEmpty = null;
        target.lv = null;
        target.edtComment = null;
        target.imvPay = null;
        target.imvRedpackage = null;
        target.marqueeView = null;
        target.vgMarquee = null;
        target.tv_redpackage = null;
        target.imv_qa = null;
        target.tvTitleCommentTop = null;
        target.vgTitleCommentTop = null;

    }
}
