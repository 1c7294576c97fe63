/*
 * Drives a live or replay video page around a player view that a subclass supplies. init creates
 * and wires the player, and must run before handleIntent for a URL to reach it. initEvent and
 * onNewIntent then pass the intent through handleIntent, which copies the "bean" extra into
 * liveDetail and lets loadVideoSource pick a replay URL, a live stream or a cover image. Player
 * callbacks hold the activity through weak references and forward to activity methods. EventBus
 * subscribers match pushed ids against the current live to end it, refetch its detail or show
 * scrolling messages. Lifecycle methods resume or stop the player according to the liveEnded flag.
 */
package com.torlavel.more.fixer.ui.live;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.listener.OnChangeQualityListener;
import com.aliyun.vodplayerview.listener.OnStoppedListener;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.utils.VidStsUtil;
import com.aliyun.vodplayerview.view.choice.AlivcShowMoreDialog;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.gesturedialog.BrightnessDialog;
import com.aliyun.vodplayerview.view.more.AliyunShowMoreValue;
import com.aliyun.vodplayerview.view.more.ShowMoreView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.LiveApi.LiveDetailModel;
import com.torlavel.more.fixer.bean.LiveDetailBean;
import com.torlavel.more.fixer.bean.parseBean.ParseLiveDanmakuBean;
import com.torlavel.more.fixer.bean.parseBean.ParseLiveDetailBean;
import com.torlavel.more.fixer.bean.parseBean.ParseLiveEndBean;
import com.torlavel.more.fixer.event.LiveDetailEvent;
import com.torlavel.more.fixer.event.LiveRefreshEvent;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.EvaluateDialog;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.util.AudioFocusHelper;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.NotificationPermissionHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;

public abstract class BaseLiveActivity extends BaseAppGeneralActivity {

    /**
     * Detail of the current live. It comes from the intent extra "bean" and is replaced by
     * LiveDetailLoadCallback after a refetch. It is null until then, and loadVideoSource and
     * shareLive return early while it is null.
     */
    protected LiveDetailBean.DataBean liveDetail;
    // 是否结束
    private boolean liveEnded = false;
    // 是否为竖屏直播
    private boolean verticalScreen = false;
    // 是直播还是回播
    protected boolean liveMode = true;
    // 直播Id
    protected String liveId = "";
    /**
     * Returned by createPlayerView in init and set to null in onDestroy, so every use checks for
     * null first.
     */
    private AliyunVodPlayerView playerView;
    /**
     * Holds the dialog most recently built by showMoreMenu, so onScreenModeChanged can dismiss it
     * when the player leaves full screen.
     */
    private AlivcShowMoreDialog showMoreDialog;
    // 弹幕是否开启
    protected boolean danmakuEnabled = true;
    // 评论数量
    protected int commentCount = 0;
    /**
     * Wall-clock milliseconds stamped by handleIntent in live mode. A value of 0 means it was
     * never stamped, and onDestroy then records no watch duration.
     */
    private long liveStartTime = 0;
    /**
     * Focus is requested in initEvent and onResume and abandoned in onStop and onDestroy, so it is
     * only held while the page is visible.
     */
    private AudioFocusHelper pageTimer = new AudioFocusHelper();

    /**
     * Passing true stops onStart and onResume from restarting the player. playUrl sets the flag
     * back to false whenever a new URL is played.
     */
    public void setLiveEnded(boolean liveEnded) {
        this.liveEnded = liveEnded;
    }

    /**
     * Selects branches in loadVideoSource, refreshOrientationLayout and shareLive. It only affects
     * source loading if set before handleIntent runs.
     */
    public void setVerticalScreen(boolean vertical) {
        this.verticalScreen = vertical;
    }

    @Override
    public void initView() {
        // Devices matched by isSpecialDevice keep their default theme; all others get
        // NoActionTheme.
        if (!isSpecialDevice()) {
            setTheme(R.style.NoActionTheme);
        }
    }

    @Override
    public void init() {
        // createPlayerView is called only here. If it returns null, configurePlayer and every
        // later player step are skipped.
        playerView = createPlayerView();
        configurePlayer();
    }

