/*
 * Wraps the Umeng ShareAction API to share a link, an image or plain text from an Activity to one
 * platform. Each method builds its own UMShareListener, which logs the outcome and shows a toast
 * on error. Only the link share reports success further, passing the captured group id and
 * resource type to FixerRequestManager. shareLink also chooses a thumbnail and fills in an empty
 * title or text before the share starts.
 */
package com.torlavel.more.fixer.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

public class ShareManager {

    private static ShareManager instance;

    /**
     * Lazily created shared instance, checked again inside the lock so that concurrent first calls
     * build only one.
     */
    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    /**
     * 分享链接给好友。
     *
     * @param activity     上下文
     * @param platform     平台
     * @param title        标题
     * @param text         内容
     * @param url          链接
     * @param thumbUrl     图片链接（缩略图），无
     * @param groupId      分享成功后传给 FixerRequestManager 的id
     * @param shareResType 分享成功后传给 FixerRequestManager 的类型
     */
    public void shareLink(Activity activity, SHARE_MEDIA platform, String title, String text, String url, String thumbUrl, final String groupId, final String shareResType) {
        UMImage image = null;
        // A remote thumbnail is used only when the string is non-empty, is not the literal "null"
        // and starts with "http", which also matches "https". For example "null" or "/img/a.png"
        // fall back to the bundled square icon.
        if (!TextUtils.isEmpty(thumbUrl) && !thumbUrl.equals("null") && thumbUrl.startsWith("http")) {
            image = new UMImage(UIUtils.getContext(), thumbUrl);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(UIUtils.getResources(), R.drawable.share_icon_square);
            image = new UMImage(UIUtils.getContext(), bitmap);
        }

        UMShareListener listener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                MyLog.d(platform + " 分享成功啦");

                // The only success path that contacts the backend; groupId and shareResType are
                // final so the anonymous listener can capture them.
                FixerRequestManager.getInstance().loadDataWithExtra(groupId, shareResType);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                MyLog.d(platform + " 分享出错啦");
                UIUtils.showToastSafe("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                MyLog.d(platform + " 分享取消啦");
            }
        };

        // Fallbacks run in order: empty text first takes the title, then any field still empty
        // takes its string resource. Title "A" with text "" gives text "A". With both empty, the
        // title gets the default title and the text gets the default content, because text was
        // copied before the title was filled.
        if (text == null || text.length() == 0) {
            text = title;
        }
        if (StringUtils.isEmpty(title)) {
            title = UIUtils.getResources().getString(R.string.share_default_title);
        }
        if (StringUtils.isEmpty(text)) {
            text = UIUtils.getResources().getString(R.string.share_default_content);
        }
        new ShareAction(activity).setPlatform(platform)
                .setCallback(listener)
                .withTitle(title)
                .withTargetUrl(url)
                .withMedia(image)
                .withText(text)
                .share();
    }


    /**
     * 分享图片给好友。
     *
     * @param activity
     * @param platform
     * @param bitmap
     */
    public void shareImage(Activity activity, SHARE_MEDIA platform, Bitmap bitmap) {
        // Shares only the image, with no title or link; success is logged and nothing else.
        UMImage image = new UMImage(UIUtils.getContext(), bitmap);

        UMShareListener listener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                MyLog.d(platform + " 分享成功啦");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                MyLog.d(platform + " 分享出错啦");
                UIUtils.showToastSafe("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                MyLog.d(platform + " 分享取消啦");
            }
        };

        new ShareAction(activity).setPlatform(platform)
                .setCallback(listener)
                .withMedia(image)
                .share();
    }


    /**
     * 分享文字给好友。
     *
     * @param activity
     * @param platform
     * @param text
     */
    public void shareText(Activity activity, SHARE_MEDIA platform, String text) {
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                MyLog.d(platform + " 分享成功啦");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                MyLog.d(platform + " 分享出错啦");
                UIUtils.showToastSafe("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                MyLog.d(platform + " 分享取消啦");
            }
        };

        // The text is passed as given, with no fallback for empty input.
        new ShareAction(activity).setPlatform(platform)
                .setCallback(listener)
                .withText(text)
                .share();
    }
}
