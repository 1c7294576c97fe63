/*
 * Wires the question-area screen's views to its fields and routes their clicks to it. bind looks
 * up each required view by id in the source, casts it into the matching field of the target, and
 * gives the left title view, the right title view and the ask button a debouncing click listener.
 * All three listeners call the same onViewClicked, so the screen tells them apart by view id.
 * unbind clears the seven view fields again, while the click listeners stay attached to the views.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class QaAreaActivity$$ViewBinder<T extends QaAreaActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent, so
        // every view bound here must exist in the inflated layout before bind runs.
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        // The debouncing listener ignores further clicks on debounced views until a runnable it
        // posts to the view has run, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.onViewClicked(p0);
              }
        });
        view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
        target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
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
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
        target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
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
      target.layoutTitle = null;
      target.layoutTitleLeft = null;
      target.layoutTitleRight = null;
      target.tabLayout = null;
      target.viewpager = null;
      target.vgEmpty = null;
      target.imvAsk = null;
    }
  }
