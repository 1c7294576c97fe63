// Stand-in for the GSY video player: plays its URL with android.widget.VideoView, with a title bar, a start button, a thumb and a full-screen button.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.c.b;
import com.shuyu.gsyvideoplayer.c.g;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.lang.ref.WeakReference;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static WeakReference<StandardGSYVideoPlayer> fullPlayer;

    protected Dialog mBrightnessDialog;
    protected TextView mBrightnessDialogTv;
    protected boolean mHadPrepared;

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView fullscreenButton;
    private int currentState = CURRENT_STATE_NORMAL;
    private String url;
    private boolean needShowWifiTip = true;
    private boolean startAfterPrepared = true;
    private b videoAllCallBack;
    private g lockClickListener;

    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public StandardGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        // The full-screen flag is ignored, so every instance is built alike, with no separate
        // full-screen layout.
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        topBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        topBar.addView(titleTextView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                StandardGSYVideoPlayer.this.onPrepared();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(CURRENT_STATE_AUTO_COMPLETE);
                if (videoAllCallBack != null) {
                    videoAllCallBack.d(url);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(CURRENT_STATE_ERROR);
                if (videoAllCallBack != null) {
                    videoAllCallBack.s(url, what, extra);
                }
                return true;
            }
        });
        setState(CURRENT_STATE_NORMAL);
    }

    // ---- options (set by the option builder) ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored here, so nothing is cached while playing, unlike GSY, which can
        // cache through its proxy.
        this.url = url;
        titleTextView.setText(title);
        mHadPrepared = false;
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
    }

    public void setVideoAllCallBack(b callBack) {
        this.videoAllCallBack = callBack;
    }

    /** There is no lock button in this player, so the listener is kept only. */
    public void setLockClickListener(g listener) {
        this.lockClickListener = listener;
    }

    // ---- views ----

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    protected Context getActivityContext() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? context : getContext();
    }

    // ---- playback ----

    private void clickStart() {
        switch (currentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                if (needShowWifiTip) {
                    showWifiDialog();
                } else {
                    startPlayLogic();
                }
        }
    }

    /** Asks before playing on a mobile network; this player does not tell networks apart and plays. */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    public void startPlayLogic() {
        if (videoAllCallBack != null) {
            videoAllCallBack.a(url);
        }
        mHadPrepared = false;
        setState(CURRENT_STATE_PREPAREING);
        if (url == null || url.length() == 0) {
            setState(CURRENT_STATE_ERROR);
            if (videoAllCallBack != null) {
                videoAllCallBack.s(url);
            }
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
    }

    /** The media is ready; plays it when it should start once prepared. */
    public void onPrepared() {
        if (currentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPrepared = true;
        if (videoAllCallBack != null) {
            videoAllCallBack.b(url);
        }
        if (startAfterPrepared) {
            videoView.start();
            setState(CURRENT_STATE_PLAYING);
        } else {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            videoView.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        // The seek flag is ignored: VideoView carries on from where it paused, with no seek to a
        // saved position as GSY does when seek is true.
        if (currentState == CURRENT_STATE_PAUSE && mHadPrepared) {
            videoView.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void seekTo(long position) {
        if (mHadPrepared) {
            videoView.seekTo((int) position);
        }
    }

    public void release() {
        videoView.stopPlayback();
        mHadPrepared = false;
        setState(CURRENT_STATE_NORMAL);
    }

    public int getCurrentState() {
        return currentState;
    }

    public boolean isInPlayingState() {
        return currentState != CURRENT_STATE_NORMAL && currentState != CURRENT_STATE_AUTO_COMPLETE
                && currentState != CURRENT_STATE_ERROR;
    }

    private void setState(int state) {
        currentState = state;
        startButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
        startButton.setVisibility(state == CURRENT_STATE_PREPAREING ? GONE : VISIBLE);
        thumbContainer.setVisibility(state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_AUTO_COMPLETE
                || state == CURRENT_STATE_ERROR ? VISIBLE : GONE);
    }

    // ---- brightness dialog ----

    protected void showBrightnessDialog(float percent) {
        if (mBrightnessDialog == null) {
            // The dialog is a bare TextView, not the layout named by getBrightnessLayoutId and
            // getBrightnessTextId, which this stub never inflates.
            mBrightnessDialogTv = new TextView(getActivityContext());
            mBrightnessDialog = new Dialog(getActivityContext());
            mBrightnessDialog.setContentView(mBrightnessDialogTv);
        }
        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show();
        }
        mBrightnessDialogTv.setText((int) (percent * 100) + "%");
    }

    protected void dismissBrightnessDialog() {
        if (mBrightnessDialog != null && mBrightnessDialog.isShowing()) {
            mBrightnessDialog.dismiss();
        }
    }

    protected int getBrightnessLayoutId() {
        return getResources().getIdentifier("video_brightness", "layout", getContext().getPackageName());
    }

    protected int getBrightnessTextId() {
        return getResources().getIdentifier("app_video_brightness", "id", getContext().getPackageName());
    }

    // ---- full screen ----

    /** Moves this player over the whole window of the activity. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Unlike GSY, which builds a second player for full screen and returns that, this stub
        // moves itself into the content view and returns itself; actionBar is not used.
        if (normalParent != null || !(getActivityContext() instanceof Activity)) {
            return this;
        }
        Activity activity = (Activity) getActivityContext();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (!(getParent() instanceof ViewGroup) || content == null) {
            return this;
        }
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        fullPlayer = new WeakReference<>(this);
        return this;
    }

    private boolean quitFullscreen() {
        if (normalParent == null) {
            return false;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        normalParent = null;
        if (getActivityContext() instanceof Activity) {
            ((Activity) getActivityContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (fullPlayer != null && fullPlayer.get() == this) {
            fullPlayer = null;
        }
        if (videoAllCallBack != null) {
            videoAllCallBack.e(url);
        }
        return true;
    }

    /** Leaves full screen if the full-screen player belongs to this context; true when it did. */
    public static boolean backFromFull(Context context) {
        StandardGSYVideoPlayer player = fullPlayer == null ? null : fullPlayer.get();
        return player != null && player.getActivityContext() == context && player.quitFullscreen();
    }

    /** Goes full screen on landscape and back on portrait. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // orientationUtils is never touched here, whereas GSY enables it again when going back to
        // portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            quitFullscreen();
        }
    }
}
