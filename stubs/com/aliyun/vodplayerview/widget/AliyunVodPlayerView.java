// Stand-in for the Aliyun player view: plays its URL source with android.widget.VideoView, with a play/pause, a "more" and a back button.
package com.aliyun.vodplayerview.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.listener.LockPortraitListener;
import com.aliyun.vodplayerview.listener.OnChangeQualityListener;
import com.aliyun.vodplayerview.listener.OnStoppedListener;
import com.aliyun.vodplayerview.view.control.ControlView;

public class AliyunVodPlayerView extends FrameLayout {
    /** Player states as the SDK numbers them. */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_COMPLETION = 6;
    private static final int STATE_ERROR = 7;

    public enum Theme {
        Blue, Green, Orange, Red
    }

    public enum PlayViewType {
        Download, ScreenCast
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    public interface OnSeekStartListener {
        void onSeekStart(int position);
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    private final VideoView videoView;
    private final ImageView playButton;
    private final ImageView moreButton;
    private final ImageView backButton;
    private final LinearLayout controlBar;
    private MediaPlayer mediaPlayer;
    /**
     * This stub only hands the config back from getPlayerConfig, so fields such as mMaxDelayTime
     * and mEnableSEI change nothing in VideoView playback, whereas the SDK view passes its config
     * to its player.
     */
    private PlayerConfig playerConfig = new PlayerConfig();
    private UrlSource source;
    private int state = STATE_IDLE;
    private boolean autoPlay;
    private boolean live;
    private boolean controlBarCanShow = true;
    private boolean fullScreen;
    private int screenBrightness;
    private float volume = 1f;
    private float speed = 1f;
    /**
     * The theme is only stored here and no control is recoloured, whereas the SDK view applies the
     * theme to its controls.
     */
    private Theme theme = Theme.Blue;

    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnRenderingStartListener firstFrameListener;
    private IPlayer.OnSeekCompleteListener seekCompleteListener;
    private IPlayer.OnErrorListener errorListener;
    private IPlayer.OnSeiDataListener seiDataListener;
    /**
     * This stub stores the network, quality, view-click, orientation, time-expired, seek-start,
     * brightness and lock-portrait listeners but never calls them, whereas the SDK view reports
     * those events to them.
     */
    private NetConnectedListener netConnectedListener;
    private OnChangeQualityListener changeQualityListener;
    private OnStoppedListener stoppedListener;
    private OnPlayerViewClickListener playerViewClickListener;
    private OnOrientationChangeListener orientationChangeListener;
    private OnTimeExpiredErrorListener timeExpiredErrorListener;
    private ControlView.OnShowMoreClickListener showMoreClickListener;
    private OnPlayStateBtnClickListener playStateBtnClickListener;
    private OnSeekStartListener seekStartListener;
    private OnScreenBrightnessListener screenBrightnessListener;
    private LockPortraitListener lockPortraitListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(GONE);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        controlBar = new LinearLayout(context);
        controlBar.setOrientation(LinearLayout.HORIZONTAL);
        playButton = new ImageView(context);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int before = state;
                if (playStateBtnClickListener != null) {
                    playStateBtnClickListener.onPlayBtnClick(before);
                }
                if (before == STATE_STARTED) {
                    pause();
                } else if (before == STATE_PAUSED || before == STATE_PREPARED) {
                    start();
                } else {
                    reTry();
                }
            }
        });
        controlBar.addView(playButton);
        moreButton = new ImageView(context);
        moreButton.setImageResource(android.R.drawable.ic_menu_more);
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showMoreClickListener != null) {
                    showMoreClickListener.showMore();
                }
            }
        });
        controlBar.addView(moreButton);
        addView(controlBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        updateControls();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                applyVolume();
                state = STATE_PREPARED;
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer player, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && firstFrameListener != null) {
                            firstFrameListener.onRenderingStart();
                        }
                        return false;
                    }
                });
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer player) {
                        if (seekCompleteListener != null) {
                            seekCompleteListener.onSeekComplete();
                        }
                    }
                });
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (autoPlay) {
                    start();
                }
                updateControls();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state = STATE_COMPLETION;
                updateControls();
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                state = STATE_ERROR;
                mediaPlayer = null;
                updateControls();
                if (errorListener != null) {
                    errorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "playback error " + what, String.valueOf(extra)));
                }
                return true;
            }
        });
    }

    /**
     * The flag is only stored, so live and on-demand URLs play the same way here.
     */
    public void setLive(boolean live) {
        this.live = live;
    }

    /** There is no play cache; the settings are not used. */
    public void setPlayingCache(boolean enable, String saveDir, int maxDurationSeconds, long maxSizeMb) {
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public void setPlayerConfig(PlayerConfig config) {
        this.playerConfig = config;
    }

    /** Plays this URL (when auto play is on, as soon as it is prepared). */
    public void setLocalSource(UrlSource urlSource) {
        this.source = urlSource;
        openSource();
    }

    private void openSource() {
        mediaPlayer = null;
        String uri = source == null ? null : source.getUri();
        if (uri == null || uri.length() == 0) {
            state = STATE_ERROR;
            updateControls();
            if (errorListener != null) {
                errorListener.onError(new ErrorInfo(ErrorCode.ERROR_DATASOURCE_EMPTYURL, "empty url", ""));
            }
            return;
        }
        state = STATE_IDLE;
        videoView.setVideoURI(Uri.parse(uri));
        updateControls();
    }

    private void start() {
        videoView.start();
        state = STATE_STARTED;
        updateControls();
    }

    private void pause() {
        videoView.pause();
        state = STATE_PAUSED;
        updateControls();
    }

    private void updateControls() {
        playButton.setImageResource(state == STATE_STARTED ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        controlBar.setVisibility(controlBarCanShow ? VISIBLE : GONE);
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setVolume(volume, volume);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        this.netConnectedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        this.firstFrameListener = listener;
    }

    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        this.changeQualityListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        this.stoppedListener = listener;
    }

    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener listener) {
        this.playerViewClickListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        this.orientationChangeListener = listener;
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        this.timeExpiredErrorListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        this.showMoreClickListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        this.playStateBtnClickListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        this.seekStartListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        this.screenBrightnessListener = listener;
    }

    /** There is no SEI data in a VideoView stream, so this is never called. */
    public void setSeiDataListener(IPlayer.OnSeiDataListener listener) {
        this.seiDataListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setLockPortraitMode(LockPortraitListener listener) {
        this.lockPortraitListener = listener;
    }

    /**
     * The body is empty in this stub because there is no native player log to switch off.
     */
    public void disableNativeLog() {
    }

    public void setScreenBrightness(int brightness) {
        this.screenBrightness = brightness;
    }

    public int getScreenBrightness() {
        return screenBrightness;
    }

    /**
     * The result is always 1 because nothing in this stub changes speed, whereas the SDK returns
     * the speed the player is running at.
     */
    public float getCurrentSpeed() {
        return speed;
    }

    /** Volume 0 to 1. */
    public float getCurrentVolume() {
        return volume;
    }

    public void setCurrentVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        applyVolume();
    }

    public void changeBackImageViewStatus(boolean show) {
        backButton.setVisibility(show ? VISIBLE : GONE);
    }

    /** Keeps the view in full-screen mode. */
    public void fullScreenMode() {
        // Only this flag is set and nothing reads it, so layout and orientation stay as they are,
        // whereas the SDK view switches its layout to full screen.
        fullScreen = true;
    }

    public void setControlBarCanShow(boolean canShow) {
        this.controlBarCanShow = canShow;
        updateControls();
    }

    public void onResume() {
        if (autoPlay && (state == STATE_PREPARED || state == STATE_PAUSED)) {
            start();
        }
    }

    public void onStop() {
        if (state == STATE_STARTED) {
            pause();
        }
    }

    public void onDestroy() {
        videoView.stopPlayback();
        mediaPlayer = null;
        state = STATE_STOPPED;
    }

    /** Opens the source again from the start. */
    public void reTry() {
        videoView.stopPlayback();
        openSource();
    }

    /** Stops playback and tells the stopped listener. */
    public void vdoStop() {
        videoView.stopPlayback();
        mediaPlayer = null;
        state = STATE_STOPPED;
        updateControls();
        if (stoppedListener != null) {
            stoppedListener.onStop();
        }
    }

    /** The view handles no key itself: true lets the activity handle it. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
