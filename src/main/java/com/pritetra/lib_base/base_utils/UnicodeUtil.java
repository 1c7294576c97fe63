package com.pritetra.lib_base.base_utils;

/**
 * Turns \\uXXXX escapes (as in JSON answers) into the characters, for logging.
 */
public class UnicodeUtil {

    public static String decodeUnicode(String s) {
        if (s == null) return null;
        StringBuilder sb = new StringBuilder(s.length());
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '\\' && i + 5 < s.length() && s.charAt(i + 1) == 'u') {
                try {
                    sb.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                    // not an escape: copied as it is
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
