// Stand-in for the iFlytek speech SDK: there is no speech service, so a session begins and ends and then reports that no speech was heard.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** The SDK's code for "no speech heard". */
    public static final int ERROR_NO_SPEECH = 10118;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Parameters set by the app, for tests. */
    public final Map<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /** Begins a session; returns 0 (success). */
    public int startListening(RecognizerListener recognizerListener) {
        listener = recognizerListener;
        if (recognizerListener != null) {
            recognizerListener.onBeginOfSpeech();
        }
        return 0;
    }

    /** Ends the session: the end of speech, then "no speech heard". */
    public void stopListening() {
        final RecognizerListener current = listener;
        listener = null;
        if (current == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                current.onEndOfSpeech();
                current.onError(new SpeechError(ERROR_NO_SPEECH, "您好像没有说话哦"));
            }
        });
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }
}
