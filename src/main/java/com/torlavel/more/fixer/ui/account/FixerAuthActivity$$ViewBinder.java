/*
 * Binds the qualification screen's views to the activity's fields and routes its clicks to the
 * activity's handler. bind looks up each of sixteen views by resource ID in source through the
 * finder, casts it to the field's type and stores it on target. Twelve of those views also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, which then tells them apart by
 * view ID. unbind sets the same sixteen fields back to null, so it belongs after bind, and the
 * fields cannot be used once it has run.
 */
package com.torlavel.more.fixer.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.MenuItem;

public class FixerAuthActivity$$ViewBinder<T extends FixerAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; each listener is attached to the found view, which is the
    // same object that was just cast into the field.
    View view;
    // findRequiredView fails with the given description in its message when the ID is not found in
    // source, so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The description names both the field and the click method because this view is used for
    // both.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has run its posted re-enable, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same handler, which branches on v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_realname, "field 'edtRealname'");
    target.edtRealname = finder.castView(view, R.id.edt_realname, "field 'edtRealname'");
    view = finder.findRequiredView(source, R.id.imv_card_1, "field 'imvCard1' and method 'onViewClicked'");
    target.imvCard1 = finder.castView(view, R.id.imv_card_1, "field 'imvCard1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_card_2, "field 'imvCard2' and method 'onViewClicked'");
    target.imvCard2 = finder.castView(view, R.id.imv_card_2, "field 'imvCard2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_book, "field 'imvBook' and method 'onViewClicked'");
    target.imvBook = finder.castView(view, R.id.imv_book, "field 'imvBook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_photo, "field 'imvPhoto' and method 'onViewClicked'");
    target.imvPhoto = finder.castView(view, R.id.imv_photo, "field 'imvPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two store fields are only bound and get no click handling.
    view = finder.findRequiredView(source, R.id.edt_4sname, "field 'edt4sname'");
    target.edt4sname = finder.castView(view, R.id.edt_4sname, "field 'edt4sname'");
    view = finder.findRequiredView(source, R.id.edt_4stel, "field 'edt4stel'");
    target.edt4stel = finder.castView(view, R.id.edt_4stel, "field 'edt4stel'");
    // tvOk is the confirm button; its click runs the activity's completeness check before anything
    // is submitted.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_del1, "field 'imv_del1' and method 'onViewClicked'");
    target.imv_del1 = finder.castView(view, R.id.imv_del1, "field 'imv_del1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_del2, "field 'imv_del2' and method 'onViewClicked'");
    target.imv_del2 = finder.castView(view, R.id.imv_del2, "field 'imv_del2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_del3, "field 'imv_del3' and method 'onViewClicked'");
    target.imv_del3 = finder.castView(view, R.id.imv_del3, "field 'imv_del3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_del4, "field 'imv_del4' and method 'onViewClicked'");
    target.imv_del4 = finder.castView(view, R.id.imv_del4, "field 'imv_del4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two menu rows forward clicks as well; the activity opens a picker screen for each.
    view = finder.findRequiredView(source, R.id.menu_year, "field 'menuYear' and method 'onViewClicked'");
    target.menuYear = finder.castView(view, R.id.menu_year, "field 'menuYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_type, "field 'menuType' and method 'onViewClicked'");
    target.menuType = finder.castView(view, R.id.menu_type, "field 'menuType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.edtRealname = null;
    target.imvCard1 = null;
    target.imvCard2 = null;
    target.imvBook = null;
    target.imvPhoto = null;
    target.edt4sname = null;
    target.edt4stel = null;
    target.tvOk = null;
    target.imv_del1 = null;
    target.imv_del2 = null;
    target.imv_del3 = null;
    target.imv_del4 = null;
    target.menuYear = null;
    target.menuType = null;
  }
}
