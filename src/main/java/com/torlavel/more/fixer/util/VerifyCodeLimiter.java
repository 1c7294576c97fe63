/*
 * Limits how many different mobile numbers may get a verification code per day. It keeps a
 * comma-joined list in SharedPreferences under the key of today's date string. checkAndRecordCode
 * decides and saves in one step. isNewNumber returns the opposite of that answer and triggers the
 * same saving.
 */
package com.torlavel.more.fixer.util;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.TimeDateUtils.TimeNowUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

public class VerifyCodeLimiter {
    /**
     * At most five distinct numbers per day: the fifth is still added, and a sixth different
     * number is refused.
     */
    private static final int MAX_COUNT = 5;
    private static VerifyCodeLimiter instance;

    public static VerifyCodeLimiter getInstance() {
        if (instance == null) {
            synchronized (VerifyCodeLimiter.class) {
                if (instance == null) {
                    instance = new VerifyCodeLimiter();
                }
            }
        }
        return instance;
    }

    /**
     * True exactly when checkAndRecordCode refuses. When the number is allowed, this call also
     * saves it to the day's list.
     */
    public boolean isNewNumber(String newMobile) {
        return !checkAndRecordCode(newMobile);
    }

    //是否满足验证码发送条件，满足时记录当天使用过的号码
    public boolean checkAndRecordCode(String newMobile) {
        if (StringUtils.isEmpty(newMobile)) {
            return false;
        }
        // The date string is the preference key, so each new day starts with an empty list and
        // earlier days are never read.
        String date = TimeNowUtil.getStringDate();
        String oldMobile = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), "vdo_vercode", date, "");
        MyLogV2.d_general("验证码：已存：date=" + date + "-----oldMobile=" + oldMobile + "-----newMobile=" + newMobile);
        // A comma appears only once two or more numbers are stored, so a single stored number
        // takes the else branch.
        boolean has = StringUtils.isNotEmpty(oldMobile) && oldMobile.contains(",");

        if (has) {
            String[] array = oldMobile.split(",");
            // With more than MAX_COUNT entries, every number is refused, even one already listed.
            if (array.length > MAX_COUNT) {
                MyLogV2.d_general("验证码：false");
                return false;
            }
            boolean old = false;
            String oldInUse;
            for (String tmp : array) {
                oldInUse = tmp;
                if (oldInUse.equals(newMobile)) {
                    old = true;
                    break;
                }
            }
            // A known number passes without rewriting the list. A new number is refused once the
            // list holds exactly five: with "a,b,c,d,e" stored, "f" returns false and "c" returns
            // true.
            if (old) {
                //当该号码之前出现
                MyLogV2.d_general("验证码：true");
                return true;
            } else {
                if (array.length == MAX_COUNT) {
                    //超限返回false
                    MyLogV2.d_general("验证码：false");
                    return false;
                } else {
                    //未超限，加入缓存
                    newMobile = oldMobile + "," + newMobile;
                }
            }
        } else {
            // With one stored number, a different number is appended and the same number rewrites
            // the list unchanged. With nothing stored, the new number is saved alone.
            if (!StringUtils.isEmpty(oldMobile)) {
                if (!newMobile.equals(oldMobile)) {
                    //与已存号码不同
                    newMobile = oldMobile + "," + newMobile;
                } else {
                    //与已存号码相同
                    newMobile = oldMobile;
                }
            }
        }
        SharedPreferencesUtil.setParam(UIUtils.getContext(), "vdo_vercode", date, newMobile);
        MyLogV2.d_general("验证码：true");
        return true;
    }
}
