// Stand-in for the Sophix hot-fix SDK: no patch server, so a query only counts the requests and loads nothing.
package com.taobao.sophix;

import android.app.Application;

public final class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    /** Number of patch queries made, for tests. */
    public static int queryCount;
    public static boolean initialised;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    public void initialize() {
        initialised = true;
    }

    public void queryAndLoadNewPatch() {
        queryCount++;
    }
}
