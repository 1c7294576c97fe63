/*
 * Connects AnswerThoughtsActivity's annotated fields to the views of its answer form, and releases
 * them. bind looks up each required id in source, casts the view to the field's type and stores
 * it. The title-left view and tv_ok both send clicks to the single onViewClicked(View) handler,
 * which tells them apart by id. unbind nulls the same eleven fields so the activity stops holding
 * its views.
 */
package com.torlavel.more.fixer.ui.usercenter.myanswer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class AnswerThoughtsActivity$$ViewBinder<T extends AnswerThoughtsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The debouncing listener drops a click that comes in while the previous one is still being
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edt_content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "");
    // Passing p0 lets the handler switch on the clicked view's id. A repeated tap on submit is
    // dropped by the same debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_carName, "field 'tvCarName'");
    target.tvCarName = finder.castView(view, R.id.tv_carName, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.tv_car_msg, "field 'tvCarMsg'");
    target.tvCarMsg = finder.castView(view, R.id.tv_car_msg, "field 'tvCarMsg'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.imv_pic, "");
    target.imvPic = finder.castView(view, R.id.imv_pic, "");
    view = finder.findRequiredView(source, R.id.tag_view, "field 'tagView'");
    target.tagView = finder.castView(view, R.id.tag_view, "field 'tagView'");
    // The tv_stringTime view fills the field named tvTime, so renaming the layout id means
    // changing this lookup as well.
    view = finder.findRequiredView(source, R.id.tv_stringTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_stringTime, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.edtContent = null;
    target.tvNumber = null;
    target.tvOk = null;
    target.tvCarName = null;
    target.tvCarMsg = null;
    target.tvContent = null;
    target.imvPic = null;
    target.tagView = null;
    target.tvTime = null;
  }
}
