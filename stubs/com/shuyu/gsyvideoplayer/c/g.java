// Stand-in for the GSY video player: `c.g` is the shrunk name of listener.LockClickListener.
package com.shuyu.gsyvideoplayer.c;

import android.view.View;

public interface g {
    void onClick(View view, boolean lock);
}
