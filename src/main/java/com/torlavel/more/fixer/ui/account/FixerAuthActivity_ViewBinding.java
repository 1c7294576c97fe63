/*
 * Connects the fields of FixerAuthActivity to views in its layout and sends clicks on twelve of
 * them to the activity's onViewClicked(View), which must tell them apart by the view it receives.
 * The two-argument constructor does every lookup, cast and listener setup in one pass, and unbind
 * reverses all of it, so one instance serves a single bind and unbind cycle. Each clickable view
 * is also kept in a private field here, because unbind clears the activity's fields before it
 * detaches the listeners.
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
import com.torlavel.more.fixer.widght.MenuItem;

public class FixerAuthActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a non-null value means the binding is still live.
     */
    private FixerAuthActivity target;

    /**
     * Clickable views are held here so that unbind can still remove their listeners after the
     * activity's matching fields have been nulled.
     */
    private View viewLayoutTitleLeft;
    private View viewImvCard1;
    private View viewImvCard2;
    private View viewImvBook;
    private View viewImvPhoto;
    private View viewTvOk;
    private View viewImvDel1;
    private View viewImvDel2;
    private View viewImvDel3;
    private View viewImvDel4;
    private View viewMenuYear;
    private View viewMenuType;

    @UiThread
    public FixerAuthActivity_ViewBinding(FixerAuthActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FixerAuthActivity_ViewBinding(final FixerAuthActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found as a plain View, cast to the field's type,
        // stored, and then given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type, and the quoted text names the field in that message.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
        // For clickable views, the description names both the field and the handler method, so a
        // missing-view error shows which binding needed it.
        view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
        viewLayoutTitleLeft = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been released, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so that the one shared handler can branch on its id.
                target.onViewClicked(v);
            }
        });
        target.edtRealname = Utils.findRequiredViewAsType(source, R.id.edt_realname, "field 'edtRealname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imv_card_1, "field 'imvCard1' and method 'onViewClicked'");
        target.imvCard1 = Utils.castView(view, R.id.imv_card_1, "field 'imvCard1'", ImageView.class);
        viewImvCard1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_card_2, "field 'imvCard2' and method 'onViewClicked'");
        target.imvCard2 = Utils.castView(view, R.id.imv_card_2, "field 'imvCard2'", ImageView.class);
        viewImvCard2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_book, "field 'imvBook' and method 'onViewClicked'");
        target.imvBook = Utils.castView(view, R.id.imv_book, "field 'imvBook'", ImageView.class);
        viewImvBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_photo, "field 'imvPhoto' and method 'onViewClicked'");
        target.imvPhoto = Utils.castView(view, R.id.imv_photo, "field 'imvPhoto'", ImageView.class);
        viewImvPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edt4sname = Utils.findRequiredViewAsType(source, R.id.edt_4sname, "field 'edt4sname'", EditText.class);
        target.edt4stel = Utils.findRequiredViewAsType(source, R.id.edt_4stel, "field 'edt4stel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four delete icons bind to fields named imv_del1 through imv_del4, and those names
        // must exist on the activity as written.
        view = Utils.findRequiredView(source, R.id.imv_del1, "field 'imv_del1' and method 'onViewClicked'");
        target.imv_del1 = Utils.castView(view, R.id.imv_del1, "field 'imv_del1'", ImageView.class);
        viewImvDel1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_del2, "field 'imv_del2' and method 'onViewClicked'");
        target.imv_del2 = Utils.castView(view, R.id.imv_del2, "field 'imv_del2'", ImageView.class);
        viewImvDel2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_del3, "field 'imv_del3' and method 'onViewClicked'");
        target.imv_del3 = Utils.castView(view, R.id.imv_del3, "field 'imv_del3'", ImageView.class);
        viewImvDel3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_del4, "field 'imv_del4' and method 'onViewClicked'");
        target.imv_del4 = Utils.castView(view, R.id.imv_del4, "field 'imv_del4'", ImageView.class);
        viewImvDel4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // menuYear and menuType are cast to the project's MenuItem widget, so a layout view of any
        // other class fails the cast here.
        view = Utils.findRequiredView(source, R.id.menu_year, "field 'menuYear' and method 'onViewClicked'");
        target.menuYear = Utils.castView(view, R.id.menu_year, "field 'menuYear'", MenuItem.class);
        viewMenuYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_type, "field 'menuType' and method 'onViewClicked'");
        target.menuType = Utils.castView(view, R.id.menu_type, "field 'menuType'", MenuItem.class);
        viewMenuType = view;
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
        FixerAuthActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled right after
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set on the activity, so the activity holds no view
        // references after unbind.
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.edtRealname = null;
        target.imvCard1 = null;
        target.imvCard2 = null;
        target.imvBook = null;
        target.imvPhoto = null;
        target.edt4sname = null;
        target.edt4stel = null;
        target.tvOk = null;
        target.imv_del1 = null;
        target.imv_del2 = null;
        target.imv_del3 = null;
        target.imv_del4 = null;
        target.menuYear = null;
        target.menuType = null;

        // Listeners are removed through the stored views because the activity's fields were just
        // nulled, and each anonymous listener captures the activity, so removing it drops that
        // reference as well.
        viewLayoutTitleLeft.setOnClickListener(null);
        viewLayoutTitleLeft = null;
        viewImvCard1.setOnClickListener(null);
        viewImvCard1 = null;
        viewImvCard2.setOnClickListener(null);
        viewImvCard2 = null;
        viewImvBook.setOnClickListener(null);
        viewImvBook = null;
        viewImvPhoto.setOnClickListener(null);
        viewImvPhoto = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
        viewImvDel1.setOnClickListener(null);
        viewImvDel1 = null;
        viewImvDel2.setOnClickListener(null);
        viewImvDel2 = null;
        viewImvDel3.setOnClickListener(null);
        viewImvDel3 = null;
        viewImvDel4.setOnClickListener(null);
        viewImvDel4 = null;
        viewMenuYear.setOnClickListener(null);
        viewMenuYear = null;
        viewMenuType.setOnClickListener(null);
        viewMenuType = null;
    }
}
