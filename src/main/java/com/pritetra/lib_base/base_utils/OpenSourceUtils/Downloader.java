package com.pritetra.lib_base.base_utils.OpenSourceUtils;

import com.vdolrm.lrmutils.OpenSourceUtils.net.download.OSIHttpDownloadCallBack;
import com.vdolrm.lrmutils.OpenSourceUtils.net.http.okhttp.OkHttpClientManager;

/**
 * Downloads one file into dir/fileName; progress and the saved path come to the callback on the
 * main thread.
 */
public class Downloader {

    private String tag;

    public void download(String tag, String url, String dir, String fileName, OSIHttpDownloadCallBack<String> callBack) {
        this.tag = tag;
        OkHttpClientManager.download(tag, url, dir, fileName, callBack);
    }

    public void cancelRequest() {
        if (tag != null) {
            OkHttpClientManager.cancelTag(tag);
        }
    }
}
