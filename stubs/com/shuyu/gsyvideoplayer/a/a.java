// Stand-in for the GSY video player: `a.a` is the shrunk name of builder.GSYVideoOptionBuilder; build() hands the options to a player.
package com.shuyu.gsyvideoplayer.a;

import android.view.View;

import com.shuyu.gsyvideoplayer.c.b;
import com.shuyu.gsyvideoplayer.c.g;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class a {
    private View thumbImageView;
    private boolean isTouchWiget = true;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean autoFullWithSize;
    private boolean showFullAnimation = true;
    private boolean needLockFull;
    private String url;
    private boolean cacheWithPlay;
    private boolean startAfterPrepared = true;
    private boolean needShowWifiTip = true;
    private String videoTitle = "";
    private b videoAllCallBack;
    private g lockClickListener;

    public a setThumbImageView(View view) {
        this.thumbImageView = view;
        return this;
    }

    public a setIsTouchWiget(boolean value) {
        this.isTouchWiget = value;
        return this;
    }

    public a setRotateViewAuto(boolean value) {
        this.rotateViewAuto = value;
        return this;
    }

    public a setLockLand(boolean value) {
        this.lockLand = value;
        return this;
    }

    public a setAutoFullWithSize(boolean value) {
        this.autoFullWithSize = value;
        return this;
    }

    public a setShowFullAnimation(boolean value) {
        this.showFullAnimation = value;
        return this;
    }

    public a setNeedLockFull(boolean value) {
        this.needLockFull = value;
        return this;
    }

    public a setUrl(String url) {
        this.url = url;
        return this;
    }

    public a setCacheWithPlay(boolean value) {
        this.cacheWithPlay = value;
        return this;
    }

    public a setStartAfterPrepared(boolean value) {
        this.startAfterPrepared = value;
        return this;
    }

    public a setNeedShowWifiTip(boolean value) {
        this.needShowWifiTip = value;
        return this;
    }

    public a setVideoTitle(String title) {
        this.videoTitle = title;
        return this;
    }

    public a setVideoAllCallBack(b callBack) {
        this.videoAllCallBack = callBack;
        return this;
    }

    public a setLockClickListener(g listener) {
        this.lockClickListener = listener;
        return this;
    }

    /**
     * Only the thumb, Wi-Fi tip, start-after-prepared, callback, lock listener and url, cache and
     * title reach the player; the touch, auto-rotate, lock-landscape, auto-full, full-animation
     * and lock-full options are stored but never applied, whereas GSYVideoOptionBuilder sets them
     * on the player.
     */
    public void build(StandardGSYVideoPlayer player) {
        player.setThumbImageView(thumbImageView);
        player.setNeedShowWifiTip(needShowWifiTip);
        player.setStartAfterPrepared(startAfterPrepared);
        player.setVideoAllCallBack(videoAllCallBack);
        player.setLockClickListener(lockClickListener);
        player.setUp(url, cacheWithPlay, videoTitle);
    }
}
