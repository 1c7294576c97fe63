package com.torlavel.more.fixer.netease.cache;

import com.torlavel.more.fixer.netease.NimAccountManager;

/**
 * Drops the IM data this process holds for the logged-out account.
 */
public class NimCacheCleaner {

    public static void clear() {
        NimAccountManager.setAccount(null);
    }
}
