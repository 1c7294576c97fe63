/*
 * Binds UserInfoActivity's profile-editing screen into the activity's fields: title bar, avatar,
 * name, sex, age, phone, auth and real-name rows, and the three third-party account labels. It
 * also attaches debounced click listeners to twelve views, and each of them calls the single
 * onViewClicked(View). Eight of those clickable views are held only by this binding and never
 * stored on the activity. The constructor performs every lookup in one pass and throws on the
 * first missing or mistyped id. unbind clears the fields, then removes every listener, and may run
 * only once.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here means the bindings are gone.
   */
  private UserInfoActivity target;

  /**
   * Each of the twelve View fields holds a clickable view, so unbind can remove its listener.
   * Several of them have no counterpart field on the activity.
   */
  private View layoutTitleLeftView;

  private View layoutTitleRightView;

  private View imvAvatarView;

  private View vgAuth2View;

  private View vgNameView;

  private View vgSexView;

  private View vgAgeView;

  private View vgAuthView;

  private View vgThirdWechatView;

  private View vgThirdQqView;

  private View vgThirdSinaView;

  private View vgMobileView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    // findRequiredView throws IllegalStateException with this description when the id is absent.
    // castView throws the same kind of exception when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
    // Cast to TextView, so the layout's layout_title_right view must be a TextView or a subclass
    // of it.
    target.layoutTitleRight = Utils.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'", TextView.class);
    layoutTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view, so onViewClicked must switch on v's id to know
        // which row was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_avatar, "field 'imvAvatar' and method 'onViewClicked'");
    target.imvAvatar = Utils.castView(view, R.id.imv_avatar, "field 'imvAvatar'", ImageView.class);
    imvAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These lookups only fill fields and attach no listener, so tapping these views does nothing
    // unless the activity adds its own handler.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.imvAuth = Utils.findRequiredViewAsType(source, R.id.imv_auth, "field 'imvAuth'", ImageView.class);
    // vg_auth2 and vg_auth are separate ids, each with its own listener. Only vg_auth2 is stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.vg_auth2, "field 'vg_auth2' and method 'onViewClicked'");
    target.vg_auth2 = Utils.castView(view, R.id.vg_auth2, "field 'vg_auth2'", ViewGroup.class);
    vgAuth2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvThirdWechat = Utils.findRequiredViewAsType(source, R.id.tv_third_wechat, "field 'tvThirdWechat'", TextView.class);
    target.tvThirdQq = Utils.findRequiredViewAsType(source, R.id.tv_third_qq, "field 'tvThirdQq'", TextView.class);
    target.tvThirdSina = Utils.findRequiredViewAsType(source, R.id.tv_third_sina, "field 'tvThirdSina'", TextView.class);
    target.imv_avatar_jiantou = Utils.findRequiredViewAsType(source, R.id.imv_avatar_jiantou, "field 'imv_avatar_jiantou'", ImageView.class);
    // vg_realname gets a field but no listener, unlike the other rows bound in this constructor.
    target.vg_realname = Utils.findRequiredViewAsType(source, R.id.vg_realname, "field 'vg_realname'", ViewGroup.class);
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vg_name, "field 'vgName' and method 'onViewClicked'");
    target.vgName = Utils.castView(view, R.id.vg_name, "field 'vgName'", ViewGroup.class);
    vgNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sex, age, auth, third-party and mobile rows get listeners but no activity field, so the
    // binding's own fields are the only references used to detach them.
    view = Utils.findRequiredView(source, R.id.vg_sex, "method 'onViewClicked'");
    vgSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_age, "method 'onViewClicked'");
    vgAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_auth, "method 'onViewClicked'");
    vgAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_third_wechat, "method 'onViewClicked'");
    vgThirdWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_third_qq, "method 'onViewClicked'");
    vgThirdQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_third_sina, "method 'onViewClicked'");
    vgThirdSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup: once it returns, every field and listener is in place. An exception from any
    // earlier lookup leaves the later ones unset.
    view = Utils.findRequiredView(source, R.id.vg_mobile, "method 'onViewClicked'");
    vgMobileView = view;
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
    // target is copied into a local before the field is nulled, so the clearing below still
    // reaches the activity.
    UserInfoActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity must not use these views after
    // unbind.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.imvAvatar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvPhone = null;
    target.tvAuth = null;
    target.imvAuth = null;
    target.vg_auth2 = null;
    target.tvThirdWechat = null;
    target.tvThirdQq = null;
    target.tvThirdSina = null;
    target.imv_avatar_jiantou = null;
    target.vg_realname = null;
    target.tv_realname = null;
    target.vgName = null;

    // Each anonymous listener captures target. Removing all of them stops the views from keeping
    // the activity reachable once it is gone.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutTitleRightView.setOnClickListener(null);
    layoutTitleRightView = null;
    imvAvatarView.setOnClickListener(null);
    imvAvatarView = null;
    vgAuth2View.setOnClickListener(null);
    vgAuth2View = null;
    vgNameView.setOnClickListener(null);
    vgNameView = null;
    vgSexView.setOnClickListener(null);
    vgSexView = null;
    vgAgeView.setOnClickListener(null);
    vgAgeView = null;
    vgAuthView.setOnClickListener(null);
    vgAuthView = null;
    vgThirdWechatView.setOnClickListener(null);
    vgThirdWechatView = null;
    vgThirdQqView.setOnClickListener(null);
    vgThirdQqView = null;
    vgThirdSinaView.setOnClickListener(null);
    vgThirdSinaView = null;
    vgMobileView.setOnClickListener(null);
    vgMobileView = null;
  }
}