    @Override
    public final void initEvent() {
        // Final so that subclasses cannot skip focus acquisition or handling of the launch intent.
        if (pageTimer != null) {
            pageTimer.requestFocus();
        }
        handleIntent(getIntent());
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent is replaced by an empty one. handleIntent then reads liveMode as true,
        // sets liveDetail to null and loads no source.
        if (intent == null) {
            intent = new Intent();
        }
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // liveMode is read first because setLive and the later branches depend on it. A missing
        // extra counts as live.
        liveMode = intent.getBooleanExtra("isLive", true);
        MyLogV2.i_net("isLive=" + this.liveMode);
        if (playerView != null) {
            playerView.setLive(this.liveMode);
        }
        // When a bean is present, the id and comment count are copied before loadVideoSource runs,
        // and the onLiveReady hook runs only after the source has been chosen.
        this.liveDetail = (LiveDetailBean.DataBean) intent.getSerializableExtra("bean");
        if (this.liveDetail != null) {
            this.liveId = liveDetail.getId();
            this.commentCount = liveDetail.getVdoComments();
            loadVideoSource();
            onLiveReady();
        }
        // Danmaku state is reloaded from preferences on every intent, so a value toggled earlier
        // survives new intents and restarts.
        danmakuEnabled = loadDanmakuSetting();
        showReadCountPlaceholder();
        // Each live-mode intent restarts the watch timer, so the duration tracked in onDestroy
        // counts from the most recent intent.
        if (liveMode) {
            // 请求通知权限
            requestNotificationPermission();
            // 记录直播开始时间
            this.liveStartTime = System.currentTimeMillis();
        }
    }

    private void loadVideoSource() {
        if (liveDetail == null) {
            return;
        }
        String vodUrl = liveDetail.getVideo_src();
        boolean hasReplay = liveDetail.isLived();
        // Branch order matters: isLived wins over isLiving. Example: isLived false, isLiving true,
        // verticalScreen false takes the last branch, which shows the cover and then plays
        // live_src over it. In a vertical layout only one of the two happens.
        if (hasReplay && StringUtils.isEmpty(vodUrl)) {
            // 直播结束且回放地址不存在
            showMessage(getResources().getString(R.string.live_end));
        } else if (hasReplay && StringUtils.isNotEmpty(vodUrl)) {
            // 直播结束且回放地址存在
            playUrl(vodUrl);
        } else if (verticalScreen) {
            if (liveDetail.isLiving()) {
                playUrl(liveDetail.getLive_src());
            } else {
                showCoverImage(liveDetail.getImg());
            }
        } else {
            showCoverImage(liveDetail.getImg());
            if (liveDetail.isLiving()) {
                playUrl(liveDetail.getLive_src());
            }
        }
        // The read count is shown for every non-null detail, whichever branch played or showed
        // what.
        showReadCount(liveDetail.getRead());
    }

