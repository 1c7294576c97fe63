/*
 * Connects MyP2PMessageActivity's view fields and its click handler to the inflated layout. bind
 * looks up each id through the finder, casts the view to the field's type and stores it. For the
 * back button, end button, skill card and pay button it also installs a listener that forwards to
 * onViewClicked. unbind clears the same eleven fields.
 */
package com.torlavel.more.fixer.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

/**
 * T is bounded by the activity type, so subclasses of MyP2PMessageActivity can reuse this binder.
 */
public class MyP2PMessageActivity$$ViewBinder<T extends MyP2PMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field and method in the description string
    // when the id is absent from the layout, instead of returning null.
    view = finder.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = finder.castView(view, R.id.imv_back, "field 'imvBack'");
    // A debouncing listener drops clicks that arrive in quick succession, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method; onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_unreadnumber, "field 'tv_unreadnumber'");
    target.tv_unreadnumber = finder.castView(view, R.id.tv_unreadnumber, "field 'tv_unreadnumber'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'onViewClicked'");
    target.tv_end = finder.castView(view, R.id.tv_end, "field 'tv_end'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_skillinfo, "field 'vgSkillInfo' and method 'onViewClicked'");
    target.vgSkillInfo = finder.castView(view, R.id.vg_skillinfo, "field 'vgSkillInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_skill_header, "field 'imvSkillHeader'");
    target.imvSkillHeader = finder.castView(view, R.id.imv_skill_header, "field 'imvSkillHeader'");
    view = finder.findRequiredView(source, R.id.tv_skill_name, "field 'tvSkillName'");
    target.tvSkillName = finder.castView(view, R.id.tv_skill_name, "field 'tvSkillName'");
    view = finder.findRequiredView(source, R.id.imv_skill_lv, "field 'imvSkillLv'");
    target.imvSkillLv = finder.castView(view, R.id.imv_skill_lv, "field 'imvSkillLv'");
    view = finder.findRequiredView(source, R.id.tv_skill_good, "field 'tvSkillGood'");
    target.tvSkillGood = finder.castView(view, R.id.tv_skill_good, "field 'tvSkillGood'");
    view = finder.findRequiredView(source, R.id.fab_red_pay, "field 'fab_red_pay' and method 'onViewClicked'");
    // fab_red_pay is declared as a plain View, so it is assigned without a cast.
    target.fab_red_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.imvBack = null;
    target.tvName = null;
    target.tv_time = null;
    target.tv_unreadnumber = null;
    target.tv_end = null;
    target.vgSkillInfo = null;
    target.imvSkillHeader = null;
    target.tvSkillName = null;
    target.imvSkillLv = null;
    target.tvSkillGood = null;
    target.fab_red_pay = null;
  }
}
