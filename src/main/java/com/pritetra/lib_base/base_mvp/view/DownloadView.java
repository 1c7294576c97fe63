/*
 * The four download stages a screen receives: start, progress as total and current amounts, saved
 * file path, and error text.
 */
package com.pritetra.lib_base.base_mvp.view;

/**
 * Screen side of a DownloadPresenter.
 */
public interface DownloadView {
    void onDownLoadStart();

    void onDownLoading(long total, long current, boolean isDownloading);

    void onDownloadSuccess(String filePath);

    void onDownloadError(String error);
}