    private void requestNotificationPermission() {
        final NotificationPermissionHelper helper = NotificationPermissionHelper.getInstance();
        // Runs on every live-mode intent; the helper receives this activity, false and a fixed
        // prompt text.
        helper.showNotificationDialog(this, false, "\u4e3a\u4e86\u8ba9\u60a8\u80fd\u6b63\u5e38\u63a5\u6536\u5230\u76f4\u64ad\u5b9e\u65f6\u8bc4\u8bba\uff0c\u8bf7\u5f00\u542f\u7cfb\u7edf\u901a\u77e5");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result 200 and data is handled. A missing button_id yields
        // -1, which matches no view id, so nothing happens.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            int res = data.getIntExtra("button_id", -1);
            if (res == R.id.tv_ok1) {
                NotificationPermissionHelper.getInstance().openAppSettings(this);
            }
        }
    }

    private void playUrl(String url) {
        // Clearing the flag lets onStart and onResume resume this new source even after a live-end
        // message.
        liveEnded = false;
        MyLogV2.i_net("\u76f4\u64adurl=" + url);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        if (playerView != null) {
            //设置播放源
            PlayerConfig config = playerView.getPlayerConfig();
            // 最大延迟时间
            config.mMaxDelayTime = 5000;
            // 启动sei数据回调
            config.mEnableSEI = true;
            playerView.setPlayerConfig(config);
            playerView.setLocalSource(urlSource);
        }
    }

    private static class StsResultCallback implements VidStsUtil.OnStsResultListener {

        private WeakReference<BaseLiveActivity> activityRef;

        public StsResultCallback(BaseLiveActivity activity) {
            super();
            this.activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void onSuccess(String vid, String akid, String akSecret, String token) {
            BaseLiveActivity activity = activityRef.get();
        }

        @Override
        public void onFail() {
        }
    }

    /**
     * Must return the player view the page hosts; it is called once from init. A null return
     * disables all player handling.
     */
    protected abstract AliyunVodPlayerView createPlayerView();
    /**
     * Called after loadVideoSource each time an intent carries a bean.
     */
    protected abstract void onLiveReady();

    private void configurePlayer() {
        if (playerView == null) {
            return;
        }

        // Keeps the display awake while the player view is attached.
        playerView.setKeepScreenOn(true);

        //缓存设置
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        // The first argument false turns caching off; the path and the two limits (3600 and 300)
        // are passed through unchanged.
        playerView.setPlayingCache(false, savePath, 60 * 60, 300L);

        //设置主题
        playerView.setTheme(AliyunVodPlayerView.Theme.Blue);

        //是否自动播放
        playerView.setAutoPlay(true);

        //视频准备成功
        playerView.setOnPreparedListener(new PreparedCallback(this));

        // 网络连接
        playerView.setNetConnectedListener(new NetConnectionCallback(this));

        // 播放结束时
        playerView.setOnCompletionListener(new CompletionCallback(this));

        // 首帧
        playerView.setOnFirstFrameStartListener(new FirstFrameCallback(this));

        // 画质切换
        playerView.setOnChangeQualityListener(new QualityChangeCallback(this));

        // 停止
        playerView.setOnStoppedListener(new StoppedCallback(this));

        // 播放器View点击
        playerView.setmOnPlayerViewClickListener(new PlayerViewClickCallback(this));

        // 屏幕转换监听
        playerView.setOrientationChangeListener(new OrientationChangeCallback(this));

        // 鉴权过期
        playerView.setOnTimeExpiredErrorListener(new TimeExpiredCallback(this));

        //界面顶部更多按钮，点击事件回调
        playerView.setOnShowMoreClickListener(new ShowMoreClickCallback(this));

        //播放按钮开始暂停回调
        playerView.setOnPlayStateBtnClickListener(new PlayStateButtonCallback(this));

        //Seek结束监听
        playerView.setOnSeekCompleteListener(new SeekCompleteCallback(this));

        //Seek事件监听
        playerView.setOnSeekStartListener(new SeekStartCallback(this));

        //亮度调节监听
        playerView.setOnScreenBrightness(new BrightnessCallback(this));

        //播放器错误监听
        playerView.setOnErrorListener(new ErrorCallback(this));

        //设置亮度初始值
        playerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));

        // 启用SEI数据接收
        playerView.setSeiDataListener(new SeiDataCallback(this));

        // 关闭原生日志
        playerView.disableNativeLog();
    }

    private static class PreparedCallback implements IPlayer.OnPreparedListener {

        private WeakReference<BaseLiveActivity> activityRef;

        public PreparedCallback(BaseLiveActivity activity) {
            super();
            this.activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void onPrepared() {
            // If the activity has been collected, the event is dropped.
            BaseLiveActivity activity = activityRef.get();
            if (activity != null) {
                activity.onPlayerPrepared();
            }
        }
    }

    /**
     * Hook for subclasses; the default does nothing when the player finishes preparing.
     */
    protected void onPlayerPrepared() {
    }

    private class NetConnectionCallback implements AliyunVodPlayerView.NetConnectedListener {

        WeakReference<BaseLiveActivity> activityRef;

        public NetConnectionCallback(BaseLiveActivity activity) {
            super();
            activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            // Forwards a reconnect with its isReconnect flag. A disconnect goes to
            // onNetDisconnected, which shows a toast.
            BaseLiveActivity activity = activityRef.get();
            if (activity != null) {
                activity.onNetReconnected(isReconnect);
            }
        }

        @Override
        public void onNetUnConnected() {
            BaseLiveActivity activity = activityRef.get();
            if (activity != null) {
                activity.onNetDisconnected();
            }
        }
    }

    private static class CompletionCallback implements IPlayer.OnCompletionListener {

        private WeakReference<BaseLiveActivity> activityRef;

        public CompletionCallback(BaseLiveActivity activity) {
            super();
            this.activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void onCompletion() {
            BaseLiveActivity activity = activityRef.get();
        }
    }

    private static class FirstFrameCallback implements IPlayer.OnRenderingStartListener {

        private WeakReference<BaseLiveActivity> activityRef;

        public FirstFrameCallback(BaseLiveActivity activity) {
            super();
            this.activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void onRenderingStart() {
            BaseLiveActivity activity = activityRef.get();
        }
    }

    /**
     * Called from loadVideoSource with liveDetail.getImg() when no stream or replay is played, or
     * beneath the live stream in the horizontal layout.
     */
    protected void showCoverImage(String url) {
    }

    /**
     * Receives the live_end resource text from loadVideoSource, or the pushed or default text from
     * the live-end subscriber.
     */
    protected void showMessage(String msg) {

    }

    private static class QualityChangeCallback implements OnChangeQualityListener {

        private WeakReference<BaseLiveActivity> activityRef;

        public QualityChangeCallback(BaseLiveActivity activity) {
            super();
            this.activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void onChangeQualitySuccess(String finalQuality) {
            BaseLiveActivity activity = activityRef.get();
        }

        @Override
        public void onChangeQualityFail(int code, String msg) {
            BaseLiveActivity activity = activityRef.get();
        }
    }

    private class PlayerViewClickCallback implements AliyunVodPlayerView.OnPlayerViewClickListener {

        private WeakReference<BaseLiveActivity> activityRef;

        public PlayerViewClickCallback(BaseLiveActivity activity) {
            super();
            this.activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType) {
        }
    }

    /**
     * 屏幕切换回调
     */
    private class OrientationChangeCallback implements AliyunVodPlayerView.OnOrientationChangeListener {

        private final WeakReference<BaseLiveActivity> activityRef;

        public OrientationChangeCallback(BaseLiveActivity activity) {
            super();
            this.activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            BaseLiveActivity activity = activityRef.get();
            if (activity != null) {
                // Forwards to onScreenModeChanged only while the activity is still reachable.
                activity.onScreenModeChanged(from, currentMode);
            }
        }
    }

    private void onScreenModeChanged(boolean from, AliyunScreenMode mode) {
        // Returning to Small mode closes the more-options dialog so it does not stay open over the
        // small player. The from argument is ignored.
        if (showMoreDialog != null && mode == AliyunScreenMode.Small) {
            showMoreDialog.dismiss();
        }
    }

    /**
     * 鉴权过期回调
     */
    public static class TimeExpiredCallback implements AliyunVodPlayerView.OnTimeExpiredErrorListener {

        WeakReference<BaseLiveActivity> activityRef;

        public TimeExpiredCallback(BaseLiveActivity activity) {
            super();
            activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void onTimeExpiredError() {
            BaseLiveActivity activity = activityRef.get();
        }
    }

    private static class ShowMoreClickCallback implements ControlView.OnShowMoreClickListener {

        WeakReference<BaseLiveActivity> activityRef;

        ShowMoreClickCallback(BaseLiveActivity activity) {
            super();
            activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void showMore() {
            BaseLiveActivity activity = activityRef.get();
            if (activity != null) {
                // Passes the activity itself as the context for the dialog and its view.
                activity.showMoreMenu(activity);
            }
        }
    }

    private void showMoreMenu(BaseLiveActivity activity) {
        // 更新ui上亮度和音量的显示状态
        showMoreDialog = new AlivcShowMoreDialog(activity);
        AliyunShowMoreValue lightValue = new AliyunShowMoreValue();
        if (playerView != null) {
            lightValue.setSpeed(playerView.getCurrentSpeed());
            //音量
            lightValue.setVolume((int) playerView.getCurrentVolume());
        }
        ShowMoreView showMoreView = new ShowMoreView(activity, lightValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();

        // 亮度调节
        if (playerView != null) {
            //获取亮度
            showMoreView.setBrightness(playerView.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {

                //调节屏幕的亮度
                setWindowBrightness(progress);

                //设置播放器的屏幕亮度值
                if (playerView != null) {
                    playerView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });

        // 音量调节
        if (playerView != null) {
            showMoreView.setVoiceVolume(playerView.getCurrentVolume());
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // 修改音量百分比数据
                if (playerView != null) {
                    // Progress is treated as a percentage. Example: progress 50 gives 50 / 100F =
                    // 0.5 passed to the player.
                    playerView.setCurrentVolume(progress / 100F);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
    }

    /**
     * 播放按钮开始暂停回调
     */
    private static class PlayStateButtonCallback implements AliyunVodPlayerView.OnPlayStateBtnClickListener {

        WeakReference<BaseLiveActivity> activityRef;

        PlayStateButtonCallback(BaseLiveActivity activity) {
            super();
            activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void onPlayBtnClick(int currentPlayerState) {
            BaseLiveActivity activity = activityRef.get();
        }
    }

    /**
     * Seek结束监听
     */
    private static class SeekCompleteCallback implements IPlayer.OnSeekCompleteListener {

        WeakReference<BaseLiveActivity> activityRef;

        SeekCompleteCallback(BaseLiveActivity activity) {
            super();
            activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void onSeekComplete() {
            BaseLiveActivity activity = activityRef.get();
        }
    }

    /**
     * Seek开始监听
     */
    private static class SeekStartCallback implements AliyunVodPlayerView.OnSeekStartListener {

        WeakReference<BaseLiveActivity> activityRef;

        SeekStartCallback(BaseLiveActivity activity) {
            super();
            activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void onSeekStart(int position) {
            BaseLiveActivity activity = activityRef.get();
        }
    }

    /**
     * 停止监听
     */
    private static class StoppedCallback implements OnStoppedListener {

        private WeakReference<BaseLiveActivity> activityRef;

        public StoppedCallback(BaseLiveActivity activity) {
            super();
            activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void onStop() {
            BaseLiveActivity activity = activityRef.get();
        }
    }

    /**
     * 设置亮度监听
     */
    private static class BrightnessCallback implements AliyunVodPlayerView.OnScreenBrightnessListener {

        private WeakReference<BaseLiveActivity> activityRef;

        public BrightnessCallback(BaseLiveActivity activity) {
            super();
            this.activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            //设置当前屏幕亮度值
            BaseLiveActivity activity = activityRef.get();
            if (activity != null) {
                activity.setWindowBrightness(brightness);
                if (activity.playerView != null) {
                    activity.playerView.setScreenBrightness(brightness);
                }
            }
        }
    }

    private static class ErrorCallback implements IPlayer.OnErrorListener {

        private WeakReference<BaseLiveActivity> activityRef;

        public ErrorCallback(BaseLiveActivity activity) {
            super();
            this.activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        /**
         * 视频播放失败
         *
         * @param errorInfo 错误信息
         */
        @Override
        public void onError(ErrorInfo errorInfo) {
            BaseLiveActivity activity = activityRef.get();
            if (activity != null) {
                // Errors are dropped once the activity has been collected.
                activity.handlePlayError(errorInfo);
            }
        }
    }

    private void handlePlayError(ErrorInfo errorInfo) {
        // A null error is ignored. Otherwise code, message and extra are logged, and resetPlayer
        // runs for every code except ERROR_DATASOURCE_EMPTYURL.
        if (errorInfo != null) {
            MyLogV2.e_net("\u89c6\u9891\u64ad\u653e\u9519\u8bef code=" + errorInfo.getCode() + ",msg=" + errorInfo.getMsg() + ",extra=" + errorInfo.getExtra());
            if (errorInfo.getCode() != ErrorCode.ERROR_DATASOURCE_EMPTYURL) {
                resetPlayer();
            }
        }
    }

    private void resetPlayer() {

    }

    private static class SeiDataCallback implements IPlayer.OnSeiDataListener {

        private WeakReference<BaseLiveActivity> activityRef;

        public SeiDataCallback(BaseLiveActivity activity) {
            super();
            this.activityRef = new WeakReference<BaseLiveActivity>(activity);
        }

        @Override
        public void onSeiData(int type, byte[] data) {
            // The bytes are decoded with the platform default charset and only logged, with the
            // numeric type alongside.
            String sei = new String(data);
            Log.e("SEI:", "type:" + type + ",content:" + sei);
        }
    }

    /**
     * 显示滚屏消息
     *
     * @param name
     * @param content
     * @param type
     * @param token
     * @param banzi_img
     * @param h_id
     */
    protected void showDanmakuMessage(String name, String content, String type, String token, String banzi_img, String h_id) {

    }

    /**
     * 显示阅读量
     *
     * @param read 阅读量
     */
    protected void showReadCount(String read) {

    }

    /**
     * Maps a 0–255 level to the window's 0.0–1.0 brightness scale. Example: 128 / 255 ≈ 0.502.
     * Inputs outside 0–255 are passed on unclamped.
     */
    private void setWindowBrightness(int brightness) {
        Window mWindow = getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        float f = brightness / (float) 255;
        mLayoutParams.screenBrightness = f;
        mWindow.setAttributes(mLayoutParams);
    }

    /*
     * 网络断开时回调
     */
    private void onNetDisconnected() {
        // Shows a toast through UIUtils.showToastSafe when the player reports that the network is
        // gone.
        UIUtils.showToastSafe("\u7f51\u7edc\u5df2\u65ad\u5f00");
    }

    /**
     * 网络重新连接的回调
     */
    private void onNetReconnected(boolean isReconnect) {
    }

    /**
     * Runs from onResume, onConfigurationChanged and onWindowFocusChanged. A vertical-screen live
     * always stays windowed and skips the orientation hooks. Otherwise the window flags, the
     * player size and the hooks follow the current orientation.
     */
    private void refreshOrientationLayout() {
        if (verticalScreen) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (playerView != null) {
                playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        } else if (playerView != null) {
            Configuration configuration = getResources().getConfiguration();
            switch (configuration.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    // 竖屏模式
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    // Assumes the player view sits in a RelativeLayout; any other parent type
                    // makes this cast throw.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                    // Keeps a 16:9 box at full width. Example: width 1080 gives 1080 * 9 / 16 =
                    // 607.5, truncated to a height of 607.
                    params.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16.0f);
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    // 横屏模式
                    if (!isSpecialDevice()) {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                    params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
            }
            // Every orientation other than portrait, including undefined, is routed to
            // onLandscapeMode.
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                onPortraitMode();
            } else {
                onLandscapeMode();
            }
            if (playerView != null) {
                // Passes true whenever the orientation is not portrait.
                playerView.changeBackImageViewStatus(configuration.orientation != Configuration.ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Hook called after the portrait layout has been applied.
     */
    protected void onPortraitMode() {
    }

    /**
     * Hook called after the landscape layout has been applied.
     */
    protected void onLandscapeMode() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Layout is refreshed before playback resumes, so the player starts at the size for the
        // current orientation.
        refreshOrientationLayout();
        if (pageTimer != null) {
            pageTimer.requestFocus();
        }
        // Once a live has ended, returning to the page does not restart playback. Autoplay is
        // turned back on because onStop turned it off.
        if (playerView != null && !liveEnded) {
            playerView.setAutoPlay(true);
            playerView.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (playerView != null && !liveEnded) {
            // Calls reTry on each start unless the live has ended.
            playerView.reTry();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (pageTimer != null) {
            pageTimer.abandonFocus();
        }
        if (playerView != null) {
            // Autoplay is turned off first so the player does not start while the page is hidden.
            // The player is stopped even when the live has ended.
            playerView.setAutoPlay(false);
            playerView.onStop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the layout on rotation.
        refreshOrientationLayout();
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed and nulled before super.onDestroy, so no later callback can
        // reach it.
        if (playerView != null) {
            playerView.onDestroy();
            playerView = null;
        }
        super.onDestroy();
        if (pageTimer != null) {
            pageTimer.abandonFocus();
        }
        if (liveMode) {
            // 记录观看时长
            long liveEndTime = System.currentTimeMillis();
            long liveDuration = 0;
            // Duration in whole seconds: the milliseconds are divided by 1000.0 and truncated.
            // Example: start 10,000 and end 75,900 give 65.9, so "65" is tracked. Less than one
            // second gives 0, and nothing is sent.
            if (liveStartTime > 0 && liveEndTime > 0 && liveEndTime > liveStartTime) {
                liveDuration = (long) ((liveEndTime - liveStartTime) / 1000.0);
            }
            if (liveDuration > 0) {
                BbsTracker.getInstance().trackWatchDuration(this, liveId, liveDuration + "");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player view reports the key as unhandled, the activity returns false and skips
        // super. With no player view, super decides.
        if (playerView != null && !playerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the layout on every focus change, which also restores the immersive flags in
        // landscape.
        refreshOrientationLayout();
    }

    /**
     * 特殊设备适配
     */
    private boolean isSpecialDevice() {
        // Compares Build.DEVICE case-insensitively against a fixed list; two entries also require
        // a matching Build.MANUFACTURER. Each call logs the result.
        boolean isStrange = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        MyLogV2.d_general(" Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange);
        return isStrange;
    }

    private void saveDanmakuSetting(boolean opend) {
        // Stored under preference name "live", key "danmaku"; loadDanmakuSetting reads the same
        // pair.
        SharedPreferencesUtil.setParam(this, "live", "danmaku", opend);
    }

    private boolean loadDanmakuSetting() {
        // Defaults to true when no value is stored. The cast assumes the stored value is a
        // boolean.
        return (boolean) SharedPreferencesUtil.getParam(this, "live", "danmaku", true);
    }

    /**
     * 分享直播
     */
    protected void shareLive() {
        // Without a loaded detail nothing can be shared.
        if (liveDetail == null) {
            return;
        }
        Intent intent = new Intent(BaseLiveActivity.this, ShareDialogActivity.class);
        // One of four share pages is chosen by verticalScreen and liveMode. The two horizontal
        // pages also append a type parameter, 0 for live and 1 for replay.
        if (verticalScreen) {
            if (liveMode) {
                intent.putExtra("share_url", "http://share.example/activity/live/liveDetailVerticalScreen.html?id=" + liveId);
            } else {
                intent.putExtra("share_url", "http://share.example/activity/live/liveBeforeVerticalScreen.html?id=" + liveId);
            }
        } else {
            if (liveMode) {
                intent.putExtra("share_url", "http://share.example/activity/live/liveDetail.html?id=" + liveId + "&type=0");
            } else {
                intent.putExtra("share_url", "http://share.example/activity/live/liveBefore.html?id=" + liveId + "&type=1");
            }
        }
        // The share text and title come from the current detail, so they follow the latest
        // refetch.
        intent.putExtra("content", liveDetail.getShare_description());
        intent.putExtra("title", liveDetail.getTitle());
        startActivityBottomAnim(intent);
    }

    /**
     * 弹幕开关
     */
    protected void toggleDanmaku() {
        // The flipped value is saved at once, so the next handleIntent restores it.
        this.danmakuEnabled = !danmakuEnabled;
        saveDanmakuSetting(danmakuEnabled);
    }

    /**
     * 重新播放
     */
    protected void retryPlay() {
        // Restarts the player through reTry, the same call onStart makes.
        if (playerView != null) {
            playerView.reTry();
        }
    }

    private void requestLiveDetail(boolean dataChanged) {
        // A new presenter is built for each request. The result arrives in
        // LiveDetailLoadCallback.showData, and the flag decides whether the source is reloaded.
        new UniversalPresenter(new LiveDetailLoadCallback(dataChanged), LiveDetailModel.class)
                .receiveData(1, "1", liveId);
    }

    /**
     * Declared as an inner class so it can write the activity's liveDetail and liveId and call
     * loadVideoSource.
     */
    private class LiveDetailLoadCallback extends UniversalViewImpl {
        private boolean reloadAfterFetch = false;

        @Override
        public void showData(int loadType, Object object) {
            // Assumes the presenter delivers a LiveDetailBean.DataBean; any other type makes this
            // cast throw.
            updateLiveDetail(loadType, (LiveDetailBean.DataBean) object);
        }

        public LiveDetailLoadCallback(boolean reload) {
            this.reloadAfterFetch = reload;
        }

        public void updateLiveDetail(int loadType, LiveDetailBean.DataBean data) {
            // Results arriving after the activity starts finishing are dropped. data must be
            // non-null, since getId is called on it.
            if (BaseLiveActivity.this.isFinishing()) {
                return;
            }
            liveDetail = data;
            liveId = data.getId();
            // Other EventBus listeners receive the new detail before any source reload.
            EventBus.getDefault().post(new LiveDetailEvent(data));
            if (reloadAfterFetch) {
                // Only detail-change pushes reload the source; plain refreshes update the data
                // alone.
                loadVideoSource();
            }
        }
    }

    @Subscribe
    public void onMainThread(ParseLiveEndBean bean) {
        if (isFinishing()) {
            return;
        }
        String id = bean.get("id");
        String msg = bean.get("content");
        // Acts only when both ids are non-empty and equal. A blank content falls back to the
        // live_end text. The player is stopped, the page is marked ended and the evaluation page
        // opens with live_id.
        if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(liveId) && id.equals(liveId)) {
            if (StringUtils.isEmpty(msg)) {
                msg = getResources().getString(R.string.live_end);
            }
            if (playerView != null) {
                playerView.vdoStop();
            }
            showMessage(msg);
            setLiveEnded(true);
            Intent intent = new Intent(this, EvaluateDialog.class);
            intent.putExtra("live_id", liveId);
            startActivityBottomAnim(intent);
        } else {
            // Messages for another live, or received before liveId is set, are only logged.
            MyLogV2.e_net("\u76f4\u64ad\u95f4\u9519\u8bef liveId=" + id + ",bean.id=" + (liveDetail == null ? "null" : liveDetail.getId()));
            MyLogV2.d_jpush("------\u76f4\u64ad\u95f4\u9519\u8bef-----");
            MyLogV2.d_push("------\u76f4\u64ad\u95f4\u9519\u8bef-----");
        }
    }

    @Subscribe
    public void onMainThread(ParseLiveDetailBean bean) {
        if (isFinishing()) {
            return;
        }
        String id = bean.get("id");
        // A detail-change push for this live refetches the detail and reloads the video source.
        if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(liveId) && id.equals(liveId)) {
            requestLiveDetail(true);
        }
    }

    @Subscribe
    public void onMainThread(ParseLiveDanmakuBean bean) {
        if (isFinishing()) {
            return;
        }
        String id = bean.get("id");
        // Only in live mode, and compared with liveDetail.getId() rather than liveId, so messages
        // are ignored until a detail is loaded.
        if (liveMode && StringUtils.isNotEmpty(id) && liveDetail != null && id.equals(liveDetail.getId())) {
            // The read count is updated before each scrolling message is shown.
            showReadCount(bean.get("read"));
            showDanmakuMessage(bean.get("name"),
                    bean.get("content"),
                    bean.get("type"),
                    bean.get("token"),
                    bean.get("banzi_img"),
                    bean.get("h_id"));
        }
    }

    @Subscribe
    public void onMainThread(LiveRefreshEvent event) {
        if (isFinishing()) {
            return;
        }
        // A refresh event refetches the detail for the current liveId without touching the video
        // source.
        requestLiveDetail(false);
    }

    /**
     * Called near the end of every handleIntent, after loadVideoSource has shown the read count.
     */
    protected void showReadCountPlaceholder() {
    }
}
