/*
 * Uploads a local file in two steps. upload checks that the file exists, then asks a presenter for
 * an upload token. On data, postFile starts its own thread, builds a multipart form from the
 * token, a generated key and the file, adds the user-agent and signed headers, and posts it
 * synchronously. A reply with code 200 and a non-empty data string becomes an UploadResult,
 * delivered on the main thread through the three success hooks. Every other outcome goes through
 * fail.
 */
package com.torlavel.more.fixer.util;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.RubyValidateUtil;
import com.pritetra.lib_base.base_utils.UserAgentUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.api.ApiUrls;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a local picture: asks the API for an upload token (c/alysts.token), then posts the file
 * with the token to the API's upload path; the answer's data is the picture's URL.
 */
public class UploadUtils {

    /**
     * Upload path under Constant.url_domain (multipart fields "token", "key", "file").
     */
    private static final String UPLOAD_PATH = "c/upload.file?";

    /**
     * A single client is shared by every upload, so the requests share OkHttp's connection pool
     * and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static class UploadResult {
        /**
         * The uploaded local file.
         */
        public String path;
        /**
         * Where the picture can be fetched now.
         */
        public String url;
    }

    /**
     * Upload answer, on the main thread. On success onSuccess, onUploaded and onUploadResult are
     * all called (callers override the one they use).
     */
    public abstract static class UploadCallback {
        /**
         * The three success hooks are empty by default, so a subclass overrides only the one it
         * uses.
         */
        public void onSuccess(UploadResult result) {
        }

        public void onUploaded(UploadResult result) {
        }

        public void onUploadResult(UploadResult result) {
        }

        /**
         * By default a failure just shows its message as a toast. Overriding this replaces the
         * toast.
         */
        public void onFailure(String message) {
            UIUtils.showToastSafe(message);
        }
    }

    public static void upload(final String path, final UploadCallback callback) {
        // A null path, a missing file and a directory all end in the "图片不存在" failure, and no
        // request is made.
        final File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            fail(callback, "图片不存在");
            return;
        }
        new UniversalPresenter(new UniversalViewImpl<Object>() {
            @Override
            public void showData(int tag, Object token) {
                // A null token becomes an empty string, and the upload still goes ahead with it.
                postFile(file, token == null ? "" : token.toString(), callback);
            }

            @Override
            public void showError(String error) {
                // Every token error is reported with the fixed "上传失败" text, so the error's own
                // text is not passed on.
                fail(callback, "上传失败");
            }
        }, ApiUrls.AliTokenModel.class).receiveData(1);
    }

    private static void postFile(final File file, final String token, final UploadCallback callback) {
        // execute() below blocks until the reply arrives, and Android rejects network calls on the
        // main thread, so the post runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // For a.jpg the key is "android_fixer_<current millis>_a.jpg". Two files with the
                // same name uploaded in the same millisecond get the same key.
                String key = "android_fixer_" + System.currentTimeMillis() + "_" + file.getName();
                // Only token and key, not the file, are the input for the signed headers built
                // below.
                Map<String, String> params = new HashMap<>();
                params.put("token", token);
                params.put("key", key);
                RequestBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("token", token)
                        .addFormDataPart("key", key)
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                        .build();
                Request.Builder builder = new Request.Builder()
                        .url(Constant.url_domain + UPLOAD_PATH)
                        .post(body)
                        .header("User-Agent", UserAgentUtil.getHttpUA());
                // header() replaces a header with the same name, so a signed header named
                // User-Agent would override the one set above. Null names and values are skipped
                // because OkHttp rejects them.
                Map<String, String> headers = RubyValidateUtil.mergeSignHeaders(params);
                if (headers != null) {
                    for (Map.Entry<String, String> h : headers.entrySet()) {
                        if (h.getKey() != null && h.getValue() != null) {
                            builder.header(h.getKey(), h.getValue());
                        }
                    }
                }
                // try-with-resources closes the response on every path, including parse errors.
                try (Response response = CLIENT.newCall(builder.build()).execute()) {
                    // An empty body gives "", which new JSONObject rejects with JSONException, so
                    // it ends in the generic failure.
                    String text = response.body() == null ? "" : response.body().string();
                    JSONObject json = new JSONObject(text);
                    String url = json.optString("data", "");
                    // {"code":200,"data":"<url>"} succeeds. {"code":200,"data":""} or any other
                    // code fails. A missing code reads as 0.
                    if (json.optInt("code") == 200 && !url.isEmpty()) {
                        final UploadResult result = new UploadResult();
                        result.path = file.getAbsolutePath();
                        result.url = url;
                        UIUtils.runInMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // All three hooks receive the same result object, in this order.
                                callback.onSuccess(result);
                                callback.onUploaded(result);
                                callback.onUploadResult(result);
                            }
                        });
                    } else {
                        // The server's message is passed on when present; otherwise the text is
                        // "上传失败".
                        fail(callback, json.optString("message", "上传失败"));
                    }
                } catch (IOException | org.json.JSONException | RuntimeException e) {
                    MyLogV2.e_net("upload failed " + e.getMessage());
                    fail(callback, "上传失败");
                }
            }
        }).start();
    }

    /**
     * With a null callback the failure is dropped silently. Otherwise onFailure, and the toast it
     * shows by default, runs on the main thread.
     */
    private static void fail(final UploadCallback callback, final String message) {
        if (callback == null) {
            return;
        }
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(message);
            }
        });
    }
}
