/*
 * Binds the twenty views of the expert profile layout to the matching fields of an
 * ExpertInfoActivity and sends taps on five of them to its single onViewClicked handler. bind
 * looks up each view by resource id in the given source, casts it to the field's declared type and
 * stores it on the target. unbind sets the same twenty fields back to null. The target's own code
 * can use these fields only between the two calls.
 */
package com.torlavel.more.fixer.ui.expert;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.pritetra.lib_base.base_widght.sticky.StickyNavLayoutV2;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

/**
 * The binder is generic over T, so it accepts ExpertInfoActivity or any subclass of it. It assigns
 * the target's fields directly, so none of those fields can be private.
 */
public class ExpertInfoActivity$$ViewBinder<T extends com.torlavel.more.fixer.ui.expert.ExpertInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The source must already hold the inflated activity_expertinfo layout, because every lookup
     * searches it. The activity's init() dereferences these fields, so binding has to happen
     * before that.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This local variable is reused for the five clickable views. Each of them needs the raw
        // View twice: once for the cast and once to attach the click listener.
        View view;
        // The description names both the field and the click method, so a missing id produces an
        // error that mentions both. findRequiredView fails instead of returning null when the id
        // is absent.
        view = (View) finder.findRequiredView(source,
                R.id.imv_avatar, "field 'imvAvatar' and method 'onViewClicked'");
        // castView fails if the view found is not a RoundImageView. A widget-type change in the
        // layout therefore shows up here at bind time, not later inside the activity.
        target.imvAvatar = (RoundImageView) finder.castView(view, R.id.imv_avatar, "field 'imvAvatar'");
        // Every clickable view forwards to the same onViewClicked, which tells the views apart by
        // id. The debouncing listener ignores clicks that arrive before it has re-enabled itself
        // after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Non-clickable views are found and cast in a single expression. The id appears twice:
        // once for the lookup and once for the cast's error message.
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
        target.tvLike = (TextView) finder.castView(view, R.id.tv_like, "field 'tvLike'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAuth = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_auth, "field 'tvAuth'"), R.id.tv_auth, "field 'tvAuth'");
        target.tvInfo = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
        target.viewHeader = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.view_header, "field 'viewHeader'"), R.id.view_header, "field 'viewHeader'");
        target.idStickynavlayoutTopview = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'"), R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
        target.tabLayout = (CustomTabLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.id_stickynavlayout_indicator, "field 'tabLayout'"), R.id.id_stickynavlayout_indicator, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source,
                R.id.id_stickynavlayout_viewpager, "field 'viewPager'"), R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
        target.stickynavlayout = (StickyNavLayoutV2) finder.castView((View) finder.findRequiredView(source,
                R.id.stickynavlayout, "field 'stickynavlayout'"), R.id.stickynavlayout, "field 'stickynavlayout'");
        // This field is typed as a plain ViewGroup because the activity only reads its height,
        // which it uses for the title fade.
        target.viewRootTitle = (ViewGroup) finder.castView((View) finder.findRequiredView(source,
                R.id.view_root_title, "field 'viewRootTitle'"), R.id.view_root_title, "field 'viewRootTitle'");
        target.vgEmpty = (EmptyLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.vg_empty, "field 'vgEmpty'"), R.id.vg_empty, "field 'vgEmpty'");
        target.layoutTitle = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");
        view = (View) finder.findRequiredView(source,
                R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = (ImageView) finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.layout_title_right_l, "field 'layoutTitleRightL' and method 'onViewClicked'");
        target.layoutTitleRightL = (ImageView) finder.castView(view, R.id.layout_title_right_l, "field 'layoutTitleRightL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.layout_title_right_r, "field 'layoutTitleRightR' and method 'onViewClicked'");
        target.layoutTitleRightR = (ImageView) finder.castView(view, R.id.layout_title_right_r, "field 'layoutTitleRightR'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNumFans = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_num_fans, "field 'tvNumFans'"), R.id.tv_num_fans, "field 'tvNumFans'");
        target.tvNumFocus = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_num_focus, "field 'tvNumFocus'"), R.id.tv_num_focus, "field 'tvNumFocus'");
        target.tvNumPraise = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_num_praise, "field 'tvNumPraise'"), R.id.tv_num_praise, "field 'tvNumPraise'");
        target.tvNumPay = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_num_pay, "field 'tvNumPay'"), R.id.tv_num_pay, "field 'tvNumPay'");
    }

    /**
     * Clears exactly the fields set in bind. Any activity code that can run after this must check
     * those fields for null, as onNoNetwork and updatePagerVisibility do.
     */
    @Override
    public void unbind(T target) {
        target.imvAvatar = null;
        target.tvName = null;
        target.tvLike = null;
        target.tvAuth = null;
        target.tvInfo = null;
        target.viewHeader = null;
        target.idStickynavlayoutTopview = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.stickynavlayout = null;
        target.viewRootTitle = null;
        target.vgEmpty = null;
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.layoutTitleRightL = null;
        target.layoutTitleRightR = null;
        target.tvNumFans = null;
        target.tvNumFocus = null;
        target.tvNumPraise = null;
        target.tvNumPay = null;
    }
}
