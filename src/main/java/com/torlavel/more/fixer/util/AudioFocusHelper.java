/*
 * Requests transient audio focus on the music stream and gives it back. Both calls use one shared
 * listener, which ignores all focus changes.
 */
package com.torlavel.more.fixer.util;

import android.content.Context;
import android.media.AudioManager;

import com.torlavel.more.fixer.MyApplication;

public class AudioFocusHelper {

    /**
     * Stays null if looking up the audio service threw; requestFocus and abandonFocus then do
     * nothing.
     */
    protected AudioManager audioManager;

    public AudioFocusHelper() {
        try {
            audioManager = (AudioManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void requestFocus() {
        if (audioManager != null) {
            // Asks for AUDIOFOCUS_GAIN_TRANSIENT, meaning focus for a short time only.
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    public void abandonFocus() {
        if (audioManager != null) {
            // Must pass the same listener instance that requestFocus registered, so the two calls
            // match up.
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    // focus changes are not acted upon
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    break;
                    default:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    break;
            }
        }
    };
}
