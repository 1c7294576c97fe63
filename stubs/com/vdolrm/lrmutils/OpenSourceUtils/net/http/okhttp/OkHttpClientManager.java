// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: HTTP through OkHttp, answers parsed by Gson.
package com.vdolrm.lrmutils.OpenSourceUtils.net.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.vdolrm.lrmutils.OpenSourceUtils.net.download.OSIHttpDownloadCallBack;
import com.vdolrm.lrmutils.OpenSourceUtils.net.http.OSIHttpLoaderCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One shared OkHttp client. Requests run on OkHttp's threads; every callback is delivered on the
 * main thread. A JSON answer is parsed by Gson into the callback's bean type
 * ({@link OSIHttpLoaderCallBack#getBeanType()}); a String bean type gets the text itself.
 * Requests carry their tag, so {@link #cancelTag(String)} can stop them.
 */
public class OkHttpClientManager {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Gson gson = new Gson();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** GET url with the given User-Agent (may be null) and headers (may be null). */
    public static void getAsync(String tag, String url, OSIHttpLoaderCallBack<?> callBack,
                                String userAgent, Map<String, String> headers) {
        Request.Builder builder = request(tag, url, userAgent, headers, callBack);
        if (builder != null) {
            enqueue(tag, builder.get().build(), callBack);
        }
    }

    /** POST url with params as a form body, the given User-Agent (may be null) and headers (may be null). */
    public static void postAsync(String tag, String url, OSIHttpLoaderCallBack<?> callBack, Map<String, String> params,
                                 String userAgent, Map<String, String> headers) {
        Request.Builder builder = request(tag, url, userAgent, headers, callBack);
        if (builder == null) {
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        enqueue(tag, builder.post(form.build()).build(), callBack);
    }

    /**
     * Downloads url into destFileDir/fileName (the folder must exist), reporting progress, and
     * ends with onResponse(tag, path, path) for the saved file's path.
     */
    public static void download(final String tag, String url, final String destFileDir, final String fileName,
                                final OSIHttpDownloadCallBack<String> callBack) {
        final Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).build();
        } catch (final IllegalArgumentException | NullPointerException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onException(tag, e);
                }
            });
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onException(tag, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        final String msg = r.code() + " " + r.message();
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onError(tag, msg);
                            }
                        });
                        return;
                    }
                    ResponseBody body = r.body();
                    final long total = body.contentLength();
                    final File file = new File(destFileDir, fileName);
                    long current = 0;
                    long lastReport = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            current += n;
                            long now = System.currentTimeMillis();
                            if (now - lastReport >= 100) {
                                lastReport = now;
                                final long sofar = current;
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callBack.onLoading(total, sofar, true);
                                    }
                                });
                            }
                        }
                    }
                    final long done = current;
                    final String path = file.getAbsolutePath();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onLoading(total, done, false);
                            callBack.onResponse(tag, path, path);
                        }
                    });
                } catch (final IOException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onException(tag, e);
                        }
                    });
                }
            }
        });
    }

    /** Cancels the queued and running requests made with this tag. */
    public static void cancelTag(String tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** The size in bytes the server gives for url (HEAD request; 0 when it gives none). Blocks; call off the main thread. */
    public static long getFileLength(String url) {
        Request request = new Request.Builder().url(url).head().build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("HTTP " + response.code() + " for " + url);
            }
            String length = response.header("Content-Length");
            return length == null ? 0 : Long.parseLong(length.trim());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request builder for url, or null after reporting a malformed url to the callback. */
    private static Request.Builder request(final String tag, String url, String userAgent, Map<String, String> headers,
                                           final OSIHttpLoaderCallBack<?> callBack) {
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url).tag(tag);
        } catch (final IllegalArgumentException | NullPointerException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onException(tag, e);
                }
            });
            return null;
        }
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    builder.header(e.getKey(), e.getValue());
                }
            }
        }
        return builder;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void enqueue(final String tag, Request request, final OSIHttpLoaderCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onException(tag, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String text;
                final int code = response.code();
                final String message = response.message();
                try (Response r = response) {
                    text = r.body().string();
                } catch (final IOException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onException(tag, e);
                        }
                    });
                    return;
                }
                if (code < 200 || code >= 300) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(tag, code + " " + message);
                        }
                    });
                    return;
                }
                Object bean;
                try {
                    Type type = callBack.getBeanType();
                    bean = type == String.class ? text : gson.fromJson(text, type);
                } catch (final RuntimeException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onErrorGsonException(tag, text, e);
                        }
                    });
                    return;
                }
                final Object parsed = bean;
                post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(tag, text, parsed);
                    }
                });
            }
        });
    }

    private static void post(Runnable r) {
        mainHandler.post(r);
    }
}
