/*
 * Keeps one read marker per red-dot TYPE in shared preferences under the "redpoint" name, keyed by
 * the enum constant's name. markRead stores the current time in seconds, and getRedPointValue
 * returns it as a decimal string. clearRedPoints wipes the "redpoint" preferences file.
 */
package com.torlavel.more.fixer.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

/**
 * 各种红色小红点
 */
public class RedPointUtil {
    private static RedPointUtil instance;

    private RedPointUtil() {
    }

    public static RedPointUtil getInstance() {
        if (instance == null) {
            synchronized (RedPointUtil.class) {
                if (instance == null) {
                    instance = new RedPointUtil();
                }
            }
        }
        return instance;
    }

    public enum TYPE {
        TOUSU, REDPAY, TOUGAO
    }

    /**
     * 标记已读
     */
    public void markRead(TYPE type) {
        // Keys come from type.name(), so renaming a constant abandons its stored marker. The value
        // is stored as a long, which the Long cast in getRedPointValue relies on.
        SharedPreferencesUtil.setParam(UIUtils.getContext(), "redpoint", type.name(), System.currentTimeMillis() / 1000);
    }

    /**
     * 获取标记已读时保存的时间戳(秒级)，未标记过时为1
     */
    public String getRedPointValue(TYPE type) {
        return "" + ((Long) SharedPreferencesUtil.getParam(UIUtils.getContext(), "redpoint", type.name(), Long.valueOf(1L))).longValue();
    }

    /**
     * 清空数据
     */
    public void clearRedPoints() {
        try {
            SharedPreferences redpointSP = UIUtils.getContext().getSharedPreferences("redpoint", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = redpointSP.edit();
            editor.clear();
            // apply writes asynchronously; the RuntimeException catch only prints the trace,
            // leaving any markers in place on failure.
            editor.apply();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
