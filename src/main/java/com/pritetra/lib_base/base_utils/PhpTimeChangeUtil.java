/*
 * Formats a server timestamp given in seconds as year-month-day hour:minute text in the device's
 * default time zone.
 */
package com.pritetra.lib_base.base_utils;

import java.util.Calendar;
import java.util.Date;

public class PhpTimeChangeUtil {

    /**
     * 服务器时间转换为客户端时间
     */
    public static String serverToClientTime(String timeStamp) {
        if (timeStamp == null) {
            return "";
        }
        Calendar date = Calendar.getInstance();
        long times = 0;
        try {
            // Appending "000" multiplies seconds by 1000 to get milliseconds, so "1" becomes 1000.
            // An empty string becomes "000", which parses as 0, and non-numeric input is returned
            // unchanged.
            times = Long.parseLong(timeStamp + "000");
        } catch (NumberFormatException e) {
            return timeStamp;
        }
        date.setTime(new Date(times));
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);

        // Calendar.MONTH 从0开始
        return date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-"
                + date.get(Calendar.DAY_OF_MONTH) + " " + hour + ":" + minute;

    }
}
