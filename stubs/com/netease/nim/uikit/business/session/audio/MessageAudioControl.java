// Stand-in for the NetEase IM UI kit (nim uikit, with the app maker's vdo additions): only the members the app calls.
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;

/** Plays voice messages; the stand-in plays none, so there is never anything to stop. */
public class MessageAudioControl {
    private static MessageAudioControl instance;

    private MessageAudioControl() {
    }

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl();
        }
        return instance;
    }

    public void stopAudio() {
    }
}
