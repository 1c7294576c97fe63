/*
 * Counts text length with characters below 128 as one unit and all others as two. One method
 * returns that raw count, and the other turns it into whole double-width characters, rounded up.
 * Both methods run the same loop on their own.
 */
package com.torlavel.more.fixer.util;

import android.text.TextUtils;

/**
 * 字符长度计算工具。
 */
public class TextLengthUtil {
    /**
     * 计算字符串的“实际字符长度”，一个汉字两个字符数。
     *
     * @param text 待计算文本
     * @return “实际字符长度”
     */
    public static int getByteLength(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        int valueLength = 0;

        for (int i = 0; i < text.length(); i++) {
            char temp = text.charAt(i);
            // The loop counts UTF-16 chars, so a character outside the Basic Multilingual Plane,
            // such as an emoji, is two chars and counts 4.
            if (temp < 128) {
                // 按照ASCII编码，小于128，则为英文字符（包括数字），算一个字符数
                valueLength += 1;
                continue;
            }
            // 如果不是英文字符，则算两个字符数
            valueLength += 2;
        }

        return valueLength;
    }


    /**
     * 计算后，取整后的字符数。<p><p/>
     * 在前面“getByteLength”方法的基础上，不足一个汉字算一个汉字。
     *
     * @param text 待计算文本
     * @return 字符长度“半汉字”取整后的字符长度
     */
    public static int getRoundedCharCount(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        int valueLength = 0;

        for (int i = 0; i < text.length(); i++) {
            char temp = text.charAt(i);
            if (temp < 128) {
                // 按照ASCII编码，小于128，则为英文字符（包括数字），算一个字符数
                valueLength += 1;
                continue;
            }
            // 如果不是英文字符，则算两个字符数
            valueLength += 2;
        }

        // Rounds half units up: "ab中" counts 1 + 1 + 2 = 4 and gives 2, and "a中" counts 3 and also
        // gives 2.
        if (valueLength % 2 == 0) {
            return valueLength / 2;
        } else {
            return valueLength / 2 + 1;
        }
    }
}
