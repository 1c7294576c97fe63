package com.pritetra.lib_base.base_mvp.listener;

/**
 * Progress and result of a DownloadModel download.
 */
public interface OnDownloadListener {
    void onStartDownLoad();

    void onLoading(long total, long current, boolean isDownloading);

    void onSuccess(String filePath);

    void onError(String error);
}
