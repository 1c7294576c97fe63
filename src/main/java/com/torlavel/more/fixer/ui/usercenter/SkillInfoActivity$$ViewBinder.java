/*
 * Wires the skill page's layout views into the activity's fields and attaches its click handling.
 * bind looks up each required view by id inside source, casts it to the field's type and stores it
 * on target. For the five clickable ids it also installs a debouncing listener that forwards to
 * target.onViewClicked. unbind clears every field that bind set, so bind must run before the
 * activity touches these fields, and after unbind they read as null.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.sticky.StickyNavLayoutV2;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

/**
 * The binder is generic over the activity type so it can also bind a subclass. It assigns the
 * activity's package-private fields directly, which only works because both classes share a
 * package.
 */
public class SkillInfoActivity$$ViewBinder<T extends com.torlavel.more.fixer.ui.usercenter.SkillInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each found view serves the cast and, where
    // there is one, the listener before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in that error. A layout missing any of these ids therefore fails here at bind
    // time, not later with a null field.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The description names both the field and the click method because this id serves both. The
    // same view object receives the field assignment and the listener.
    view = finder.findRequiredView(source, R.id.layout_title_right_l, "field 'layoutTitleRightL' and method 'onViewClicked'");
    target.layoutTitleRightL = finder.castView(view, R.id.layout_title_right_l, "field 'layoutTitleRightL'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap reaches onViewClicked once. Every listener in this method
    // funnels into that one method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right_r, "field 'layoutTitleRightR' and method 'onViewClicked'");
    target.layoutTitleRightR = finder.castView(view, R.id.layout_title_right_r, "field 'layoutTitleRightR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_banzi_lv, "field 'ivBanziLv'");
    target.ivBanziLv = finder.castView(view, R.id.iv_banzi_lv, "field 'ivBanziLv'");
    view = finder.findRequiredView(source, R.id.tv_shanchang, "field 'tvShanchang'");
    target.tvShanchang = finder.castView(view, R.id.tv_shanchang, "field 'tvShanchang'");
    view = finder.findRequiredView(source, R.id.tv_question_num, "field 'tvQuestionNum'");
    target.tvQuestionNum = finder.castView(view, R.id.tv_question_num, "field 'tvQuestionNum'");
    view = finder.findRequiredView(source, R.id.tv_days_num, "field 'tvDaysNum'");
    target.tvDaysNum = finder.castView(view, R.id.tv_days_num, "field 'tvDaysNum'");
    view = finder.findRequiredView(source, R.id.tv_good_num, "field 'tvGoodNum'");
    target.tvGoodNum = finder.castView(view, R.id.tv_good_num, "field 'tvGoodNum'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum'");
    target.tvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'tvPraiseNum'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.tv_no_sign, "field 'tvNoSign'");
    target.tvNoSign = finder.castView(view, R.id.tv_no_sign, "field 'tvNoSign'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    view = finder.findRequiredView(source, R.id.imv_sign_edit, "field 'imv_sign_edit'");
    target.imv_sign_edit = finder.castView(view, R.id.imv_sign_edit, "field 'imv_sign_edit'");
    view = finder.findRequiredView(source, R.id.vg_shanchang, "field 'vgShanchang'");
    target.vgShanchang = finder.castView(view, R.id.vg_shanchang, "field 'vgShanchang'");
    view = finder.findRequiredView(source, R.id.tv_auth, "field 'tvAuth'");
    target.tvAuth = finder.castView(view, R.id.tv_auth, "field 'tvAuth'");
    view = finder.findRequiredView(source, R.id.imv_card, "field 'imvCard'");
    target.imvCard = finder.castView(view, R.id.imv_card, "field 'imvCard'");
    view = finder.findRequiredView(source, R.id.tv_ask, "field 'tvAsk' and method 'onViewClicked'");
    target.tvAsk = finder.castView(view, R.id.tv_ask, "field 'tvAsk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.stickynavlayout, "field 'stickynavlayout'");
    target.stickynavlayout = finder.castView(view, R.id.stickynavlayout, "field 'stickynavlayout'");
    // The header and the title-bar container bound here supply the two heights that the activity's
    // scroll listener uses to fade the title.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'viewHeader'");
    target.viewHeader = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'viewHeader'");
    view = finder.findRequiredView(source, R.id.view_root_title, "field 'viewRootTitle'");
    target.viewRootTitle = finder.castView(view, R.id.view_root_title, "field 'viewRootTitle'");
    // The back button is bound only for its click, so no field is assigned and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field in the same order bind assigned them. After this, any activity code reaching
   * these fields sees null, which is why the activity checks vgEmpty and viewPager before use.
   */
  @Override
  public void unbind(T target) {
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
  }
}
