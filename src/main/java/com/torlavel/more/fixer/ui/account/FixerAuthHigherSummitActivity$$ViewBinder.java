/*
 * Binds the title, back button, proof image, delete icon, confirm button, description field,
 * character counter, car-picker row and car label of FixerAuthHigherSummitActivity into its
 * fields. Five clickable views all forward to the single onViewClicked(View), which branches on
 * the view id. Each new click binding therefore needs a matching case there. unbind resets all
 * nine fields.
 */
package com.torlavel.more.fixer.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class FixerAuthHigherSummitActivity$$ViewBinder<T extends FixerAuthHigherSummitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through so the id switch can tell which control fired.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_card_1, "field 'imvCard1' and method 'onViewClicked'");
    target.imvCard1 = finder.castView(view, R.id.imv_card_1, "field 'imvCard1'");
    // The proof image itself is clickable and starts the gallery pick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_del1, "field 'imvDel1' and method 'onViewClicked'");
    target.imvDel1 = finder.castView(view, R.id.imv_del1, "field 'imvDel1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edt_content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    // vgCar is always bound and given a listener, but the activity sets it to GONE when no car
    // type is needed, and a GONE view takes no clicks.
    view = finder.findRequiredView(source, R.id.vg_car, "field 'vgCar' and method 'onViewClicked'");
    target.vgCar = finder.castView(view, R.id.vg_car, "field 'vgCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
    target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
  }

  /**
   * Clears every field that bind assigns, in the same order.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.imvCard1 = null;
    target.imvDel1 = null;
    target.tvOk = null;
    target.edtContent = null;
    target.tvNumber = null;
    target.vgCar = null;
    target.tvCar = null;
  }
}
