// Stand-in for the Walle channel reader: no channel block is written into this build's package, so there is no channel.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** Returns null, as Walle does for a package without channel information. */
    public static String getChannel(Context context) {
        return null;
    }
}
