/*
 * Binds a BrandAreaDetailActivity to its layout via ButterKnife. Title bar views, a custom tab
 * layout with its ViewPager, an empty-state layout, a rounded picture, a name text and a watch
 * text are assigned to the activity's fields. The back icon, the right-hand title icon and the
 * watch text forward clicks to onViewClicked(View), which receives the tapped view and picks the
 * action. unbind() nulls every field and detaches those listeners, and must be called only once.
 */
package com.torlavel.more.fixer.ui.brand;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

public class BrandAreaDetailActivity_ViewBinding implements Unbinder {
  private BrandAreaDetailActivity target;

  private View layoutTitleLeftView;

  private View layoutTitleRightRView;

  private View tvWatchView;

  @UiThread
  public BrandAreaDetailActivity_ViewBinding(BrandAreaDetailActivity target) {
    // The decor view covers the whole window, so the lookups work only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandAreaDetailActivity_ViewBinding(final BrandAreaDetailActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This icon and tvWatch below share the single onViewClicked handler with the back icon.
    view = Utils.findRequiredView(source, R.id.layout_title_right_r, "field 'layoutTitleRightR' and method 'onViewClicked'");
    target.layoutTitleRightR = Utils.castView(view, R.id.layout_title_right_r, "field 'layoutTitleRightR'", ImageView.class);
    layoutTitleRightRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tabLayout and viewpager are only stored; this binder does not link them to each other.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CustomTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    target.imvPic = Utils.findRequiredViewAsType(source, R.id.imv_pic, "field 'imvPic'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Lookup and type check are done in separate steps so the same View reference can carry the
    // listener and be kept in tvWatchView.
    view = Utils.findRequiredView(source, R.id.tv_watch, "field 'tvWatch' and method 'onViewClicked'");
    target.tvWatch = Utils.castView(view, R.id.tv_watch, "field 'tvWatch'", TextView.class);
    tvWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAreaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRightR = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.vgEmpty = null;
    target.imvPic = null;
    target.tvName = null;
    target.tvWatch = null;

    // Each listener holds the activity, so dropping them stops the views from keeping it reachable
    // after unbind.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutTitleRightRView.setOnClickListener(null);
    layoutTitleRightRView = null;
    tvWatchView.setOnClickListener(null);
    tvWatchView = null;
  }
}
