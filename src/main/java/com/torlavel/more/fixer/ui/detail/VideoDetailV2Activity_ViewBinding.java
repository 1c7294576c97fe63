/*
 * Binds the views of a video detail screen to fields on its activity and routes their taps to one
 * handler. The two-argument constructor looks up each view by id under a root view, stores it in
 * the activity's field, and for tappable views attaches a debounced listener that calls the
 * activity's onViewClicked with the tapped view. The tappable views are also kept in this object's
 * own fields so that unbind can later detach their listeners. unbind then nulls every activity
 * field and listener reference. It may run only once per instance, and only after construction.
 */
package com.torlavel.more.fixer.ui.detail;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.CollapsibleLineTextView;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.pritetra.lib_base.base_widght.HtmlVideoWebView;
import com.pritetra.lib_base.base_widght.InnerGridView;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.MyGSYVideoView;

/**
 * Holds the one activity it was built for, from construction until unbind. That reference is also
 * the flag that tells unbind whether the bindings are still live.
 */
public class VideoDetailV2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released, so a second unbind throws.
   */
  private VideoDetailV2Activity target;

  /**
   * Each of the seventeen View fields below holds one tappable view that received a click
   * listener. unbind needs them to reach those views again, because four of them (share, bottom
   * comment, finish replay, finish share) are never stored on the activity.
   */
  private View imvBackLandView;

  private View tvAuthorView;

  private View ivGoodView;

  private View tvNumGoodView;

  private View ivCollectionView;

  private View tvNumCollectionView;

  private View tvCommentView;

  private View imvBottomPraiseView;

  private View imvBottomCollectView;

  private View tvNetErrorView;

  private View tvH5NetErrorView;

  private View tvNetMobileView;

  private View tvCollapseView;

  private View imvBottomShareView;

  private View vgBottomCommentView;

  private View tvFinishReplayView;

  private View tvFinishShareView;

  /**
   * Uses the activity window's decor view as the lookup root, so every id is searched across the
   * whole window. It delegates all binding to the two-argument constructor. Call it on the main
   * thread after the layout has been set, or the required lookups will not find their views.
   */
  @UiThread
  public VideoDetailV2Activity_ViewBinding(VideoDetailV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view. The target parameter is final so the anonymous listeners
   * below can capture it. Those listeners therefore call the activity they were built with, even
   * after this.target is cleared.
   */
  @UiThread
  public VideoDetailV2Activity_ViewBinding(final VideoDetailV2Activity target, View source) {
    this.target = target;

    // A view that only displays gets a single typed lookup. Each quoted description names the
    // field, and the library uses it in the exception it raises when the id is missing or the view
    // has the wrong type.
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One scratch variable is reused for every tappable view. Each time it holds the looked-up
    // view long enough to cast it, remember it, and attach the listener.
    View view;
    // A tappable view that is also a field takes two steps. It is found untyped first so the same
    // instance can be cast for the activity field and kept as a plain View for unbind. Its
    // description names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.imv_back_land, "field 'imv_back_land' and method 'onViewClicked'");
    target.imv_back_land = Utils.castView(view, R.id.imv_back_land, "field 'imv_back_land'", ImageView.class);
    imvBackLandView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick. This keeps a
    // double tap from running onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same method with the tapped view. So
        // onViewClicked must branch on the view, for example on its id, to tell the back arrow
        // from the author name or the like buttons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_author, "field 'tvAuthor' and method 'onViewClicked'");
    target.tvAuthor = Utils.castView(view, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    tvAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_good, "field 'ivGood' and method 'onViewClicked'");
    target.ivGood = Utils.castView(view, R.id.iv_good, "field 'ivGood'", ImageView.class);
    ivGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_good, "field 'tvNumGood' and method 'onViewClicked'");
    target.tvNumGood = Utils.castView(view, R.id.tv_num_good, "field 'tvNumGood'", TextView.class);
    tvNumGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_collection, "field 'tvNumCollection' and method 'onViewClicked'");
    target.tvNumCollection = Utils.castView(view, R.id.tv_num_collection, "field 'tvNumCollection'", TextView.class);
    tvNumCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names and ids do not always match here. expandableCustomTextView binds to expandview,
    // and fullscreenView further down binds to videoContainer. Search by id when tracing a field
    // back to the layout.
    target.expandableCustomTextView = Utils.findRequiredViewAsType(source, R.id.expandview, "field 'expandableCustomTextView'", CollapsibleLineTextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", InnerGridView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", HtmlVideoWebView.class);
    target.fullscreenView = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'fullscreenView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vgEmptyComment = Utils.findRequiredViewAsType(source, R.id.vg_empty_comment, "field 'vgEmptyComment'", EmptyLayout.class);
    target.tvTitleComment = Utils.findRequiredViewAsType(source, R.id.tv_title_comment, "field 'tvTitleComment'", TextView.class);
    // The comment list and the scroll view that contains it are both required. Removing either
    // from the layout makes construction throw, not leave the field null.
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", GeneralInnerListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ListenerAndTopScrollView.class);
    view = Utils.findRequiredView(source, R.id.imv_bottom_praise, "field 'imvBottomPraise' and method 'onViewClicked'");
    target.imvBottomPraise = Utils.castView(view, R.id.imv_bottom_praise, "field 'imvBottomPraise'", ImageView.class);
    imvBottomPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field imvCollect is bound to the id imv_bottom_collect, while the private reference is
    // named imvBottomCollectView. Both point to the same bottom collect button.
    view = Utils.findRequiredView(source, R.id.imv_bottom_collect, "field 'imvCollect' and method 'onViewClicked'");
    target.imvCollect = Utils.castView(view, R.id.imv_bottom_collect, "field 'imvCollect'", ImageView.class);
    imvBottomCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBottomNumComment = Utils.findRequiredViewAsType(source, R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'", TextView.class);
    target.vgInfoTitle = Utils.findRequiredViewAsType(source, R.id.vg_info_title, "field 'vgInfoTitle'", LinearLayout.class);
    // vgCommend binds to the id vg_recommend. Later fields bind the player container and the
    // custom video view, which the activity reaches through vgPlayer and detailPlayer.
    target.vgCommend = Utils.findRequiredViewAsType(source, R.id.vg_recommend, "field 'vgCommend'", LinearLayout.class);
    target.vgPlayer = Utils.findRequiredViewAsType(source, R.id.vg_player, "field 'vgPlayer'", ViewGroup.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", MyGSYVideoView.class);
    // The network error, H5 network error, mobile network, and finish overlays are each bound as a
    // plain ViewGroup. Only the text view inside each overlay gets a click listener.
    target.vg_net_error = Utils.findRequiredViewAsType(source, R.id.vg_net_error, "field 'vg_net_error'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_net_error, "field 'tv_net_error' and method 'onViewClicked'");
    target.tv_net_error = Utils.castView(view, R.id.tv_net_error, "field 'tv_net_error'", TextView.class);
    tvNetErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vg_h5_net_error = Utils.findRequiredViewAsType(source, R.id.vg_h5_net_error, "field 'vg_h5_net_error'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_h5_net_error, "field 'tv_h5_net_error' and method 'onViewClicked'");
    target.tv_h5_net_error = Utils.castView(view, R.id.tv_h5_net_error, "field 'tv_h5_net_error'", TextView.class);
    tvH5NetErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vg_net_mobile = Utils.findRequiredViewAsType(source, R.id.vg_net_mobile, "field 'vg_net_mobile'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_net_mobile, "field 'tv_net_mobile' and method 'onViewClicked'");
    target.tv_net_mobile = Utils.castView(view, R.id.tv_net_mobile, "field 'tv_net_mobile'", TextView.class);
    tvNetMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vg_finish = Utils.findRequiredViewAsType(source, R.id.vg_finish, "field 'vg_finish'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_collapse, "field 'tv_collapse' and method 'onViewClicked'");
    target.tv_collapse = Utils.castView(view, R.id.tv_collapse, "field 'tv_collapse'", TextView.class);
    tvCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
    // From here on, the four views carry only a listener, with no activity field. Their
    // description therefore names just the method, and unbind is the only other place that touches
    // them.
    view = Utils.findRequiredView(source, R.id.imv_bottom_share, "method 'onViewClicked'");
    imvBottomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_bottom_comment, "method 'onViewClicked'");
    vgBottomCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_replay, "method 'onViewClicked'");
    tvFinishReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_share, "method 'onViewClicked'");
    tvFinishShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailV2Activity target = this.target;
    // A second call finds the target already null and fails fast instead of running the cleanup
    // again on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, using the local copy. If anything below
    // throws, this instance still counts as unbound.
    this.target = null;

    // Nulls all thirty-four view fields the constructor set on the activity. Activity code that
    // reads any of these fields after unbind will see null.
    target.vgEmpty = null;
    target.tvTitle = null;
    target.imv_back_land = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.ivGood = null;
    target.tvNumGood = null;
    target.ivCollection = null;
    target.tvNumCollection = null;
    target.expandableCustomTextView = null;
    target.gridview = null;
    target.webView = null;
    target.fullscreenView = null;
    target.tvComment = null;
    target.vgEmptyComment = null;
    target.tvTitleComment = null;
    target.lvComment = null;
    target.scrollView = null;
    target.imvBottomPraise = null;
    target.imvCollect = null;
    target.tvBottomNumComment = null;
    target.vgInfoTitle = null;
    target.vgCommend = null;
    target.vgPlayer = null;
    target.detailPlayer = null;
    target.vg_net_error = null;
    target.tv_net_error = null;
    target.vg_h5_net_error = null;
    target.tv_h5_net_error = null;
    target.vg_net_mobile = null;
    target.tv_net_mobile = null;
    target.vg_finish = null;
    target.tv_collapse = null;
    target.ptrview = null;

    // Removes the listener from each of the seventeen tappable views, then drops this object's
    // reference. Otherwise the views would keep the listeners, and through them the captured
    // activity, reachable.
    imvBackLandView.setOnClickListener(null);
    imvBackLandView = null;
    tvAuthorView.setOnClickListener(null);
    tvAuthorView = null;
    ivGoodView.setOnClickListener(null);
    ivGoodView = null;
    tvNumGoodView.setOnClickListener(null);
    tvNumGoodView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    tvNumCollectionView.setOnClickListener(null);
    tvNumCollectionView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    imvBottomPraiseView.setOnClickListener(null);
    imvBottomPraiseView = null;
    imvBottomCollectView.setOnClickListener(null);
    imvBottomCollectView = null;
    tvNetErrorView.setOnClickListener(null);
    tvNetErrorView = null;
    tvH5NetErrorView.setOnClickListener(null);
    tvH5NetErrorView = null;
    tvNetMobileView.setOnClickListener(null);
    tvNetMobileView = null;
    tvCollapseView.setOnClickListener(null);
    tvCollapseView = null;
    // The last four views get the same treatment even though the activity never held them. The
    // private fields are the only handle left for detaching their listeners.
    imvBottomShareView.setOnClickListener(null);
    imvBottomShareView = null;
    vgBottomCommentView.setOnClickListener(null);
    vgBottomCommentView = null;
    tvFinishReplayView.setOnClickListener(null);
    tvFinishReplayView = null;
    tvFinishShareView.setOnClickListener(null);
    tvFinishShareView = null;
  }
}
