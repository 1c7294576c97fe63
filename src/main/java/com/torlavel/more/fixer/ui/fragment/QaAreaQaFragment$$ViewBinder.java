/*
 * Fills QaAreaQaFragment's tabLayout, viewpager and vgEmpty from its layout, with the viewpager
 * looked up by the viewpager_qa id, and sets all three to null on unbind.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class QaAreaQaFragment$$ViewBinder<T extends QaAreaQaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if any of these ids is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager_qa, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager_qa, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
  }

  /**
   * The fragment's applyData checks viewpager for null, so nulling it here makes a late result do
   * nothing.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewpager = null;
    target.vgEmpty = null;
  }
}
