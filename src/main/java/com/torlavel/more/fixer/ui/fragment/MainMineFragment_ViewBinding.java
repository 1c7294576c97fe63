/*
 * Binds the MainMine layout to MainMineFragment. The constructor resolves 26 views under the root
 * into fragment fields and attaches a debouncing click listener to 25 views. Seven of those also
 * have fields and 18 are kept only here, and all of them forward to the fragment's single
 * onViewClicked. unbind must be called once, when the view hierarchy is done with. It nulls the
 * fragment's fields, then removes each listener and drops the private references, so the views and
 * the fragment no longer keep each other reachable.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.MenuItem;
import com.youth.banner.Banner;

public class MainMineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MainMineFragment target;

  /**
   * Each of the 25 View fields below holds a clicked view only so unbind can remove its listener;
   * none is read anywhere else in this class.
   */
  private View tvLoginView;

  private View vgUserinfoView;

  private View menuShareView;

  private View menuBreakerView;

  private View tvShakeView;

  private View imvLevelView;

  private View tvMyexpertView;

  /**
   * tv_msg and the other click-only targets are not exposed to the fragment; onViewClicked
   * receives them only as its View argument.
   */
  private View tvMsgView;

  private View tvMyanswerView;

  private View tvMywalletView;

  private View tvMylikeView;

  private View tvSkillsettingView;

  private View tvMycollectionView;

  private View tvIdeaView;

  private View imvSettingView;

  private View tvMybbsView;

  private View tvRedpackageView;

  private View tvTougaoView;

  private View tvAddressView;

  private View tvReadView;

  private View vgLevelView;

  private View tvQaView;

  private View tvMycommentView;

  private View tvShopView;

  private View tvExamView;

  /**
   * Must run on the main thread, as the annotation states, and source is the root the ids are
   * searched under; target is final because every anonymous listener captures it.
   */
  @UiThread
  public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once with findRequiredView,
    // whose message names both uses. It is then cast with castView, which throws
    // IllegalStateException if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread has run the
    // re-enable step posted by the previous tap from any debouncing listener, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get a field but no listener; a missing id or a wrong type throws during
    // construction, so the layout must contain every one of these ids.
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The user-info container is bound as a LinearLayout and is also clickable, so changing it to
    // another ViewGroup type in the layout would fail the cast here.
    view = Utils.findRequiredView(source, R.id.vg_userinfo, "field 'vgUserinfo' and method 'onViewClicked'");
    target.vgUserinfo = Utils.castView(view, R.id.vg_userinfo, "field 'vgUserinfo'", LinearLayout.class);
    vgUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tv_jiedan = Utils.findRequiredViewAsType(source, R.id.tv_jiedan, "field 'tv_jiedan'", TextView.class);
    target.tvJingyan = Utils.findRequiredViewAsType(source, R.id.tv_jingyan, "field 'tvJingyan'", TextView.class);
    target.tvGoodprice = Utils.findRequiredViewAsType(source, R.id.tv_goodprice, "field 'tvGoodprice'", TextView.class);
    // vgLoginUser and vgLogin are two separate containers; nothing in this binding switches
    // between them.
    target.vgLoginUser = Utils.findRequiredViewAsType(source, R.id.vg_login_user, "field 'vgLoginUser'", LinearLayout.class);
    target.vgLogin = Utils.findRequiredViewAsType(source, R.id.vg_login, "field 'vgLogin'", LinearLayout.class);
    // menuShare and menuBreaker use the app's own MenuItem widget, not android.view.MenuItem, and
    // both route taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.menu_share, "field 'menuShare' and method 'onViewClicked'");
    target.menuShare = Utils.castView(view, R.id.menu_share, "field 'menuShare'", MenuItem.class);
    menuShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_breaker, "field 'menuBreaker' and method 'onViewClicked'");
    target.menuBreaker = Utils.castView(view, R.id.menu_breaker, "field 'menuBreaker'", MenuItem.class);
    menuBreakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // scrollView, banner and vgBg are bound without listeners; vgBg uses the base ViewGroup type,
    // so any container in the layout satisfies the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vgBg = Utils.findRequiredViewAsType(source, R.id.vg_bg, "field 'vgBg'", ViewGroup.class);
    // The five imv_point_* image views are plain fields with no click handling.
    target.imv_point_myanswer = Utils.findRequiredViewAsType(source, R.id.imv_point_myanswer, "field 'imv_point_myanswer'", ImageView.class);
    target.imv_point_msg = Utils.findRequiredViewAsType(source, R.id.imv_point_msg, "field 'imv_point_msg'", ImageView.class);
    target.imv_point_mybbs = Utils.findRequiredViewAsType(source, R.id.imv_point_mybbs, "field 'imv_point_mybbs'", ImageView.class);
    target.imv_point_redpackage = Utils.findRequiredViewAsType(source, R.id.imv_point_redpackage, "field 'imv_point_redpackage'", ImageView.class);
    target.imv_point_tougao = Utils.findRequiredViewAsType(source, R.id.imv_point_tougao, "field 'imv_point_tougao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shake, "field 'tvShake' and method 'onViewClicked'");
    target.tvShake = Utils.castView(view, R.id.tv_shake, "field 'tvShake'", TextView.class);
    tvShakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imvLevel and the later vg_level view both forward to onViewClicked, so the handler sees them
    // as two distinct views.
    view = Utils.findRequiredView(source, R.id.imv_level, "field 'imvLevel' and method 'onViewClicked'");
    target.imvLevel = Utils.castView(view, R.id.imv_level, "field 'imvLevel'", ImageView.class);
    imvLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // card_banner is a support-library CardView; the cast fails if the layout uses a different
    // card class.
    target.card_banner = Utils.findRequiredViewAsType(source, R.id.card_banner, "field 'card_banner'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_myexpert, "field 'tv_myexpert' and method 'onViewClicked'");
    target.tv_myexpert = Utils.castView(view, R.id.tv_myexpert, "field 'tv_myexpert'", TextView.class);
    tvMyexpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, no tap target has a fragment field: each view is looked up with a message
    // naming only the method, and the private reference is its only holder in this class.
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onViewClicked'");
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myanswer, "method 'onViewClicked'");
    tvMyanswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mywallet, "method 'onViewClicked'");
    tvMywalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mylike, "method 'onViewClicked'");
    tvMylikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skillsetting, "method 'onViewClicked'");
    tvSkillsettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mycollection, "method 'onViewClicked'");
    tvMycollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_idea, "method 'onViewClicked'");
    tvIdeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imv_setting is typed only as View here, since no cast is needed when nothing but the
    // listener uses it.
    view = Utils.findRequiredView(source, R.id.imv_setting, "method 'onViewClicked'");
    imvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mybbs, "method 'onViewClicked'");
    tvMybbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redpackage, "method 'onViewClicked'");
    tvRedpackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tougao, "method 'onViewClicked'");
    tvTougaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "method 'onViewClicked'");
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_level, "method 'onViewClicked'");
    vgLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qa, "method 'onViewClicked'");
    tvQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mycomment, "method 'onViewClicked'");
    tvMycommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onViewClicked'");
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last listener. A new clickable id needs its own private field and a matching cleanup
    // pair in unbind, and onViewClicked must handle it, since that handler receives every
    // clickable view bound here.
    view = Utils.findRequiredView(source, R.id.tv_exam, "method 'onViewClicked'");
    tvExamView = view;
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
    MainMineFragment target = this.target;
    // A second call throws IllegalStateException because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 26 fragment fields set in the constructor, so the fragment stops referencing the
    // views; code touching them afterwards will see null.
    target.tvLogin = null;
    target.imvAvatar = null;
    target.tvNickname = null;
    target.tvCompany = null;
    target.tvType = null;
    target.vgUserinfo = null;
    target.tvLevel = null;
    target.tv_jiedan = null;
    target.tvJingyan = null;
    target.tvGoodprice = null;
    target.vgLoginUser = null;
    target.vgLogin = null;
    target.menuShare = null;
    target.menuBreaker = null;
    target.scrollView = null;
    target.banner = null;
    target.vgBg = null;
    target.imv_point_myanswer = null;
    target.imv_point_msg = null;
    target.imv_point_mybbs = null;
    target.imv_point_redpackage = null;
    target.imv_point_tougao = null;
    target.tvShake = null;
    target.imvLevel = null;
    target.card_banner = null;
    target.tv_myexpert = null;

    // Each listener must be removed because every anonymous listener captures target; leaving one
    // attached would keep the fragment reachable from its view.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    vgUserinfoView.setOnClickListener(null);
    vgUserinfoView = null;
    menuShareView.setOnClickListener(null);
    menuShareView = null;
    menuBreakerView.setOnClickListener(null);
    menuBreakerView = null;
    tvShakeView.setOnClickListener(null);
    tvShakeView = null;
    imvLevelView.setOnClickListener(null);
    imvLevelView = null;
    tvMyexpertView.setOnClickListener(null);
    tvMyexpertView = null;
    // Views bound without a fragment field are cleaned up the same way; their private references
    // are the binding's only handle on them.
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    tvMyanswerView.setOnClickListener(null);
    tvMyanswerView = null;
    tvMywalletView.setOnClickListener(null);
    tvMywalletView = null;
    tvMylikeView.setOnClickListener(null);
    tvMylikeView = null;
    tvSkillsettingView.setOnClickListener(null);
    tvSkillsettingView = null;
    tvMycollectionView.setOnClickListener(null);
    tvMycollectionView = null;
    tvIdeaView.setOnClickListener(null);
    tvIdeaView = null;
    imvSettingView.setOnClickListener(null);
    imvSettingView = null;
    tvMybbsView.setOnClickListener(null);
    tvMybbsView = null;
    tvRedpackageView.setOnClickListener(null);
    tvRedpackageView = null;
    tvTougaoView.setOnClickListener(null);
    tvTougaoView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvReadView.setOnClickListener(null);
    tvReadView = null;
    vgLevelView.setOnClickListener(null);
    vgLevelView = null;
    tvQaView.setOnClickListener(null);
    tvQaView = null;
    tvMycommentView.setOnClickListener(null);
    tvMycommentView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    // All 25 references are cleared in the order they were bound, matching the fields declared at
    // the top.
    tvExamView.setOnClickListener(null);
    tvExamView = null;
  }
}
