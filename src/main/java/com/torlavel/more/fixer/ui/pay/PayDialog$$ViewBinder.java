/*
 * Connects a PayDialog to its inflated layout. bind looks up seven views by id and stores each in
 * the matching field of the target. Four of them (close icon, rule icon, pay button and root
 * layout) also get debounced click listeners that all call onViewClicked; unbind clears the fields
 * again. findRequiredView throws when an id is absent from the layout, with the quoted field or
 * method name in the message. The four click ids must match the cases in PayDialog.onViewClicked,
 * or a click falls to its default branch and does nothing.
 */
package com.torlavel.more.fixer.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.GeneralGridView;
import com.torlavel.more.fixer.R;

public class PayDialog$$ViewBinder<T extends PayDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the listener for the close icon, and the same
        // pattern repeats for each clickable view below.
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        // The debouncing listener drops a second click that comes before the first has been
        // handled, so a double tap cannot close twice or start two order screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title,
                "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_pay_rule, "field 'ivPayRule' and method 'onViewClicked'");
        target.ivPayRule = finder.castView(view, R.id.iv_pay_rule, "field 'ivPayRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gv_pay = finder.castView(finder.findRequiredView(source, R.id.gv_pay,
                "field 'gv_pay'"), R.id.gv_pay, "field 'gv_pay'");
        view = finder.findRequiredView(source, R.id.tv_pay_wechat, "field 'tvPayWechat' and method 'onViewClicked'");
        target.tvPayWechat = finder.castView(view, R.id.tv_pay_wechat, "field 'tvPayWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPay = finder.castView(finder.findRequiredView(source, R.id.ll_pay,
                "field 'llPay'"), R.id.ll_pay, "field 'llPay'");
        // The root layout is clickable too, so a tap on it reaches onViewClicked and closes the
        // screen like the close icon.
        view = finder.findRequiredView(source, R.id.view_root, "field 'viewRoot' and method 'onViewClicked'");
        target.viewRoot = finder.castView(view, R.id.view_root, "field 'viewRoot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivClose = null;
        target.tvTitle = null;
        target.ivPayRule = null;
        target.gv_pay = null;
        target.tvPayWechat = null;
        target.llPay = null;
        target.viewRoot = null;
    }
}
