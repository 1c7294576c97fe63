/*
 * Wires the comment-board layout into LiveMsgBoardFragment: a list, a pull-to-refresh container, a
 * scroll view, an empty-state layout and several text views, with debounced clicks on the comment
 * text view going to onViewClicked. The constructor binds once against the inflated root, and
 * unbind undoes it by nulling the fields and removing the one listener. unbind may run only once.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.torlavel.more.fixer.R;

public class LiveMsgBoardFragment_ViewBinding implements Unbinder {
  private LiveMsgBoardFragment fragment;

  /**
   * Kept separately so unbind can still reach the clicked view after it has nulled tvComment.
   */
  private View commentView;

  /**
   * Every id must exist under source with a compatible type. Otherwise an IllegalStateException
   * naming the field stops binding partway.
   */
  @UiThread
  public LiveMsgBoardFragment_ViewBinding(final LiveMsgBoardFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    fragment.tvTitleComment = Utils.findRequiredViewAsType(source, R.id.tv_title_comment, "field 'tvTitleComment'", TextView.class);
    fragment.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", GeneralInnerListView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    fragment.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    commentView = view;
    // Forwards the clicked view to onViewClicked. A repeat tap before the main thread re-enables
    // clicks is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ListenerAndTopScrollView.class);
    fragment.vgEmptyComment = Utils.findRequiredViewAsType(source, R.id.vg_empty_comment, "field 'vgEmptyComment'", EmptyLayout.class);
    fragment.tvBottomNumComment = Utils.findRequiredViewAsType(source, R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'", TextView.class);
    fragment.vg_comment_bottom_action = Utils.findRequiredViewAsType(source, R.id.vg_comment_bottom_action, "field 'vg_comment_bottom_action'", ViewGroup.class);
    fragment.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMsgBoardFragment target = this.fragment;
    // A second unbind finds the target already cleared and fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.tvTitleComment = null;
    target.lvComment = null;
    target.tvComment = null;
    target.scrollView = null;
    target.vgEmptyComment = null;
    target.tvBottomNumComment = null;
    target.vg_comment_bottom_action = null;
    target.ptrview = null;

    // Removing the listener also drops the reference to the fragment that the listener captured.
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
