/*
 * Reads and writes the IM account and token in the "nim_login" preferences file through
 * SharedPreferencesUtil, each under its own key. Saving null stores an empty string, and a value
 * that was never saved reads back as an empty string, so callers should test for emptiness, not
 * null.
 */
package com.torlavel.more.fixer.netease.preference;

import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

/**
 * The IM account and token saved after an IM login, used to log in again on the next start.
 */
public class LoginCredentials {

    private static final String FILE_NAME = "nim_login";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_TOKEN = "token";

    public static void saveAccount(String account) {
        SharedPreferencesUtil.setParam(UIUtils.getContext(), FILE_NAME, KEY_ACCOUNT, account == null ? "" : account);
    }

    public static String getAccount() {
        return (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), FILE_NAME, KEY_ACCOUNT, "");
    }

    public static void saveToken(String token) {
        SharedPreferencesUtil.setParam(UIUtils.getContext(), FILE_NAME, KEY_TOKEN, token == null ? "" : token);
    }

    public static String getToken() {
        return (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), FILE_NAME, KEY_TOKEN, "");
    }
}
