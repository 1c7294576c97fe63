// Stand-in for the Aliyun player view module: told when the screen is locked to a mode.
package com.aliyun.vodplayerview.listener;

public interface LockPortraitListener {
    void onLockScreenMode(int type);
}
