/*
 * Binds the headline screen to Main2FragmentToutiao: title bar views, a sticky navigation layout
 * with its tab indicator and view pager, an empty-state layout, a message badge, two Banners, a
 * banner image and a GridView. Six views get debounced click listeners, and all of them call the
 * same onViewClicked, which has to branch on the clicked view. The constructor runs once against
 * the inflated root; unbind nulls fifteen fields, detaches the six listeners and throws if called
 * again.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.sticky.StickyNavLayoutV2;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;
import com.youth.banner.Banner;

public class Main2FragmentToutiao_ViewBinding implements Unbinder {
  private Main2FragmentToutiao fragment;

  /**
   * These six fields track every view given a listener, so unbind can detach listeners after the
   * fragment's fields are nulled; vg_share has no fragment field at all.
   */
  private View titleEdtView;

  private View titleRightLView;

  private View titleRightRView;

  private View msgView;

  private View addView;

  private View shareView;

  /**
   * Lookups run top to bottom, and the first missing id or mismatched type throws
   * IllegalStateException. Every field assigned before that point stays set on the fragment.
   */
  @UiThread
  public Main2FragmentToutiao_ViewBinding(final Main2FragmentToutiao fragment, View source) {
    this.fragment = fragment;

    View view;
    // The title bar edit view is bound as a TextView and made clickable rather than editable here;
    // its taps reach onViewClicked like the other five.
    view = Utils.findRequiredView(source, R.id.layout_title_edt, "field 'layoutTitleEdt' and method 'onViewClicked'");
    fragment.layoutTitleEdt = Utils.castView(view, R.id.layout_title_edt, "field 'layoutTitleEdt'", TextView.class);
    titleEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right_l, "field 'layoutTitleRightL' and method 'onViewClicked'");
    fragment.layoutTitleRightL = Utils.castView(view, R.id.layout_title_right_l, "field 'layoutTitleRightL'", ImageView.class);
    titleRightLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right_r, "field 'layoutTitleRightR' and method 'onViewClicked'");
    fragment.layoutTitleRightR = Utils.castView(view, R.id.layout_title_right_r, "field 'layoutTitleRightR'", ImageView.class);
    titleRightRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // The sticky layout, its tab indicator and its view pager are field-only. The indicator and
    // pager ids carry the id_stickynavlayout_ prefix, which must match the layout.
    fragment.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'stickyNavLayout'", StickyNavLayoutV2.class);
    fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabLayout'", CustomTabLayout.class);
    fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    fragment.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    // vg_msg is cast to ViewGroup, so any container type in the layout passes the check.
    view = Utils.findRequiredView(source, R.id.vg_msg, "field 'vgMsg' and method 'onViewClicked'");
    fragment.vgMsg = Utils.castView(view, R.id.vg_msg, "field 'vgMsg'", ViewGroup.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // The badge count view is field-only; nothing here sets its text.
    fragment.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    fragment.vgBanner = Utils.findRequiredViewAsType(source, R.id.vg_banner, "field 'vgBanner'", ViewGroup.class);
    fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    fragment.imvBanner = Utils.findRequiredViewAsType(source, R.id.imv_banner, "field 'imvBanner'", ImageView.class);
    fragment.gvContent = Utils.findRequiredViewAsType(source, R.id.gv_content, "field 'gvContent'", GridView.class);
    view = Utils.findRequiredView(source, R.id.imv_add, "field 'imvAdd' and method 'onViewClicked'");
    fragment.imvAdd = Utils.castView(view, R.id.imv_add, "field 'imvAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.banner_brand = Utils.findRequiredViewAsType(source, R.id.banner_brand, "field 'banner_brand'", Banner.class);
    // Bound only for its click, so shareView is the single reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.vg_share, "method 'onViewClicked'");
    shareView = view;
    // Debounced like the rest: a repeat tap before the main thread re-enables clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Main2FragmentToutiao target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Clearing the view references keeps the fragment from holding its old view hierarchy after
    // the views are gone.
    target.layoutTitleEdt = null;
    target.layoutTitleRightL = null;
    target.layoutTitleRightR = null;
    target.stickyNavLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.vgEmpty = null;
    target.vgMsg = null;
    target.tvMsgNum = null;
    target.vgBanner = null;
    target.banner = null;
    target.imvBanner = null;
    target.gvContent = null;
    target.imvAdd = null;
    target.banner_brand = null;

    // Listeners are removed because each captured the fragment; without this, a surviving view
    // would keep the fragment reachable and could still invoke it.
    titleEdtView.setOnClickListener(null);
    titleEdtView = null;
    titleRightLView.setOnClickListener(null);
    titleRightLView = null;
    titleRightRView.setOnClickListener(null);
    titleRightRView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    addView.setOnClickListener(null);
    addView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
