/*
 * Runs the chat panel of a live room: it holds the room data, loads chat history, sends the user's
 * messages and shows messages that arrive as EventBus events. Room data comes from newInstance or
 * a LiveDetailEvent. refreshLiveInfo sets the red-packet, marquee and questionnaire views from it,
 * while loadChatList fetches history. Whether that load succeeds or fails, the room's push tag is
 * then set, and the first tag for a room calls back onLiveTagOver, which may send an enter-room
 * message. A red-packet countdown built from the room's gift time sets redPackageReady when it
 * ends. Only then does a tap run the remaining-count request followed by the grab request. Admins
 * long-press a message to open a chain of result dialogs keyed by request codes, ending in a
 * forbid, unforbid or delete request, and the inner view classes that receive the replies share
 * progressDialog, danmakuList and the adapter with the fragment.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sunfusheng.marqueeview.MarqueeView;
import com.pritetra.lib_base.base_business.JPushUtil;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_eventbuss.JPushTagSucByLoginOrSkillEvent;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.CountDownTimer;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.LiveDanmakuAdapter;
import com.torlavel.more.fixer.api.ChasingCarApi;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.api.LiveApi;
import com.torlavel.more.fixer.bean.ChasingCarCommentCreateBean;
import com.torlavel.more.fixer.bean.LiveChatListRealTimeBean;
import com.torlavel.more.fixer.bean.LiveDanmakuBean;
import com.torlavel.more.fixer.bean.LiveDetailBean;
import com.torlavel.more.fixer.bean.LiveForbiddenBean;
import com.torlavel.more.fixer.bean.ShakeNumGetBean;
import com.torlavel.more.fixer.bean.ShakingBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.bean.parseBean.ParseLiveDanmakuBean;
import com.torlavel.more.fixer.event.LiveDetailEvent;
import com.torlavel.more.fixer.event.OrderPaidEvent;
import com.torlavel.more.fixer.event.PrizeWonEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.dialog.BeatCarTipDialog;
import com.torlavel.more.fixer.ui.dialog.RedPacketDialog;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.ui.pay.PayDialog;
import com.torlavel.more.fixer.ui.usercenter.AddressActivity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.ColorHexConverter;
import com.torlavel.more.fixer.util.HtmlImageUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/***
 * 直播 直播间里的聊天
 */
public class LiveCommantFragment extends BaseLiveFragment implements JPushUtil.OnLiveTagListener, CountDownTimer.OnCountDownListenerSupplement {

    /**
     * params[0] must be a LiveDetailBean.DataBean. If params is empty or holds another type, the
     * resulting RuntimeException is caught and liveData stays null, so initEvent skips loading
     * until a LiveDetailEvent supplies the room.
     */
    public static BaseMainFragment newInstance(String content, Object... params) {
        LiveCommantFragment fragment = new LiveCommantFragment();
        fragment.mContent = content;

        try {
            fragment.liveData = (LiveDetailBean.DataBean) params[0];
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        //提供2种传参数方法
        Bundle bundle = new Bundle();
        // Only the content string goes into the arguments Bundle. liveData is kept only in the
        // field.
        bundle.putString("BaseFragment", content);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;//空布局
    @Bind(R.id.lv_commant)
    ListView lv;
    @Bind(R.id.edt_comment)
    EditText edtComment;
    @Bind(R.id.imv_pay)
    ImageView imvPay;
    @Bind(R.id.imv_redpackage)
    ImageView imvRedpackage;//红包
    @Bind(R.id.marqueeView)
    MarqueeView marqueeView;//走马灯
    @Bind(R.id.vg_marquee)
    ViewGroup vgMarquee;
    @Bind(R.id.tv_redpackage)
    TextView tv_redpackage;
    @Bind(R.id.imv_qa)
    ImageView imv_qa;
    @Bind(R.id.tv_title)
    TextView tvTitleCommentTop;
    @Bind(R.id.vg_commant_top)
    ViewGroup vgTitleCommentTop;//top

    /**
     * Null until newInstance or a LiveDetailEvent sets it, which is why nearly every handler
     * checks it first.
     */
    private LiveDetailBean.DataBean liveData;
    /**
     * The adapter is given this same list instance, so every change is made in place and followed
     * by notifyDataSetChanged.
     */
    private List<LiveDanmakuBean> danmakuList = new ArrayList<>();
    private LiveDanmakuAdapter commentAdapter;
    private UniversalPresenter commentPresenter;//发送评论
    /**
     * Holds one progress dialog at a time. Each flow that starts a request assigns it, and
     * dismissProgress closes it and sets it back to null.
     */
    private Dialog progressDialog;
    private CountDownTimer countDownTimer;//倒计时定时器
    /**
     * Derived in refreshLiveInfo from the gift time in minutes, e.g. "1.5" gives 90 seconds.
     */
    private long countDownSeconds = 0;//红包倒计时秒数
    private UniversalPresenter shakePresenter;
    /**
     * Becomes true only in updateCountDown's finish branch. Ticks and cancels set it false, and
     * the red-packet tap checks it before any request.
     */
    private boolean redPackageReady = false;
    /**
     * Set when the reward button opens the pay screen and compared in the OrderPaidEvent handler.
     * It is then cleared, so one payment produces one reward message.
     */
    private String payLiveId = "";
    private RedPacketDialog shakeResultDialog;//摇一摇的结果
    private UniversalPresenter chasingCarPresenter;//追车评论
    private UniversalPresenter redPackagePresenter;
    /**
     * Raw gift time string from liveData. It is also shown as the minute count in the not-ready
     * dialog.
     */
    private String giftTime = "";
    /**
     * Hex string of the gray title color, placed into the font tags of the enter-room banner HTML.
     */
    private String highlightColor = "";
    /**
     * Live id for which the room push tag was last set with this fragment as listener.
     */
    private String taggedLiveId;


    @Override
    public View getSuccessfulView() {
        // Turns off lazy loading so initEvent's setup runs for this fragment without waiting.
        setNeedLazyload(false);
        return UIUtils.inflate(R.layout.fragment_live_commant);
    }

    @Override
    public void initEvent() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initEvent from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });

