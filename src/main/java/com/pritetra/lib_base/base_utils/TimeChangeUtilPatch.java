package com.pritetra.lib_base.base_utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Server time texts to milliseconds; 0 when the text cannot be read.
 */
public class TimeChangeUtilPatch {

    /** A day: "yyyyMMdd", "yyyy/MM/dd", "yyyy.MM.dd", or a seconds/milliseconds timestamp. */
    public static long strToLong(String s) {
        return parse(s, "yyyyMMdd", "yyyy/MM/dd", "yyyy.MM.dd", "yyyy-MM-dd");
    }

    /** A moment: "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", or a timestamp. */
    public static long strToLong2(String s) {
        return parse(s, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
    }

    private static long parse(String s, String... patterns) {
        if (s == null) return 0;
        s = s.trim();
        if (s.matches("\\d{10}")) return Long.parseLong(s) * 1000;
        if (s.matches("\\d{13}")) return Long.parseLong(s);
        for (String p : patterns) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
            f.setLenient(false);
            try {
                return f.parse(s).getTime();
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return 0;
    }
}
