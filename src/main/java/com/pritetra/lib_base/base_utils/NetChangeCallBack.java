package com.pritetra.lib_base.base_utils;

/**
 * Told by the connectivity receiver which network the device is now on.
 */
public interface NetChangeCallBack {
    void netConnection_wifi();

    void netConnection_mobile();

    void netNoConnection();
}
