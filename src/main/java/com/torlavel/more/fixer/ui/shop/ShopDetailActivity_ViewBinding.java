/*
 * Binds ShopDetailActivity's title bar, banner, text views, two WebViews, action buttons and
 * container groups to the inflated layout using ButterKnife. Four views are both stored in target
 * fields and wired to target.onViewClicked(View): the back arrow, the right title icon, and the
 * tv_ok_yue and tv_ok_jifen buttons. The rest are lookups only. unbind() reverses this once: it
 * nulls all sixteen target fields, then clears the four listeners through copies kept in this
 * object.
 */
package com.torlavel.more.fixer.ui.shop;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.torlavel.more.fixer.R;
import com.youth.banner.Banner;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which reads null as already unbound.
   */
  private ShopDetailActivity target;

  /**
   * These are private copies of the four clickable views; unbind() needs them after the target's
   * matching fields have been nulled.
   */
  private View viewTitleLeft;

  private View viewTitleRightL;

  private View viewOkYue;

  private View viewOkJifen;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // The lookups use the decor view as their root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    // One lookup serves two purposes. The raw View gets the listener, while castView checks that
    // it is an ImageView before assigning it; a mismatch throws IllegalStateException naming
    // layoutTitleLeft.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right_l, "field 'layoutTitleRightL' and method 'onViewClicked'");
    target.layoutTitleRightL = Utils.castView(view, R.id.layout_title_right_l, "field 'layoutTitleRightL'", ImageView.class);
    viewTitleRightL = view;
    // Every clickable view gets the same handler, so only v distinguishes the sources, and the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvOldPraise = Utils.findRequiredViewAsType(source, R.id.tv_old_praise, "field 'tvOldPraise'", TextView.class);
    // Both WebViews are only located here; this binding neither configures nor releases them, and
    // unbind() just drops the references.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.wvTip = Utils.findRequiredViewAsType(source, R.id.wv_tip, "field 'wvTip'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok_yue, "field 'tvOkYue' and method 'onViewClicked'");
    target.tvOkYue = Utils.castView(view, R.id.tv_ok_yue, "field 'tvOkYue'", TextView.class);
    viewOkYue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok_jifen, "field 'tvOkJifen' and method 'onViewClicked'");
    target.tvOkJifen = Utils.castView(view, R.id.tv_ok_jifen, "field 'tvOkJifen'", TextView.class);
    viewOkJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvOkCannot is bound without a listener, unlike the two buttons above it.
    target.tvOkCannot = Utils.findRequiredViewAsType(source, R.id.tv_ok_cannot, "field 'tvOkCannot'", TextView.class);
    target.vgOk = Utils.findRequiredViewAsType(source, R.id.vg_ok, "field 'vgOk'", ViewGroup.class);
    target.vgTitleContent = Utils.findRequiredViewAsType(source, R.id.vg_title_content, "field 'vgTitleContent'", ViewGroup.class);
    target.vgTitleTips = Utils.findRequiredViewAsType(source, R.id.vg_title_tips, "field 'vgTitleTips'", ViewGroup.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // This throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRightL = null;
    target.banner = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvOldPraise = null;
    target.wvContent = null;
    target.wvTip = null;
    target.tvOkYue = null;
    target.tvOkJifen = null;
    target.tvOkCannot = null;
    target.vgOk = null;
    target.vgTitleContent = null;
    target.vgTitleTips = null;
    target.vgEmpty = null;

    // The listeners are removed after the fields are nulled, through the saved views, so the
    // anonymous listeners that capture target no longer tie it to these views.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRightL.setOnClickListener(null);
    viewTitleRightL = null;
    viewOkYue.setOnClickListener(null);
    viewOkYue = null;
    viewOkJifen.setOnClickListener(null);
    viewOkJifen = null;
  }
}
