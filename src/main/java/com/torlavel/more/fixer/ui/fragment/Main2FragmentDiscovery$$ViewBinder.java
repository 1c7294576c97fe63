/*
 * Binds Main2FragmentDiscovery's annotated fields to views in its inflated layout by id, and wires
 * the contribute image's click to onViewClicked. unbind clears the same fields again.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class Main2FragmentDiscovery$$ViewBinder<T extends Main2FragmentDiscovery> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted description names the field in
    // that error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrView'");
    target.ptrView = finder.castView(view, R.id.ptrview, "field 'ptrView'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.imv_banner, "field 'imvBanner'");
    target.imvBanner = finder.castView(view, R.id.imv_banner, "field 'imvBanner'");
    view = finder.findRequiredView(source, R.id.vg_content, "field 'gvContent'");
    target.gvContent = finder.castView(view, R.id.vg_content, "field 'gvContent'");
    view = finder.findRequiredView(source, R.id.vg_title_toplist, "field 'vgTitleToplist'");
    target.vgTitleToplist = finder.castView(view, R.id.vg_title_toplist, "field 'vgTitleToplist'");
    view = finder.findRequiredView(source, R.id.vg_banner, "field 'vgBanner'");
    target.vgBanner = finder.castView(view, R.id.vg_banner, "field 'vgBanner'");
    view = finder.findRequiredView(source, R.id.line_banner, "field 'lineBanner'");
    // lineBanner is declared as a plain View, so it is assigned without a cast.
    target.lineBanner = view;
    // This view is used only for its click listener and is kept in no field.
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view = finder.findRequiredView(source, R.id.imv_tougao, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same ten fields that bind set; the click listener stays attached to its view.
   */
  @Override public void unbind(T target) {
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
  }
}
