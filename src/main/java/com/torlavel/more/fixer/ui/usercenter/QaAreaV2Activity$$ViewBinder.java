/*
 * Connects the second question-area screen's back arrow, tab strip, pager and ask button to its
 * fields. bind resolves each id as a required view, casts it into the target field, and gives the
 * back arrow and the ask button a debouncing listener that calls onViewClicked, where the view id
 * picks the action. unbind nulls the four fields but leaves the listeners attached.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class QaAreaV2Activity$$ViewBinder<T extends QaAreaV2Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id in the inflated layout makes findRequiredView fail with a message naming
        // the quoted field.
        view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.onViewClicked(p0);
              }
        });
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.imv_ask, "field 'imvAsk' and method 'onViewClicked'");
        target.imvAsk = finder.castView(view, R.id.imv_ask, "");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.onViewClicked(p0);
              }
        });
    }

    @Override public void unbind(T target) {
      target.layoutTitleLeft = null;
      target.tabLayout = null;
      target.viewPager = null;
      target.imvAsk = null;
    }
  }
