/*
 * Binds SettingActivity's title, back view, nine MenuItem rows and an ok TextView, and sends
 * clicks on all eleven clickable views to the single onViewClicked(View). Each clickable view is
 * found once, cast into the activity's field and also kept in a private field here, so unbind can
 * still reach it after the activity's fields are nulled. Lookups are by resource id under the
 * source view. They throw IllegalStateException when a view is missing or is not the declared
 * MenuItem, ImageView or TextView. unbind clears twelve fields and eleven listeners and rejects a
 * second call.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.MenuItem;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The private View fields mirror each clickable view; unbind needs them to detach listeners and
   * sets them back to null.
   */
  private View viewLayoutTitleLeft;

  private View viewMenuAbout;

  private View viewMenuVersion;

  private View viewMenuCache;

  private View viewMenuScore;

  private View viewMenuPwd;

  private View viewMenuUnregisterAccount;

  private View viewMenuCloseRecommend;

  private View viewTvOk;

  private View viewMenuYinsi;

  private View viewMenuXieyi;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the decor view, so the activity's layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    // The description text becomes part of the exception message if the id is absent or the view
    // has the wrong class.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    viewLayoutTitleLeft = view;
    // Debounced: a tap that arrives before the posted re-enable has run is ignored, so
    // onViewClicked is not hit twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every menu row repeats the same steps: one lookup, one cast into the field, one saved
    // reference, then the listener. A new row needs all of these plus matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.menu_about, "field 'menuAbout' and method 'onViewClicked'");
    target.menuAbout = Utils.castView(view, R.id.menu_about, "field 'menuAbout'", MenuItem.class);
    viewMenuAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All rows share this handler and pass the tapped view, so onViewClicked must dispatch on
        // the view or its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_version, "field 'menuVersion' and method 'onViewClicked'");
    target.menuVersion = Utils.castView(view, R.id.menu_version, "field 'menuVersion'", MenuItem.class);
    viewMenuVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_cache, "field 'menuCache' and method 'onViewClicked'");
    target.menuCache = Utils.castView(view, R.id.menu_cache, "field 'menuCache'", MenuItem.class);
    viewMenuCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_score, "field 'menuScore' and method 'onViewClicked'");
    target.menuScore = Utils.castView(view, R.id.menu_score, "field 'menuScore'", MenuItem.class);
    viewMenuScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_pwd, "field 'menuPwd' and method 'onViewClicked'");
    target.menuPwd = Utils.castView(view, R.id.menu_pwd, "field 'menuPwd'", MenuItem.class);
    viewMenuPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_unregister_account, "field 'menuUnregisterAccount' and method 'onViewClicked'");
    target.menuUnregisterAccount = Utils.castView(view, R.id.menu_unregister_account, "field 'menuUnregisterAccount'", MenuItem.class);
    viewMenuUnregisterAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_close_recommend, "field 'menuCloseRecommend' and method 'onViewClicked'");
    target.menuCloseRecommend = Utils.castView(view, R.id.menu_close_recommend, "field 'menuCloseRecommend'", MenuItem.class);
    viewMenuCloseRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvOk sits among the menu rows but is cast to TextView, so the layout must hold a TextView or
    // subclass under tv_ok.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_yinsi, "field 'menuYinsi' and method 'onViewClicked'");
    target.menuYinsi = Utils.castView(view, R.id.menu_yinsi, "field 'menuYinsi'", MenuItem.class);
    viewMenuYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last clickable view bound; its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.menu_xieyi, "field 'menuXieyi' and method 'onViewClicked'");
    target.menuXieyi = Utils.castView(view, R.id.menu_xieyi, "field 'menuXieyi'", MenuItem.class);
    viewMenuXieyi = view;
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
    SettingActivity target = this.target;
    // Throws on the second unbind, so the activity must call it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's reference before touching the fields leaves it marked cleared even if
    // a later step fails.
    this.target = null;

    // Nulling these twelve fields releases the activity's hold on the view tree.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.menuAbout = null;
    target.menuVersion = null;
    target.menuCache = null;
    target.menuScore = null;
    target.menuPwd = null;
    target.menuUnregisterAccount = null;
    target.menuCloseRecommend = null;
    target.tvOk = null;
    target.menuYinsi = null;
    target.menuXieyi = null;

    // Listeners are cleared through the saved views because the matching activity fields were
    // nulled just above; each removal drops a listener that captures the activity.
    viewLayoutTitleLeft.setOnClickListener(null);
    viewLayoutTitleLeft = null;
    viewMenuAbout.setOnClickListener(null);
    viewMenuAbout = null;
    viewMenuVersion.setOnClickListener(null);
    viewMenuVersion = null;
    viewMenuCache.setOnClickListener(null);
    viewMenuCache = null;
    viewMenuScore.setOnClickListener(null);
    viewMenuScore = null;
    viewMenuPwd.setOnClickListener(null);
    viewMenuPwd = null;
    viewMenuUnregisterAccount.setOnClickListener(null);
    viewMenuUnregisterAccount = null;
    viewMenuCloseRecommend.setOnClickListener(null);
    viewMenuCloseRecommend = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewMenuYinsi.setOnClickListener(null);
    viewMenuYinsi = null;
    viewMenuXieyi.setOnClickListener(null);
    viewMenuXieyi = null;
  }
}
