/*
 * Connects UserInfoActivity to its inflated layout. bind looks up each view by resource id in
 * source and casts it into the matching activity field. Where the activity handles clicks, it also
 * attaches a debouncing listener, and every listener calls the same onViewClicked(View), so the
 * activity dispatches on the view id. Seven views get only a listener and no field. unbind
 * reverses just the field assignments, setting the eighteen fields back to null and leaving the
 * listeners on the views.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.view.View;

import com.torlavel.more.fixer.R;

public class UserInfoActivity$$ViewBinder<T extends com.torlavel.more.fixer.ui.usercenter.UserInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Runs every lookup in a fixed order. Each uses findRequiredView, so the first id missing from
     * the layout aborts binding with an exception, leaving earlier fields set and later ones null.
     * target is final so the anonymous listeners can capture it.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field or method that needs this view. ButterKnife puts
        // it in the exception message when the id is not found, so a layout change reports which
        // binding broke.
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        // castView casts to the declared field type, here TextView. If the layout uses another
        // view class for this id, binding fails with an error naming the field instead of a bare
        // ClassCastException.
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        // DebouncingOnClickListener drops further clicks until a runnable it posts to the main
        // thread re-enables clicking, so a double tap opens one screen, not two. doClick forwards
        // the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // onViewClicked has no case for layout_title_right, so a click here passes through its
        // switch with no effect.
        view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
        target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // Avatar clicks are forwarded unconditionally; onViewClicked ignores them unless
        // UserUtil.isVNo() is true.
        view = finder.findRequiredView(source, R.id.imv_avatar, "field 'imvAvatar' and method 'onViewClicked'");
        target.imvAvatar = finder.castView(view, R.id.imv_avatar, "field 'imvAvatar'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // From tv_name to tv_third_sina the views get fields but no listener. The taps that change
        // their text arrive on the separate vg_ ids bound below.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
        target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_auth, "field 'tvAuth'");
        target.tvAuth = finder.castView(view, R.id.tv_auth, "field 'tvAuth'");
        view = finder.findRequiredView(source, R.id.imv_auth, "field 'imvAuth'");
        target.imvAuth = finder.castView(view, R.id.imv_auth, "field 'imvAuth'");
        // vg_auth2 needs a field so the activity can hide it when UserUtil.isV() is false. It also
        // needs a listener, which opens the higher auth screen.
        view = finder.findRequiredView(source, R.id.vg_auth2, "field 'vg_auth2' and method 'onViewClicked'");
        target.vg_auth2 = finder.castView(view, R.id.vg_auth2, "field 'vg_auth2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_third_wechat, "field 'tvThirdWechat'");
        target.tvThirdWechat = finder.castView(view, R.id.tv_third_wechat, "field 'tvThirdWechat'");
        view = finder.findRequiredView(source, R.id.tv_third_qq, "field 'tvThirdQq'");
        target.tvThirdQq = finder.castView(view, R.id.tv_third_qq, "field 'tvThirdQq'");
        view = finder.findRequiredView(source, R.id.tv_third_sina, "field 'tvThirdSina'");
        target.tvThirdSina = finder.castView(view, R.id.tv_third_sina, "field 'tvThirdSina'");
        view = finder.findRequiredView(source, R.id.imv_avatar_jiantou, "field 'imv_avatar_jiantou'");
        target.imv_avatar_jiantou = finder.castView(view, R.id.imv_avatar_jiantou, "field 'imv_avatar_jiantou'");
        view = finder.findRequiredView(source, R.id.vg_realname, "field 'vg_realname'");
        target.vg_realname = finder.castView(view, R.id.vg_realname, "field 'vg_realname'");
        view = finder.findRequiredView(source, R.id.tv_realname, "field 'tv_realname'");
        target.tv_realname = finder.castView(view, R.id.tv_realname, "field 'tv_realname'");
        // vgName is kept as a field because the activity shows it only when isVNo() holds and
        // shows vg_realname in its place otherwise.
        view = finder.findRequiredView(source, R.id.vg_name, "field 'vgName' and method 'onViewClicked'");
        target.vgName = finder.castView(view, R.id.vg_name, "field 'vgName'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // For these seven ids the description names only the method, because the activity has no
        // field for them. The found view is used just to attach the listener.
        view = finder.findRequiredView(source, R.id.vg_sex, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vg_age, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vg_auth, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vg_third_wechat, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vg_third_qq, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vg_third_sina, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vg_mobile, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears fields only, so each view keeps a listener that references target. Any read of these
     * fields after this call throws NullPointerException, so teardown code that reads tvName,
     * tvAge or tvSex must run before it.
     */
    @Override public void unbind(T target) {
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.layoutTitleRight = null;
        target.imvAvatar = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvPhone = null;
        target.tvAuth = null;
        target.imvAuth = null;
        target.vg_auth2 = null;
        target.tvThirdWechat = null;
        target.tvThirdQq = null;
        target.tvThirdSina = null;
        target.imv_avatar_jiantou = null;
        target.vg_realname = null;
        target.tv_realname = null;
        target.vgName = null;
    }
}
