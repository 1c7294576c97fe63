/*
 * Binds SkillSettingActivity's title, two count labels with their inner lists, a scroll view and
 * the vg_auth2 container into the activity's fields. Four views (the left title view, the two add
 * labels and vg_auth2) get debounced listeners that all call the same onViewClicked, so that
 * method has to dispatch on the clicked view's id. The constructor does every lookup up front and
 * throws if any required view is absent or of the wrong type. unbind first clears the activity's
 * fields, then removes the listeners through the references kept here, and may be called only
 * once.
 */
package com.torlavel.more.fixer.ui.usercenter.skillsetting;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.torlavel.more.fixer.R;

public class SkillSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; null afterwards means the binding is spent.
   */
  private SkillSettingActivity target;

  /**
   * These four references exist only so unbind can detach listeners after it has already nulled
   * the matching fields in the activity.
   */
  private View layoutTitleLeftView;

  private View tvAddPinpaiView;

  private View tvAddTagView;

  private View vgAuth2View;

  @UiThread
  public SkillSettingActivity_ViewBinding(SkillSettingActivity target) {
    // Looks views up from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillSettingActivity_ViewBinding(final SkillSettingActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    // Lookup and cast are split so the raw view can be stored for unbind; the description names
    // both the field and the method, so a missing id reports both in the error.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNumPinpai = Utils.findRequiredViewAsType(source, R.id.tv_num_pinpai, "field 'tvNumPinpai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_pinpai, "field 'tvAddPinpai' and method 'onViewClicked'");
    target.tvAddPinpai = Utils.castView(view, R.id.tv_add_pinpai, "field 'tvAddPinpai'", TextView.class);
    tvAddPinpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lvPinpai = Utils.findRequiredViewAsType(source, R.id.lv_pinpai, "field 'lvPinpai'", GeneralInnerListView.class);
    target.tvNumTag = Utils.findRequiredViewAsType(source, R.id.tv_num_tag, "field 'tvNumTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_tag, "field 'tvAddTag' and method 'onViewClicked'");
    target.tvAddTag = Utils.castView(view, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
    tvAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lvTag = Utils.findRequiredViewAsType(source, R.id.lv_tag, "field 'lvTag'", GeneralInnerListView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ListenerAndTopScrollView.class);
    // vg_auth2 is cast to ViewGroup, so any container type works for this id, but a plain
    // non-group View would fail the cast.
    view = Utils.findRequiredView(source, R.id.vg_auth2, "field 'vg_auth2' and method 'onViewClicked'");
    target.vg_auth2 = Utils.castView(view, R.id.vg_auth2, "field 'vg_auth2'", ViewGroup.class);
    vgAuth2View = view;
    // Clicks on this container go to the same onViewClicked as the three other clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillSettingActivity target = this.target;
    // Calling unbind twice throws rather than nulling fields on an activity that may already be
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each anonymous listener captures the activity, so detaching it stops the views from keeping
    // that activity reachable.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    tvAddPinpaiView.setOnClickListener(null);
    tvAddPinpaiView = null;
    tvAddTagView.setOnClickListener(null);
    tvAddTagView = null;
    vgAuth2View.setOnClickListener(null);
    vgAuth2View = null;
  }
}
