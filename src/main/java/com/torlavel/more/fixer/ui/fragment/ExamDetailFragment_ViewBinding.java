/*
 * Binds six views of ExamDetailFragment from a root view: a WebView (wv_title), a ListView
 * (lvOption), a ViewGroup (vgAnalysis), two TextViews (tvAnalysis, tvAnswer) and a
 * ListenerAndTopScrollView (scrollView). unbind clears the same six fields, and only its first
 * call on a binding succeeds; later calls throw.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.torlavel.more.fixer.R;

public class ExamDetailFragment_ViewBinding implements Unbinder {
  private ExamDetailFragment target;

  @UiThread
  public ExamDetailFragment_ViewBinding(ExamDetailFragment target, View source) {
    this.target = target;

    // Unlike the list fragments, there is no ptrView or empty layout here; each of the six ids
    // must be present in source with the stated type, or the constructor throws.
    target.wv_title = Utils.findRequiredViewAsType(source, R.id.wv_title, "field 'wv_title'", WebView.class);
    target.lvOption = Utils.findRequiredViewAsType(source, R.id.lv_option, "field 'lvOption'", ListView.class);
    target.vgAnalysis = Utils.findRequiredViewAsType(source, R.id.vg_analysis, "field 'vgAnalysis'", ViewGroup.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ListenerAndTopScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_title = null;
    target.lvOption = null;
    target.vgAnalysis = null;
    target.tvAnalysis = null;
    target.tvAnswer = null;
    target.scrollView = null;
  }
}
