/*
 * Binds FixerAuthHigherSummitActivity's title bar, card image, delete icon, submit text, content
 * editor, counter text and car row to its layout. Clicks on five of these go to
 * onViewClicked(View), which must branch on the clicked view's id because one handler serves them
 * all. unbind nulls the activity's fields first, then uses the views kept here to detach the
 * listeners, and it throws if called a second time.
 */
package com.torlavel.more.fixer.ui.account;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class FixerAuthHigherSummitActivity_ViewBinding implements Unbinder {
    private FixerAuthHigherSummitActivity target;

    /**
     * Kept apart from the activity's fields so that unbind can detach listeners after those fields
     * are cleared.
     */
    private View viewLayoutTitleLeft;
    private View viewImvCard1;
    private View viewImvDel1;
    private View viewTvOk;
    private View viewVgCar;

    @UiThread
    public FixerAuthHigherSummitActivity_ViewBinding(FixerAuthHigherSummitActivity target) {
        // The decor view is the lookup root, so setContentView must have run first, or the
        // required views are not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FixerAuthHigherSummitActivity_ViewBinding(final FixerAuthHigherSummitActivity target, View source) {
        this.target = target;

        // Holds each clickable view through its lookup, cast, storage and listener setup.
        View view;
        // A missing or wrongly typed view makes findRequiredViewAsType throw, with the quoted
        // description in the message.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
        viewLayoutTitleLeft = view;
        // The debouncing listener ignores a second click that comes before the first has been
        // released, which keeps one tap from being handled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_card_1, "field 'imvCard1' and method 'onViewClicked'");
        target.imvCard1 = Utils.castView(view, R.id.imv_card_1, "field 'imvCard1'", ImageView.class);
        viewImvCard1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_del1, "field 'imvDel1' and method 'onViewClicked'");
        target.imvDel1 = Utils.castView(view, R.id.imv_del1, "field 'imvDel1'", ImageView.class);
        viewImvDel1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // edtContent, tvNumber and tvCar are bound without click handling, so no view is stored
        // for them and unbind only nulls their fields.
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        // vgCar is bound as a generic ViewGroup, so any container class in the layout passes the
        // cast, and the whole container receives clicks.
        view = Utils.findRequiredView(source, R.id.vg_car, "field 'vgCar' and method 'onViewClicked'");
        target.vgCar = Utils.castView(view, R.id.vg_car, "field 'vgCar'", ViewGroup.class);
        viewVgCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FixerAuthHigherSummitActivity target = this.target;
        // A repeated unbind throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.imvCard1 = null;
        target.imvDel1 = null;
        target.tvOk = null;
        target.edtContent = null;
        target.tvNumber = null;
        target.vgCar = null;
        target.tvCar = null;

        // Listener removal relies on the views stored in the constructor, since the target's own
        // fields are null by this point.
        viewLayoutTitleLeft.setOnClickListener(null);
        viewLayoutTitleLeft = null;
        viewImvCard1.setOnClickListener(null);
        viewImvCard1 = null;
        viewImvDel1.setOnClickListener(null);
        viewImvDel1 = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
        viewVgCar.setOnClickListener(null);
        viewVgCar = null;
    }
}
