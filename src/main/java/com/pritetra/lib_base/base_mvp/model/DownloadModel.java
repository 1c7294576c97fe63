/*
 * Downloads a URL into a directory under a name built from the MD5 of the URL, optionally keeping
 * the URL's suffix, and reports progress and results to an OnDownloadListener. download first
 * validates its input, then returns a file already present through isExistTheDownloadFile.
 * Otherwise it streams to a _temp file via Downloader and renames that file to the final name when
 * the download completes. The isDownloading flag is shared by download, the callbacks and
 * cancelRequest, and it keeps one instance to a single download at a time.
 */
package com.pritetra.lib_base.base_mvp.model;

import com.pritetra.lib_base.R;
import com.pritetra.lib_base.base_mvp.listener.OnDownloadListener;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.Downloader;
import com.pritetra.lib_base.base_utils.UrlFileSuffixUtil;
import com.vdolrm.lrmutils.FileUtils.FileUtil;
import com.vdolrm.lrmutils.FileUtils.StorageUtil;
import com.vdolrm.lrmutils.OpenSourceUtils.net.download.OSIHttpDownloadCallBack;
import com.vdolrm.lrmutils.OtherUtils.Md5Util;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

import java.io.File;
import java.net.SocketTimeoutException;

/**
 *           * @describe 下载model
 *           * * isExistTheDownloadFile(String destFileDir,String url,boolean hasExt) 检查文件是否已经下载
 *           * * download - 下载Url文件
 *           * * @param url         下载路径
 *           * @param destFileDir 保存目录
 *           * @param hasExt      是否保存后缀名
 *           * @param listener    OnDownloadListener自定义监听接口
 *           <p>
 */

public class DownloadModel {
         private OnDownloadListener listener;
         private boolean isDownloading = false;
         /**
          * Holds the most recent Downloader so cancelRequest can stop it; a new one replaces it on
          * each started download.
          */
         private Downloader downloader;

         public DownloadModel(OnDownloadListener listener) {
                  this.listener = listener;
         }

         /**
          * =========判断文件是否已经下载=========
          *
          * @param destFileDir 下载路径
          * @param url         下载url
          * @param hasExt      是否拼接后缀名
          */
         public String isExistTheDownloadFile(String destFileDir, String url, boolean hasExt) {
                  // Example: with hasExt and a suffix of mp4, the path is destFileDir, then the
                  // separator from getItalicLine, then the MD5 of the url followed by .mp4. An
                  // empty suffix leaves no dot.
                  String ext = "";
                  if (hasExt) {
                           String s = UrlFileSuffixUtil.getSuffix(url);
                           if (StringUtils.isNotEmpty(s)) ext = "." + s;
                  }
                  String filePath = destFileDir + StorageUtil.getItalicLine() + Md5Util.getMD5(url) + ext;
                  if (FileUtil.isFileExists(filePath)) {
                           return filePath;
                  }
                  // An empty string, never null, signals that the file is absent, which download
                  // tests with isNotEmpty.
                  return "";
         }

         /**
          * =========下载文件=========
          */
         public void download(String tag,final String url, final String destFileDir, final boolean hasExt) {
                  if (StringUtils.isEmpty(url)) {
                           listener.onError(UIUtils.getString(R.string.error_emptyUrl));
                           return;
                  }
                  // The target directory must already exist; it is never created here.
                  if (StringUtils.isEmpty(destFileDir) || !FileUtil.isFileExists(destFileDir)) {
                           listener.onError(UIUtils.getString(R.string.error_emptyPath));
                           return;
                  }
                  // isDownloading turns true as soon as a download is started, so this check
                  // applies before progress arrives. A repeat call returns with no callback.
                  if (isDownloading) {
                           return;
                  }

                  String ext = "";
                  if (hasExt) {

                           String s = UrlFileSuffixUtil.getSuffix(url);
                           if (StringUtils.isNotEmpty(s)) {
                                    ext = "." + s;
                           }
                  }

                  // This lookup uses the final name, not the _temp one, so a partial file left by
                  // a failed run is not treated as complete.
                  String filePath = isExistTheDownloadFile(destFileDir, url, hasExt);
                  //已有该文件
                  if (StringUtils.isNotEmpty(filePath)) {

                           // A cached hit reports onSuccess without onStartDownLoad and leaves
                           // isDownloading false.
                           listener.onSuccess(filePath);
                           return;
                  }
                  listener.onStartDownLoad();

                  isDownloading = true;
                  downloader = new Downloader();
                  // ext is reassigned above, so it is copied into a final local that the anonymous
                  // callback below can capture.
                  final String finalExt = ext;
                  downloader.download(tag, url, destFileDir, Md5Util.getMD5(url) + "_temp" + ext, new OSIHttpDownloadCallBack<String>() {

                           @Override
                           public void onLoading(long total, long current, boolean isDownloading) {
                                    DownloadModel.this.isDownloading = true;
                                    listener.onLoading(total, current, isDownloading);
                           }


                           @Override
                           public void onException(String tag, Exception e) {
                                    e.printStackTrace();
                                    // Each terminal callback clears the flag, which lets the next
                                    // download call proceed.
                                    isDownloading = false;
                                    if (e instanceof SocketTimeoutException) {
                                             listener.onError(UIUtils.getString(R.string.errorTimeOut));

                                    } else {
                                             listener.onError(e.getMessage());
                                    }
                           }

                           @Override
                           public void onError(String tag, String errorMsg) {
                                    isDownloading = false;
                                    listener.onError(errorMsg);
                           }

                           @Override
                           public void onResponse(String tag, String strResponse, String response) {
                                    //下载成功
                                    MyLogV2.d_download("下载成功：strResponse=" + strResponse + ",response=" + response);
                                    // The final name repeats the isExistTheDownloadFile formula,
                                    // so a later call finds this file.
                                    String filepath = destFileDir + StorageUtil.getItalicLine() + Md5Util.getMD5(url) + finalExt;//未下载完该之前为temp
                                    File file = new File(response);
                                    boolean renameResult = file.renameTo(new File(filepath));
                                    isDownloading = false;
                                    if (renameResult) {
                                             listener.onSuccess(filepath);
                                    } else {
                                             // If the rename fails, success is still reported,
                                             // with the _temp path the downloader returned.
                                             listener.onSuccess(response);
                                    }
                           }
                  });

         }


         /**
          * Clears the flag even when no download is running, so a new download can start straight
          * away.
          */
         public void cancelRequest() {
                  if (downloader != null)
                           downloader.cancelRequest();
                  isDownloading = false;
         }
}
