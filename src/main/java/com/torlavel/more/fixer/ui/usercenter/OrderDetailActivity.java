/*
 * Shows the detail of one order: its chat log replayed as message items, the answerer's profile,
 * rating or complaint state, appeal status, and collect, like, share and pay actions. initEvent
 * reads the order number from the Intent and calls loadData. The DetailCallback that loadData
 * creates fills the shared fields (detailId, fixerToken, canAppeal, canEvaluate and others), which
 * onViewClicked reads later. Collect and like requests each get a callback that writes the
 * requested state back and repaints its button. EventBus events open images in a viewer and mark
 * an appeal as pending, and a result from the evaluate screen triggers a reload.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.loadmore.MsgListFetchLoadMoreView;
import com.netease.nim.uikit.vdo.OrderDetailPicClickEvent;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.TimeChangeUtilPatch;
import com.pritetra.lib_base.base_widght.CollapsibleLineTextView;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.FullyLinearLayoutManager;
import com.pritetra.lib_base.base_widght.NestingScrollView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.OrderDetailBean;
import com.torlavel.more.fixer.event.AppealResultEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.PhotoViewActivity;
import com.torlavel.more.fixer.ui.detail.CarDetailActivity;
import com.torlavel.more.fixer.ui.dialog.EvaluateDialog;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.pay.PayDialog;
import com.torlavel.more.fixer.ui.usercenter.myanswer.ShensuActivity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.FixerRequestManager;
import com.torlavel.more.fixer.util.ImMessageBuilder;
import com.torlavel.more.fixer.widght.RatingBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bound view fields are package-private so the binder in this package can assign them. They
 * are null before binding and again after unbind.
 */
