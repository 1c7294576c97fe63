package com.torlavel.more.fixer.util.speech;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text out of a speech recognizer result (JSON as the recognizer delivers it).
 */
public class RecognizerJsonParser {

    /**
     * Dictation result: the words of all segments ("ws"), taking each segment's first candidate
     * ("cw"[0]."w").
     */
    public static String parseResult(String json) {
        StringBuilder text = new StringBuilder();
        if (json == null) {
            return "";
        }
        try {
            JSONArray words = new JSONObject(json).optJSONArray("ws");
            if (words == null) {
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).optJSONArray("cw");
                if (candidates != null && candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    /**
     * Translation result: the value under key in the result's "trans_result" object, or null.
     */
    public static String parseTranslation(String json, String key) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject trans = new JSONObject(json).optJSONObject("trans_result");
            if (trans == null || !trans.has(key)) {
                return null;
            }
            return trans.optString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
