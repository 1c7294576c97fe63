/*
 * Keeps the draft of a question being asked in one SharedPreferences file, under four keys:
 * question text, fix and code each as a JSON object with a save timestamp, and the chosen car as a
 * JSON object with four string fields. The getters for question, fix and code return the value
 * only within one day of saving. Otherwise they clear that key and return "". The car has no
 * expiry. Each key can be cleared on its own, or clearAll wipes the whole file.
 */
package com.torlavel.more.fixer.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.bean.AskCarBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：提问缓存
 *
 */
public class AskCache {

    /**
     * Every key lives in this one preferences file, so clearAll removes the question, car, fix and
     * code entries together.
     */
    private static final String CACHE_NAME = "new_ask";

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the age limit for the question, fix and code entries.
     */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    private static AskCache instance;

    /**
     * The instance holds no fields of its own; all values are read from preferences on every call,
     * so all callers see the same stored data.
     */
    public static AskCache getInstance() {
        if (instance == null) {
            synchronized (AskCache.class) {
                if (instance == null) {
                    instance = new AskCache();
                }
            }
        }
        return instance;
    }

    /**
     * Empty input returns before writing, so a previously saved question stays in place rather
     * than being overwritten.
     */
    public void saveQuestion(String questionStr) {
        if (StringUtils.isEmpty(questionStr)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("time", System.currentTimeMillis());
            jsonObject.put("question", questionStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferencesUtil.setParam(UIUtils.getContext(), CACHE_NAME, "qa", jsonObject.toString());
    }

    public String getQuestion() {
        // The "" default covers both a key never written and one cleared by clearQuestion, which
        // also stores "".
        String cache = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), CACHE_NAME, "qa", "");
        if (StringUtils.isNotEmpty(cache)) {
            try {
                JSONObject jsonObject = new JSONObject(cache);
                // If "time" is missing, optLong yields 0, so the duration equals the current epoch
                // time, far beyond one day, and the entry is cleared.
                long time = jsonObject.optLong("time");
                String questionStr = jsonObject.optString("question");

                long duration = System.currentTimeMillis() - time;
                // Example: saved at T and read at T + 25 h, the duration is 90,000,000 ms, more
                // than 86,400,000, so the key is cleared and "" returned. A negative duration
                // means the stored time is later than the device clock now.
                if (duration < 0 || duration > ONE_DAY_MILLIS) {
                    //缓存超过一天或者是异常数据，清空记录从头开始
                    clearQuestion();
                } else {
                    return questionStr;
                }
            } catch (JSONException e) {
                // Unparseable JSON is not cleared, so every later call parses it again and falls
                // through to "".
                e.printStackTrace();
            }
        }
        return "";
    }

    public void clearQuestion() {
        // Writes "" instead of removing the key; the getters treat an empty string as nothing
        // saved.
        SharedPreferencesUtil.setParam(UIUtils.getContext(), CACHE_NAME, "qa", "");
    }

    /**
     * Null or empty arguments become "", so all four keys are always written as strings and getCar
     * finds each of them.
     */
    public void saveCar(String carName, String carId, String displacement, String carAge) {
        if (StringUtils.isEmpty(carName)) {
            carName = "";
        }
        if (StringUtils.isEmpty(carId)) {
            carId = "";
        }
        if (StringUtils.isEmpty(displacement)) {
            displacement = "";
        }
        if (StringUtils.isEmpty(carAge)) {
            carAge = "";
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("carName", carName);
            jsonObject.put("carId", carId);
            // Displacement is stored under "longs" and car age under "age"; getCar reads the same
            // names, so a rename must change both methods.
            jsonObject.put("longs", displacement);
            jsonObject.put("age", carAge);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferencesUtil.setParam(UIUtils.getContext(), CACHE_NAME, "car", jsonObject.toString());
    }

    public AskCarBean getCar() {
        String cache = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), CACHE_NAME, "car", "");
        if (StringUtils.isNotEmpty(cache)) {
            try {
                JSONObject jsonObject = new JSONObject(cache);
                String carName = jsonObject.optString("carName");
                String carId = jsonObject.optString("carId");
                String displacement = jsonObject.optString("longs");
                String carAge = jsonObject.optString("age");
                return new AskCarBean(carName, carId, displacement, carAge);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Returned when nothing is saved or parsing fails, so callers always get a bean, never
        // null.
        return new AskCarBean("", "", "", "");
    }

    /**
     * Follows the same pattern as saveQuestion, storing the value under "fix" with a timestamp.
     */
    public void saveFix(String key) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("time", System.currentTimeMillis());
            jsonObject.put("fix", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferencesUtil.setParam(UIUtils.getContext(), CACHE_NAME, "fix", jsonObject.toString());
    }

    public String getFix() {
        String cache = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), CACHE_NAME, "fix", "");
        if (StringUtils.isNotEmpty(cache)) {
            try {
                JSONObject jsonObject = new JSONObject(cache);
                long time = jsonObject.optLong("time");
                String fixStr = jsonObject.optString("fix");

                long duration = System.currentTimeMillis() - time;
                // Applies the same one-day rule as getQuestion: an expired entry or one
                // timestamped in the future is cleared.
                if (duration < 0 || duration > ONE_DAY_MILLIS) {
                    //缓存超过一天或者是异常数据，清空记录从头开始
                    clearFix();
                } else {
                    return fixStr;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public void clearFix() {
        SharedPreferencesUtil.setParam(UIUtils.getContext(), CACHE_NAME, "fix", "");
    }

    /**
     * Follows the same pattern, with the value stored under "code".
     */
    public void saveCode(String key) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("time", System.currentTimeMillis());
            jsonObject.put("code", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferencesUtil.setParam(UIUtils.getContext(), CACHE_NAME, "code", jsonObject.toString());
    }

    public String getCode() {
        String cache = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), CACHE_NAME, "code", "");
        if (StringUtils.isNotEmpty(cache)) {
            try {
                JSONObject jsonObject = new JSONObject(cache);
                long time = jsonObject.optLong("time");
                String fixStr = jsonObject.optString("code");

                long duration = System.currentTimeMillis() - time;
                // Applies the same one-day expiry as the other timestamped entries.
                if (duration < 0 || duration > ONE_DAY_MILLIS) {
                    //缓存超过一天或者是异常数据，清空记录从头开始
                    clearCode();
                } else {
                    return fixStr;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public void clearCode() {
        SharedPreferencesUtil.setParam(UIUtils.getContext(), CACHE_NAME, "code", "");
    }

    public void clearAll() {
        //清空缓存
        try {
            SharedPreferences sp = UIUtils.getContext().getSharedPreferences(CACHE_NAME,
                    Context.MODE_PRIVATE);
            if (null != sp) {
                // commit writes synchronously and removes every key in the file, including any
                // that this class did not write.
                sp.edit().clear().commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
