/*
 * Maps status codes from strings to the Chinese labels shown to users. Each of the three methods
 * falls back to 未认证 for empty or unknown input.
 */
package com.torlavel.more.fixer.util;

import com.vdolrm.lrmutils.OtherUtils.StringUtils;

public class AuthTextUtil {

    /**
     * Example: ("3", "2") gives 资深技师, ("3", null) gives 高级技师, and ("5", anything) gives 学徒技师.
     */
    public static String getTechnicianTitle(String level, String qualification) {
        if (StringUtils.isEmpty(level)) {
            return "未认证";
        }
        String title;
        switch (level) {
            case "5":
                title = "学徒技师";
                break;
            case "3":
                if (StringUtils.isNotEmpty(qualification) && qualification.equals("2")) {
                    title = "资深技师";
                } else {
                    title = "高级技师";
                }
                break;
            default:
                title = "未认证";
                break;
        }
        return title;
    }

    public static String getAuthStatusText(String is_v) {
        if (StringUtils.isEmpty(is_v)) {
            return "未认证";
        }
        // These is_v codes, 1 to 5, are the same values that FixerAuthChecker branches on.
        switch (is_v) {
            case "1":
                return "未认证";
            case "2":
                return "审核中";
            case "3":
                return "已认证";
            case "4":
                return "未通过认证";
            case "5":
                return "升级资料";
        }
        return "未认证";
    }

    public static String getVerifyStatusText(String status) {
        if (StringUtils.isEmpty(status)) {
            return "未认证";
        }
        // Uses a different set of codes from getAuthStatusText, where 1 means certified and 0, -1
        // and -2 mean other states, so the two methods are not interchangeable.
        switch (status) {
            case "1":
                return "已认证";
            case "0":
                return "审核中";
            case "-1":
                return "未通过认证";
            case "-2":
                return "未认证";
        }
        return "未认证";
    }

}
