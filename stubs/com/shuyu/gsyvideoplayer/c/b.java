// Stand-in for the GSY video player: `c.b` is the shrunk name of listener.GSYSampleCallBack (a = onStartPrepared, b = onPrepared, d = onAutoComplete, e = onQuitFullscreen, s = onPlayError); each does nothing.
package com.shuyu.gsyvideoplayer.c;

public class b {
    public void a(String url, Object... objects) {
    }

    public void b(String url, Object... objects) {
    }

    public void d(String url, Object... objects) {
    }

    public void e(String url, Object... objects) {
    }

    public void s(String url, Object... objects) {
    }
}
