/*
 * Connects a DownloadView to a DownloadModel. Calls go down to the model, and the model reports
 * back through this presenter as its OnDownloadListener. The presenter relays start, progress,
 * success and error to the view unchanged, logging only on success.
 */
package com.pritetra.lib_base.base_mvp.presenter;

import com.pritetra.lib_base.base_mvp.listener.OnDownloadListener;
import com.pritetra.lib_base.base_mvp.model.DownloadModel;
import com.pritetra.lib_base.base_mvp.view.DownloadView;
import com.vdolrm.lrmutils.LogUtils.MyLog;

public class DownloadPresenter implements OnDownloadListener {

    private DownloadModel downloadModel;
    private DownloadView downloadView;

    public DownloadPresenter(DownloadView downloadView) {
        this.downloadView = downloadView;
        this.downloadModel = new DownloadModel(this);
    }

    /**
     * Passes fileName before path, the order the model's method takes, and returns the model's
     * answer as is.
     */
    public String isExitsTheDownloadFile(String path, String fileName, boolean isMd5) {
        return downloadModel.isExistTheDownloadFile(fileName, path, isMd5);
    }

    public void download(String path, String saveFilePath, String saveFileName, boolean isMd5) {
        downloadModel.download(path, saveFilePath, saveFileName, isMd5);
    }

    public void cancelRequest() {
        if (downloadModel != null) {
            downloadModel.cancelRequest();
        }
    }

    @Override
    public void onStartDownLoad() {
        downloadView.onDownLoadStart();
    }

    @Override
    public void onSuccess(String filePath) {
        MyLog.d("base_net", "下载成功：path=" + filePath);
        downloadView.onDownloadSuccess(filePath);
    }

    @Override
    public void onError(String e) {
        downloadView.onDownloadError(e);
    }

    /**
     * isUpLoad is forwarded so the view can tell upload progress from download progress.
     */
    @Override
    public void onLoading(long total, long current, boolean isUpLoad) {
        downloadView.onDownLoading(total, current, isUpLoad);
    }


}