public class OrderDetailActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.messageListView)
    RecyclerView messageListView;
    @Bind(R.id.layout_title_right_r)
    ImageView layoutTitleRightR;
    @Bind(R.id.imv_avatar)
    ImageView imvAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.imv_level)
    ImageView imvLevel;
    @Bind(R.id.tv_content_tousu)
    TextView tvContentTousu;
    @Bind(R.id.tv_shensu)
    TextView tvShensu;
    @Bind(R.id.vg_shensu)
    ViewGroup vg_shensu;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.vg_time)
    ViewGroup vg_time;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.tv_praise)
    TextView tvPraise;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.expandview)
    CollapsibleLineTextView expandableCustomTextView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.scrollview)
    NestingScrollView scrollview;
    @Bind(R.id.tv_default_goodpraise)
    TextView tv_default_goodpraise;
    @Bind(R.id.tv_carname)
    TextView tv_carname;//车型名字
    @Bind(R.id.tv_collapse)
    TextView tv_collapse;//折叠总结
    @Bind(R.id.imv_evaluate_status)
    ImageView imv_evaluate_status;//评价状态，可以评价、查看投诉或隐藏
    /**
     * Backs msgAdapter, which is built on this same list. The list is therefore cleared and
     * refilled in place rather than replaced, and notifyDataSetChanged must follow each refill.
     */
    private List<IMMessage> messages = new ArrayList<>();
    /**
     * Holds the NimUIKit earphone setting found on entry, so onDestroy can put it back.
     */
    private boolean earPhoneModeEnabled = false;
    private MsgAdapter msgAdapter;
    private Dialog loadingDialog;
    /**
     * picUrls and picIds are parallel lists filled in chat-log order from PICTURE entries only.
     * Index i of picIds is the message id of the image at index i of picUrls, which is how a
     * clicked message id becomes a position in the photo viewer.
     */
    private ArrayList<String> picUrls = new ArrayList<>();
    private ArrayList<String> picIds = new ArrayList<>();
    /**
     * Comes from the "number" extra. loadData does nothing while it is empty, and it keys the
     * detail request as well as the pay, evaluate, share and appeal intents.
     */
    private String orderNumber = "";//订单 id
    /**
     * Set only from the detail response. Collect and like taps are ignored until it is non-empty.
     */
    private String detailId = "";//这个id和收藏、点赞有关
    private boolean isCollected = false;//当前是否被收藏
    private boolean isPraised = false;//当前是否被点赞
    private boolean canAppeal = false;//能否申诉
    /**
     * Set to the first chat-log entry's text when the list is rebuilt. The share branch writes a
     * default string into it when it is empty.
     */
    private String summary = "";//分享内容，取第一条聊天记录
    private String carName = "";
    /**
     * Compared with the current user id to decide which answerer-only views to show. While it is
     * empty, the pay button does nothing.
     */
    private String fixerToken = "";//接单人的token
    private String pserId = "";//车型id
    private String orderTime = "";//订单时间
    /**
     * Reset to false on every bind. It becomes true only when the asker views an order whose
     * evaluate status is "0".
     */
    private boolean canEvaluate = false;//能否评价

    @Override
    public void initView() {
        // Only inflates the layout; the bound fields refer to views inside it.
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    public void init() {
        layoutTitle.setText(UIUtils.getString(R.string.title_qa));
        layoutTitleRightR.setImageResource(R.drawable.order_detail_pay);
        /**
         * 总结
         */
        expandableCustomTextView.setOnCollapseListener(new CollapsibleLineTextView.OnCollapseListener() {
            @Override
            public void onCllapse(boolean shouldCllapse) {
                // The collapse button is shown only while the summary view reports that its text
                // can fold. Tapping it calls setExpanded(false) in onViewClicked.
                tv_collapse.setVisibility(shouldCllapse ? View.VISIBLE : View.GONE);
            }
        });

        // load() is the starting state before any data arrives. A successful bind hides the
        // layout, and an error switches it to showNetError; both of its click callbacks retry
        // loadData.
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadData();
            }

            @Override
            public void onReloadClick() {
                loadData();
            }
        });
    }

    @Override
    public void initEvent() {
        // The car name is used only to build the share title.
        Intent intent = getIntent();
        orderNumber = intent.getStringExtra("number");
        carName = intent.getStringExtra("carName");
        // 关闭听筒模式，退出页面时恢复
        earPhoneModeEnabled = NimUIKit.isEarPhoneModeEnable();
        NimUIKit.setEarPhoneModeEnable(false);
        messageListView.setLayoutManager(new FullyLinearLayoutManager(this));
        messageListView.requestDisallowInterceptTouchEvent(true);
        // MsgAdapter is given the messages list itself, so what it shows is whatever the later
        // clear and add calls leave in that list.
        msgAdapter = new MsgAdapter(messageListView, messages, null);
        msgAdapter.setFetchMoreView(new MsgListFetchLoadMoreView());
        msgAdapter.setLoadMoreView(new MsgListFetchLoadMoreView());
        messageListView.setAdapter(msgAdapter);
        FixerRequestManager.getInstance().loadData("50");
        loadData();
    }

    /**
     * Builds a fresh presenter and DetailCallback on each call. receiveData with type 1 and the
     * order number runs the OrderDetailModel request, whose showData or showError then updates the
     * screen. With no order number it returns at once and the empty layout stays as it was.
     */
    private void loadData() {
        if (StringUtils.isEmpty(orderNumber)) {
            return;
        }
        UniversalPresenter presenter = new UniversalPresenter(new DetailCallback(), FixerApi3.OrderDetailModel.class);
        presenter.receiveData(1, orderNumber);
    }


    /**
     * vgEmpty is null after unbind, so a response that arrives then must not touch it.
     */
    private void hideEmptyLayout() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.hide();
    }

    @Override
    public void onNoNetwork() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the earphone mode captured in initEvent, which was switched off while this
        // screen was open.
        NimUIKit.setEarPhoneModeEnable(earPhoneModeEnabled);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any voice message from the chat log that is still playing when the screen is left.
        // A RuntimeException from the audio controller is only logged, so pausing still completes.
        try {
            MessageAudioControl.getInstance(this).stopAudio();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right_r, R.id.tv_praise, R.id.tv_collect, R.id.tv_share, R.id.tv_shensu, R.id.tv_carname, R.id.tv_collapse, R.id.imv_evaluate_status})
    public void onViewClicked(View view) {
        // Every clickable view routes here, and the view id picks the action. Branches that return
        // early instead of breaking behave the same, because nothing follows the switch.
        switch (view.getId()) {
            case R.id.layout_title_left: {//返回
                finishAndAnimation();
            }
            break;
            case R.id.layout_title_right_r: {//跳转到支付弹窗
                // fixerToken is empty until the details load, so the pay button does nothing
                // before then. A logged-out user is sent to login instead of the pay dialog.
                if (StringUtils.isEmpty(fixerToken)) {
                    return;
                }
                if (UserUtil.isNotLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                //埋点
                BbsTracker.getInstance().trackSidOidFromClick(this, "问答详情页", fixerToken, orderNumber);
                Intent intent = new Intent(this, PayDialog.class);
                intent.putExtra("fixerToken", fixerToken);
                intent.putExtra("orderNum", orderNumber);
                startActivityBottomAnim(intent);
            }
            break;
            case R.id.tv_collapse: {//折叠expandableCustomTextView
                expandableCustomTextView.setExpanded(false);
            }
            break;
            case R.id.imv_evaluate_status: {//评价当前订单
                if (UserUtil.isNotLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // canEvaluate is true only for the asker on an unrated order. The evaluate screen
                // answers through onActivityResult under request code 101.
                if (canEvaluate) {
                    Intent intent2 = new Intent(this, EvaluateDialog.class);
                    intent2.putExtra("orderNum", orderNumber);
                    intent2.putExtra("from", "order");
                    intent2.putExtra("order_time", orderTime);
                    intent2.putExtra("fixerToken", fixerToken);
                    startActivityForResultBottomAnim(intent2, 101);
                }
            }
            break;
            case R.id.tv_carname: {//跳转车型详情
                // pserId comes from the detail response; without it the car detail screen is not
                // opened.
                if (StringUtils.isEmpty(pserId)) {
                    return;
                }
                Intent intent = new Intent(this, CarDetailActivity.class);
                intent.putExtra("carId", pserId);
                startActivity(intent);
            }
            break;
            case R.id.tv_share: {//分享
                // The default text is stored in summary itself, so later shares reuse it until a
                // reload brings a non-empty chat log.
                if (StringUtils.isEmpty(summary)) {
                    summary = UIUtils.getString(R.string.share_default_content);
                }
                Intent intent = new Intent(this, ShareDialogActivity.class);
                intent.putExtra("title", "养护问答-" + carName);
                intent.putExtra("content", summary);
                intent.putExtra("share_url", "http://share.example/orderDetail?ordernumber=" + orderNumber);
                intent.putExtra("shareType4Experience", "15");
                intent.putExtra("shareType4ExperienceId", orderNumber);
                startActivityBottomAnim(intent);
            }
            break;
            case R.id.tv_shensu: {//=======申诉
                // The tap does nothing unless canAppeal is true; refreshAppealView also disables
                // the view in that case.
                if (canAppeal) {
                    Intent intent = new Intent(this, ShensuActivity.class);
                    intent.putExtra("number", orderNumber);
                    startActivity(intent);
                }
            }
            break;
            case R.id.tv_collect: {// 收藏
                if (StringUtils.isEmpty(detailId)) {
                    return;
                }
                if (UserUtil.isNotLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // The local flag is set only in CollectCallback after the server replies, not
                // here. Two taps before a reply therefore send the same request twice.
                if (isCollected) {//已收藏则取消收藏
                    UniversalPresenter presenter = new UniversalPresenter(new CollectCallback(false), FixerApi3.CancelCollectionModel.class);
                    presenter.receiveData(1, detailId, "2");
                } else {
                    UniversalPresenter presenter = new UniversalPresenter(new CollectCallback(true), FixerApi3.AddCollectionModel.class);
                    presenter.receiveData(1, detailId, "2");
                }
            }
            break;
            case R.id.tv_praise: {//点赞
                if (StringUtils.isEmpty(detailId)) {
                    return;
                }
                if (UserUtil.isNotLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Only adding a like is tracked; cancelling a like is not.
                if (isPraised) {//已赞则取消点赞
                    UniversalPresenter presenter = new UniversalPresenter(new PraiseCallback(false), FixerApi3.LikeCancelModel.class);
                    presenter.receiveData(1, detailId, "1");
                } else {
                    UniversalPresenter presenter = new UniversalPresenter(new PraiseCallback(true), FixerApi3.LikeAddModel.class);
                    presenter.receiveData(1, detailId, "1");
                    //埋点
                    BbsTracker.getInstance().trackSidOidFrom(this, fixerToken, orderNumber, "问答详情页");
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * dismissloading
     */
    private void dismissLoading() {
        // Skipped once the activity is finishing. Otherwise it closes the dialog if it is showing
        // and drops the reference, so a second call does nothing.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    /**
     * Repaints the collect button purely from isCollected. setBounds is needed because
     * setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing for a drawable
     * with empty bounds.
     */
    private void refreshCollectView() {
        if (isCollected) {
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(UIUtils.getColor(R.color.main_color));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_ask_iscollection);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvCollect.setText("收藏");
            tvCollect.setTextColor(UIUtils.getColor(R.color.txt_color_2c2c2c));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_ask_collection);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Same pattern as refreshCollectView, driven by isPraised with the like icons and labels.
     */
    private void refreshPraiseView() {
        if (isPraised) {
            tvPraise.setText("已赞");
            tvPraise.setTextColor(UIUtils.getColor(R.color.main_color));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_ask_isgood);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraise.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvPraise.setText("点赞");
            tvPraise.setTextColor(UIUtils.getColor(R.color.txt_color_2c2c2c));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_ask_good);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraise.setCompoundDrawables(drawable, null, null, null);
        }

    }

    /**
     * 刷新申诉UI
     */
    private void refreshAppealView(String result) {
        // Enabled and clickable both follow canAppeal. When appeals are closed, the result code
        // picks the label: "0" means failed, "1" means succeeded, any other non-empty value means
        // in progress, and an empty value falls back to the plain appeal label.
        tvShensu.setEnabled(canAppeal);
        tvShensu.setClickable(canAppeal);
        if (canAppeal) {
            tvShensu.setBackgroundColor(getResources().getColor(R.color.main_color));
            tvShensu.setText("申诉");
        } else {
            tvShensu.setBackgroundColor(getResources().getColor(R.color.txt_color_999999));
            if (StringUtils.isNotEmpty(result)) {
                switch (result) {
                    case "0":
                        tvShensu.setText("申诉失败");
                        break;
                    case "1":
                        tvShensu.setText("申诉成功");
                        break;
                    default:
                        tvShensu.setText("申诉中");
                        break;
                }
            } else {
                tvShensu.setText("申诉");
            }
        }
    }

    //申诉结果
    @Subscribe
    public void onMainThread(AppealResultEvent event) {
        // A submitted appeal closes further appeals. "2" is neither "0" nor "1", so the button
        // shows the in-progress label until a reload supplies the server's result.
        canAppeal = false;
        refreshAppealView("2");
    }

    //图片被点击之后跳到PhotoViewActivity
    @Subscribe
    public void onMainThread(OrderDetailPicClickEvent event) {
        // pos stays 0 when the id is empty or not found. indexOf returns the first match, which is
        // the entry the loop stopped at, and pos is then capped at the last index of picUrls. For
        // example, picIds [a, b, c] and id "b" give pos 1.
        int pos = 0;
        String id = event.getMessageId();
        if (StringUtils.isNotEmpty(id)) {
            try {
                for (String idString : picIds) {
                    if (id.equals(idString)) {
                        pos = picIds.indexOf(idString);
                        break;
                    }
                }
                pos = pos >= picUrls.size() ? picUrls.size() - 1 : pos;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(this, PhotoViewActivity.class);
        intent.putExtra("urlsOrPaths", picUrls);
        intent.putExtra("pos", pos);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 101 with result 200 and a refreshType extra present. -1
        // is the "absent" marker, so any other value triggers the reload.
        if (requestCode == 101 && resultCode == 200) {
            if (data != null) {
                int refreshType = data.getIntExtra("refreshType", -1);
                if (refreshType != -1) {
                    loadData();
                }
            }
        }
    }


    /**
     * Carries the state its request asked for, so a new instance is made for each tap. On success
     * isCollected is set to that value rather than toggled; on error the flag and the button stay
     * unchanged.
     */
    private class CollectCallback extends UniversalViewImpl {
        private final boolean collected;

        CollectCallback(boolean collected) {
            this.collected = collected;
        }

        @Override
        public void showData(int TYPE, Object object) {
            toggleCollect(TYPE, (String) object);
        }

        /**
         * The result body is ignored. The new state is the one the sent request asked for.
         */
        public void toggleCollect(int TYPE, String bean) {
            // A reply that arrives after finish is dropped, so no views are updated on a closing
            // screen.
            if (isFinishing()) {
                return;
            }
            dismissLoading();
            isCollected = collected;
            refreshCollectView();
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissLoading();
        }
    }


    /**
     * Mirrors CollectCallback for likes: isPraised takes the requested value only when the request
     * succeeds.
     */
    private class PraiseCallback extends UniversalViewImpl {
        private final boolean praised;

        PraiseCallback(boolean praised) {
            this.praised = praised;
        }

        @Override
        public void showData(int TYPE, Object object) {
            togglePraise(TYPE, (String) object);
        }

        public void togglePraise(int TYPE, String bean) {
            if (isFinishing()) {
                return;
            }
            dismissLoading();
            isPraised = praised;
            refreshPraiseView();
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissLoading();
        }
    }

    /**
     * Receives the OrderDetailModel result as a DataBean and rebuilds the whole screen from it. An
     * error shows the network-error state, whose reload tries again.
     */
    private class DetailCallback extends UniversalViewImpl {
        @Override
        public void showData(int TYPE, Object object) {
            bindData(TYPE, (OrderDetailBean.DataBean) object);
        }

        public void bindData(int TYPE, final OrderDetailBean.DataBean bean) {
            if (isFinishing()) {
                return;
            }
            // A null bean leaves the empty layout in whatever state it had.
            if (bean == null) {
                return;
            }
            layoutTitleRightR.setVisibility(View.VISIBLE);
            // The server sends these flags as ints, where any non-zero value means set.
            isCollected = bean.getIscollect() != 0;
            isPraised = bean.getIs_like() != 0;
            detailId = bean.getId();
            // canAppeal first comes from the server flag alone. When the answerer views an order
            // with status "2" or "-2" and the flag is 0, the five-day window below recomputes it.
            canAppeal = bean.getEvaluate_appeal() == 0;//0:代表可以申诉
            fixerToken = bean.getToken();
            pserId = bean.getPserid();
            orderTime = bean.getOrder_time();
            // Reset on every load, so a reloaded order that is no longer unrated leaves the
            // evaluate button inert.
            canEvaluate = false;
            hideEmptyLayout();
            // With no summary the collapsible view is hidden; otherwise it gets the labelled full
            // text.
            if (StringUtils.isEmpty(bean.getSummary())) {
                expandableCustomTextView.setVisibility(View.GONE);
            } else {
                expandableCustomTextView.setVisibility(View.VISIBLE);
                expandableCustomTextView.setFullString("总结：" + bean.getSummary());
            }
            tvName.setText(bean.getName());
            tv_carname.setText(bean.getCar_name());
            //班子徽章
            if (StringUtils.isEmpty(bean.getBanzi_img())) {
                imvLevel.setVisibility(View.GONE);
            } else {
                imvLevel.setVisibility(View.VISIBLE);
                ImageLoaderBean loaderBean2 = new ImageLoaderBean.Builder().isFit(false).isPlaceHolder(false)
                        .resizeH(UIUtils.getDimens(R.dimen.banzi_img_h)).build();
                ImageLoaderPresenter.getInstance(OrderDetailActivity.this).load(bean.getBanzi_img(), imvLevel, loaderBean2);
            }
            ImageLoaderBean loaderBean = new ImageLoaderBean.Builder().isFit(false).isSquareAvatar(true).build();
            ImageLoaderPresenter.getInstance(OrderDetailActivity.this).load(bean.getIcon(), imvAvatar, loaderBean);
            // The complaint text appears only for status "2", and only when the viewer is the
            // answerer (token matches) or the asker (user_token matches). Tag and message are
            // joined with a newline only when both are present; for example, tag "slow" and
            // message "late" give two lines.
            if ("2".equals(bean.getIs_evaluate()) && ((StringUtils.isNotEmpty(bean.getToken()) && bean.getToken().equals(UserUtil.getUid()))//接单人查看
                    || bean.getUser_token().equals(UserUtil.getUid()))) {//提问用户查看
                tvContentTousu.setVisibility(View.VISIBLE);
                StringBuffer tousu = new StringBuffer();
                if (StringUtils.isNotEmpty(bean.getEvaluate_tag())) {
                    tousu.append(bean.getEvaluate_tag());
                }
                if (StringUtils.isNotEmpty(bean.getEvaluate_tag()) && StringUtils.isNotEmpty(bean.getEvaluate_msg())) {
                    tousu.append("\n");
                }
                if (StringUtils.isNotEmpty(bean.getEvaluate_msg())) {
                    tousu.append(bean.getEvaluate_msg());
                }
                tvContentTousu.setText("投诉内容：" + tousu.toString());
            } else {
                tvContentTousu.setVisibility(View.GONE);
            }
            //接单人在评价状态为2或-2时显示申诉
            if (StringUtils.isNotEmpty(bean.getToken()) && bean.getToken().equals(UserUtil.getUid()) && ("2".equals(bean.getIs_evaluate()) || "-2".equals(bean.getIs_evaluate()))) {
                vg_shensu.setVisibility(View.VISIBLE);
                // The window starts at evaluate_time for status "2" and at end_time for "-2".
                int canAppealDay = 5;//5天可申诉
                int evaluate_appeal = bean.getEvaluate_appeal();//是否做过申诉 0:可以申诉  1:已申诉
                if (evaluate_appeal == 0) {
                    String content = "";
                    if (bean.getIs_evaluate().equals("2")) {// 差评
                        content = bean.getEvaluate_time();
                    } else if (bean.getIs_evaluate().equals("-2")) {
                        content = bean.getEnd_time();
                    }
                    if (StringUtils.isNotEmpty(content)) {
                        long time = TimeChangeUtilPatch.strToLong2(content);//评价时间
                        long nowTime = System.currentTimeMillis();//当前时间
                        // 86400000 ms is one day, so with 5 days the limit is time + 432000000.
                        // The appeal is open only strictly between the start and that limit, so a
                        // start time in the future closes it as well.
                        if (nowTime < time + 86400000L * canAppealDay && nowTime > time) {//距离评价时间5天内可申诉
                            canAppeal = true;
                            refreshAppealView("");
                        } else {//距离评价时间超过5天不可申诉
                            canAppeal = false;
                            refreshAppealView("");
                        }
                    } else {
                        canAppeal = false;
                        refreshAppealView("");
                    }
                } else if (evaluate_appeal == 1) {
                    refreshAppealView(bean.getEvaluate_appeal_result());
                }
            } else {
                vg_shensu.setVisibility(View.GONE);
            }
            // When the answerer views their own order, the pay button and the tip are hidden;
            // every other viewer sees them.
            if (StringUtils.isNotEmpty(bean.getToken()) && bean.getToken().equals(UserUtil.getUid())) {
                layoutTitleRightR.setVisibility(View.GONE);
                tv_tip.setVisibility(View.GONE);
            } else {
                layoutTitleRightR.setVisibility(View.VISIBLE);
                tv_tip.setVisibility(View.VISIBLE);
            }
            // Status "1" shows the star rating and "3" shows the default-praise label; other
            // values hide both. Only the asker gets the evaluate icon for "0" or the complaint
            // icon for "2". In that branch, imv_evaluate_status keeps its previous visibility for
            // any other viewer.
            String str = bean.getIs_evaluate();
            if (StringUtils.isNotEmpty(str)) {
                if (str.equals("1")) {//不是默认好评
                    tv_default_goodpraise.setVisibility(View.GONE);
                    ratingbar.setVisibility(View.VISIBLE);
                    ratingbar.setStar(bean.getStar());
                    imv_evaluate_status.setVisibility(View.GONE);
                } else {
                    if (str.equals("3")) {//默认好评
                        tv_default_goodpraise.setVisibility(View.VISIBLE);
                        ratingbar.setVisibility(View.GONE);
                        imv_evaluate_status.setVisibility(View.GONE);
                    } else {//差评、未评价或其他状态
                        if (bean.getUser_token().equals(UserUtil.getUid())) {//当前提问用户
                            if (str.equals("0")) {//未评价
                                canEvaluate = true;
                                imv_evaluate_status.setVisibility(View.VISIBLE);
                                imv_evaluate_status.setImageResource(R.drawable.icon_evaluate);
                            } else if (str.equals("2")) {//差评
                                imv_evaluate_status.setVisibility(View.VISIBLE);
                                imv_evaluate_status.setImageResource(R.drawable.icon_tousu);
                            } else {
                                imv_evaluate_status.setVisibility(View.GONE);
                            }
                        }
                        tv_default_goodpraise.setVisibility(View.GONE);
                        ratingbar.setVisibility(View.GONE);
                    }
                }
            } else {
                tv_default_goodpraise.setVisibility(View.GONE);
                ratingbar.setVisibility(View.GONE);
                imv_evaluate_status.setVisibility(View.GONE);
            }
            String order_time = bean.getOrder_time();
            // vg_time is not hidden here, so an empty order time leaves it as the layout or a
            // previous load set it.
            if (StringUtils.isNotEmpty(order_time)) {
                vg_time.setVisibility(View.VISIBLE);
                tv_time.setText(order_time);
            }
            refreshCollectView();
            refreshPraiseView();
            if (messageListView != null) {
                // Rebuilding the message list is posted to run on a later main-thread turn. It
                // re-checks isFinishing because the activity may close in between.
                messageListView.post(new Runnable() {

                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        List<OrderDetailBean.DataBean.ChatLogBean> chat_log = bean.getChat_log();
                        // A missing or empty chat log leaves the previous messages, image lists
                        // and summary untouched.
                        if (chat_log != null && chat_log.size() > 0) {
                            summary = chat_log.get(0).getText();
                            // The three lists are cleared together so that picUrls and picIds stay
                            // aligned with the new log.
                            messages.clear();
                            picUrls.clear();
                            picIds.clear();
                            for (OrderDetailBean.DataBean.ChatLogBean chatLogBean : chat_log) {
                                IMMessage message = null;
                                String type = chatLogBean.getType();
                                // A null type becomes empty because a switch on a null String
                                // throws; the empty type then falls to the text case.
                                if (StringUtils.isEmpty(type)) {
                                    type = "";
                                }
                                switch (type) {
                                    // Only pictures feed the photo-viewer lists; video entries are
                                    // not added to them.
                                    case "PICTURE":
                                        message = ImMessageBuilder.getInstance().createImageMessage(
                                                "",
                                                chatLogBean.getId(),
                                                chatLogBean.getUrl(),
                                                chatLogBean.getIcon(),
                                                chatLogBean.getPicWidth(),
                                                chatLogBean.getPicHeight(),
                                                chatLogBean.isLeft());
                                        picUrls.add(chatLogBean.getUrl());
                                        picIds.add(chatLogBean.getId());
                                        break;
                                    case "AUDIO":
                                        message = ImMessageBuilder.getInstance().createAudioMessage(
                                                "",
                                                chatLogBean.getUrl(),
                                                chatLogBean.getAudioDurction(),
                                                chatLogBean.getIcon(),
                                                chatLogBean.isLeft());
                                        break;
                                    case "VIDEO":
                                        message = ImMessageBuilder.getInstance().createVideoMessage(
                                                "",
                                                chatLogBean.getId(),
                                                chatLogBean.getUrl(),
                                                chatLogBean.getIcon(),
                                                chatLogBean.getPicWidth(),
                                                chatLogBean.getPicHeight(),
                                                chatLogBean.isLeft(),
                                                chatLogBean.getAudioDurction());
                                        break;
                                    case "LOCATION":
                                        message = ImMessageBuilder.getInstance().createLocationMessage(
                                                "",
                                                chatLogBean.getId(),
                                                "",
                                                chatLogBean.getIcon(),
                                                chatLogBean.getLatitude(),
                                                chatLogBean.getLongitude(),
                                                chatLogBean.isLeft(),
                                                chatLogBean.getText());
                                        break;
                                    // Any type not listed above, including the empty one, is shown
                                    // as a text message built from the entry's text.
                                    default:
                                        message = ImMessageBuilder.getInstance().createTextMessage(
                                                "",
                                                chatLogBean.getText(),
                                                chatLogBean.getIcon(),
                                                chatLogBean.isLeft());
                                        break;
                                }
                                messages.add(message);
                            }
                            // A single full refresh follows once all entries have been added.
                            msgAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        @Override
        public void showError(String message) {
            // Any request error, not only a missing connection, shows the network-error view,
            // whose reload calls loadData again.
            super.showError(message);
            onNoNetwork();
        }
    }


}