        tvTitleCommentTop.setBackgroundResource(R.drawable.bg_round5_solidgray_stroke0_padtb3);
        int titleColor = getResources().getColor(R.color.txt_color_aaaaaa);
        // Html.fromHtml needs the color as a string inside a font tag, so the resource color is
        // converted once here.
        highlightColor = ColorHexConverter.getInstance().toHexColor(titleColor);


        vgEmpty.load();
        // Both the empty-view click and the reload click only show the empty content state again.
        // Neither one starts a reload.
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));

            }

            @Override
            public void onReloadClick() {
                vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));


            }
        });

        // Together with horizontal scrolling turned off, this lets long comments wrap onto extra
        // lines instead of scrolling sideways.
        edtComment.setMaxLines(Integer.MAX_VALUE);
        edtComment.setHorizontallyScrolling(false);

        edtComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_UP sends once per press. Returning true consumes the key,
                // so Enter does not insert a newline; other keys return false and keep their
                // normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//点击enter键时，即点完成后。
                    // An admin's message is sent as type "4" only when logged in and flagged
                    // admin; everyone else sends plain text with an empty type.
                    boolean isAdmin = liveData == null ? false : UserUtil.isLogin() && liveData.isAdmin();
                    sendComment(getCommentText(), isAdmin ? "4" : "", false);
                    return true;
                }

                return false;
            }
        });
        commentAdapter = new LiveDanmakuAdapter(getActivity(), danmakuList, false);
        lv.setAdapter(commentAdapter);

        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a logged-in admin on an item whose canbeAction is true gets the dialog.
                // Returning true consumes the long press, and every other case returns false.
                if (liveData != null && UserUtil.isLogin() && liveData.isAdmin()) {//管理员登录
                    LiveDanmakuBean data = danmakuList.get(position);
                    if (data.canbeAction()) {

                        //弹出dialog,可以发言就禁言；不可发言就解除禁言
                        boolean needForbid = !data.isForbidden();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("canbeSpeak", needForbid);
                        bundle.putString("commant_id", data.getId());
                        bundle.putString("speak_token", data.getToken());

                        // An already deleted message offers only the forbid toggle (request 169).
                        // A live one also offers deletion (request 170), and onActivityResult
                        // handles both codes on the same path.
                        if (data.isHasBeenDelete()) {
                            UniversialDialogBean dialogBean = new UniversialDialogBean().setTitle("操作")
                                    .setContent(data.getName() + ":" + data.getContent())
                                    .setArray_button(new String[]{needForbid ? "禁言" : "解除禁言"})
                                    .setOtherExtra(bundle)
                                    .setStyle_button(new int[]{4});
                            UniversialDialog.startForResultFromFragment(LiveCommantFragment.this, dialogBean, 169);
                        } else {

                            UniversialDialogBean dialogBean = new UniversialDialogBean().setTitle("操作")
                                    .setContent(data.getName() + ":" + data.getContent())
                                    .setArray_button(new String[]{needForbid ? "禁言" : "解除禁言", "删除消息"})
                                    .setOtherExtra(bundle)
                                    .setStyle_button(new int[]{4, 4});
                            UniversialDialog.startForResultFromFragment(LiveCommantFragment.this, dialogBean, 170);
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Without room data nothing is loaded. The LiveDetailEvent handler runs both calls later
        // when the data arrives.
        if (liveData != null) {
            refreshLiveInfo();
            loadChatList();
        }

    }


    /**
     * 刷新直播间的基本信息
     */
    private void refreshLiveInfo() {
        // Gift time is read as minutes. Empty, "null", "0" or any value of zero or less hides the
        // red packet and stops the countdown. A positive value shows the icon, and only while the
        // room is live shows the label and starts the countdown; for example "2" gives 120
        // seconds.
        if (liveData == null) {
            return;
        }


        /** 是否有红包 */
        giftTime = liveData.getGift_time();
        if (StringUtils.isEmpty(giftTime) || giftTime.equals("null") || giftTime.equals("0")) {//没有红包
            imvRedpackage.setVisibility(View.GONE);
            tv_redpackage.setVisibility(View.GONE);
            stopCountDown();
        } else {
            // A non-numeric gift time throws NumberFormatException inside the try. It is caught,
            // and the red-packet views keep whatever visibility they had.
            try {
                float time = Float.parseFloat(giftTime);

                if (time <= 0) {
                    imvRedpackage.setVisibility(View.GONE);
                    tv_redpackage.setVisibility(View.GONE);
                    stopCountDown();
                } else {
                    imvRedpackage.setVisibility(View.VISIBLE);

                    if (liveData.isLiving()) {
                        tv_redpackage.setVisibility(View.VISIBLE);

                        ///开启倒计时
                        countDownSeconds = (long) (time * 60);
                        startCountDown();

                    } else {
                        tv_redpackage.setVisibility(View.GONE);
                        stopCountDown();
                    }

                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }


        /** 是否有走马灯 */

        String notice = liveData.getNotice();
        // An empty notice hides the marquee row. onStart and onStop only flip the marquee while
        // this row is visible.
        if (StringUtils.isEmpty(notice)) {
            vgMarquee.setVisibility(View.GONE);
        } else {
            vgMarquee.setVisibility(View.VISIBLE);
            marqueeView.startWithText(notice);
        }

        /** 是否有问卷 */
        boolean show = liveData.showPaperButton();
        imv_qa.setVisibility(show ? View.VISIBLE : View.GONE);

    }


    /**
     * 加载聊天列表
     */
    private void loadChatList() {

        // A new presenter is built on every call, each with its own DanmakuListView. That view
        // replaces the whole list and then sets the push tag.
        new UniversalPresenter(new DanmakuListView(), LiveApi.RealTimeChatListModel.class)
                .receiveData(1, liveData.getId());
    }

    /**
     * 更新列表状态
     */
    private void updateEmptyState() {
        // vgEmpty can already be null after the views are unbound, when a late network reply calls
        // this.
        if (vgEmpty == null) {
            return;
        }

        if (danmakuList.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    /**
     * 更新tag
     */
    private void updateLiveTag2() {
        if (liveData != null) {
            // The push tag is per room, "xiuchebang_live_" plus the live id. Passing this as
            // listener, only on the first tag for a room, makes onLiveTagOver post the enter-room
            // message once the tag is set.
            boolean firstTag = !TextUtils.equals(taggedLiveId, liveData.getId());
            // Recorded before tagging so later list loads for the same room pass a null listener.
            // For example, the first load of room "A" passes this, while a second load of "A"
            // after a LiveDetailEvent passes null.
            taggedLiveId = liveData.getId();
            JPushUtil.getInstance().updateLiveTag(true, "xiuchebang_live_" + liveData.getId(), firstTag ? this : null);
        }
    }

    /**
     * 发送评论
     *
     * @param content
     * @param type    空-文字，1-打赏，2-进入房间，3-抢红包，4-管理员发言
     * @param force   是否强制发送（不判断登录）
     */
    private void sendComment(String content, String type, boolean force) {
        // Steps run in order: check room data and content, hide the keyboard, check login unless
        // force is set, show progress unless this is an enter-room message, then send. A failed
        // login check opens LoginActivity and stops the send.
        if (liveData == null) {
            UIUtils.showToastSafe("数据错误，请返回重试");
            return;
        }

        if (StringUtils.isEmpty(content)) {
            UIUtils.showToastSafe("内容为空，请重新输入");
            return;
        }

        //隐藏键盘
        try {
            // getCurrentFocus can return null when nothing has focus. The resulting
            // NullPointerException is caught, so the send still goes ahead.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            MyLogV2.d_general("隐藏键盘");
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        //需要登录才能发送，强制发送除外
        if (!force && !checkLogin()) {
            return;
        }


        // Enter-room messages are sent in the background without a dialog. SendCommentView with
        // type "2" likewise skips dismissing, so it never closes another flow's dialog.
        if (!"2".equals(type)) {//进入直播间是背景操作
            progressDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
        }

        // Text and admin messages reuse one presenter whose view has an empty type, so the input
        // box is cleared on success. Other types get a fresh presenter with a typed view that
        // leaves the input alone.
        if (commentPresenter == null) {
            commentPresenter = new UniversalPresenter(new SendCommentView(), LiveApi.AddInteractionModel.class);
        }
        if (StringUtils.isEmpty(type) || "4".equals(type)) {
            commentPresenter.receiveData(1, liveData.getId(), content, type);
        } else {
            new UniversalPresenter(new SendCommentView(type), LiveApi.AddInteractionModel.class)
                    .receiveData(1, liveData.getId(), content, type);
        }


        // Text and admin messages are also posted to the chasing-car comment API with fixed
        // arguments. ChasingCarCommentView ignores both the reply and any error.
        if (StringUtils.isEmpty(type) || "4".equals(type)) {//追车评论

            if (chasingCarPresenter == null) {
                chasingCarPresenter = new UniversalPresenter(new ChasingCarCommentView(), ChasingCarApi.CommentCreateLoader.class);
            }

            chasingCarPresenter.receiveData(1, liveData.getId(), "", "", content, "", "6");
        }
    }

    /**
     * 获得评论文字
     *
     * @return
     */
    private String getCommentText() {
        // Trimmed, so input made only of spaces counts as empty and sendComment rejects it with a
        // toast.
        return edtComment.getText().toString().trim();
    }


    @OnClick({R.id.imv_pay, R.id.imv_redpackage, R.id.imv_share, R.id.imv_qa})
    public void onViewClicked(View view) {

        // Every case except share requires login first. A failed check opens LoginActivity and
        // does nothing else.
        switch (view.getId()) {
            case R.id.imv_pay://打赏
                if (checkLogin()) {
                    if (liveData == null || StringUtils.isEmpty(liveData.getToken())) {
                        return;
                    }
                    // Remembers which room started the payment. The later OrderPaidEvent posts the
                    // reward message only if it still matches the current room.
                    payLiveId = liveData.getId();

                    BbsTracker.getInstance().trackSidOidFromClick(getActivity(), "直播页", liveData.getToken(), "");
                    Intent i = new Intent(getActivity(), PayDialog.class);
                    i.putExtra("fixerToken", liveData.getToken());
                    // PayDialog is an Activity started with the room's token as "fixerToken". The
                    // paid result comes back later as an OrderPaidEvent, not through
                    // onActivityResult.
                    startActivityBottomAnim(i);
                }
                break;
            case R.id.imv_redpackage://红包
                if (checkLogin()) {
                    if (liveData != null) {
                        if (!liveData.isLiving()) {
                            UIUtils.showToastSafe("直播未开始，还不能抢红包哦");
                            return;
                        }

                        ///判断时间
                        if (redPackageReady) { //准备好了
                            progressDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                            ///获取次数
                            if (redPackagePresenter == null) {
                                redPackagePresenter = new UniversalPresenter(new ShakeNumView(), FixerApi3.ShakeRemainModel.class);
                            }
                            // The request is keyed by the gift activity id. The presenter is
                            // created once and reused for later taps.
                            redPackagePresenter.receiveData(1, liveData.getGift_activityid());

                        } else {
                            //弹出提示“抢红包的时间还未开始，观看xx分钟才能抢哦”
                            UniversialDialogBean bean = new UniversialDialogBean()
                                    .setTitle("抢红包的时间还未开始，\n观看" + giftTime + "分钟才能抢哦")
                                    .setContent("")
                                    .setArray_button(new String[]{"好的"})
                                    .setNeedCloseImv(false)
                                    .setStyle_button(new int[]{1});
                            UniversialDialog.startForResultFromFragment(LiveCommantFragment.this, bean, 108);
                        }
                    } else {
                        UIUtils.showToastSafe("数据错误，请返回重试");
                    }

                }
                break;
            case R.id.imv_qa://问卷
                if (checkLogin()) {
                    if (liveData == null || StringUtils.isEmpty(liveData.getId())) {
                        return;
                    }


                    // Opens the questionnaire page for this room's id in H5Activity, with
                    // needShare and enablePtr both set to false.
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    String url = "http://h5.example/activity/live/questionnaire.html?appid=10001&id=" + (liveData.getId());
                    intent.putExtra("url", url);
                    intent.putExtra("needShare", false);
                    intent.putExtra("enablePtr", false);
                    intent.putExtra("h5_type", "h5_other");
                    startActivity(intent);
                }
                break;
            case R.id.imv_share:
                // Sharing needs no login and passes liveData as it is, which may be null.
                startLiveShare(liveData, true, false);
                break;
        }
    }

    /**
     * 关闭摇一摇对话框
     */
    private void dismissShakeDialog() {
        // Setting the field to null means the next grab result builds a new dialog instead of
        // reusing the old one.
        if (getActivity() == null) {
            return;
        }

        if (shakeResultDialog != null) {
            if (shakeResultDialog.isShowing()) {
                shakeResultDialog.dismiss();
            }
            shakeResultDialog = null;
        }
    }


    /**
     * 关闭发送时的中间对话框
     */
    private void dismissProgress() {
        // When the activity is finishing, nothing is done and progressDialog keeps its reference.
        // The catch covers a dismiss on a window that is no longer attached.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;

            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断是否登陆
     *
     * @return
     */
    private boolean checkLogin() {
        // Not being logged in also starts LoginActivity, so callers just return on false.
        if (UserUtil.isLogin()) {
            return true;
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer, closes any grab result, clears the room push tag with an empty tag and
        // no listener, then unregisters from EventBus so no events reach the destroyed fragment.
        stopCountDown();

        dismissShakeDialog();

        //处理推送
        JPushUtil.getInstance().updateLiveTag(false, "", null);

        //eventbus取消订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives each pushed chat message as a key/value bean. The "id" field must match the current
     * room, or the message is only logged.
     */
    @Subscribe
    public void onMainThread(ParseLiveDanmakuBean bean) {

        //1. getActivity判空
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }


        //2. 获得参数
        String live_id = bean.get("id");//直播间id
        String h_id = bean.get("h_id");//此条评论的id
        String name = bean.get("name");//发言人
        String banzi_img = bean.get("banzi_img");//头像
        String c_content = bean.get("content");//内容
        String type = bean.get("type");//消息类型，2-进入房间
        String token = bean.get("token");//发言人的token

        //3.设置数据
        if (StringUtils.isNotEmpty(live_id) && liveData != null && live_id.equals(liveData.getId())) {

            vgEmpty.hide();
            // Type "2" (entering the room) replaces the top banner instead of adding a list row.
            // Name and content are HTML-escaped; a null name or content shows as the text "null",
            // since String.valueOf(null) returns "null".
            if (StringUtils.isNotEmpty(type) && type.equals("2")) {//修改头部状态
                if (vgTitleCommentTop.getVisibility() != View.VISIBLE) {
                    vgTitleCommentTop.setVisibility(View.VISIBLE);
                }
                StringBuffer sb = new StringBuffer();


                if (StringUtils.isNotEmpty(banzi_img)) {
                    // The avatar is placed as an img tag, which HtmlImageUtil.HtmlImageGetter
                    // loads into tvTitleCommentTop at scale 1f.
                    sb.append("<img src='" + banzi_img + "'> ");
                }
                sb.append("<font color='" + highlightColor + "'>" + TextUtils.htmlEncode(String.valueOf(name)) + "</font>").append("<font color='" + highlightColor + "'>" + TextUtils.htmlEncode(String.valueOf(c_content)) + "</font>");
                tvTitleCommentTop.setText(Html.fromHtml(sb.toString(), new HtmlImageUtil.HtmlImageGetter(tvTitleCommentTop, 1f), null));
                animateTitle();
            } else { //评论列表

                // Every other type becomes a new row at the end. The scroll is posted so it runs
                // after the ListView has laid out the new item.
                LiveDanmakuBean danmakuBean = new LiveDanmakuBean();
                danmakuBean.setLive_id(live_id);
                danmakuBean.setId(h_id);
                danmakuBean.setName(name);
                danmakuBean.setContent(c_content);
                danmakuBean.setBanzi_img(banzi_img);
                danmakuBean.setType(type);
                danmakuBean.setToken(token);

                danmakuList.add(danmakuBean);
                commentAdapter.notifyDataSetChanged();
                lv.post(scrollToLatest);

            }


        } else {
            MyLogV2.e_net("直播间错误 liveId=" + live_id + ",bean.id=" + (liveData == null ? "null" : liveData.getId()));
            MyLogV2.d_jpush("------直播间错误-----");
            MyLogV2.d_push("------直播间错误-----");
        }


    }


    /**
     * 动画 拖出
     */
    private void animateTitle() {
        // Slides the banner up 80 pixels to its resting place over 300 ms while fading it in over
        // 400 ms, with both animators played together.
        ObjectAnimator animatorY = new ObjectAnimator();
        animatorY = ObjectAnimator.ofFloat(tvTitleCommentTop, "translationY", new float[]{80, 0});
        animatorY.setDuration(300);
        animatorY.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator animatorAlpha = new ObjectAnimator();
        animatorAlpha = ObjectAnimator.ofFloat(tvTitleCommentTop, "alpha", new float[]{0, 1});
        animatorAlpha.setDuration(400);
        animatorAlpha.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorY).with(animatorAlpha);
        animatorSet.start();
    }

    @Subscribe
    public void onMainThread(OrderPaidEvent event) {

        //1. getActivity判空
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }


        //2. 如果是在当前直播间打赏
        if (StringUtils.isNotEmpty(payLiveId) && liveData != null && payLiveId.equals(liveData.getId())) {
            boolean isAdmin = liveData == null ? false : UserUtil.isLogin() && liveData.isAdmin();
            String type = isAdmin ? "4" : "1";
            payLiveId = "";
            sendComment("给主播打赏" + event.getAmount() + "！", type, false);
        }
    }

    @Subscribe  //登录成功或完善技能信息
    public void onMainThread(JPushTagSucByLoginOrSkillEvent event) {

        //1. getActivity判空
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (liveData != null) {
            // Re-tags the room after login or skill completion. It passes a null listener, so no
            // enter-room message is sent from here and taggedLiveId is not changed.
            JPushUtil.getInstance().updateLiveTag(true, "xiuchebang_live_" + liveData.getId(), null);
        }

    }

    @Subscribe
    public void onMainThread(LiveDetailEvent event) {

        //1. getActivity判空
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        LiveDetailBean.DataBean bean = event.getData();
        // A bean without an id is ignored. Otherwise the room is replaced, history is reloaded
        // (which tags the new room) and the header views are refreshed.
        if (bean != null && StringUtils.isNotEmpty(bean.getId())) {
            liveData = bean;
            loadChatList();
            refreshLiveInfo();
        }
    }

    @Subscribe
    public void onMainThread(PrizeWonEvent event) {

        //1. getActivity判空
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Opens a prize tip with two buttons under request 1041. onActivityResult opens the
        // address screen only for tv_ok2.
        Intent i = new Intent(getActivity(), BeatCarTipDialog.class);
        i.putExtra("title", "恭喜您获得" + event.getPrize() + "，为了确保您能收到奖品，请前往个人中心填写收货地址");
        i.putExtra("ok1", "不用了");
        i.putExtra("ok2", "好的");
        startActivityForResultNoAnim(i, 1041);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogV2.d_general("requestCode=" + requestCode + ", resultCode=" + resultCode);

        // These dialogs report success with resultCode 200, the pressed view's id under "viewId"
        // or "button_id", and the forwarded Bundle under "others".
        if (requestCode == 1041 && resultCode == 200) {
            if (data != null) {
                int id = data.getIntExtra("viewId", -1);

                switch (id) {
                    case R.id.tv_ok2:
                        startActivity(new Intent(getActivity(), AddressActivity.class));
                        break;
                }
            }
        } else if ((requestCode == 169 || requestCode == 170) && resultCode == 200) {

            // Step one of the admin chain. tv_ok1 opens a confirm forbid (172) or confirm unforbid
            // (173) dialog depending on the flag, and tv_ok2 opens a confirm delete (171) dialog.
            // needForbid defaults to true when the Bundle is missing.
            if (data != null) {
                int id = data.getIntExtra("button_id", -1);
                Bundle bundle = data.getBundleExtra("others");
                boolean needForbid = true;
                if (bundle != null) {
                    needForbid = bundle.getBoolean("canbeSpeak", true);
                }

                switch (id) {
                    case R.id.tv_ok1: {//禁言或解除禁言

                        if (needForbid) {
                            UniversialDialogBean dialogBean = new UniversialDialogBean().setTitle("重要提示")
                                    .setContent("确定要对此用户禁言吗？")
                                    .setArray_button(new String[]{"取消", "确认禁言"})
                                    .setNeedCloseImv(false)
                                    .setOtherExtra(bundle)
                                    .setStyle_button(new int[]{2, 4});
                            UniversialDialog.startForResultFromFragment(LiveCommantFragment.this, dialogBean, 172);
                        } else {
                            UniversialDialogBean dialogBean = new UniversialDialogBean().setTitle("重要提示")
                                    .setContent("确定要对此用户解除禁言吗？")
                                    .setArray_button(new String[]{"取消", "解除禁言"})
                                    .setNeedCloseImv(false)
                                    .setOtherExtra(bundle)
                                    .setStyle_button(new int[]{2, 4});
                            UniversialDialog.startForResultFromFragment(LiveCommantFragment.this, dialogBean, 173);
                        }

                    }
                    break;
                    case R.id.tv_ok2: {//删除消息

                        UniversialDialogBean dialogBean = new UniversialDialogBean().setTitle("重要提示")
                                .setContent("确定要删除此条消息吗？此操作不可恢复")
                                .setArray_button(new String[]{"取消", "确认删除"})
                                .setNeedCloseImv(false)
                                .setOtherExtra(bundle)
                                .setStyle_button(new int[]{2, 4});
                        UniversialDialog.startForResultFromFragment(LiveCommantFragment.this, dialogBean, 171);

                    }
                    break;
                    default:
                        break;
                }
            }
        } else if (requestCode == 171 && resultCode == 200) {
            // Step two for deletion: an empty comment id only shows a toast. Otherwise a delete
            // request goes out, and DeleteCommentView marks the row.
            if (data != null) {
                int id = data.getIntExtra("button_id", -1);
                Bundle bundle = data.getBundleExtra("others");
                String commant_id = "";
                if (bundle != null) {
                    commant_id = bundle.getString("commant_id", "");
                }

                switch (id) {
                    case R.id.tv_ok2: {//删除消息
                        if (StringUtils.isNotEmpty(commant_id)) {
                            progressDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                            UniversalPresenter presenter = new UniversalPresenter(new DeleteCommentView(), LiveApi.DeleteMessageModel.class);
                            presenter.receiveData(1, commant_id);
                        } else {
                            UIUtils.showToastSafe("id为空，操作失败");
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        } else if (requestCode == 172 && resultCode == 200) {
            if (data != null) {
                int id = data.getIntExtra("button_id", -1);
                Bundle bundle = data.getBundleExtra("others");
                String speak_token = "";
                if (bundle != null) {
                    speak_token = bundle.getString("speak_token", "");
                }

                switch (id) {
                    case R.id.tv_ok2: {//确认禁言
                        // Needs both the room id and the speaker token. The forbid path passes "0"
                        // as the first argument here, and the unforbid path below passes "1".
                        if (liveData != null && StringUtils.isNotEmpty(liveData.getId()) && StringUtils.isNotEmpty(speak_token)) {
                            progressDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                            new UniversalPresenter(new ForbiddenResultView(), LiveApi.ForbidUserModel.class)
                                    .receiveData(1, "0", liveData.getId(), speak_token);
                        } else {
                            UIUtils.showToastSafe("操作失败");
                        }
                    }
                    break;

                    default:
                        break;
                }
            }
        } else if (requestCode == 173 && resultCode == 200) {
            if (data != null) {
                int id = data.getIntExtra("button_id", -1);
                Bundle bundle = data.getBundleExtra("others");
                String speak_token = "";
                if (bundle != null) {
                    speak_token = bundle.getString("speak_token", "");
                }

                switch (id) {
                    case R.id.tv_ok2: {//确认解除禁言
                        if (liveData != null && StringUtils.isNotEmpty(liveData.getId()) && StringUtils.isNotEmpty(speak_token)) {
                            progressDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                            new UniversalPresenter(new ForbiddenResultView(), LiveApi.ForbidUserModel.class)
                                    .receiveData(1, "1", liveData.getId(), speak_token);
                        } else {
                            UIUtils.showToastSafe("操作失败");
                        }
                    }
                    break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Called by the push utility only for the first tag of a room. Admins send nothing. A
     * logged-in user sends the enter-room message normally, and a logged-out user sends it with
     * force set, skipping the login check.
     */
    @Override
    public void onLiveTagOver() {//标签设置完成

        //1. getActivity判空
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }


        if (liveData == null) {
            return;
        }
        //3. 如果已经登录，就发送文本消息
        if (UserUtil.isLogin()) {

            //如果是管理员，就不发送进入直播间消息了
            if (liveData == null || !liveData.isAdmin()) {
                sendComment("进入直播间", "2", false);//进入房间
            }

        } else { //4. 如果没有登录，就发系统消息

            sendComment("进入直播间", "2", true);//进入房间
        }
    }

    /** 红包倒计时 */
    private void startCountDown() {

        try {


            // stopCountDown runs first so only one timer exists at a time. The label is filled
            // right away, e.g. 90 seconds shows "01:30" before the first tick.
            if (countDownSeconds > 0) {
                stopCountDown();
                countDownTimer = new CountDownTimer(countDownSeconds, 1, this);
                countDownTimer.start();


                updateCountDown(countDownSeconds, false, false);
            } else {
                // A zero count takes the cancel path, leaving redPackageReady false.
                stopCountDown();
                updateCountDown(0, false, true);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    private void stopCountDown() {
        // When a timer exists, it is stopped and dropped. When none exists, the cancel update is
        // applied directly, resetting redPackageReady.
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        } else {
            updateCountDown(0, false, true);
        }

    }

    @Override
    public void onCountDownTick(long remain) {
        MyLogV2.d_general("正在倒计时，剩余时间:" + remain);
        // Each tick passes the seconds left, which updateCountDown formats as minutes and seconds.
        updateCountDown(remain, false, false);
    }

    @Override
    public void onCountDownFinish() {
        MyLogV2.d_general("倒计时结束");
        // The finish path is the only place that makes the red packet grabbable.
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
     * 更新红包倒计时
     *
     * @param remain
     * @param isFinish
     * @param isCancel
     */
    private synchronized void updateCountDown(long remain, boolean isFinish, boolean isCancel) {

        //1. getActivity判空
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }


        // Finish sets the ready flag, hides the label and wiggles the icon. Cancel only clears the
        // flag and leaves the label text as it is. A tick clears the flag and writes the time.
        if (isFinish) {
            redPackageReady = true;

            if (tv_redpackage != null) {
                tv_redpackage.setText("00:00");
                tv_redpackage.setVisibility(View.GONE);
            }
            animateRedPackage();

        } else {
            if (isCancel) {
                redPackageReady = false;
            } else {
                redPackageReady = false;
                // Both parts are padded to two digits: 125 seconds gives "02:05". Minutes above 99
                // show more digits, so 6000 gives "100:00".
                long minute = remain / 60;
                long second = remain % 60;
                if (tv_redpackage != null) {
                    tv_redpackage.setText((minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second));
                }
            }

        }


    }

    @Override
    public void onStart() {
        super.onStart();

        try {

            // Flipping runs only while the marquee row is visible, which refreshLiveInfo decides
            // from the notice.
            if (marqueeView != null && vgMarquee.getVisibility() == View.VISIBLE) {
                marqueeView.startFlipping();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {

            if (marqueeView != null && vgMarquee.getVisibility() == View.VISIBLE) {
                marqueeView.stopFlipping();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }


    /**
     * 动画 红包
     */
    private void animateRedPackage() {
        if (imvRedpackage == null) {
            return;
        }

        ObjectAnimator animatorY = new ObjectAnimator();
        // Swings the icon through shrinking angles back to 0 over 800 ms, which gives a settling
        // shake.
        animatorY = ObjectAnimator.ofFloat(imvRedpackage, "rotation", new float[]{0, 15, -10, 8, -4, 2, -1, 0});
        animatorY.setDuration(800);
        animatorY.setInterpolator(new DecelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorY);
        animatorSet.start();
    }


    private class DanmakuListView extends UniversalViewImpl {
        @Override
        public void showData(int requestType, Object data) {
            // The raw List is passed on without a type check, so its items are assumed to be
            // LiveChatListRealTimeBean.DataBean.
            onChatListResult(requestType, (List) data);
        }

        // 聊天列表结果
        public void onChatListResult(int requestType, List<LiveChatListRealTimeBean.DataBean> danmakuBeen) {


            //1. getActivity判空
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }


            //3. 设置数据
            danmakuList.clear();
            // The history replaces the whole list, so messages added from push events before the
            // reply are dropped.
            danmakuList.addAll(danmakuBeen);

            commentAdapter.notifyDataSetChanged();
            lv.post(scrollToLatest);
            updateEmptyState();

            // Runs after the list is filled so the enter-room message comes after the history.
            // showError also tags the room, so a failed load still joins the push channel.
            updateLiveTag2();
        }

        @Override
        public void showError(String error) {
            updateEmptyState();

            updateLiveTag2();
        }
    }

    private class SendCommentView extends UniversalViewImpl {
        /**
         * Stays empty for the shared text/admin presenter. sendComment sets it only for typed
         * messages.
         */
        private String type = "";

        public SendCommentView() {
        }

        public SendCommentView(String type) {
            this.type = type;
        }

        @Override
        public void showData(int requestType, Object mContent) {
            onSendResult(requestType, (String) mContent);
        }

        public void onSendResult(int requestType, String s) {


            //1. getActivity判空
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }


            // Enter-room sends never opened a dialog, so dismissing here could close a dialog that
            // belongs to another request.
            if (!"2".equals(type)) {
                dismissProgress();
            }

            //5. 清除输入框
            if (StringUtils.isEmpty(type) || "4".equals(type)) {
                // Only text and admin messages came from the input box, so only they clear it.
                edtComment.setText("");
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            if (!"2".equals(type)) {
                dismissProgress();
            }
        }
    }

    private class ChasingCarCommentView extends UniversalViewImpl {
        public ChasingCarCommentView() {
        }

        @Override
        public void showData(int requestType, Object data) {

            onChasingCarResult(requestType, (ChasingCarCommentCreateBean) data);
        }

        /**
         * Success has nothing to update, and showError below is empty, so chasing-car results
         * never reach the user.
         */
        public void onChasingCarResult(int requestType, ChasingCarCommentCreateBean mContent) {

            //1. getActivity判空
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
        }

        @Override
        public void showError(String error) {
        }
    }

    // 摇一摇次数
    private class ShakeNumView extends UniversalViewImpl {
        public ShakeNumView() {
        }

        @Override
        public void showData(int requestType, Object data) {
            onShakeNumResult(requestType, (ShakeNumGetBean.DataBean) data);
        }

        /**
         * The returned count data is not inspected. Any successful reply goes straight on to the
         * grab request with the room id and gift activity id, and the progress dialog stays open
         * until ShakingResultView finishes.
         */
        public void onShakeNumResult(int requestType, ShakeNumGetBean.DataBean data) {

            //1. getActivity判空
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }


            if (liveData == null) {
                UIUtils.showToastSafe("数据错误，请返回重试");
                return;
            }

            ///进行抢红包
            if (shakePresenter == null) {
                shakePresenter = new UniversalPresenter(new ShakingResultView(), LiveApi.RedPacketModel.class);
            }

            shakePresenter.receiveData(1, liveData.getId(), liveData.getGift_activityid());
        }

        @Override
        public void showError(String error) {
            // An error ends the chain here, so the dialog opened on tap is closed.
            super.showError(error);
            dismissProgress();
        }
    }

    // 摇一摇结果
    private class ShakingResultView extends UniversalViewImpl {
        public ShakingResultView() {
        }

        @Override
        public void showData(int requestType, Object data) {
            onShakingResult(requestType, (ShakingBean) data);
        }

        public void onShakingResult(int requestType, ShakingBean shakingBean) {

            //1. getActivity判空
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }


            // A null reply is treated as a timeout error, which closes the progress dialog through
            // showError.
            if (shakingBean == null) {
                showError(UIUtils.getString(R.string.errorTimeOut));
                return;
            }

            dismissProgress();

            // The red packet and its label are hidden after any grab reply, whether or not a prize
            // was won.
            imvRedpackage.setVisibility(View.GONE);//不管什么情况，都显示此红包失效了
            tv_redpackage.setVisibility(View.GONE);

            //显示摇一摇的结果
            ShakingBean.DataBean data = shakingBean.getData();
            if (data != null) {


                // The dialog is reused when it already exists: it is dismissed, filled with the
                // new data and shown again.
                if (shakeResultDialog == null) {
                    shakeResultDialog = new RedPacketDialog(getActivity(), R.style.CustomDialogTranslate);
                } else {
                    shakeResultDialog.dismiss();
                }
                shakeResultDialog.showInfo(data);
                shakeResultDialog.show();
                //如果中奖了，就刷出评论

                boolean isAdmin = liveData == null ? false : UserUtil.isLogin() && liveData.isAdmin();

                // Only winning non-admins announce the prize, as type "3". That send opens its own
                // progress dialog, which its typed SendCommentView closes.
                if (data.isBingo() && !isAdmin) {
                    sendComment("抢到了" + data.getPrize(), "3", false);
                }
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    /** 删除消息 */
    class DeleteCommentView extends UniversalViewImpl {
        @Override
        public void showData(int requestType, Object commentId) {
            onDeleteResult(requestType, (String) commentId);
        }

        /**
         * The dialog is closed first. An empty id changes nothing, otherwise the newest row with
         * that id is marked deleted and kept in the list.
         */
        public void onDeleteResult(int requestType, String commentId) {

            //1. getActivity判空
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }


            dismissProgress();

            if (StringUtils.isEmpty(commentId)) {
                return;
            }

            ///重新设定列表
            for (int i = danmakuList.size() - 1; i >= 0; i--) {
                LiveDanmakuBean danmakuBean = danmakuList.get(i);
                if (danmakuBean.getId().equals(commentId)) {
                    danmakuBean.setHasBeenDelete(true);
                    break;
                }
            }

            if (commentAdapter != null) {
                commentAdapter.notifyDataSetChanged();
            }


        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    /** 禁言状态 */
    class ForbiddenResultView extends UniversalViewImpl {


        @Override
        public void showData(int requestType, Object data) {
            onForbiddenResult(requestType, (LiveForbiddenBean) data);
        }

        public void onForbiddenResult(int requestType, LiveForbiddenBean resultBean) {

            //1. getActivity判空
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }


            dismissProgress();

            // The toast follows the reply's isForbiddened value. Below, every row by the same
            // token has its own flag flipped rather than set from the reply.
            UIUtils.showToastSafe(resultBean.isForbiddened() ? "禁言成功" : "解除禁言成功");

            ///重新设定列表
            for (int i = danmakuList.size() - 1; i >= 0; i--) {
                LiveDanmakuBean danmakuBean = danmakuList.get(i);
                if (danmakuBean.getToken().equals(resultBean.getToken())) {
                    danmakuBean.setVdoForBidden(!danmakuBean.isForbidden());
                }
            }

            if (commentAdapter != null) {
                commentAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    /**
     * Posted, not run directly, so the selection is set after the ListView has bound the new rows.
     * It checks for a missing activity, list view or empty list, any of which may apply by the
     * time it runs.
     */
    Runnable scrollToLatest = new Runnable() {
        @Override
        public void run() {

            //1. getActivity判空
            if (getActivity() == null || getActivity().isFinishing() || lv == null || danmakuList == null) {
                return;
            }

            //2. 如果没有最新的item就return
            int totalItemCount = danmakuList.size();
            if (totalItemCount == 0) {
                return;
            }

            // Selecting the last index scrolls the list to the newest message.
            lv.setSelection(danmakuList.size() - 1);
        }
    };

}
