/*
 * Binds TestDanmakuActivity's title, danmaku view, text field and clear button to its fields.
 * Clicks on the title's left image, the clear view and the send view go to the activity's
 * onViewClicked. Each clickable view is also stored here so that unbind can strip its listener
 * before nulling it, and unbind throws if called twice.
 */
package com.torlavel.more.fixer.ui.test;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.VdoDanmakuView;

public class TestDanmakuActivity_ViewBinding implements Unbinder {
  private TestDanmakuActivity activity;

  private View layoutTitleLeftView;

  private View tvClearView;

  private View tvSendView;

  @UiThread
  public TestDanmakuActivity_ViewBinding(TestDanmakuActivity activity) {
    // Uses the window's decor view as the search root, so the layout must be in place before this
    // runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDanmakuActivity target = activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.mDanmakuView = null;
    target.edt = null;
    target.tvClear = null;

    // Listeners are cleared only on the views stored here; plain fields such as edt have no
    // listener to remove.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }

  @UiThread
  public TestDanmakuActivity_ViewBinding(final TestDanmakuActivity activity, View source) {
    this.activity = activity;

    activity.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent, naming both the field and the method in its
    // message; castView then checks that the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    activity.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.danmaku_view, "field 'mDanmakuView'", VdoDanmakuView.class);
    activity.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    activity.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // tv_send has no field on the activity, only a click handler, so the view is kept here solely
    // so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    // All three listeners pass the clicked view to the same onViewClicked, and
    // DebouncingOnClickListener drops a click that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
  }
}
