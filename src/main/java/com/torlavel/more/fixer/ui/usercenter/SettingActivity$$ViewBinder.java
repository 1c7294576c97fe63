/*
 * Binds a settings screen's view fields and click handling to its inflated layout. bind looks up
 * each required view by resource ID and casts it into the matching field on the target. For nine
 * of the ten views it also attaches a click listener that forwards to the target's single
 * onViewClicked handler, which then tells the views apart by ID. unbind clears the same ten
 * fields, so the target must not use them afterwards. The description string passed with each
 * lookup only labels the field in the error raised when a required view is missing from the
 * layout.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class SettingActivity$$ViewBinder<T extends com.torlavel.more.fixer.ui.usercenter.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title text view is the one bound view that gets no click listener.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap
    // starts one screen rather than two. Each listener passes the clicked view on, so
    // onViewClicked can switch on its ID.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_about, "field 'menuAbout' and method 'onViewClicked'");
    target.menuAbout = finder.castView(view, R.id.menu_about, "field 'menuAbout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_version, "field 'menuVersion' and method 'onViewClicked'");
    target.menuVersion = finder.castView(view, R.id.menu_version, "field 'menuVersion'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_cache, "field 'menuCache' and method 'onViewClicked'");
    target.menuCache = finder.castView(view, R.id.menu_cache, "field 'menuCache'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_score, "field 'menuScore' and method 'onViewClicked'");
    target.menuScore = finder.castView(view, R.id.menu_score, "field 'menuScore'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_pwd, "field 'menuPwd' and method 'onViewClicked'");
    target.menuPwd = finder.castView(view, R.id.menu_pwd, "field 'menuPwd'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onViewClicked(view);
      }
    });
    // tvOk goes to the same handler, which picks login or logout from its ID and the current login
    // state.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_yinsi, "field 'menuYinsi' and method 'onViewClicked'");
    target.menuYinsi = finder.castView(view, R.id.menu_yinsi, "field 'menuYinsi'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_xieyi, "field 'menuXieyi' and method 'onViewClicked'");
    target.menuXieyi = finder.castView(view, R.id.menu_xieyi, "field 'menuXieyi'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field releases the views along with the layout. Any callback that runs
    // later sees null, which the activity's automatic update callback allows for by checking
    // menuVersion before using it.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.menuAbout = null;
    target.menuVersion = null;
    target.menuCache = null;
    target.menuScore = null;
    target.menuPwd = null;
    target.tvOk = null;
    target.menuYinsi = null;
    target.menuXieyi = null;
  }
}
