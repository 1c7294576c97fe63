/*
 * Binds LiveFsInputActivity's edtComment field and routes clicks on the view_root view to
 * target.onViewClicked. It keeps a reference to the root only so unbind() can remove the listener,
 * and it clears both bindings once.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class LiveFsInputActivity_ViewBinding implements Unbinder {
  private LiveFsInputActivity target;

  private View rootView;

  @UiThread
  public LiveFsInputActivity_ViewBinding(LiveFsInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveFsInputActivity_ViewBinding(final LiveFsInputActivity target, View source) {
    this.target = target;

    View view;
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // view_root is bound to a click handler only, not to a field of the target, so rootView is the
    // one reference to it.
    view = Utils.findRequiredView(source, R.id.view_root, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFsInputActivity target = this.target;
    // A repeat unbind() throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtComment = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
