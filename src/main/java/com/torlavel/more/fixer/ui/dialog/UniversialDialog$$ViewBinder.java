/*
 * Wires the views of UniversialDialog's layout into its fields and routes clicks on the two
 * buttons and the close icon to its single onClick, which tells them apart by view id. bind fills
 * the fields once the layout is in place, and unbind clears the same fields afterwards.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class UniversialDialog$$ViewBinder<T extends UniversialDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception naming the field when the id is absent from the
        // layout, so every view looked up here must exist in it.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        View view;
        // The same local view is reused for each clickable view, so the listener is attached to
        // the exact instance stored in the field.
        view = finder.findRequiredView(source, R.id.tv_ok1, "field 'tvOk1' and method 'onClick'");
        target.tvOk1 = finder.castView(view, R.id.tv_ok1, "");
        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap yields one onClick and one result.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );

        view = finder.findRequiredView(source, R.id.tv_ok2, "field 'tvOk2' and method 'onClick'");
        target.tvOk2 = finder.castView(view, R.id.tv_ok2, "");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );

        // view_ok and v_space_button are stored as plain View without a cast, since only their
        // visibility is changed.
        target.view_ok = finder.findRequiredView(source, R.id.view_ok, "field 'view_ok'");
        view = finder.findRequiredView(source, R.id.imv_close, "field 'imv_close' and method 'onClick'");
        target.imv_close = finder.castView(view, R.id.imv_close, "field 'imv_close'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, ""), R.id.tv_tip, "");
        target.v_space_button = finder.findRequiredView(source, R.id.v_space_button, "field 'v_space_button'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind so no stale view is reached after the target is torn
        // down.
        target.tvTitle = null;
        target.tvContent = null;
        target.tvOk1 = null;
        target.tvOk2 = null;
        target.view_ok = null;
        target.imv_close = null;
        target.tvTip = null;
        target.v_space_button = null;
    }
}
