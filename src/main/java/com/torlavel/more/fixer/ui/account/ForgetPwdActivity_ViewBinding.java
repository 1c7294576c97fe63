/*
 * Binds ForgetPwdActivity's title bar, phone, code and password editors, code-request text,
 * confirm text and eye icon to its layout. Four of these send clicks to the activity's
 * onViewClicked(View), which must tell them apart by view id. unbind releases the activity's
 * fields, then detaches those four listeners, and it rejects a second call.
 */
package com.torlavel.more.fixer.ui.account;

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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    /**
     * These four clickable views are kept here so that unbind can clear their listeners after the
     * activity's fields are nulled.
     */
    private View viewLayoutTitleLeft;
    private View viewTvVercode;
    private View viewTvOk;
    private View viewImvEye;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
        viewLayoutTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three EditText fields are bound without listeners, and findRequiredViewAsType throws
        // if any id is missing or is not an EditText.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtVercode = Utils.findRequiredViewAsType(source, R.id.edt_vercode, "field 'edtVercode'", EditText.class);
        // The code-request text shares the common click handler, so onViewClicked must separate it
        // from the confirm text and the eye icon by id.
        view = Utils.findRequiredView(source, R.id.tv_vercode, "field 'tvVercode' and method 'onViewClicked'");
        target.tvVercode = Utils.castView(view, R.id.tv_vercode, "field 'tvVercode'", TextView.class);
        viewTvVercode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // edtPassword is bound before imvEye, but the two have no order dependency, since each
        // lookup is independent.
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // imvEye also routes to onViewClicked, so any change to how the password is shown happens
        // in that handler, not here.
        view = Utils.findRequiredView(source, R.id.imv_eye, "field 'imvEye' and method 'onViewClicked'");
        target.imvEye = Utils.castView(view, R.id.imv_eye, "field 'imvEye'", ImageView.class);
        viewImvEye = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // Calling unbind twice throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.edtPhone = null;
        target.edtVercode = null;
        target.tvVercode = null;
        target.edtPassword = null;
        target.tvOk = null;
        target.imvEye = null;

        // Removal goes through the stored views because the matching activity fields were nulled
        // above.
        viewLayoutTitleLeft.setOnClickListener(null);
        viewLayoutTitleLeft = null;
        viewTvVercode.setOnClickListener(null);
        viewTvVercode = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
        viewImvEye.setOnClickListener(null);
        viewImvEye = null;
    }
}
