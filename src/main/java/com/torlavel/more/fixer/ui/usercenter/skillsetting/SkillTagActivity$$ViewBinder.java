/*
 * Binds SkillTagActivity's title bar, subtitle and vg_root container: each id is found (failing
 * with the quoted field name if absent), cast and stored. The left and right title views also get
 * click listeners that forward to the one onViewClicked, which switches on the view id. unbind
 * nulls the same five fields.
 */
package com.torlavel.more.fixer.ui.usercenter.skillsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class SkillTagActivity$$ViewBinder<T extends SkillTagActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.layoutTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");

        View view;
        view = (View) finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = (ImageView) finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // layout_title_right is the confirm action, so one lookup both fills the field and
        // installs the listener on the same view.
        view = (View) finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
        target.layoutTitleRight = (TextView) finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvSubtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'"), R.id.tv_subtitle, "field 'tvSubtitle'");

        // vg_root later receives one inflated row per tag group, so in the layout it must be a
        // LinearLayout.
        target.vg_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.vg_root, "field 'vg_root'"), R.id.vg_root, "field 'vg_root'");
    }

    @Override
    public void unbind(T target) {
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.layoutTitleRight = null;
        target.tvSubtitle = null;
        target.vg_root = null;
    }

}
