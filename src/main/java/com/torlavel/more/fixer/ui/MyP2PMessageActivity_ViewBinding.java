/*
 * Binds the chat screen's back button, name, time and unread-count labels, end label, skill card
 * and pay button into MyP2PMessageActivity fields. Four views, the back image, tv_end, the
 * skill-info group and fab_red_pay, send clicks to onViewClicked(View), which receives the clicked
 * view to tell them apart. Each of the four is also kept in a field here. unbind clears the eleven
 * activity fields and then detaches the four listeners, and only works once.
 */
package com.torlavel.more.fixer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class MyP2PMessageActivity_ViewBinding implements Unbinder {
  private MyP2PMessageActivity target;

  /**
   * Handles for the four clickable views, kept only so unbind can remove their listeners.
   */
  private View imvBackView;
  private View tvEndView;
  private View vgSkillInfoView;
  private View fabRedPayView;

  @UiThread
  public MyP2PMessageActivity_ViewBinding(MyP2PMessageActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyP2PMessageActivity_ViewBinding(final MyP2PMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text labels are found and cast with no listener attached.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_unreadnumber = Utils.findRequiredViewAsType(source, R.id.tv_unreadnumber, "field 'tv_unreadnumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'onViewClicked'");
    target.tv_end = Utils.castView(view, R.id.tv_end, "field 'tv_end'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_skillinfo, "field 'vgSkillInfo' and method 'onViewClicked'");
    // The view under vg_skillinfo must be a ViewGroup, or the cast throws and construction stops.
    target.vgSkillInfo = Utils.castView(view, R.id.vg_skillinfo, "field 'vgSkillInfo'", ViewGroup.class);
    vgSkillInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The skill card's inner header, name, level and rating views are stored without listeners.
    target.imvSkillHeader = Utils.findRequiredViewAsType(source, R.id.imv_skill_header, "field 'imvSkillHeader'", ImageView.class);
    target.tvSkillName = Utils.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tvSkillName'", TextView.class);
    target.imvSkillLv = Utils.findRequiredViewAsType(source, R.id.imv_skill_lv, "field 'imvSkillLv'", ImageView.class);
    target.tvSkillGood = Utils.findRequiredViewAsType(source, R.id.tv_skill_good, "field 'tvSkillGood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_red_pay, "field 'fab_red_pay' and method 'onViewClicked'");
    // No cast here: fab_red_pay is stored as a plain View, so any view type with this id is
    // accepted.
    target.fab_red_pay = view;
    fabRedPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyP2PMessageActivity target = this.target;
    // Blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners capture the final target, so removing them keeps these views from holding the
    // activity after unbind.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    vgSkillInfoView.setOnClickListener(null);
    vgSkillInfoView = null;
    fabRedPayView.setOnClickListener(null);
    fabRedPayView = null;
  }
}
