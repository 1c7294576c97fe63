/*
 * Wires the skill-settings layout into SkillSettingActivity. bind looks up each id in source,
 * casts the view to the field's type and stores it. For layoutTitleLeft, tvAddPinpai, tvAddTag and
 * vg_auth2 it also installs a click listener that forwards to the activity's single onViewClicked,
 * which tells them apart by view id. unbind clears the same ten fields so the activity keeps no
 * views afterwards. bind can only succeed once a layout holding all these ids has been inflated.
 */
package com.torlavel.more.fixer.ui.usercenter.skillsetting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.torlavel.more.fixer.R;

public class SkillSettingActivity$$ViewBinder<T extends SkillSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws if the id is absent from the layout, naming the quoted field in
        // its message. castView likewise fails if the view is not a TextView.
        target.layoutTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");

        View view;
        // One lookup serves both the field and the listener, so the view that gets the click
        // handler is the same object stored in layoutTitleLeft.
        view = (View) finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = (ImageView) finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        // ButterKnife's debouncing listener filters rapid repeated taps, so a double tap does not
        // start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvNumPinpai = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num_pinpai, "field 'tvNumPinpai'"), R.id.tv_num_pinpai, "field 'tvNumPinpai'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_pinpai, "field 'tvAddPinpai' and method 'onViewClicked'");
        target.tvAddPinpai = (TextView) finder.castView(view, R.id.tv_add_pinpai, "field 'tvAddPinpai'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.lvPinpai = (GeneralInnerListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_pinpai, "field 'lvPinpai'"), R.id.lv_pinpai, "field 'lvPinpai'");

        target.tvNumTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num_tag, "field 'tvNumTag'"), R.id.tv_num_tag, "field 'tvNumTag'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_tag, "field 'tvAddTag' and method 'onViewClicked'");
        target.tvAddTag = (TextView) finder.castView(view, R.id.tv_add_tag, "field 'tvAddTag'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.lvTag = (GeneralInnerListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_tag, "field 'lvTag'"), R.id.lv_tag, "field 'lvTag'");

        target.scrollview = (ListenerAndTopScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'");
        view = (View) finder.findRequiredView(source, R.id.vg_auth2, "field 'vg_auth2' and method 'onViewClicked'");
        target.vg_auth2 = (ViewGroup) finder.castView(view, R.id.vg_auth2, "field 'vg_auth2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.tvNumPinpai = null;
        target.tvAddPinpai = null;
        target.lvPinpai = null;
        target.tvNumTag = null;
        target.tvAddTag = null;
        target.lvTag = null;
        target.scrollview = null;
        target.vg_auth2 = null;
    }

}
