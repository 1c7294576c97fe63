// Stand-in for the iFlytek speech SDK: there is no speech service; a session hears the text the host or a test hands
// it (hear) and answers it as the recogniser's dictation JSON, or, with nothing heard, reports that no speech was heard.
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
    private static String heard;

    /** What the microphone picks up in the next session; null or empty is silence. */
    public static void hear(String text) {
        heard = text;
    }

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

    /** Ends the session: the end of speech, then what was heard as the last result, or "no speech heard". */
    public void stopListening() {
        final RecognizerListener current = listener;
        final String text = heard;
        listener = null;
        heard = null;
        if (current == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                current.onEndOfSpeech();
                if (text == null || text.isEmpty()) {
                    current.onError(new SpeechError(ERROR_NO_SPEECH, "您好像没有说话哦"));
                } else {
                    current.onResult(new RecognizerResult(dictation(text)), true);
                }
            }
        });
    }

    /** The dictation JSON of the text: one word ("ws") per character, each with its one candidate ("cw"). */
    static String dictation(String text) {
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            words.append(i == 0 ? "" : ",").append("{\"bg\":0,\"cw\":[{\"sc\":0.0,\"w\":")
                    .append(org.json.JSONObject.quote(text.substring(i, i + 1))).append("}]}");
        }
        return "{\"sn\":1,\"ls\":true,\"bg\":0,\"ed\":0,\"ws\":[" + words + "]}";
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }
}
