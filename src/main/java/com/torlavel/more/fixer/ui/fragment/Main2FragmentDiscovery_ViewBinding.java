/*
 * Binds the discovery layout to Main2FragmentDiscovery: title views, a pull-to-refresh container,
 * a Banner, two GridViews, banner containers and a divider. Clicks on imv_tougao are debounced and
 * forwarded to onViewClicked. The constructor binds once against the inflated root; unbind nulls
 * the ten fields, detaches the listener and may run only once.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;
import com.youth.banner.Banner;

public class Main2FragmentDiscovery_ViewBinding implements Unbinder {
  private Main2FragmentDiscovery fragment;

  /**
   * The only reference to the imv_tougao view, which is bound for its click alone and has no
   * fragment field; unbind depends on it to detach the listener.
   */
  private View toutiaoView;

  /**
   * Each lookup throws IllegalStateException on a missing id or a wrong view type, leaving any
   * earlier fields already assigned.
   */
  @UiThread
  public Main2FragmentDiscovery_ViewBinding(final Main2FragmentDiscovery fragment, View source) {
    this.fragment = fragment;

    View view;
    fragment.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    fragment.layoutTitleLeft = Utils.findRequiredViewAsType(source, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    fragment.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    fragment.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    fragment.imvBanner = Utils.findRequiredViewAsType(source, R.id.imv_banner, "field 'imvBanner'", ImageView.class);
    // The id vg_content must hold a GridView in the layout, or the type check throws.
    fragment.gvContent = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'gvContent'", GridView.class);
    fragment.vgTitleToplist = Utils.findRequiredViewAsType(source, R.id.vg_title_toplist, "field 'vgTitleToplist'", ViewGroup.class);
    fragment.vgBanner = Utils.findRequiredViewAsType(source, R.id.vg_banner, "field 'vgBanner'", ViewGroup.class);
    // Stored as a plain View, so any view type passes.
    fragment.lineBanner = Utils.findRequiredView(source, R.id.line_banner, "field 'lineBanner'");
    view = Utils.findRequiredView(source, R.id.imv_tougao, "method 'onViewClicked'");
    toutiaoView = view;
    // Debounced: a second tap before the main thread re-enables clicks is dropped, and accepted
    // taps go to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  /**
   * Nulling fragment first makes any later unbind throw. Removing the listener releases the
   * fragment reference it captured.
   */
  @Override
  @CallSuper
  public void unbind() {
    Main2FragmentDiscovery target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.ptrView = null;
    target.banner = null;
    target.gridview = null;
    target.imvBanner = null;
    target.gvContent = null;
    target.vgTitleToplist = null;
    target.vgBanner = null;
    target.lineBanner = null;

    toutiaoView.setOnClickListener(null);
    toutiaoView = null;
  }
}
