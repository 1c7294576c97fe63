// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: the file download callback.
package com.vdolrm.lrmutils.OpenSourceUtils.net.download;

/**
 * Receives the progress and the end of one file download on the main thread (see
 * OkHttpClientManager.download). On success, response is the path of the saved file.
 */
public abstract class OSIHttpDownloadCallBack<T> {

    /** Bytes received so far of total (total is -1 when the server does not say). */
    public abstract void onLoading(long total, long current, boolean isDownloading);

    public abstract void onException(String tag, Exception e);

    public abstract void onError(String tag, String errorMsg);

    public abstract void onResponse(String tag, String strResponse, T response);
}
