/*
 * Binds every view field of OrderDetailActivity to its layout view by id, and sends clicks on nine
 * of those views to the activity's single onViewClicked handler. bind looks up each id through the
 * ButterKnife Finder, casts the view to the field's declared type and stores it on the target.
 * unbind nulls the same twenty-four fields. The lookups search the given source, so the layout
 * must already be inflated into it when bind runs.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.CollapsibleLineTextView;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.NestingScrollView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.RatingBar;

/**
 * Generic over T so that a subclass of OrderDetailActivity can reuse this binder. It writes the
 * activity's package-private fields directly, which only works because it sits in the same
 * package.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. Each listener is attached right after its
        // own lookup, before the next lookup overwrites the variable.
        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // source, so every field here is mandatory. castView then checks the found view against
        // the field's type.
        view = (View) finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = (TextView) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        // The description names both the field and the click method, so a failed lookup reports
        // both uses of this view.
        view = (View) finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = (ImageView) finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            // Every listener forwards to the same onViewClicked, which tells views apart by
            // v.getId(). DebouncingOnClickListener shares one enabled flag across all of its
            // instances, so a second click on any bound view is ignored until the posted re-enable
            // has run.
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Bound as a RecyclerView; the activity attaches its layout manager and message adapter
        // later, in initEvent.
        view = (View) finder.findRequiredView(source, R.id.messageListView, "field 'messageListView'");
        target.messageListView = (RecyclerView) finder.castView(view, R.id.messageListView, "field 'messageListView'");
        view = (View) finder.findRequiredView(source, R.id.layout_title_right_r, "field 'layoutTitleRightR' and method 'onViewClicked'");
        target.layoutTitleRightR = (ImageView) finder.castView(view, R.id.layout_title_right_r, "field 'layoutTitleRightR'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.imv_avatar, "field 'imvAvatar'");
        target.imvAvatar = (ImageView) finder.castView(view, R.id.imv_avatar, "field 'imvAvatar'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.imv_level, "field 'imvLevel'");
        target.imvLevel = (ImageView) finder.castView(view, R.id.imv_level, "field 'imvLevel'");
        view = (View) finder.findRequiredView(source, R.id.tv_content_tousu, "field 'tvContentTousu'");
        target.tvContentTousu = (TextView) finder.castView(view, R.id.tv_content_tousu, "field 'tvContentTousu'");
        view = (View) finder.findRequiredView(source, R.id.tv_shensu, "field 'tvShensu' and method 'onViewClicked'");
        target.tvShensu = (TextView) finder.castView(view, R.id.tv_shensu, "field 'tvShensu'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // ViewGroup fields hold containers whose visibility the activity switches as a whole.
        view = (View) finder.findRequiredView(source, R.id.vg_shensu, "field 'vg_shensu'");
        target.vg_shensu = (ViewGroup) finder.castView(view, R.id.vg_shensu, "field 'vg_shensu'");
        view = (View) finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
        target.ratingbar = (RatingBar) finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = (View) finder.findRequiredView(source, R.id.vg_time, "field 'vg_time'");
        target.vg_time = (ViewGroup) finder.castView(view, R.id.vg_time, "field 'vg_time'");
        view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
        target.tv_tip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
        view = (View) finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
        target.tvPraise = (TextView) finder.castView(view, R.id.tv_praise, "field 'tvPraise'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = (TextView) finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = (TextView) finder.castView(view, R.id.tv_share, "field 'tvShare'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The field name differs from the id; the binding follows the id expandview.
        view = (View) finder.findRequiredView(source, R.id.expandview, "field 'expandableCustomTextView'");
        target.expandableCustomTextView = (CollapsibleLineTextView) finder.castView(view, R.id.expandview, "field 'expandableCustomTextView'");
        view = (View) finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
        target.vgEmpty = (EmptyLayout) finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
        view = (View) finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = (NestingScrollView) finder.castView(view, R.id.scrollview, "field 'scrollview'");
        view = (View) finder.findRequiredView(source, R.id.tv_default_goodpraise, "field 'tv_default_goodpraise'");
        target.tv_default_goodpraise = (TextView) finder.castView(view, R.id.tv_default_goodpraise, "field 'tv_default_goodpraise'");
        view = (View) finder.findRequiredView(source, R.id.tv_carname, "field 'tv_carname' and method 'onViewClicked'");
        target.tv_carname = (TextView) finder.castView(view, R.id.tv_carname, "field 'tv_carname'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_collapse, "field 'tv_collapse' and method 'onViewClicked'");
        target.tv_collapse = (TextView) finder.castView(view, R.id.tv_collapse, "field 'tv_collapse'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.imv_evaluate_status, "field 'imv_evaluate_status' and method 'onViewClicked'");
        target.imv_evaluate_status = (ImageView) finder.castView(view, R.id.imv_evaluate_status, "field 'imv_evaluate_status'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    /**
     * Nulls exactly the fields bind set and leaves the click listeners attached to their views.
     * The activity's null checks on vgEmpty and messageListView guard calls that arrive after
     * this.
     */
    @Override
    public void unbind(T target) {
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.messageListView = null;
        target.layoutTitleRightR = null;
        target.imvAvatar = null;
        target.tvName = null;
        target.imvLevel = null;
        target.tvContentTousu = null;
        target.tvShensu = null;
        target.vg_shensu = null;
        target.ratingbar = null;
        target.tv_time = null;
        target.vg_time = null;
        target.tv_tip = null;
        target.tvPraise = null;
        target.tvCollect = null;
        target.tvShare = null;
        target.expandableCustomTextView = null;
        target.vgEmpty = null;
        target.scrollview = null;
        target.tv_default_goodpraise = null;
        target.tv_carname = null;
        target.tv_collapse = null;
        target.imv_evaluate_status = null;
    }
}
