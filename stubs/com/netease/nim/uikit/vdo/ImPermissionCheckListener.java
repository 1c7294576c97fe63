// Stand-in for the NetEase IM UI kit (nim uikit, with the app maker's vdo additions): only the members the app calls.
package com.netease.nim.uikit.vdo;

/** Where the chat asks the app for runtime permissions (the stand-in chat sends text only). */
public class ImPermissionCheckListener {
    private static OnPermissionCheckListener listener;

    public interface OnPermissionCheckListener {
        boolean hasWriteStoragePermission();

        boolean hasAudioPermission();

        boolean hasCameraPermission();

        boolean hasLocationPermission();
    }

    public static void setListener(OnPermissionCheckListener listener) {
        ImPermissionCheckListener.listener = listener;
    }

    public static OnPermissionCheckListener getListener() {
        return listener;
    }
}
