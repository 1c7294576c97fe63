/*
 * Runs a shake-to-draw prize screen for the activity whose id comes in the intent. On start it
 * loads the day's remaining shakes and the prize list. Between onResume and onPause it listens to
 * the accelerometer, and a strong reading on any axis asks the server for a draw; so do taps on
 * the picture or on the "more" view. The `shaking` flag and the open result dialog let only one
 * draw run at a time. PrizeView clears the flag again when the draw answers or fails. A
 * PrizeWonEvent opens a tip dialog, and confirming it leads on to the address screen.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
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
 * 摇一摇活动: the activity whose id arrives as the "id" extra. Shaking the phone (or tapping the
 * picture) draws a prize; the day's remaining shakes and the activity's prizes are shown.
 */
public class ShakeActivity extends BaseAppGeneralActivity implements SensorEventListener {

    /**
     * Request code for the BeatCarTipDialog started from onMainThread; onActivityResult acts only
     * on a result carrying this code.
     */
    private static final int REQUEST_ADDRESS = 1041;
    /** Acceleration (m/s²) on one axis above which the phone counts as shaken. */
    private static final float SHAKE_THRESHOLD = 17f;

    @Bind(R.id.imv_anim)
    ImageView imvAnim;
    @Bind(R.id.tv_shake_result_error)
    TextView tvShakeResultError;
    @Bind(R.id.bar_shake_result)
    ProgressBar barShakeResult;
    @Bind(R.id.vg_result)
    ViewGroup vgResult;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.tv_myshake)
    TextView tvMyShake;
    @Bind(R.id.tv_goods_list)
    TextView tvGoodsList;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.tv_num)
    TextView tv_num;

    /**
     * Empty means no activity is known: loadRemain and shake then return without asking the
     * server.
     */
    private String activityId = "";
    /**
     * Set by shake before the request and cleared in both PrizeView callbacks; while it is set,
     * further sensor readings and taps are ignored.
     */
    private boolean shaking = false;
    /**
     * Created on the first call of loadRemain and reused on each later load.
     */
    private UniversalPresenter remainPresenter;
    /**
     * Created on the first draw and reused, so every draw answer goes to the same PrizeView.
     */
    private UniversalPresenter prizePresenter;
    /**
     * Created on the first draw answer and reused; while it is showing, shake refuses to start a
     * new draw.
     */
    private RedPacketDialog resultDialog;
    /**
     * Taken in init; onResume and onPause check it for null before registering or unregistering
     * the listener.
     */
    private SensorManager sensorManager;

    @Override
    public void initView() {
        setContentView(R.layout.activity_shake);
    }

    @Override
    public void init() {
        // The progress bar and the error view stay hidden until a draw starts or fails.
        barShakeResult.setVisibility(View.GONE);
        vgResult.setVisibility(View.GONE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void initEvent() {
        // A missing extra becomes "" so that the StringUtils.isEmpty checks treat it as no
        // activity.
        activityId = getIntent().getStringExtra("id");
        if (activityId == null) {
            activityId = "";
        }
        // Runs after activityId is set, because loadRemain returns early while the id is empty.
        loadRemain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means the screen reads no shakes while it
        // is not in front; a device without an accelerometer can still draw by tapping.
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only accelerometer readings are registered, but the type check keeps other sensor events
        // from being read as acceleration.
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float[] v = event.values;
        // Any single axis is enough: for values (3, 18.2, 9.8) the 18.2 exceeds 17 and a draw
        // starts. The many readings of one shake all arrive here, but only the first passes the
        // `shaking` guard in shake.
        if (Math.abs(v[0]) > SHAKE_THRESHOLD || Math.abs(v[1]) > SHAKE_THRESHOLD
                || Math.abs(v[2]) > SHAKE_THRESHOLD) {
            shake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void loadRemain() {
        if (StringUtils.isEmpty(activityId)) {
            return;
        }
        if (remainPresenter == null) {
            remainPresenter = new UniversalPresenter(new RemainView(), FixerApi3.ShakeRemainModel.class);
        }
        // Tag 1 with the activity id; the answer arrives in RemainView.showData.
        remainPresenter.receiveData(1, activityId);
    }

    private void showRemain(int remain) {
        // The remaining count is placed into the formatted "left today" string.
        tv_num.setText(getString(R.string.scrc_shake_leave_today, remain));
    }

    private void shake() {
        // One draw at a time; a result dialog on screen also waits to be closed.
        if (shaking || StringUtils.isEmpty(activityId)
                || (resultDialog != null && resultDialog.isShowing())) {
            return;
        }
        // The flag is set before the request goes out, so sensor events that arrive while it is
        // pending return early.
        shaking = true;
        // The previous error text is hidden and the progress bar shows until PrizeView answers.
        vgResult.setVisibility(View.GONE);
        barShakeResult.setVisibility(View.VISIBLE);
        if (prizePresenter == null) {
            prizePresenter = new UniversalPresenter(new PrizeView(), FixerApi3.ShakePrizeModel.class);
        }
        prizePresenter.receiveData(1, activityId);
    }

    /**
     * Puts the text into the result view and shows it; PrizeView.showError calls this for the
     * no-shakes-left case and for failed draws.
     */
    private void showError(String text) {
        tvShakeResultError.setText(text);
        vgResult.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the remaining-count answer. It fills the counter and the prize list.
     */
    private class RemainView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object data) {
            // The answer can arrive after the screen has closed or its views have been unbound to
            // null, so nothing is touched then.
            if (isFinishing() || tv_num == null) {
                return;
            }
            // The cast expects ShakeRemainModel to deliver a ShakeNumGetBean.DataBean.
            ShakeNumGetBean.DataBean remain = (ShakeNumGetBean.DataBean) data;
            showRemain(remain.getRemain_count());
            String prizes = remain.getPrize_list();
            // An empty or missing prize list shows the "empty" placeholder string instead of a
            // blank text.
            tvGoodsList.setText(StringUtils.isEmpty(prizes)
                    ? UIUtils.getString(R.string.scrc_prize_list_empty) : prizes);
        }
    }

    /**
     * Receives the draw answer. It updates the counter and shows the prize dialog, or it shows the
     * error view.
     */
    private class PrizeView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object data) {
            // The flag is cleared before the finishing check, so it is never left set and new
            // draws are never blocked.
            shaking = false;
            if (isFinishing() || barShakeResult == null) {
                return;
            }
            barShakeResult.setVisibility(View.GONE);
            ShakingBean.DataBean prize = (ShakingBean.DataBean) data;
            // Each draw answer carries the new remaining count, so the counter stays current
            // without a second request.
            showRemain(prize.getRemain_count());
            // The dialog is built once; a reused one is dismissed before showInfo loads the new
            // prize into it.
            if (resultDialog == null) {
                resultDialog = new RedPacketDialog(ShakeActivity.this, R.style.CustomDialogTranslate);
            } else {
                resultDialog.dismiss();
            }
            resultDialog.showInfo(prize);
            resultDialog.show();
        }

        @Override
        public void showError(String error) {
            // "noTime" is no message for the user: the screen's own result view tells it
            if (!"noTime".equals(error)) {
                super.showError(error);
            }
            // Cleared on failure too, so the user can shake again after an error.
            shaking = false;
            if (isFinishing() || barShakeResult == null) {
                return;
            }
            barShakeResult.setVisibility(View.GONE);
            // "noTime" sets the counter to 0 and shows the no-shakes-left text; every other error
            // shows the generic failure text.
            if ("noTime".equals(error)) {
                showRemain(0);
                ShakeActivity.this.showError(UIUtils.getString(R.string.scrc_shake_no_time));
            } else {
                ShakeActivity.this.showError(UIUtils.getString(R.string.scrc_shake_failed));
            }
        }
    }

    /**
     * EventBus subscriber for a won prize. It opens BeatCarTipDialog with the prize in its title
     * and two button labels, and the choice returns through REQUEST_ADDRESS.
     */
    @Subscribe
    public void onMainThread(PrizeWonEvent event) {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, BeatCarTipDialog.class);
        intent.putExtra("title", getString(R.string.scrc_prize_address, event.getPrize()));
        intent.putExtra("ok1", UIUtils.getString(R.string.scrc_beatcar_no));
        intent.putExtra("ok2", UIUtils.getString(R.string.scrc_beatcar_ok));
        startActivityForResultNoAnim(intent, REQUEST_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address screen opens only for result code 200 with viewId tv_ok2, the second button;
        // any other result is ignored.
        if (requestCode == REQUEST_ADDRESS && resultCode == 200 && data != null
                && data.getIntExtra("viewId", -1) == R.id.tv_ok2) {
            startActivity(new Intent(this, AddressActivity.class));
        }
    }

    /**
     * Tapping the picture or "more" draws exactly like a shake, under the same guards in shake.
     */
    @OnClick({R.id.imv_anim, R.id.tv_more, R.id.tv_myshake, R.id.layout_title_left, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_anim:
            case R.id.tv_more:
                shake();
                break;
            case R.id.tv_myshake: {
                Intent intent = new Intent(this, ShakeMyGoodsActivity.class);
                intent.putExtra("id", activityId);
                startActivity(intent);
                break;
            }
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_share: {
                // With id "12" the page is url_domain + "activity/shake/index.html?id=12";
                // UrlUtils.appendToken adds the token before the link goes to the share dialog.
                String shareUrl = Constant.url_domain + "activity/shake/index.html?id=" + activityId;
                Intent intent = new Intent(this, ShareDialogActivity.class);
                intent.putExtra("title", UIUtils.getString(R.string.scrc_beatcar_share_title));
                intent.putExtra("content", UIUtils.getString(R.string.share_default_content));
                intent.putExtra("share_url", UrlUtils.appendToken(shareUrl));
                startActivityBottomAnim(intent);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        super.onDestroy();
    }
}
