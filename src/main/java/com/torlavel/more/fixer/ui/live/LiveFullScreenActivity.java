/*
 * Runs the full-screen vertical live or replay screen on top of BaseLiveActivity, with liveMode
 * and liveDetail deciding what each panel shows. onLiveReady rebuilds the screen in a fixed order:
 * top brand bar, left info text, red-packet countdown and question button, comment button, then
 * the danmaku list and its history request, whose reply registers the push tag in live mode.
 * showDanmakuMessage sends each incoming message either to the animated top banner or into
 * danmakuList, which the adapter shares. Clicks funnel into onViewClicked, admin moderation moves
 * through chained result dialogs in onActivityResult, and network replies return to inner
 * UniversalViewImpl subclasses.
 */
package com.torlavel.more.fixer.ui.live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aliyun.vodplayerview.listener.LockPortraitListener;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.gyf.immersionbar.ImmersionBar;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.JPushUtil;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_eventbuss.JPushTagSucByLoginOrSkillEvent;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.CountDownTimer;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.LiveDanmakuAdapter;
import com.torlavel.more.fixer.api.ChasingCarApi;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.api.LiveApi;
import com.torlavel.more.fixer.bean.ChasingCarCommentCreateBean;
import com.torlavel.more.fixer.bean.LiveChatListRealTimeBean;
import com.torlavel.more.fixer.bean.LiveDanmakuBean;
import com.torlavel.more.fixer.bean.LiveForbiddenBean;
import com.torlavel.more.fixer.bean.ShakeNumGetBean;
import com.torlavel.more.fixer.bean.ShakingBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.event.CommentCountEvent;
import com.torlavel.more.fixer.event.LiveCommentDraftEvent;
import com.torlavel.more.fixer.event.LiveCommentSendEvent;
import com.torlavel.more.fixer.event.OrderPaidEvent;
import com.torlavel.more.fixer.event.PrizeWonEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.dialog.BeatCarTipDialog;
import com.torlavel.more.fixer.ui.dialog.BrandInfoDialog;
import com.torlavel.more.fixer.ui.dialog.LiveFsCommentFragment;
import com.torlavel.more.fixer.ui.dialog.LiveFsInputActivity;
import com.torlavel.more.fixer.ui.dialog.LiveGoodsDialog;
import com.torlavel.more.fixer.ui.dialog.RedPacketDialog;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.ui.usercenter.AddressActivity;
import com.torlavel.more.fixer.util.ClickFilter;
import com.torlavel.more.fixer.util.ColorHexConverter;
import com.torlavel.more.fixer.util.HtmlImageUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class LiveFullScreenActivity extends BaseLiveActivity implements JPushUtil.OnLiveTagListener, CountDownTimer.OnCountDownListenerSupplement {

    @Override
    protected AliyunVodPlayerView createPlayerView() {
        // Returns the field filled by the ViewBinder, so the result is null until binding has run
        // against the layout set in initView.
        return videoView;
    }

    @Override
    public void windowFeature() {
        super.windowFeature();
        setVerticalScreen(true);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_live_fullscreen);
    }

    @Override
    public void init() {
        super.init();

        ImmersionBar.with(this).init();

        //设置竖屏模式下预览图的16:9比例的高度
        if (imvPreEndBg != null) {
            // The cast assumes imvPreEndBg sits in a LinearLayout. The height is the screen width
            // times 9/16: a width of 1080 gives 607.5, truncated to 607. The width is forced to
            // match the parent.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imvPreEndBg.getLayoutParams();
            params.height = (int) ((float) (ScreenUtils.getWidth(this)) * (9F / (float) 16));
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        }

        tvTitleCommentTop.setBackgroundResource(R.drawable.bg_item_livefs_danmaku);
        int passerMsgColor = getResources().getColor(R.color.white);
        // highlightColor holds the hex form of the R.color.white resource; showDanmakuMessage
        // inserts it into the font tags of the top banner HTML.
        highlightColor = ColorHexConverter.getInstance().toHexColor(passerMsgColor);
    }

    @Override
    protected void onLiveReady() {
        // The lock-portrait callback only logs the type it receives.
        videoView.setLockPortraitMode(new LockPortraitListener() {
            @Override
            public void onLockScreenMode(int i) {
                MyLogV2.d_general("type=" + i);
            }
        });
        videoView.fullScreenMode();
        // The player's control bar is hidden during a live stream and allowed for a replay.
        videoView.setControlBarCanShow(!liveMode);
        try {
            // Brand and goods dialogs left from an earlier call are closed and dropped before the
            // panels are rebuilt from liveDetail. A RuntimeException from dismiss is printed and
            // ignored, so setup continues.
            if (brandDialog != null && brandDialog.isShowing()) {
                brandDialog.dismiss();
                brandDialog = null;
            }
            if (fileDialog != null && fileDialog.isShowing()) {
                fileDialog.dismiss();
                fileDialog = null;
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }

        // Order matters here. onNetDisconnected installs danmakuAdapter before
        // refreshOrientationLayout requests history, and ChatListView calls notifyDataSetChanged
        // on that adapter when the reply arrives, so the adapter must exist by then.
        resetPlayer();
        loadVideoSource();
        requestNotificationPermission();
        onNetDisconnected();
        refreshOrientationLayout();
        // Live mode shows the danmaku column and the clear toggle. Replay shows the title and
        // description column and the emptyLivedLeaveSeekbar view instead. The top bar is visible
        // in both modes.
        if (liveMode) {
            vgLeftInfo.setVisibility(View.GONE);
            vgLeftDanmaku.setVisibility(View.VISIBLE);
            vgTop.setVisibility(View.VISIBLE);
            imvRightClear.setVisibility(View.VISIBLE);
            emptyLivedLeaveSeekbar.setVisibility(View.GONE);
        } else {
            vgLeftInfo.setVisibility(View.VISIBLE);
            vgLeftDanmaku.setVisibility(View.GONE);
            vgTop.setVisibility(View.VISIBLE);
            imvRightClear.setVisibility(View.GONE);
            emptyLivedLeaveSeekbar.setVisibility(View.VISIBLE);
        }
    }

    private void resetPlayer() {
        // Fills the top bar from liveDetail with the avatar, brand name and follow button. It does
        // nothing while the activity is finishing or before liveDetail exists.
        if (isFinishing()) return;
        if (liveDetail == null) return;

        String brandImg = liveDetail.getBrand_img();
        // The literal string "null" counts as no image, just like an empty value.
        if (StringUtils.isEmpty(brandImg) || brandImg.equals("null")) {
            imvTopAvatar.setVisibility(View.GONE);
        } else {
            imvTopAvatar.setVisibility(View.VISIBLE);
            ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder().isFit(false).build();
            // The image address and 45dp converted to pixels go to PicUrlUtil.parseThumbUrl, and
            // the result is loaded without fit.
            ImageLoaderPresenter.getInstance(this).load(PicUrlUtil.parseThumbUrl(brandImg, UIUtils.dip2px(45)), imvTopAvatar, imageLoaderBean);
        }

        String brandName = liveDetail.getBrand_name();
        if (StringUtils.isNotEmpty(brandName)) {
            tvTopCar.setVisibility(View.VISIBLE);
            tvTopCar.setText(brandName);
        } else {
            tvTopCar.setVisibility(View.GONE);
            tvTopCar.setText("");
        }

        //只有类型2和3才显示关注按钮，自己的直播不显示
        String brandType = liveDetail.getBrand_type();
        // For example, brand type "1", or type "2" on the logged-in user's own brand, hides the
        // follow button. emptyTopInfoRightPadding is shown in every case where the button is
        // hidden.
        boolean showFocus = StringUtils.isNotEmpty(brandType) && !isSelfBrand();

        if (showFocus) {
            if (brandType.equals("2") || brandType.equals("3")) {
                tvTopWatch.setVisibility(View.VISIBLE);
                emptyTopInfoRightPadding.setVisibility(View.GONE);
                // loadDanmakuSetting styles the button from liveDetail.hasFocus(), so it runs only
                // on the branch that shows the button.
                loadDanmakuSetting();
            } else {
                tvTopWatch.setVisibility(View.GONE);
                emptyTopInfoRightPadding.setVisibility(View.VISIBLE);
            }
        } else {
            tvTopWatch.setVisibility(View.GONE);
            emptyTopInfoRightPadding.setVisibility(View.VISIBLE);
        }
    }

    private void loadVideoSource() {
        // Fills the replay info column: the title gets an @ prefix, and the description line is
        // hidden when the description is empty.
        if (liveDetail == null) return;

        tvLeftInfoTitle.setText("@" + liveDetail.getTitle());
        if (StringUtils.isEmpty(liveDetail.getDescription())) {
            tvLeftInfoDetail.setVisibility(View.GONE);
        } else {
            tvLeftInfoDetail.setVisibility(View.VISIBLE);
            tvLeftInfoDetail.setText(liveDetail.getDescription());
        }
    }

    private void requestNotificationPermission() {
        // Sets up the red-packet button and countdown and the question button from liveDetail,
        // then refreshes the comment button through configurePlayer. Replay mode hides both
        // buttons and stops any countdown.
        if (liveDetail == null) return;

        boolean haveGift = false;
        if (!liveMode) {
            imvRightRedpackage.setVisibility(View.GONE);
            stopCountDown();
        } else {
            // giftTime is the required watch time in minutes, kept as a string. It is read only in
            // live mode and is also quoted in the not-ready tip dialog.
            giftTime = liveDetail.getGift_time();
            // Empty, "null" and "0" skip parsing. A value such as "-2" passes this check but fails
            // the greater-than-zero test below.
            boolean validGiftTime = !StringUtils.isEmpty(giftTime) && !giftTime.equals("null") && !giftTime.equals("0");
            if (!validGiftTime) {
                imvRightRedpackage.setVisibility(View.GONE);
                stopCountDown();
            } else {
                // A non-numeric giftTime throws NumberFormatException, which is caught as a
                // RuntimeException and leaves the button visibility and countdown as they were.
                try {
                    float giftValue = Float.parseFloat(giftTime);
                    haveGift = giftValue > 0;
                    if (!haveGift) {
                        imvRightRedpackage.setVisibility(View.GONE);
                        stopCountDown();
                    } else {
                        imvRightRedpackage.setVisibility(View.VISIBLE);
                        // Before the stream starts, the button still shows but no countdown runs,
                        // so redPackageReady stays false. A click then reports that the stream has
                        // not begun.
                        boolean inLiving = liveDetail.isLiving();
                        if (!inLiving) {
                            stopCountDown();
                        } else {
                            // Minutes become seconds with truncation: "1.5" gives 90 seconds.
                            // "0.01" gives 0, which startCountDown treats as over and marks not
                            // ready.
                            countDownSeconds = (long) (giftValue * 60F);
                            startCountDown();
                        }
                    }
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
            }
        }

        if (!liveMode) imvRightQa.setVisibility(View.GONE);
        else {
            // In live mode the question button follows liveDetail.showPaperButton().
            boolean noQa = !liveDetail.showPaperButton();
            imvRightQa.setVisibility(noQa ? View.GONE : View.VISIBLE);
        }

        configurePlayer();
    }

    private void configurePlayer() {
        // The comment button appears only in replay. With commentCount 12 its label reads 12
        // followed by 评论; with 0 it reads only 评论.
        if (liveMode) {
            tvRightComment.setVisibility(View.GONE);
        } else {
            tvRightComment.setVisibility(View.VISIBLE);
            if (commentCount > 0)
                tvRightComment.setText(commentCount + "评论");
            else
                tvRightComment.setText("评论");
        }
    }

    private void onNetDisconnected() {
        // The adapter is built over danmakuList itself, so later edits to that list show up after
        // notifyDataSetChanged. The long-press listener is the entry point to admin moderation.
        danmakuAdapter = new LiveDanmakuAdapter(this, danmakuList, true);
        lv.setAdapter(danmakuAdapter);
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false leaves the long press unconsumed. Only a logged-in admin
                // pressing a message whose canbeAction() is true gets the menu.
                if (liveDetail == null || !UserUtil.isLogin() || !liveDetail.isAdmin()) return false;
                LiveDanmakuBean liveDanmakuBean = danmakuList.get(position);
                boolean canbeAction = liveDanmakuBean.canbeAction();
                if (!canbeAction) return false;

                // canbeSpeak sets the first button's label now. Read back from the bundle later,
                // it also decides which confirmation dialog onActivityResult opens.
                boolean canbeSpeak = !liveDanmakuBean.isForbidden();//禁言
                // The bundle travels through the dialog via setOtherExtra and comes back in the
                // result's "others" extra. The keys here, including the spelling commant_id, must
                // match the reads in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putBoolean("canbeSpeak", canbeSpeak);
                bundle.putString("commant_id", liveDanmakuBean.getId());//删除
                bundle.putString("speak_token", liveDanmakuBean.getToken());//禁言
                // A message already marked deleted gets only the mute button, under request 169;
                // other messages get mute and delete, under 170. onActivityResult handles both
                // codes alike, mapping tv_ok1 to mute or unmute and tv_ok2 to delete.
                if (liveDanmakuBean.isHasBeenDelete()) {//不可删除，只可以禁言
                    UniversialDialogBean universialDialogBean = new UniversialDialogBean()
                            .setTitle("操作")
                            .setContent(liveDanmakuBean.getName() + ":" + liveDanmakuBean.getContent())
                            .setArray_button(new String[]{canbeSpeak ? "禁言" : "解除禁言"})
                            .setOtherExtra(bundle)
                            .setStyle_button(new int[]{4});
                    UniversialDialog.startForResult(LiveFullScreenActivity.this, universialDialogBean, 169);
                } else {
                    UniversialDialogBean universialDialogBean = new UniversialDialogBean()
                            .setTitle("操作")
                            .setContent(liveDanmakuBean.getName() + ":" + liveDanmakuBean.getContent())
                            .setArray_button(new String[]{canbeSpeak ? "禁言" : "解除禁言", "删除消息"})
                            .setOtherExtra(bundle)
                            .setStyle_button(new int[]{4, 4});
                    UniversialDialog.startForResult(LiveFullScreenActivity.this, universialDialogBean, 170);
                }

                return true;
            }
        });
    }

    private void refreshOrientationLayout() {
        // Requests the real-time chat history for liveDetail's id. liveDetail must already be set,
        // since it is read here without a check. ChatListView handles the reply.
        new UniversalPresenter(new ChatListView(), LiveApi.RealTimeChatListModel.class)
                .receiveData(1, liveDetail.getId());
    }

    /**
     * Receives the chat history. Success and failure both end in updateLiveTag3, so in live mode
     * the push tag is registered whether or not the history loaded.
     */
    private class ChatListView extends UniversalViewImpl {

        @Override
        public void showData(int code, Object entity) {
            onChatList(code, (List<LiveChatListRealTimeBean.DataBean>) entity);
        }

        public void onChatList(int code, List<LiveChatListRealTimeBean.DataBean> entity) {
            if (isFinishing()) return;
            // clear and addAll keep the same list object the adapter was built on. Assigning a new
            // list here would leave the adapter showing the old one.
            danmakuList.clear();
            danmakuList.addAll(entity);
            danmakuAdapter.notifyDataSetChanged();
            updateLiveTag3();
        }

        @Override
        public void showError(String message) {
            updateLiveTag3();
        }
    }

    @Override
    protected void showReadCount(String readCount) {
        // The viewer count is hidden for an empty value or "0", and the icon differs between live
        // and replay. The null checks cover calls made before binding or after unbind.
        if (vgTopRead == null || tvTopRead == null || imvTopRead == null) return;
        if (StringUtils.isEmpty(readCount) || "0".equals(readCount)) {
            vgTopRead.setVisibility(View.GONE);
        } else {
            vgTopRead.setVisibility(View.VISIBLE);
            tvTopRead.setText(readCount);
            imvTopRead.setImageResource(liveMode ? R.drawable.live_people_read : R.drawable.live_people_read_lived);
        }
    }

    @Override
    protected void onPlayerPrepared() {
        // Hides the cover panel when called; the null check allows calls while the view is
        // unbound.
        if (vgPreEnd != null) vgPreEnd.setVisibility(View.GONE);
    }

    @Override
    protected void showCoverImage(String bgUrl) {
        // Shows the cover panel. The background is loaded with the screen height passed as the
        // thumbnail size. When liveDetail exists, the 88dp brand avatar, brand name, title and
        // start time follow. The background part runs even without liveDetail.
        if (isFinishing()) return;
        vgPreEnd.setVisibility(View.VISIBLE);
        if (StringUtils.isNotEmpty(bgUrl)) {
            imvPreEndBg.setVisibility(View.VISIBLE);
            ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder().isFit(false).build();
            ImageLoaderPresenter.getInstance(this).load(PicUrlUtil.parseThumbUrl(bgUrl, UIUtils.getScreenHeight(this)), imvPreEndBg, imageLoaderBean);
        } else {
            imvPreEndBg.setVisibility(View.GONE);
        }

        if (liveDetail == null) return;

        String brandImg = liveDetail.getBrand_img();
        if (StringUtils.isEmpty(brandImg) || brandImg.equals("null")) {
            imvPreEndAvatar.setVisibility(View.GONE);
        } else {
            imvPreEndAvatar.setVisibility(View.VISIBLE);
            ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder().isFit(false).build();
            ImageLoaderPresenter.getInstance(this).load(PicUrlUtil.parseThumbUrl(brandImg, UIUtils.dip2px(88)), imvPreEndAvatar, imageLoaderBean);
        }

        String brandName = liveDetail.getBrand_name();
        if (StringUtils.isNotEmpty(brandName)) {
            tvPreEndCar.setVisibility(View.VISIBLE);
            tvPreEndCar.setText(brandName);
        } else {
            tvPreEndCar.setVisibility(View.GONE);
            tvPreEndCar.setText("");
        }

        tvPreEndTitle.setText(liveDetail.getTitle());
        // The start time gets 开播 appended; showMessage later overwrites this same line.
        tvPreEndTimeStatus.setText(liveDetail.getLive_start_time() + "开播");
    }

    @Override
    protected void showMessage(String mesTitle) {
        // Reuses the cover with liveDetail's image, then replaces the status line with mesTitle.
        // Calling showCoverImage second would overwrite the message with the start time.
        // liveDetail must be non-null here.
        if (isFinishing()) return;
        showCoverImage(liveDetail.getImg());
        tvPreEndTimeStatus.setText(mesTitle);
    }

    @Override
    public void onLiveTagOver() {
        // Sends the arrival message, type "2", when this listener callback fires. A logged-in
        // admin sends nothing; other logged-in users go through the normal login check. A
        // logged-out user sends with skipLoginCheck true, so no login screen opens.
        if (isFinishing()) return;
        if (liveDetail == null) return;
        if (UserUtil.isLogin()) {
            boolean canBeSendImeroLa = liveDetail == null || !liveDetail.isAdmin();
            if (canBeSendImeroLa) sendMessage("来了", "2", false);
        } else {
            sendMessage("来了", "2", true);
        }
    }

    @Override
    protected void showDanmakuMessage(String name, String content, String type, String token, String banziImg, String id) {
        // Type "2" messages replace the text of the top banner and replay its entrance animation.
        // Every other type is appended to danmakuList as a new row.
        if (StringUtils.isNotEmpty(type) && type.equals("2")) {//上下滚动推荐的话
            if (vgTitleCommentTop.getVisibility() != View.VISIBLE) vgTitleCommentTop.setVisibility(View.VISIBLE);
            titleCommentShown = true;
            // The badge address, name and content all pass through htmlEncode before entering the
            // markup, so quotes or angle brackets in them render as text. A null name or content
            // is shown as the word null.
            StringBuffer stringBuffer = new StringBuffer();
            if (StringUtils.isNotEmpty(banziImg))
                stringBuffer.append("<img src='" + TextUtils.htmlEncode(banziImg) + "'> ");//这里带上一个空格
            stringBuffer
                    .append("<font color='" + highlightColor + "'>" + TextUtils.htmlEncode(name == null ? "null" : name) + "</font>")
                    .append("<font color='" + highlightColor + "'>" + TextUtils.htmlEncode(content == null ? "null" : content) + "</font>");
            // HtmlImageGetter supplies the drawables for the img tag, and the tag handler is null.
            tvTitleCommentTop.setText(Html.fromHtml(stringBuffer.toString(), new HtmlImageUtil.HtmlImageGetter(tvTitleCommentTop, 1f), null));
            isSpecialDevice();
        } else {
            // Rows store the current liveId and the sender's token; the moderation flow later uses
            // that token to mute or unmute the sender.
            LiveDanmakuBean bean = new LiveDanmakuBean();
            bean.setLive_id(liveId);
            bean.setId(id);
            bean.setName(name);
            bean.setContent(content);
            bean.setBanzi_img(banziImg);
            bean.setType(type);
            bean.setToken(token);
            danmakuList.add(bean);
            danmakuAdapter.notifyDataSetChanged();
        }
    }

    private void isSpecialDevice() {
        // Plays the banner entrance: the banner slides up from 80 pixels below its place to rest
        // in 300 ms while fading from 0 to 1 in 400 ms, with both animations started together.
        ObjectAnimator animator1 = new ObjectAnimator();
        animator1 = ObjectAnimator.ofFloat(tvTitleCommentTop, "translationY", 80, 0);
        animator1.setDuration(300);
        animator1.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator animator2 = new ObjectAnimator();
        animator2 = ObjectAnimator.ofFloat(tvTitleCommentTop, "alpha", 0F, 1F);
        animator2.setDuration(400);
        animator2.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator1).with(animator2);
        animatorSet.start();
    }

    private void loadDanmakuSetting() {
        // Styles the follow button from liveDetail.hasFocus(): grey text and border when followed,
        // white when not. FocusResultView calls this again after flipping the flag.
        if (liveDetail.hasFocus()) {
            tvTopWatch.setText("已关注");
            tvTopWatch.setTextColor(UIUtils.getColor(R.color.txt_color_999999));
            tvTopWatch.setBackgroundResource(R.drawable.bg_round22_solidtranslate_stroke999999);
        } else {
            tvTopWatch.setText("+关注");
            tvTopWatch.setTextColor(UIUtils.getColor(R.color.white));
            tvTopWatch.setBackgroundResource(R.drawable.bg_round22_solidtranslate_strokeffffff);
        }
    }

    private void updateClearButton() {
        // clearMode true means the interaction views are showing. setBounds is required because
        // setCompoundDrawables draws with the drawable's current bounds, which start at zero size.
        if (clearMode) {
            Drawable drawable = getResources().getDrawable(R.drawable.livefs_clear);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            imvRightClear.setCompoundDrawables(null, drawable, null, null);
            imvRightClear.setText("清互动");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.livefs_clear2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            imvRightClear.setCompoundDrawables(null, drawable, null, null);
            imvRightClear.setText("看互动");
        }
    }

    //skipLoginCheck为true时未登录也发送
    private void sendMessage(String content, String type, boolean skipLoginCheck) {
        // Checks run in order: liveDetail, non-empty content, keyboard hiding, then login unless
        // skipLoginCheck is set. getCurrentFocus() can return null, and the resulting exception is
        // caught, so sending continues.
        if (liveDetail == null) {
            UIUtils.showToastSafe("数据错误，请返回重试");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            UIUtils.showToastSafe("内容为空，请重新输入");
            return;
        }
        try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            MyLogV2.d_general("隐藏键盘");
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
        if (skipLoginCheck || checkLogin()) {
            // Arrival messages, type "2", are sent without a progress dialog. Every other type
            // shows one, which ShareResultView dismisses on success or error.
            if (!"2".equals(type))
                progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
            // Every accepted message is posted as an interaction. The call sites choose the type:
            // empty for a user's comment, "4" when the sender is an admin, "1" for a reward, "2"
            // for an arrival and "3" for a won prize.
            new UniversalPresenter(new ShareResultView(type), LiveApi.AddInteractionModel.class)
                    .receiveData(1, liveDetail.getId(), content, type);
            // Only comments, with an empty type or "4", are also created through the lazily built
            // commentPresenter with the fixed argument "6". That reply goes to ChasingCommentView.
            if (StringUtils.isEmpty(type) || "4".equals(type)) {
                if (commentPresenter == null)
                    commentPresenter = new UniversalPresenter(new ChasingCommentView(), ChasingCarApi.CommentCreateLoader.class);
                commentPresenter.receiveData(1, liveDetail.getId(), "", "", content, "", "6");
            }
        }
    }

    private void updateLiveTag3() {
        // Registers the push tag built from the live id, passing this activity as the listener. It
        // runs only in live mode with a detail present.
        if (liveDetail != null && liveMode) {
            JPushUtil.getInstance().updateLiveTag(true, "xiuchebang_live_" + liveDetail.getId(), this);
        }
    }

    @OnClick(value = {R.id.imv_right_share, R.id.tv_top_watch, R.id.tv_pre_end_share, R.id.imv_right_redpackage, R.id.tv_comment, R.id.imv_right_qa, R.id.imv_pre_end_bg, R.id.imv_right_file, R.id.imv_close, R.id.tv_right_comment, R.id.imv_pre_end_avatar, R.id.tv_pre_end_car, R.id.tv_left_info_title, R.id.imv_top_avatar, R.id.tv_top_car, R.id.imv_right_clear})
    public void onViewClicked(View v) {
        // ClickFilter.isFastClick() drops taps it judges too close together before any case runs.
        if (ClickFilter.isFastClick()) return;
        switch (v.getId()) {
            case R.id.imv_right_clear:
                // Toggle trace: clearMode starts true, so the first tap hides the list, banner and
                // input box and sets clearMode false. The next tap shows the list and input again,
                // shows the banner only if titleCommentShown, and sets clearMode back to true.
                // updateClearButton must follow the flip so the label matches the new state.
                if (clearMode) {
                    lv.setVisibility(View.GONE);
                    vgTitleCommentTop.setVisibility(View.GONE);
                    tvLeftInputComment.setVisibility(View.GONE);
                } else {
                    lv.setVisibility(View.VISIBLE);
                    if (titleCommentShown) vgTitleCommentTop.setVisibility(View.VISIBLE);
                    else vgTitleCommentTop.setVisibility(View.GONE);
                    tvLeftInputComment.setVisibility(View.VISIBLE);
                }
                clearMode = !clearMode;
                updateClearButton();
                break;
            case R.id.imv_close:
                finishAndAnimation();
                break;
            case R.id.tv_pre_end_share:
            case R.id.imv_right_share:
                shareLive();
                break;
            case R.id.imv_pre_end_bg:
                retryPlay();
                break;
            case R.id.imv_right_file:
                // The goods dialog is kept in fileDialog so onLiveReady can close it when the
                // screen is rebuilt.
                fileDialog = new LiveGoodsDialog(this, liveDetail);
                fileDialog.show();
                break;
            case R.id.imv_right_qa: {
                // The questionnaire opens in H5Activity only for a logged-in user and a non-empty
                // live id. The id is appended to the page address, and sharing and pull-to-refresh
                // are turned off.
                boolean hasLogin = checkLogin();
                if (!hasLogin) return;
                if (liveDetail == null || StringUtils.isEmpty(liveDetail.getId())) return;
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("url", "http://skill.app.example/activity/live/questionnaire.html?appid=10001&id=" + liveDetail.getId());
                intent.putExtra("needShare", false);
                intent.putExtra("enablePtr", false);
                intent.putExtra("h5_type", "h5_other");
                startActivity(intent);
            }
            break;
            case R.id.imv_right_redpackage:
                // The red-packet flow needs a login, a detail and an active stream. Once the
                // countdown has finished, a progress dialog opens and ShakeNumView's reply chains
                // into the grab request handled by ShakeResultView. Before that point, a tip
                // dialog quotes giftTime in minutes.
                boolean hasLogin = checkLogin();
                if (!hasLogin) return;
                if (liveDetail == null) {
                    UIUtils.showToastSafe("数据错误，请返回重试");
                    return;
                }
                if (!liveDetail.isLiving()) {
                    UIUtils.showToastSafe("直播未开始，还不能抢红包哦");
                    return;
                }
                if (redPackageReady) {
                    progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                    if (redPackagePresenter == null)
                        redPackagePresenter = new UniversalPresenter(new ShakeNumView(), FixerApi3.ShakeRemainModel.class);
                    redPackagePresenter.receiveData(1, liveDetail.getGift_activityid());
                } else {
                    UniversialDialog.startForResult(LiveFullScreenActivity.this, new UniversialDialogBean()
                            .setTitle("抢红包的时间还未开始，\n观看" + giftTime + "分钟才能抢哦").setContent("")
                            .setArray_button(new String[]{"好的"})
                            .setNeedCloseImv(false)
                            .setStyle_button(new int[]{1}), 108);
                }
                break;
            case R.id.tv_top_watch:
                // Follow toggle: brand type "2" uses the expert follow calls and "3" uses the
                // brand follow calls, choosing follow or unfollow from hasFocus. Other types, or
                // an empty b_id, send nothing. FocusResultView then flips the local flag.
                if (liveDetail == null) return;
                boolean hasLogin2 = checkLogin();
                if (!hasLogin2) return;
                String brandType = liveDetail.getBrand_type();
                boolean hasFocus = liveDetail.hasFocus();
                String bId = liveDetail.getB_id();
                if (StringUtils.isNotEmpty(brandType) && StringUtils.isNotEmpty(bId)) {
                    if (brandType.equals("2")) {
                        if (hasFocus)
                            new UniversalPresenter(new FocusResultView(), FixerApi3.UnfollowExpertModel.class).receiveData(1, bId);
                        else
                            new UniversalPresenter(new FocusResultView(), FixerApi3.FollowExpertModel.class).receiveData(1, bId);
                    } else if (brandType.equals("3")) {
                        if (hasFocus)
                            new UniversalPresenter(new FocusResultView(), FixerApi2.CancelBrandFollowLoader.class).receiveData(1, bId);
                        else
                            new UniversalPresenter(new FocusResultView(), FixerApi2.BrandFollowLoader.class).receiveData(1, bId);
                    }
                }
                break;
            case R.id.tv_comment:
                // Opens the comment input only for a logged-in user; otherwise checkLogin has
                // already opened the login screen.
                boolean hasLogin3 = checkLogin();
                if (!hasLogin3) return;
                openCommentInput();
                break;
            case R.id.tv_pre_end_car:
            case R.id.tv_top_car:
            case R.id.tv_left_info_title:
            case R.id.imv_pre_end_avatar:
            case R.id.imv_top_avatar:
                // All five brand views open the same brand dialog, kept in brandDialog so
                // onLiveReady can close it.
                brandDialog = new BrandInfoDialog(this, liveDetail);
                brandDialog.show();
                break;
            case R.id.tv_right_comment:
                // The comment list sheet opens without a login check.
                LiveFsCommentFragment fragment = LiveFsCommentFragment.newInstance(liveDetail);
                fragment.show(getSupportFragmentManager(), "dialog");
                break;
        }
    }

    private void openCommentInput() {
        // Passes the saved draft and the live id to the input screen. commentContent is set by the
        // LiveCommentDraftEvent subscriber and emptied by ShareResultView after a comment is
        // posted.
        Intent intent = new Intent(this, LiveFsInputActivity.class);
        intent.putExtra("commentContent", commentContent);
        intent.putExtra("id", liveId);
        startActivityBottomAnim(intent);
    }

    private void startCountDown() {
        // A positive countDownSeconds replaces any running timer with a new one and reports the
        // full remaining time at once. Zero or less stops any timer and marks the packet not
        // ready. Exceptions are printed and swallowed.
        try {
            if (countDownSeconds > 0) {//还在倒计时
                stopCountDown();
                countDownTimer = new CountDownTimer(countDownSeconds, 1, this);
                countDownTimer.start();
                updateCountDown(countDownSeconds, false, false);
            } else {//已经结束
                stopCountDown();
                updateCountDown(0, false, true);
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }

    }

    private void stopCountDown() {
        // With a timer present, this only stops and drops it. With none, it marks the packet not
        // ready directly through updateCountDown.
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        } else {
            updateCountDown(0, false, true);
        }
    }

    @Override
    public void onCountDownTick(long seconds) {
        // Each tick keeps the packet not ready; only onCountDownFinish makes it ready.
        MyLogV2.d_general("正在倒计时，剩余时间:" + seconds);
        updateCountDown(seconds, false, false);
    }

    @Override
    public void onCountDownFinish() {
        MyLogV2.d_general("倒计时结束");
        // The finish callback is the only path that sets redPackageReady to true and plays the
        // shake.
        updateCountDown(0, true, false);
    }

    @Override
    public void onCountDownCancel() {
        MyLogV2.d_general("倒计时取消");
        updateCountDown(0, false, true);
    }

    @Override
    public void onCountDownStart() {
        MyLogV2.d_general("倒计时开始");
    }

    /**
     * redPackageReady gates the red-packet click. It is true only after the countdown finishes and
     * false after any tick or cancel.
     */
    private boolean redPackageReady = false;
    /**
     * rewardLiveId must equal the current live id for an OrderPaidEvent to post a reward message;
     * it starts empty.
     */
    private String rewardLiveId = "";

    private synchronized void updateCountDown(long remain, boolean finish, boolean canceled) {
        // Finish takes precedence over canceled when both are passed. This method is the only
        // writer of redPackageReady.
        if (isFinishing()) return;
        if (finish) {
            redPackageReady = true;
            playRedPackageShake();
        } else if (canceled) {
            redPackageReady = false;
        } else {
            redPackageReady = false;
            long min = remain / 60;
            long sec = remain % 60;
        }
    }

    private void playRedPackageShake() {
        // Rotates the button through 0, 15, -10, 8, -4, 2, -1 and back to 0 degrees over 800 ms, a
        // shrinking wobble that ends at rest.
        if (imvRightRedpackage == null) return;
        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator = ObjectAnimator.ofFloat(imvRightRedpackage, "rotation", 0F, 15, -10, 8, -4, 2, -1, 0);
        objectAnimator.setDuration(800);
        objectAnimator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator);
        animatorSet.start();
    }

    private void dismissProgress() {
        // Closes and forgets the shared progress dialog. While the activity is finishing it does
        // nothing, and a RuntimeException from dismiss is printed and ignored.
        if (isFinishing()) return;
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
    }

    private void dismissShakeDialog() {
        // Closes the red-packet result dialog if one exists and clears the reference; onDestroy
        // calls this.
        if (shakeDialog != null) {
            if (shakeDialog.isShowing()) shakeDialog.dismiss();
            shakeDialog = null;
        }
    }

    private boolean checkLogin() {
        // Returns whether a user is logged in. When none is, it opens LoginActivity as a side
        // effect, so callers simply return on false.
        boolean hasLogin = UserUtil.isLogin();
        if (!hasLogin) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return false;
        } else return true;
    }

    private boolean isSelfBrand() {
        // True only when a user is logged in and the live's b_id equals that user's uid. A missing
        // detail, an empty b_id or a logged-out state gives false.
        if (liveDetail == null) return false;
        String bId = liveDetail.getB_id();
        if (StringUtils.isEmpty(bId)) return false;
        if (UserUtil.isNotLogin()) return false;
        return UserUtil.getUid().equals(bId);
    }

    @Override
    protected void onDestroy() {
        // Teardown stops the countdown, closes the red-packet dialog and, in live mode, clears the
        // push tag by passing false with an empty tag.
        super.onDestroy();
        stopCountDown();
        dismissShakeDialog();
        if (liveMode) JPushUtil.getInstance().updateLiveTag(false, "", null);
    }

    /**
     * Handles the red-packet grab result. A null bean is routed to showError with the timeout
     * text, which also closes the progress dialog. Otherwise the button is hidden and the result
     * dialog is created once and reused.
     */
    private class ShakeResultView extends UniversalViewImpl {

        @Override
        public void showData(int code, Object entity) {
            onShakeResult(code, (ShakingBean) entity);
        }

        public void onShakeResult(int code, ShakingBean loadbean) {
            if (isFinishing()) return;

            if (loadbean == null) {
                showError(UIUtils.getString(R.string.errorTimeOut));
                return;
            }

            dismissProgress();
            imvRightRedpackage.setVisibility(View.GONE);
            ShakingBean.DataBean data = loadbean.getData();
            if (data != null) {
                if (shakeDialog == null)
                    shakeDialog = new RedPacketDialog(LiveFullScreenActivity.this, R.style.CustomDialogTranslate);
                else shakeDialog.dismiss();

                // An existing dialog is dismissed first, then showInfo and show display it again
                // with the new data.
                shakeDialog.showInfo(data);
                shakeDialog.show();

                // A winning result is announced to the room as type "3", except when the user is a
                // logged-in admin.
                boolean canBeSendImeroLa = liveDetail != null && UserUtil.isLogin() && liveDetail.isAdmin();
                if (data.isBingo() && !canBeSendImeroLa)
                    sendMessage("抢到了" + data.getPrize(), "3", false);
            }
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgress();
        }
    }

    /**
     * Handles follow and unfollow replies. The returned value is ignored: any success flips
     * is_like locally before restyling the button. For example, hasFocus() true stores "0".
     */
    class FocusResultView extends UniversalViewImpl {
        @Override
        public void showData(int code, Object entity) {
            onFocusResult(code, (Boolean) entity);
        }

        public void onFocusResult(int code, Boolean entity) {
            if (isFinishing()) return;
            liveDetail.setIs_like(liveDetail.hasFocus() ? "0" : "1");
            loadDanmakuSetting();
        }
    }

    @Subscribe
    public void onMainThread(LiveCommentDraftEvent messageEvent) {
        // Stores the latest draft so openCommentInput can pass it back to the input screen.
        commentContent = messageEvent.getContent();
    }

    @Subscribe
    public void onMainThread(LiveCommentSendEvent messageEvent) {
        // Posts a comment from the input screen only for a logged-in user and a matching liveId.
        // An admin's comment goes out as type "4" and others with an empty type; sendMessage also
        // creates both as comments.
        String id = messageEvent.getLiveId();
        String comment = messageEvent.getComment();
        if (!UserUtil.isLogin()) return;

        if (StringUtils.isNotEmpty(id) && id.equals(liveId)) {
            boolean canBeSendImeroLa = liveDetail != null && UserUtil.isLogin() && liveDetail.isAdmin();
            sendMessage(comment, canBeSendImeroLa ? "4" : "", false);
        }
    }

    @Subscribe
    public void onMainThread(OrderPaidEvent messageEvent) {
        // Announces a paid reward only when rewardLiveId matches the current live id. An admin
        // sends it as type "4", which also creates a comment; others send it as type "1".
        if (isFinishing()) return;
        if (StringUtils.isEmpty(rewardLiveId)) return;
        if (liveDetail == null) return;
        if (!rewardLiveId.equals(liveDetail.getId())) return;
        boolean canBeSendImeroLa = liveDetail != null && UserUtil.isLogin() && liveDetail.isAdmin();
        sendMessage("给主播打赏" + messageEvent.getReward() + "！", canBeSendImeroLa ? "4" : "1", false);
    }

    /**
     * Handles a delete reply whose entity is the deleted message id. The newest row with that id
     * is marked deleted rather than removed, so it stays in the list and its long-press menu then
     * offers only mute.
     */
    class DeleteResultView extends UniversalViewImpl {
        @Override
        public void showData(int code, Object entity) {
            onDelete(code, (String) entity);
        }

        public void onDelete(int code, String entity) {
            if (isFinishing()) return;
            dismissProgress();
            if (StringUtils.isEmpty(entity)) return;
            for (int i = danmakuList.size() - 1; i >= 0; i--) {
                LiveDanmakuBean liveDanmakuBean = danmakuList.get(i);
                if (liveDanmakuBean.getId().equals(entity)) {
                    liveDanmakuBean.setHasBeenDelete(true);
                    break;
                }
            }
            if (danmakuAdapter != null) danmakuAdapter.notifyDataSetChanged();
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgress();
        }
    }

    /**
     * Handles a mute or unmute reply: it shows a toast based on isForbiddened(), then flips the
     * forbidden flag on every row carrying the returned token, so all messages from that sender
     * update together.
     */
    class ForbiddenResultView extends UniversalViewImpl {
        @Override
        public void showData(int code, Object entity) {
            onForbidden(code, (LiveForbiddenBean) entity);
        }

        public void onForbidden(int code, LiveForbiddenBean entity) {
            if (isFinishing()) return;
            dismissProgress();
            boolean forbiddened = entity.isForbiddened();
            UIUtils.showToastSafe(forbiddened ? "禁言成功" : "解除禁言成功");
            String token = entity.getToken();
            for (int i = danmakuList.size() - 1; i >= 0; i--) {
                LiveDanmakuBean liveDanmakuBean = danmakuList.get(i);
                if (liveDanmakuBean.getToken().equals(token)) {
                    liveDanmakuBean.setVdoForBidden(!liveDanmakuBean.isForbidden());
                }
            }
            if (danmakuAdapter != null) danmakuAdapter.notifyDataSetChanged();
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgress();
        }
    }

    @Subscribe
    public void onMainThread(JPushTagSucByLoginOrSkillEvent messageEvent) {
        // Re-registers the live push tag when this event arrives, in live mode only, passing a
        // null listener.
        if (isFinishing()) return;
        if (liveDetail == null) return;
        if (!liveMode) return;
        JPushUtil.getInstance().updateLiveTag(true, "xiuchebang_live_" + liveDetail.getId(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dialog results chain through here, each needing resultCode 200. Request 1041 is the
        // prize tip, where tv_ok2 opens the address screen. Requests 169 and 170 come from the
        // long-press menu and lead to confirm dialogs 172 for mute, 173 for unmute or 171 for
        // delete, each carrying the same bundle forward. Request 171 deletes by comment id; 172
        // and 173 call ForbidUserModel with "0" and "1" respectively.
        super.onActivityResult(requestCode, resultCode, data);
        MyLogV2.d_general("requestCode=" + requestCode + ", resultCode=" + resultCode);
        if (requestCode == 1041 && resultCode == 200) {
            if (data == null) return;
            int buttonId = data.getIntExtra("viewId", -1);
            switch (buttonId) {
                case R.id.tv_ok2:
                    startActivity(new Intent(this, AddressActivity.class));
                    break;
            }
        } else if (requestCode == 169 || requestCode == 170) {
            if (resultCode == 200) {
                if (data == null) return;
                int buttonId = data.getIntExtra("button_id", -1);
                Bundle bundle = data.getBundleExtra("others");
                boolean canbeSpeak;
                if (bundle != null) {
                    // A missing bundle defaults canbeSpeak to true, so the mute confirmation
                    // opens.
                    canbeSpeak = bundle.getBoolean("canbeSpeak", true);
                } else canbeSpeak = true;
                switch (buttonId) {
                    case R.id.tv_ok1:
                        if (canbeSpeak) {//可以禁言
                            UniversialDialog.startForResult(LiveFullScreenActivity.this, new UniversialDialogBean()
                                    .setTitle("重要提示").setContent("确定要对此用户禁言吗？")
                                    .setArray_button(new String[]{"取消", "确认禁言"})
                                    .setNeedCloseImv(false)
                                    .setOtherExtra(bundle)
                                    .setStyle_button(new int[]{2, 4})
                                    , 172);
                        } else {
                            UniversialDialog.startForResult(LiveFullScreenActivity.this, new UniversialDialogBean()
                                    .setTitle("重要提示").setContent("确定要对此用户解除禁言吗？")
                                    .setArray_button(new String[]{"取消", "解除禁言"})
                                    .setNeedCloseImv(false)
                                    .setOtherExtra(bundle)
                                    .setStyle_button(new int[]{2, 4})
                                    , 173);
                        }
                        break;
                    case R.id.tv_ok2:
                        UniversialDialog.startForResult(LiveFullScreenActivity.this, new UniversialDialogBean()
                                .setTitle("重要提示").setContent("确定要删除此条消息吗？此操作不可恢复")
                                .setArray_button(new String[]{"取消", "确认删除"})
                                .setNeedCloseImv(false)
                                .setOtherExtra(bundle)
                                .setStyle_button(new int[]{2, 4})
                                , 171);
                        break;
                }
            }
        } else if (requestCode == 171 && resultCode == 200) {//删除消息【确认删除】
            if (data == null) return;
            int buttonId = data.getIntExtra("button_id", -1);
            Bundle bundle = data.getBundleExtra("others");
            String comment_id = "";
            if (bundle != null) {
                // If the comment id is empty, only a toast is shown and no request is sent.
                comment_id = bundle.getString("commant_id", "");
            }
            switch (buttonId) {
                case R.id.tv_ok2:
                    if (StringUtils.isNotEmpty(comment_id)) {
                        progressDialog = UIDialog.dialogProgress(LiveFullScreenActivity.this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                        new UniversalPresenter(new DeleteResultView(), LiveApi.DeleteMessageModel.class)
                                .receiveData(1, comment_id);
                    } else {
                        UIUtils.showToastSafe("id为空，操作失败");
                    }
                    break;
            }
        } else if (requestCode == 172 && resultCode == 200) {//禁言【确定禁言】
            if (data == null) return;
            int buttonId = data.getIntExtra("button_id", -1);
            Bundle bundle = data.getBundleExtra("others");
            String speak_token = "";
            if (bundle != null) {
                speak_token = bundle.getString("speak_token", "");
            }
            switch (buttonId) {
                case R.id.tv_ok2:
                    // Mute needs a live id and the sender token from the bundle; otherwise a
                    // failure toast is shown.
                    if (liveDetail != null && StringUtils.isNotEmpty(liveDetail.getId()) && StringUtils.isNotEmpty(speak_token)) {
                        progressDialog = UIDialog.dialogProgress(LiveFullScreenActivity.this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                        new UniversalPresenter(new ForbiddenResultView(), LiveApi.ForbidUserModel.class)
                                .receiveData(1, "0", liveDetail.getId(), speak_token);
                    } else {
                        UIUtils.showToastSafe("操作失败");
                    }
                    break;
            }
        } else if (requestCode == 173 && resultCode == 200) {//禁言【解除禁言】
            if (data == null) return;
            int buttonId = data.getIntExtra("button_id", -1);
            Bundle bundle = data.getBundleExtra("others");
            String speak_token = "";
            if (bundle != null) {
                speak_token = bundle.getString("speak_token", "");
            }
            switch (buttonId) {
                case R.id.tv_ok2:
                    if (liveDetail != null && StringUtils.isNotEmpty(liveDetail.getId()) && StringUtils.isNotEmpty(speak_token)) {
                        progressDialog = UIDialog.dialogProgress(LiveFullScreenActivity.this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                        new UniversalPresenter(new ForbiddenResultView(), LiveApi.ForbidUserModel.class)
                                .receiveData(1, "1", liveDetail.getId(), speak_token);
                    } else {
                        UIUtils.showToastSafe("操作失败");
                    }
                    break;
            }
        }
    }

    //忽略配置变化，保持当前布局
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Handles the remaining-count reply that precedes a grab. The count itself is not read: any
     * success sends the grab request with the live id and gift activity id. The progress dialog
     * stays open until ShakeResultView closes it.
     */
    private class ShakeNumView extends UniversalViewImpl {

        @Override
        public void showData(int code, Object entity) {
            onShakeNum(code, (ShakeNumGetBean.DataBean) entity);
        }

        public void onShakeNum(int code, ShakeNumGetBean.DataBean remainbean) {
            if (isFinishing()) return;
            if (liveDetail == null) {
                UIUtils.showToastSafe("数据错误，请返回重试");
                return;
            }
            if (shakePresenter == null)
                shakePresenter = new UniversalPresenter(new ShakeResultView(), LiveApi.RedPacketModel.class);
            shakePresenter.receiveData(1, liveDetail.getId(), liveDetail.getGift_activityid());
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgress();
        }
    }

    /**
     * Handles the reply to AddInteractionModel for one send. commentType is captured per request,
     * so only a comment, with an empty type or "4", clears the saved draft; arrival, reward and
     * prize messages leave the draft intact.
     */
    private class ShareResultView extends UniversalViewImpl {

        private String commentType = "";

        @Override
        public void showData(int code, Object entity) {
            onShareResult(code, (String) entity);
        }

        public ShareResultView(String type) {
            super();
            this.commentType = type;
        }

        public void onShareResult(int code, String loadbean) {
            if (isFinishing()) return;
            dismissProgress();
            if (StringUtils.isEmpty(commentType) || "4".equals(commentType)) commentContent = "";
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissProgress();
        }
    }

    /**
     * Receives the comment-create reply and adds nothing to UniversalViewImpl's default handling.
     */
    private class ChasingCommentView extends UniversalViewImpl<ChasingCarCommentCreateBean> {

    }

    @Subscribe
    public void onMainThread(PrizeWonEvent messageEvent) {
        // Shows the prize tip screen with request code 1041; in onActivityResult its second button
        // leads to AddressActivity.
        if (isFinishing()) return;
        Intent intent = new Intent(LiveFullScreenActivity.this, BeatCarTipDialog.class);
        intent.putExtra("title", "恭喜您获得" + messageEvent.getPrize() + "，为了确保您能收到奖品，请前往个人中心填写收货地址");
        intent.putExtra("ok1", "不用了");
        intent.putExtra("ok2", "好的");
        startActivityForResultNoAnim(intent, 1041);
    }

    @Subscribe
    public void onMainThread(CommentCountEvent messageEvent) {
        // Keeps commentCount, the detail's comments string and the comment button label in step
        // with the new count.
        MyLogV2.d_general("接收到LiveFsUpdateCommentNumEvent");
        if (isFinishing()) return;
        commentCount = messageEvent.getCount();
        if (liveDetail != null) liveDetail.setComments(commentCount + "");
        configurePlayer();
    }

    /**
     * clearMode true means the danmaku list, banner and input box are visible; the clear toggle
     * flips it.
     */
    private boolean clearMode = true;
    /**
     * Fields marked with Bind are filled by the ViewBinder and reset to null by its unbind. They
     * are package-private so the binder can write them.
     */
    @Bind(R.id.imv_top_avatar)
    RoundImageView imvTopAvatar;//顶部头像
    @Bind(R.id.tv_top_car)
    TextView tvTopCar;//顶部品牌汽车
    @Bind(R.id.empty_lived_leave_seekbar)
    View emptyLivedLeaveSeekbar;
    @Bind(R.id.empty_top_info_right_padding)
    View emptyTopInfoRightPadding;
    @Bind(R.id.video_view)
    AliyunVodPlayerView videoView;
    @Bind(R.id.tv_pre_end_car)
    TextView tvPreEndCar;//预播页面汽车
    @Bind(R.id.tv_pre_end_time_status)
    TextView tvPreEndTimeStatus;//预播状态（4月11日开播）
    @Bind(R.id.imv_pre_end_avatar)
    RoundImageView imvPreEndAvatar;//预播头像
    @Bind(R.id.tv_pre_end_title)
    TextView tvPreEndTitle;//预播标题
    @Bind(R.id.imv_pre_end_bg)
    ImageView imvPreEndBg;//预播背景图片
    @Bind(R.id.vg_pre_end)
    LinearLayout vgPreEnd;//上部预播区域
    @Bind(R.id.imv_right_redpackage)
    TextView imvRightRedpackage;//【直播右侧】红包
    @Bind(R.id.vg_top)
    LinearLayout vgTop;//上部顶部区域
    @Bind(R.id.tv_title)
    TextView tvTitleCommentTop;
    @Bind(R.id.vg_commant_top)
    ViewGroup vgTitleCommentTop;
    @Bind(R.id.lv_commant)
    ListView lv;
    @Bind(R.id.tv_comment)
    TextView tvLeftInputComment;//【直播界面】左下弹出评论内容
    @Bind(R.id.tv_right_comment)
    TextView tvRightComment;//评论
    @Bind(R.id.imv_top_read)
    ImageView imvTopRead;//直播标题下面的"xxx人在看"图标
    @Bind(R.id.tv_top_read)
    TextView tvTopRead;//直播标题下面的"xxx人在看"文字
    @Bind(R.id.vg_top_read)
    LinearLayout vgTopRead;
    @Bind(R.id.tv_top_watch)
    TextView tvTopWatch;
    @Bind(R.id.vg_left_info)
    ViewGroup vgLeftInfo;
    @Bind(R.id.tv_left_info_title)
    TextView tvLeftInfoTitle;
    @Bind(R.id.tv_left_info_detail)
    TextView tvLeftInfoDetail;
    @Bind(R.id.vg_left_danmaku)
    ViewGroup vgLeftDanmaku;
    @Bind(R.id.imv_right_qa)
    TextView imvRightQa;
    @Bind(R.id.imv_right_file)
    TextView imvRightFile;
    @Bind(R.id.imv_right_clear)
    TextView imvRightClear;
    @Bind(R.id.imv_right_share)
    TextView imvRightShare;
    @Bind(R.id.tv_pre_end_share)
    TextView tvPreEndShare;
    @Bind(R.id.vg_right_menu)
    LinearLayout vgRightMenu;

    private String giftTime = "";
    /**
     * Presenters are created on first use and reused for later red-packet and comment requests.
     */
    private UniversalPresenter redPackagePresenter, shakePresenter;
    private UniversalPresenter commentPresenter;
    /**
     * A single progress dialog reference serves every request. Opening a new dialog replaces the
     * reference, and dismissProgress closes whichever dialog is current.
     */
    private Dialog progressDialog;
    private RedPacketDialog shakeDialog;
    private LiveGoodsDialog fileDialog;
    /**
     * Countdown length in seconds, derived from giftTime in requestNotificationPermission.
     */
    private long countDownSeconds = 0;
    private CountDownTimer countDownTimer;
    private LiveDanmakuAdapter danmakuAdapter;
    private BrandInfoDialog brandDialog;
    private String highlightColor = "";
    /**
     * The list the adapter displays. ChatListView, showDanmakuMessage and the delete and mute
     * replies all change it in place and then notify the adapter.
     */
    private List<LiveDanmakuBean> danmakuList = new ArrayList<>();
    /**
     * Whether a type "2" banner message has arrived; the clear toggle uses it to decide whether to
     * show the banner again.
     */
    private boolean titleCommentShown = false;
    /**
     * Saved comment draft, passed to the input screen and cleared after a comment is posted.
     */
    private String commentContent = "";
}
