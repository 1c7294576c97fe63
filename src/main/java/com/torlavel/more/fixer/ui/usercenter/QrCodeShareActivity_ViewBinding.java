/*
 * Binds QrCodeShareActivity's title, avatar, name, QR image, card container and related text
 * views. Clicks on the back view and on the five share or save views go to onViewClicked(View).
 * The five share views get a listener but no field on the activity, so this binding's own
 * references are the only handle unbind has to detach them. Lookups are by resource id under the
 * source view. Any missing view, or one of the wrong type (RoundImageView for the avatar,
 * ViewGroup for the two containers), throws IllegalStateException. unbind nulls nine fields,
 * detaches six listeners and may run only once.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.RoundImageView;
import com.torlavel.more.fixer.R;

public class QrCodeShareActivity_ViewBinding implements Unbinder {
  private QrCodeShareActivity target;

  private View viewLayoutTitleLeft;

  private View viewTvShareWechat;

  private View viewTvShareMoment;

  private View viewTvShareWeibo;

  private View viewTvShareQq;

  private View viewTvShareSave;

  @UiThread
  public QrCodeShareActivity_ViewBinding(QrCodeShareActivity target) {
    // Uses the decor view as the search root, so call it only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeShareActivity_ViewBinding(final QrCodeShareActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    // One lookup feeds both the ImageView field and the click listener; the cast throws if the
    // layout holds another view class under this id.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    viewLayoutTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imvQrcode = Utils.findRequiredViewAsType(source, R.id.imv_qrcode, "field 'imvQrcode'", ImageView.class);
    // Typed only as ViewGroup, so any container class in the layout passes the cast.
    target.vgCard = Utils.findRequiredViewAsType(source, R.id.vg_card, "field 'vgCard'", ViewGroup.class);
    target.tvShanchang = Utils.findRequiredViewAsType(source, R.id.tv_shanchang, "field 'tvShanchang'", TextView.class);
    target.vgShanchang = Utils.findRequiredViewAsType(source, R.id.vg_shanchang, "field 'vgShanchang'", ViewGroup.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    // The description names only the method, because this view is bound for clicks and stored
    // nowhere but viewTvShareWechat.
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "method 'onViewClicked'");
    viewTvShareWechat = view;
    // Each share listener forwards the tapped view, so onViewClicked receives the view it must
    // dispatch on; debouncing drops a repeat tap until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_moment, "method 'onViewClicked'");
    viewTvShareMoment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_weibo, "method 'onViewClicked'");
    viewTvShareWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onViewClicked'");
    viewTvShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save view is wired exactly like the four share views and goes to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_share_save, "method 'onViewClicked'");
    viewTvShareSave = view;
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
    QrCodeShareActivity target = this.target;
    // A cleared binding throws here, so unbind must be called once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.imvAvatar = null;
    target.tvName = null;
    target.imvQrcode = null;
    target.vgCard = null;
    target.tvShanchang = null;
    target.vgShanchang = null;
    target.tvAuth = null;

    // All six listeners are removed through the saved references, since five of these views were
    // never stored on the activity.
    viewLayoutTitleLeft.setOnClickListener(null);
    viewLayoutTitleLeft = null;
    viewTvShareWechat.setOnClickListener(null);
    viewTvShareWechat = null;
    viewTvShareMoment.setOnClickListener(null);
    viewTvShareMoment = null;
    viewTvShareWeibo.setOnClickListener(null);
    viewTvShareWeibo = null;
    viewTvShareQq.setOnClickListener(null);
    viewTvShareQq = null;
    viewTvShareSave.setOnClickListener(null);
    viewTvShareSave = null;
  }
}
