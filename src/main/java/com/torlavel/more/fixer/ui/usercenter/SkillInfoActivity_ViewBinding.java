/*
 * Binds SkillInfoActivity's profile page into the activity's fields: the title bar, head image,
 * counters, sign and skill texts, empty layout, tab strip, view pager and sticky container. Five
 * views get debounced click listeners that all call onViewClicked(View): the two right-hand title
 * images, the head image, the ask text and the title-left view. The activity therefore tells these
 * clicks apart by the view's id. The constructor does every lookup in one pass and throws on the
 * first id that is missing or of the wrong type. unbind reverses both steps and may be called only
 * once.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.sticky.StickyNavLayoutV2;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

public class SkillInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind treats null as its already-cleared marker.
   */
  private SkillInfoActivity target;

  /**
   * Holds the clicked view itself, so unbind can remove its listener without going through the
   * activity. For the title-left view, which has no activity field, this is the only reference.
   */
  private View layoutTitleRightLView;

  private View layoutTitleRightRView;

  private View ivHeadView;

  private View tvAskView;

  private View layoutTitleLeftView;

  @UiThread
  public SkillInfoActivity_ViewBinding(SkillInfoActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillInfoActivity_ViewBinding(final SkillInfoActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    // One lookup serves both the field and the listener. castView then checks that the view is an
    // ImageView and throws IllegalStateException if it is not.
    view = Utils.findRequiredView(source, R.id.layout_title_right_l, "field 'layoutTitleRightL' and method 'onViewClicked'");
    target.layoutTitleRightL = Utils.castView(view, R.id.layout_title_right_l, "field 'layoutTitleRightL'", ImageView.class);
    layoutTitleRightLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners forward the view, so a new clickable view must also get a matching
        // case in onViewClicked.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right_r, "field 'layoutTitleRightR' and method 'onViewClicked'");
    target.layoutTitleRightR = Utils.castView(view, R.id.layout_title_right_r, "field 'layoutTitleRightR'", ImageView.class);
    layoutTitleRightRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields are found and type-checked in a single call, with no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivBanziLv = Utils.findRequiredViewAsType(source, R.id.iv_banzi_lv, "field 'ivBanziLv'", ImageView.class);
    target.tvShanchang = Utils.findRequiredViewAsType(source, R.id.tv_shanchang, "field 'tvShanchang'", TextView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.tvDaysNum = Utils.findRequiredViewAsType(source, R.id.tv_days_num, "field 'tvDaysNum'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvNoSign = Utils.findRequiredViewAsType(source, R.id.tv_no_sign, "field 'tvNoSign'", TextView.class);
    // vgEmpty must be an EmptyLayout, which is stricter than the ViewGroup used for the other
    // container fields.
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    target.imv_sign_edit = Utils.findRequiredViewAsType(source, R.id.imv_sign_edit, "field 'imv_sign_edit'", ImageView.class);
    target.vgShanchang = Utils.findRequiredViewAsType(source, R.id.vg_shanchang, "field 'vgShanchang'", ViewGroup.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.imvCard = Utils.findRequiredViewAsType(source, R.id.imv_card, "field 'imvCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ask, "field 'tvAsk' and method 'onViewClicked'");
    target.tvAsk = Utils.castView(view, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    tvAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here the field names differ from the ids. tabLayout is found under
    // id_stickynavlayout_indicator, viewPager under id_stickynavlayout_viewpager and viewHeader
    // under id_stickynavlayout_topview, so renaming those ids means editing these lookups.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabLayout'", CustomTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.stickynavlayout = Utils.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'stickynavlayout'", StickyNavLayoutV2.class);
    target.viewHeader = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'viewHeader'", ViewGroup.class);
    target.viewRootTitle = Utils.findRequiredViewAsType(source, R.id.view_root_title, "field 'viewRootTitle'", ViewGroup.class);
    // The title-left view gets only a listener. Its description names just the method, and that is
    // the text the exception would show if the id were missing.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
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
    SkillInfoActivity target = this.target;
    // Guards against a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity's code must not read
    // these views after unbind.
    target.layoutTitle = null;
    target.layoutTitleRightL = null;
    target.layoutTitleRightR = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivBanziLv = null;
    target.tvShanchang = null;
    target.tvQuestionNum = null;
    target.tvDaysNum = null;
    target.tvGoodNum = null;
    target.tvPraiseNum = null;
    target.tvSign = null;
    target.tvNoSign = null;
    target.vgEmpty = null;
    target.imv_sign_edit = null;
    target.vgShanchang = null;
    target.tvAuth = null;
    target.imvCard = null;
    target.tvAsk = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.stickynavlayout = null;
    target.viewHeader = null;
    target.viewRootTitle = null;

    // The listeners capture target, so each is removed before its view reference is dropped.
    // Otherwise a view that outlives the activity would keep it reachable.
    layoutTitleRightLView.setOnClickListener(null);
    layoutTitleRightLView = null;
    layoutTitleRightRView.setOnClickListener(null);
    layoutTitleRightRView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvAskView.setOnClickListener(null);
    tvAskView = null;
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
