// Stand-in for the GSY video player: `d_2` is the shrunk name of GSYVideoManager; a(Context) = backFromWindowFull.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class d_2 {
    private d_2() {
    }

    /** Leaves full screen if a player of this context is in it; true when it was. */
    public static boolean a(Context context) {
        return StandardGSYVideoPlayer.backFromFull(context);
    }
}
