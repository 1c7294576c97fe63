/*
 * Runs one beat-car campaign: initEvent reads the campaign id and asks for the day's counts, a
 * beat asks the server for a draw, and the answer drives a three-step car animation that ends with
 * the prize dialog. Two presenters feed the inner views RemainView and DrawView, which write the
 * shared count fields through showCounts. beating stays true from the draw request until the
 * animation ends or the request fails, so taps in between are ignored. Tip dialogs started for a
 * result come back to onActivityResult, and onDestroy drops pending animation steps and the prize
 * dialog.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.Constant;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.ShakeInfoBean;
import com.torlavel.more.fixer.bean.ShakeNumGetBean;
import com.torlavel.more.fixer.bean.ShakingBean;
import com.torlavel.more.fixer.event.PrizeWonEvent;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.BeatCarTipDialog;
import com.torlavel.more.fixer.ui.dialog.RedPacketDialog;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.util.UrlUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 砸车活动: the activity whose id arrives as the "id" extra. Each beat (the beat button or the car)
 * draws a prize; the car breaks, is repaired and comes back new. The counts of the day come from
 * the remaining-count request and from each draw.
 */
public class BeatCarActivity extends BaseAppGeneralActivity {

    /**
     * The three request codes tell the uses of BeatCarTipDialog apart in onActivityResult.
     */
    private static final int REQUEST_ADDRESS = 1041;
    private static final int REQUEST_NO_TIME = 1042;
    private static final int REQUEST_PRIZE_LIST = 1043;
    /**
     * Pause between animation steps; with three steps the prize shows 1800 ms after the draw
     * answer.
     */
    private static final long STEP_MS = 600;

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.tv_num_leave2recover)
    TextView tvNumLeave2recover;
    @Bind(R.id.tv_num_leave_money)
    TextView tvNumLeaveMoney;
    @Bind(R.id.tv_beat)
    TextView tvBeat;
    @Bind(R.id.tv_num_leave_today)
    TextView tvNumLeaveToday;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.tv_idea)
    TextView tvIdea;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.imv_static_car)
    ImageView imvStaticCar;
    @Bind(R.id.imv_hammer)
    ImageView imvHammer;
    @Bind(R.id.imv_anim_fixcar)
    ImageView imvAnimFixcar;
    @Bind(R.id.imv_anim_breakgo)
    ImageView imvAnimBreakgo;
    @Bind(R.id.imv_anim_newcar)
    ImageView imvAnimNewcar;
    @Bind(R.id.bar_shake_result)
    ProgressBar barShakeResult;
    @Bind(R.id.tv_recovering)
    TextView tvRecovering;

    private String activityId = "";
    /**
     * Kept so that a "noTime" answer can redraw the counts with 0 left and the last known used
     * count.
     */
    private int remainUsed = 0;
    /**
     * Text from the remaining-count answer, shown as the title of the prize-list dialog.
     */
    private String prizeList = "";
    /** The day's rewards from the remaining-count request (asked again after each draw); a draw does not send them. */
    private String lastRewards = "0";
    /**
     * True from a draw request until its animation ends or the request fails.
     */
    private boolean beating = false;
    private UniversalPresenter remainPresenter;
    private UniversalPresenter drawPresenter;
    private RedPacketDialog resultDialog;
    /**
     * Bound to the main looper, so the delayed animation steps touch views on the UI thread;
     * onDestroy clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initView() {
        setContentView(R.layout.activity_beat_car);
    }

    @Override
    public void init() {
        layoutTitle.setText(UIUtils.getString(R.string.scrc_beatcar_title));
        // Starts with the static car shown and the hammer hidden.
        showCar(imvStaticCar);
        barShakeResult.setVisibility(View.GONE);
        tvRecovering.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        activityId = getIntent().getStringExtra("id");
        if (activityId == null) {
            // With no id, loadRemain and beat both return at once, so the screen sends no
            // requests.
            activityId = "";
        }
        loadRemain();
    }

    private void loadRemain() {
        if (StringUtils.isEmpty(activityId)) {
            return;
        }
        if (remainPresenter == null) {
            remainPresenter = new UniversalPresenter(new RemainView(), FixerApi3.ShakeRemainModel.class);
        }
        // The answer arrives in RemainView.showData.
        remainPresenter.receiveData(1, activityId);
    }

    private void showCounts(int remain, int used, String rewards) {
        remainUsed = used;
        // A null rewards value is shown as "0".
        lastRewards = rewards == null ? "0" : rewards;
        tvNumLeaveToday.setText(getString(R.string.scrc_beatcar_leave_today, remain));
        tvNumLeave2recover.setText(getString(R.string.scrc_beatcar_used_today, used));
        tvNumLeaveMoney.setText(getString(R.string.scrc_beatcar_rewards, lastRewards));
    }

    /**
     * Shows one of the car pictures and hides the others.
     */
    private void showCar(ImageView car) {
        // The static car turns INVISIBLE, keeping its space in the layout, while the other
        // pictures turn GONE and take none.
        imvStaticCar.setVisibility(car == imvStaticCar ? View.VISIBLE : View.INVISIBLE);
        imvAnimBreakgo.setVisibility(car == imvAnimBreakgo ? View.VISIBLE : View.GONE);
        imvAnimFixcar.setVisibility(car == imvAnimFixcar ? View.VISIBLE : View.GONE);
        imvAnimNewcar.setVisibility(car == imvAnimNewcar ? View.VISIBLE : View.GONE);
        // Every car change hides the hammer, so it disappears at the first animation step.
        imvHammer.setVisibility(View.GONE);
    }

    private void beat() {
        // A second tap during a draw or its animation is ignored.
        if (beating || StringUtils.isEmpty(activityId)) {
            return;
        }
        // The server decides whether a beat is left; "noTime" comes back when none is.
        beating = true;
        imvHammer.setVisibility(View.VISIBLE);
        barShakeResult.setVisibility(View.VISIBLE);
        if (drawPresenter == null) {
            drawPresenter = new UniversalPresenter(new DrawView(), FixerApi3.ShakeDrawModel.class);
        }
        // The answer goes to DrawView.showData, or to showError when the request fails.
        drawPresenter.receiveData(1, activityId);
    }

    /**
     * The car breaks, is repaired and comes back new, one step at a time; then the prize shows.
     */
    private void playCarAnimation(final ShakeInfoBean prize) {
        // Timeline: broken car at 0 ms, repair picture and "recovering" text at 600, new car at
        // 1200, static car at 1800 with beating cleared and the prize shown.
        showCar(imvAnimBreakgo);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showCar(imvAnimFixcar);
                tvRecovering.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvRecovering.setVisibility(View.GONE);
                        showCar(imvAnimNewcar);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showCar(imvStaticCar);
                                // beating is cleared only here on success, so no new beat can
                                // start mid-animation.
                                beating = false;
                                showPrize(prize);
                            }
                        }, STEP_MS);
                    }
                }, STEP_MS);
            }
        }, STEP_MS);
    }

    private void showPrize(ShakeInfoBean prize) {
        if (isFinishing()) {
            return;
        }
        // No prize at all shows a "nothing" toast instead of the dialog.
        if (prize == null) {
            UIUtils.showToastSafe(UIUtils.getString(R.string.scrc_beatcar_nothing));
            return;
        }
        // One dialog is made and reused; an open one is dismissed before it is filled with the new
        // prize and shown again.
        if (resultDialog == null) {
            resultDialog = new RedPacketDialog(this, R.style.CustomDialogTranslate);
        } else {
            resultDialog.dismiss();
        }
        resultDialog.showInfo(prize);
        resultDialog.show();
    }

    private void showNoTime() {
        Intent intent = new Intent(this, BeatCarTipDialog.class);
        intent.putExtra("title", UIUtils.getString(R.string.scrc_beatcar_no_time));
        intent.putExtra("ok1", UIUtils.getString(R.string.scrc_beatcar_no));
        intent.putExtra("ok2", UIUtils.getString(R.string.scrc_beatcar_go_share));
        // The second button of this dialog comes back through onActivityResult and leads to
        // share().
        startActivityForResultNoAnim(intent, REQUEST_NO_TIME);
    }

    private void share() {
        // The share page URL carries the campaign id, and UrlUtils.appendToken adds the token
        // before it is handed to the share screen.
        String shareUrl = Constant.url_domain + "activity/angryCar/index.html?activity_id=" + activityId;
        Intent intent = new Intent(this, ShareDialogActivity.class);
        intent.putExtra("title", UIUtils.getString(R.string.scrc_beatcar_share_title));
        intent.putExtra("content", UIUtils.getString(R.string.share_default_content));
        intent.putExtra("share_url", UrlUtils.appendToken(shareUrl));
        startActivityBottomAnim(intent);
    }

    private class RemainView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object data) {
            if (isFinishing() || tvNumLeaveToday == null) {
                return;
            }
            // Unchecked cast: the remaining-count model has to deliver a ShakeNumGetBean.DataBean.
            ShakeNumGetBean.DataBean remain = (ShakeNumGetBean.DataBean) data;
            // Replaced on each answer, so the prize-list dialog shows the latest text.
            prizeList = remain.getPrize_list();
            showCounts(remain.getRemain_count(), remain.getDay_use_num(), remain.getDaily_rewards());
        }
    }

    private class DrawView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object data) {
            if (isFinishing() || barShakeResult == null) {
                return;
            }
            barShakeResult.setVisibility(View.GONE);
            ShakingBean result = (ShakingBean) data;
            ShakeInfoBean prize = result.getData();
            // Two answer shapes: with data, the data is the prize and carries the new counts;
            // without it, reward_list is taken as the prize, which may be null and then ends in
            // the "nothing" toast.
            if (result.getData() != null) {
                // The new counts show at once, and the previous rewards stay on screen until the
                // answer to loadRemain replaces them.
                showCounts(result.getData().getRemain_count(), result.getData().getDay_use_num(), lastRewards);
                // the day's rewards come only with the remaining counts: asked again for this draw
                loadRemain();
            } else {
                prize = result.getReward_list();
            }
            // The animation runs in both cases, and beating stays true until its last step.
            playCarAnimation(prize);
        }

        @Override
        public void showError(String error) {
            // "noTime" is no message for the user: the screen's own dialog tells it
            if (!"noTime".equals(error)) {
                // Any other error goes to the base view's handling.
                super.showError(error);
            }
            if (isFinishing() || barShakeResult == null) {
                return;
            }
            barShakeResult.setVisibility(View.GONE);
            imvHammer.setVisibility(View.GONE);
            // A failed draw frees the screen for another beat without any animation.
            beating = false;
            if ("noTime".equals(error)) {
                // For example, with remainUsed at 5 the counts read 0 left and 5 used before the
                // no-time dialog opens.
                showCounts(0, remainUsed, lastRewards);
                showNoTime();
            }
        }
    }

    /**
     * An EventBus subscriber with no threadMode given, so it runs on the thread that posts the
     * event.
     */
    @Subscribe
    public void onMainThread(PrizeWonEvent event) {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, BeatCarTipDialog.class);
        // The prize name goes into the dialog title; its second button leads to AddressActivity.
        intent.putExtra("title", getString(R.string.scrc_prize_address, event.getPrize()));
        intent.putExtra("ok1", UIUtils.getString(R.string.scrc_beatcar_no));
        intent.putExtra("ok2", UIUtils.getString(R.string.scrc_beatcar_ok));
        startActivityForResultNoAnim(intent, REQUEST_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 200 from the dialog's tv_ok2 button leads on; closing, back or the
        // first button do nothing.
        if (resultCode != 200 || data == null || data.getIntExtra("viewId", -1) != R.id.tv_ok2) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ADDRESS:
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case REQUEST_NO_TIME:
                share();
                break;
            // The second button of the prize-list dialog opens the prizes won.
            case REQUEST_PRIZE_LIST:
                openRecord();
                break;
        }
    }

    private void openRecord() {
        Intent intent = new Intent(this, ShakeMyGoodsActivity.class);
        // The record screen gets the same campaign id.
        intent.putExtra("id", activityId);
        startActivity(intent);
    }

    @OnClick({R.id.layout_title_left, R.id.tv_beat, R.id.tv_share, R.id.tv_idea, R.id.tv_record,
            R.id.imv_static_car, R.id.imv_toplist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_beat:
            // The beat button and the car both start a beat.
            case R.id.imv_static_car:
                beat();
                break;
            case R.id.tv_share:
                share();
                break;
            case R.id.tv_idea:
                startActivity(new Intent(this, IdeaActivity.class));
                break;
            case R.id.tv_record:
                openRecord();
                break;
            case R.id.imv_toplist: {
                // The prize list of the activity, with a way on to the prizes won.
                Intent intent = new Intent(this, BeatCarTipDialog.class);
                // An empty prize list shows a placeholder text instead.
                intent.putExtra("title", StringUtils.isEmpty(prizeList)
                        ? UIUtils.getString(R.string.scrc_prize_list_empty) : prizeList);
                intent.putExtra("ok1", UIUtils.getString(R.string.scrc_close));
                intent.putExtra("ok2", UIUtils.getString(R.string.scrc_my_prizes));
                startActivityForResultNoAnim(intent, REQUEST_PRIZE_LIST);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes every pending animation step, so none runs after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        // A prize dialog still open is dismissed before the activity goes.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        super.onDestroy();
    }
}
