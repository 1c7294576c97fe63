// Stand-in for the Aliyun player view module: told when playback is stopped.
package com.aliyun.vodplayerview.listener;

public interface OnStoppedListener {
    void onStop();
}
