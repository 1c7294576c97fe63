/*
 * Formats an Android color int as a #RRGGBB string, dropping alpha. Each channel is hex-encoded
 * and left-padded to two digits.
 */
package com.torlavel.more.fixer.util;

import android.graphics.Color;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

/**
 * Color十六进制转换工具。
 */
public class ColorHexConverter {
    private static ColorHexConverter instance;

    public static ColorHexConverter getInstance() {
        if (instance == null) {
            synchronized (ColorHexConverter.class) {
                if (instance == null) instance = new ColorHexConverter();
            }
        }
        return instance;
    }

    /**
     * Color → #RRGGBB
     */
    public String toHexColor(int color) {
        // Each channel is 0–255, so toHexString gives one or two lowercase digits. Example:
        // 0xFF0A80FF gives "a", "80" and "ff", which pad to "#0a80ff".
        String red = Integer.toHexString(Color.red(color));
        String green = Integer.toHexString(Color.green(color));
        String blue = Integer.toHexString(Color.blue(color));

        String rh = padHex(red);
        String gh = padHex(green);
        String bh = padHex(blue);

        String finalColor = "#" + rh + gh + bh;
        // Every call logs the resulting string.
        MyLogV2.d_general("color :" + finalColor);
        return finalColor;
    }

    private String padHex(String h) {
        if (StringUtils.isEmpty(h)) {
            h = "00";
        } else {
            // The "0" case produces the same result as the one-digit rule below it.
            if (h.equals("0")) {
                h = "00";
            } else if (h.length() == 1) {
                h = "0" + h;
            }
        }
        return h;
    }
}
