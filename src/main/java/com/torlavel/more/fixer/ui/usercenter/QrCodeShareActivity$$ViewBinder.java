/*
 * Binds the card screen's views into the activity's fields and routes clicks to its onViewClicked.
 * bind looks up each view by id in the source, casts it to the field's type, and stores it on the
 * target. The back button and five share buttons each get a debouncing listener that passes the
 * clicked View on. onViewClicked then picks the action by view id. unbind clears only the field
 * references, so it runs after bind and leaves the click listeners in place.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.RoundImageView;
import com.torlavel.more.fixer.R;

/**
 * 功能：QrCodeShareActivity View Injection
 */

public class QrCodeShareActivity$$ViewBinder<T extends QrCodeShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from the layout, and the quoted text names
        // the field in that error. castView infers the type from the field here, so no explicit
        // cast is needed.
        target.layoutTitle = finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");
        View view;
        // This view serves as both a field and a click source, so it is looked up once into a
        // local and then used for both.
        view = (View) finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = (ImageView) finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one
        // action. doClick forwards the View so the target can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imvAvatar = (RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.imv_avatar, "field 'imvAvatar'"), R.id.imv_avatar, "field 'imvAvatar'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.imvQrcode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imv_qrcode, "field 'imvQrcode'"), R.id.imv_qrcode, "field 'imvQrcode'");
        target.vgCard = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.vg_card, "field 'vgCard'"), R.id.vg_card, "field 'vgCard'");
        target.tvShanchang = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shanchang, "field 'tvShanchang'"), R.id.tv_shanchang, "field 'tvShanchang'");
        target.vgShanchang = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.vg_shanchang, "field 'vgShanchang'"), R.id.vg_shanchang, "field 'vgShanchang'");
        target.tvAuth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_auth, "field 'tvAuth'"), R.id.tv_auth, "field 'tvAuth'");
        // The share buttons are bound only for clicks and are not stored on the target, so unbind
        // has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.tv_share_wechat, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_share_moment, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_share_weibo, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_share_qq, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_share_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the nine stored fields are cleared, and the listeners stay attached to the views
        // themselves.
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.imvAvatar = null;
        target.tvName = null;
        target.imvQrcode = null;
        target.vgCard = null;
        target.tvShanchang = null;
        target.vgShanchang = null;
        target.tvAuth = null;
    }
}
