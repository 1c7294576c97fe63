/*
 * Connects a PhotoViewActivity to its layout with ButterKnife. A ViewPager, the title text and
 * three title-bar controls are found by id and written into the activity. Clicks on the back icon,
 * the right title text and the right icon all call onClick(View) on the activity. The binder keeps
 * the three clicked views so unbind() can detach their listeners, and unbind() may run only once.
 */
package com.torlavel.more.fixer.ui.base;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  private View layoutTitleLeftView;

  private View layoutTitleRightView;

  private View layoutTitleRightLView;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    // With the decor view as root, R.id.viewpager and the title ids must exist somewhere in the
    // activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    // mPager gets only a field assignment here, with no listener attached.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onClick'");
    target.layoutTitleRight = Utils.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'", TextView.class);
    layoutTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both right-side controls share one handler, so onClick must compare the id of p0 to tell
    // layout_title_right from layout_title_right_l.
    view = Utils.findRequiredView(source, R.id.layout_title_right_l, "field 'layoutTitleRightL' and method 'onClick'");
    target.layoutTitleRightL = Utils.castView(view, R.id.layout_title_right_l, "field 'layoutTitleRightL'", ImageView.class);
    layoutTitleRightLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.layoutTitleRightL = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutTitleRightView.setOnClickListener(null);
    layoutTitleRightView = null;
    layoutTitleRightLView.setOnClickListener(null);
    layoutTitleRightLView = null;
  }
}
