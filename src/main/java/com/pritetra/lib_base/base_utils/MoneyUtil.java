package com.pritetra.lib_base.base_utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtil {

    /** value rounded half-up to scale decimals, as text ("1.5"). */
    public static String roundByScale(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).toPlainString();
    }
}
