/*
 * Finds this screen's form views in the given tree and stores them in the activity: two EditTexts,
 * a GeneralInnerGridView, a count text and the title bar. It wires the back icon, tv_ok and tv_tel
 * to onViewClicked(View). unbind() clears the eight activity fields and then removes the three
 * listeners through the views kept in this class; it throws on a second call.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.GeneralInnerGridView;
import com.torlavel.more.fixer.R;

public class IdeaActivity_ViewBinding implements Unbinder {
  private IdeaActivity target;

  /**
   * Kept here so unbind can still reach the clickable views after the activity's fields are
   * nulled.
   */
  private View layoutTitleLeftView;

  private View tvOkView;

  private View tvTelView;

  @UiThread
  public IdeaActivity_ViewBinding(IdeaActivity target) {
    // Binding against the decor view requires the activity's content to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdeaActivity_ViewBinding(final IdeaActivity target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These inputs and tvNumber are only assigned; this class attaches no listeners to them.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GeneralInnerGridView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same handler as the back icon, so the activity must branch on the View's id to tell
        // tv_ok from tv_tel.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeaActivity target = this.target;
    // Throws when the bindings were already cleared, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.edtPhone = null;
    target.edtContent = null;
    target.gv = null;
    target.tvNumber = null;
    target.tvOk = null;
    target.tvTel = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvTelView.setOnClickListener(null);
    tvTelView = null;
  }
}
