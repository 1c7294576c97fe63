/*
 * Finds each view of the ask screen by resource id under a root view, stores it in the matching
 * AskActivity field, and sends clicks on eight of those views to the activity's one
 * onViewClicked(View) handler. Every lookup is required: a missing id, or a view whose class does
 * not match the field, throws when the binding is built, naming the field in the message. unbind()
 * undoes the work once. It nulls every field, removes each listener through the views saved in
 * this object, and drops its own reference to the activity, so a second call is rejected.
 */
package com.torlavel.more.fixer.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.InnerGridView;
import com.pritetra.lib_base.base_widght.SquareTextView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.MenuItem;

public class AskActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind() sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private AskActivity target;

  /**
   * Clickable views are also kept here because unbind() nulls the matching activity fields before
   * it detaches the listeners, so it needs its own references to reach the views.
   */
  private View layoutTitleLeftView;
  private View ivTiwenQuanView;
  private View menuCarView;
  private View tvMoreView;
  private View imvImgShowView;
  private View imvImgCloseView;
  private View imvImgAddView;
  private View tvSummitView;

  @UiThread
  public AskActivity_ViewBinding(AskActivity target) {
    // Searches from the window's decor view, so the layout must already be in the window, for
    // example after setContentView, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskActivity_ViewBinding(final AskActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step; the quoted text is used
    // only in the exception message when the id is absent or the class does not match.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    // Clickable views are fetched as plain Views first, so one reference can be cast into the
    // field and also saved for removing the listener later.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    // Every listener here calls the same onViewClicked, so the activity must tell the views apart,
    // typically by v.getId(). DebouncingOnClickListener ignores a repeat click that comes before
    // it re-enables itself, so a quick double tap produces a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tiwen_quan, "field 'ivTiwenQuan' and method 'onViewClicked'");
    target.ivTiwenQuan = Utils.castView(view, R.id.iv_tiwen_quan, "field 'ivTiwenQuan'", ImageView.class);
    ivTiwenQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get neither a listener nor a saved reference, so unbind() only clears
    // their activity fields.
    target.tvTiwenNum = Utils.findRequiredViewAsType(source, R.id.tv_tiwen_num, "field 'tvTiwenNum'", SquareTextView.class);
    target.gvFixer = Utils.findRequiredViewAsType(source, R.id.gv_fixer, "field 'gvFixer'", InnerGridView.class);
    target.hvFixer = Utils.findRequiredViewAsType(source, R.id.hv_fixer, "field 'hvFixer'", HorizontalScrollView.class);
    target.llFixer = Utils.findRequiredViewAsType(source, R.id.ll_fixer, "field 'llFixer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_car, "field 'menuCar' and method 'onViewClicked'");
    // menuCar is cast to the app's own MenuItem widget; any other class at this id makes the cast
    // throw.
    target.menuCar = Utils.castView(view, R.id.menu_car, "field 'menuCar'", MenuItem.class);
    menuCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtProblem = Utils.findRequiredViewAsType(source, R.id.edt_problem, "field 'edtProblem'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imv_img_show, "field 'imvImgShow' and method 'onViewClicked'");
    target.imvImgShow = Utils.castView(view, R.id.imv_img_show, "field 'imvImgShow'", ImageView.class);
    imvImgShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_img_close, "field 'imvImgClose' and method 'onViewClicked'");
    target.imvImgClose = Utils.castView(view, R.id.imv_img_close, "field 'imvImgClose'", ImageView.class);
    imvImgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_img_add, "field 'imvImgAdd' and method 'onViewClicked'");
    target.imvImgAdd = Utils.castView(view, R.id.imv_img_add, "field 'imvImgAdd'", ImageView.class);
    imvImgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imvVoice is checked against Button, so the layout must place a Button or a subclass of it at
    // this id.
    target.imvVoice = Utils.findRequiredViewAsType(source, R.id.imv_voice, "field 'imvVoice'", Button.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_summit, "field 'tvSummit' and method 'onViewClicked'");
    target.tvSummit = Utils.castView(view, R.id.tv_summit, "field 'tvSummit'", TextView.class);
    tvSummitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layoutTitleSub = Utils.findRequiredViewAsType(source, R.id.layout_title_sub, "field 'layoutTitleSub'", TextView.class);
    target.tvQaTitle = Utils.findRequiredViewAsType(source, R.id.tv_qa_title, "field 'tvQaTitle'", TextView.class);
    // vgFix is bound as a plain ViewGroup, so any container class at vg_fix passes the cast.
    target.vgFix = Utils.findRequiredViewAsType(source, R.id.vg_fix, "field 'vgFix'", ViewGroup.class);
    target.edtFix = Utils.findRequiredViewAsType(source, R.id.edt_fix, "field 'edtFix'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then cleared before anything else, so a second call fails the null check
    // instead of working on fields that are already null.
    AskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the saved views because the activity fields were nulled just
    // above; each saved reference is then released as well.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    ivTiwenQuanView.setOnClickListener(null);
    ivTiwenQuanView = null;
    menuCarView.setOnClickListener(null);
    menuCarView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    imvImgShowView.setOnClickListener(null);
    imvImgShowView = null;
    imvImgCloseView.setOnClickListener(null);
    imvImgCloseView = null;
    imvImgAddView.setOnClickListener(null);
    imvImgAddView = null;
    tvSummitView.setOnClickListener(null);
    tvSummitView = null;
  }
}
