/*
 * Wires AskTimesActivity's widget fields to the views of its inflated layout and sets up its click
 * handling. bind looks up each ID in source, casts the view to the field's declared type and
 * stores it on target. The back arrow, the use-voucher text and the pay button each get a
 * debounced listener that forwards to target.onViewClicked. unbind nulls the same nine fields, so
 * the activity keeps no view references once released.
 */
package com.torlavel.more.fixer.ui.ask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.InnerGridView;
import com.torlavel.more.fixer.R;

public class AskTimesActivity$$ViewBinder<T extends AskTimesActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if an ID is absent from the layout, findRequiredView throws with
     * the quoted description in its message. A renamed or removed view therefore fails at bind
     * time instead of leaving a null field to break later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        // The listener goes on the view just found, which is the same object stored in
        // layoutTitleLeft. The debouncing base class drops further clicks until the current one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ask_times, "field 'tvAskTimes'");
        target.tvAskTimes = finder.castView(view, R.id.tv_ask_times, "field 'tvAskTimes'");
        view = finder.findRequiredView(source, R.id.tv_use_quan, "field 'tv_use_quan' and method 'onViewClicked'");
        target.tv_use_quan = finder.castView(view, R.id.tv_use_quan, "field 'tv_use_quan'");
        // Forwards the same way as the back arrow. onViewClicked tells the three sources apart
        // only by view ID, so these IDs must match its switch cases.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_ask_quan, "field 'rlAskQuan'");
        target.rlAskQuan = finder.castView(view, R.id.rl_ask_quan, "field 'rlAskQuan'");
        view = finder.findRequiredView(source, R.id.btn_pay_wechat, "field 'btnPayWechat' and method 'onViewClicked'");
        target.btnPayWechat = finder.castView(view, R.id.btn_pay_wechat, "field 'btnPayWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_no_quan_des, "field 'tv_no_quan_des'");
        target.tv_no_quan_des = finder.castView(view, R.id.tv_no_quan_des, "field 'tv_no_quan_des'");
        view = finder.findRequiredView(source, R.id.quan_gridview, "field 'quanGridview'");
        target.quanGridview = finder.castView(view, R.id.quan_gridview, "field 'quanGridview'");
        view = finder.findRequiredView(source, R.id.ll_have_quan, "field 'll_have_quan'");
        target.ll_have_quan = finder.castView(view, R.id.ll_have_quan, "field 'll_have_quan'");
    }

    /**
     * Clears exactly the fields bind assigned. The click listeners stay attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.tvAskTimes = null;
        target.tv_use_quan = null;
        target.rlAskQuan = null;
        target.btnPayWechat = null;
        target.tv_no_quan_des = null;
        target.quanGridview = null;
        target.ll_have_quan = null;
    }
}
