/*
 * Binds PayMakeOrderActivity's title, back icon, amount text, three result panels, subtitle and
 * tip text to its fields by id. Clicks on the back icon and on both tv_back views are routed to
 * onViewClicked through debounced listeners. Every lookup is required, so the layout must contain
 * all ten ids or bind throws with the quoted name. unbind nulls the eight fields only.
 */
package com.torlavel.more.fixer.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class PayMakeOrderActivity$$ViewBinder<T extends PayMakeOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.layoutTitle = finder.castView(finder.findRequiredView(source, R.id.layout_title,
                "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");
        // The back icon is both stored in a field and clickable, so one lookup serves both.
        view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money,
                "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        target.vgInfo = finder.castView(finder.findRequiredView(source, R.id.vg_info,
                "field 'vgInfo'"), R.id.vg_info, "field 'vgInfo'");
        target.vgSuc = finder.castView(finder.findRequiredView(source, R.id.vg_suc,
                "field 'vgSuc'"), R.id.vg_suc, "field 'vgSuc'");
        target.vgFail = finder.castView(finder.findRequiredView(source, R.id.vg_fail,
                "field 'vgFail'"), R.id.vg_fail, "field 'vgFail'");
        target.tv_subtitle = finder.castView(finder.findRequiredView(source, R.id.tv_subtitle,
                "field 'tv_subtitle'"), R.id.tv_subtitle, "field 'tv_subtitle'");
        target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip,
                "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
        // tv_back2 and tv_back1 get listeners but no fields, so the activity can only reach them
        // through the View passed to onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_back2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_back1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Listeners attached in bind are not removed here; clearing the fields only drops the
     * activity's references to the views.
     */
    @Override
    public void unbind(T target) {
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.tvMoney = null;
        target.vgInfo = null;
        target.vgSuc = null;
        target.vgFail = null;
        target.tv_subtitle = null;
        target.tvTip = null;
    }
}
