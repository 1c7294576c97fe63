package com.pritetra.lib_base.base_utils;

import java.util.regex.Pattern;

public class PhoneNumberFixerUtil {

    /** Mainland mobile numbers: 11 digits starting with 1 and 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNum(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }
}
