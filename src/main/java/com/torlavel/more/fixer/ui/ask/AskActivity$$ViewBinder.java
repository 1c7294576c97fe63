/*
 * Connects AskActivity's layout to its fields. bind looks up each view the activity uses by
 * resource id, casts it to the field's declared type and stores it. For eight of those views it
 * also installs a click listener that forwards to the activity's single onViewClicked handler.
 * unbind clears the same twenty-two fields. bind has to run after the activity's content view is
 * inflated, because every lookup is required and fails if its id is not in the layout.
 */
package com.torlavel.more.fixer.ui.ask;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class AskActivity$$ViewBinder<T extends AskActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides where views are searched for, so source is whatever root it is handed.
   * Every step reuses the one local view variable, so a listener has to be attached right after
   * its own lookup, before the next lookup overwrites view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error. castView then converts to the field's type, so a layout whose layout_title is not a
    // TextView fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // Every clickable view gets its own DebouncingOnClickListener, which filters out rapid
    // repeated clicks before calling doClick. All of them land in onViewClicked, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tiwen_quan, "field 'ivTiwenQuan' and method 'onViewClicked'");
    target.ivTiwenQuan = finder.castView(view, R.id.iv_tiwen_quan, "field 'ivTiwenQuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener, such as the counter badge and the fixer grid, are used by
    // the activity only through their fields.
    view = finder.findRequiredView(source, R.id.tv_tiwen_num, "field 'tvTiwenNum'");
    target.tvTiwenNum = finder.castView(view, R.id.tv_tiwen_num, "field 'tvTiwenNum'");
    view = finder.findRequiredView(source, R.id.gv_fixer, "field 'gvFixer'");
    target.gvFixer = finder.castView(view, R.id.gv_fixer, "field 'gvFixer'");
    view = finder.findRequiredView(source, R.id.hv_fixer, "field 'hvFixer'");
    target.hvFixer = finder.castView(view, R.id.hv_fixer, "field 'hvFixer'");
    view = finder.findRequiredView(source, R.id.ll_fixer, "field 'llFixer'");
    target.llFixer = finder.castView(view, R.id.ll_fixer, "field 'llFixer'");
    view = finder.findRequiredView(source, R.id.menu_car, "field 'menuCar' and method 'onViewClicked'");
    target.menuCar = finder.castView(view, R.id.menu_car, "field 'menuCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_problem, "field 'edtProblem'");
    target.edtProblem = finder.castView(view, R.id.edt_problem, "field 'edtProblem'");
    view = finder.findRequiredView(source, R.id.imv_img_show, "field 'imvImgShow' and method 'onViewClicked'");
    target.imvImgShow = finder.castView(view, R.id.imv_img_show, "field 'imvImgShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_img_close, "field 'imvImgClose' and method 'onViewClicked'");
    target.imvImgClose = finder.castView(view, R.id.imv_img_close, "field 'imvImgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_img_add, "field 'imvImgAdd' and method 'onViewClicked'");
    target.imvImgAdd = finder.castView(view, R.id.imv_img_add, "field 'imvImgAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_voice, "field 'imvVoice'");
    target.imvVoice = finder.castView(view, R.id.imv_voice, "field 'imvVoice'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
    view = finder.findRequiredView(source, R.id.tv_summit, "field 'tvSummit' and method 'onViewClicked'");
    target.tvSummit = finder.castView(view, R.id.tv_summit, "field 'tvSummit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.layout_title_sub, "field 'layoutTitleSub'");
    target.layoutTitleSub = finder.castView(view, R.id.layout_title_sub, "field 'layoutTitleSub'");
    view = finder.findRequiredView(source, R.id.tv_qa_title, "field 'tvQaTitle'");
    target.tvQaTitle = finder.castView(view, R.id.tv_qa_title, "field 'tvQaTitle'");
    view = finder.findRequiredView(source, R.id.vg_fix, "field 'vgFix'");
    target.vgFix = finder.castView(view, R.id.vg_fix, "field 'vgFix'");
    view = finder.findRequiredView(source, R.id.edt_fix, "field 'edtFix'");
    target.edtFix = finder.castView(view, R.id.edt_fix, "field 'edtFix'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.edt_code, "field 'edtCode'");
  }

  /**
   * Nulls exactly the twenty-two fields bind assigned, so any access to them from the activity
   * after unbind sees null. Listeners already set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.ivTiwenQuan = null;
    target.tvTiwenNum = null;
    target.gvFixer = null;
    target.hvFixer = null;
    target.llFixer = null;
    target.menuCar = null;
    target.tvMore = null;
    target.edtProblem = null;
    target.imvImgShow = null;
    target.imvImgClose = null;
    target.imvImgAdd = null;
    target.imvVoice = null;
    target.tvLimit = null;
    target.tvSummit = null;
    target.scrollView = null;
    target.layoutTitleSub = null;
    target.tvQaTitle = null;
    target.vgFix = null;
    target.edtFix = null;
    target.edtCode = null;
  }
}
