// Stand-in for the Umeng share SDK: hands each share to the chosen platform's app as the phone does (a send intent
// that leaves the app) and reports it as gone out; each share is also recorded.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    /** One line per share made, for tests: platform|title|url|text|image. */
    public static final List<String> shares = Collections.synchronizedList(new ArrayList<String>());

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String title;
    private String targetUrl;
    private UMImage media;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        this.targetUrl = url;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public void share() {
        shares.add(platform + "|" + title + "|" + targetUrl + "|" + text + "|" + media);
        String app = platform == SHARE_MEDIA.SINA ? "com.sina.weibo"
                : platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm";
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(app).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (text == null && targetUrl == null && media != null) {
            // an image alone goes as the picture itself
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, media.toUri(activity));
        } else {
            String body = (text == null ? "" : text) + (targetUrl == null ? "" : (text == null ? "" : " ") + targetUrl);
            send.setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, body);
        }
        activity.startActivity(send);
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null) {
            return;
        }
        // Unlike the Umeng SDK, which passes on the platform's own answer, this stub reports
        // success as soon as the send intent starts, even if the user then cancels; onError and
        // onCancel are never called.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(target);
            }
        });
    }
}
