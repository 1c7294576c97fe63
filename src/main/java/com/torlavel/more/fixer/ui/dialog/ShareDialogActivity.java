/*
 * Bottom share panel that receives a title, text, link, image address and tracking fields through
 * its Intent and sends them to the platform the user taps. When the redirect flag is set, each
 * button, cancel included, first records a tracking event. Platform buttons then pass everything
 * to ShareManager.shareLink, while the copy button puts the link on the clipboard.
 * onActivityResult hands results to the Umeng share API so that platform clients can report back.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.ClipboardManagerUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.FixerRequestManager;
import com.torlavel.more.fixer.util.ShareManager;

public class ShareDialogActivity extends BaseAppGeneralActivity {
    /**
     * These defaults are replaced in initEvent; getStringExtra gives null for any absent extra, so
     * the fields can be null afterwards.
     */
    private String imageUrl = "";
    private String title = "";
    private String content = "";
    private String shareUrl = "";
    /**
     * When true, every choice in onClick, cancel included, is reported through trackPayTypeSelect
     * with that option's label.
     */
    private boolean redirect = false;
    /**
     * shareType and shareTypeId come from the shareType4Experience extras and are passed on with
     * each share; doShare also sends them in the request made after a successful share.
     */
    private String shareType = "";
    private String shareTypeId = "";
    @Override
    public void initView() {
        setContentView(R.layout.activity_share_dialog);
    }

    @Override
    public void windowFeature() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void onReceive(ParseShowMakeOrderBean bean) {
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        // The extra keys must match what the starting screen puts: title, content, share_url,
        // imageUrl, redirect and the two shareType4Experience keys.
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        shareUrl = intent.getStringExtra("share_url");
        imageUrl = intent.getStringExtra("imageUrl");
        redirect = intent.getBooleanExtra("redirect",false);
        shareType = intent.getStringExtra("shareType4Experience");
        shareTypeId = intent.getStringExtra("shareType4ExperienceId");
        MyLogV2.d_share("分享：url=" + shareUrl + ",title=" + title + ",content=" + content);
    }

    @Override
    public void onBackPressed() {
        // Back closes with the same top animation as cancel but records no tracking event.
        onBackPressedTopAnim();
    }

    @OnClick({R.id.view_root, R.id.imv_share_qq, R.id.imv_share_wechat, R.id.imv_share_wechat_circle, R.id.imv_share_weibo,
            R.id.tv_cancel, R.id.imv_share_qqzone, R.id.imv_share_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel and a tap on the root view both close the panel without sharing.
            case R.id.tv_cancel:
            case R.id.view_root:
                if (redirect) {//统计
                    BbsTracker.getInstance().trackPayTypeSelect(this, "取消");
                }
                finishAndAnimationFromTop();
                break;
            case R.id.imv_share_wechat://微信好友
                if (redirect) {//统计
                    BbsTracker.getInstance().trackPayTypeSelect(this, "微信好友");
                }
                // A share of one fixed download-page address gets an extra trackTypeOnly event
                // with the platform label, whatever redirect is; the same check repeats for each
                // platform button.
                if(("http://share.example/activity/downloadPage/download.html").equals(shareUrl)){
                    BbsTracker.getInstance().trackTypeOnly(this,"微信好友");
                }
                shareTo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.imv_share_wechat_circle://微信朋友圈
                if (redirect) {//统计
                    BbsTracker.getInstance().trackPayTypeSelect(this, "微信朋友圈");
                }
                if(("http://share.example/activity/downloadPage/download.html").equals(shareUrl)){
                    BbsTracker.getInstance().trackTypeOnly(this,"微信朋友圈");
                }
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.imv_share_qq://QQ好友
                if (redirect) {//统计
                    BbsTracker.getInstance().trackPayTypeSelect(this, "QQ好友");
                }
                if(("http://share.example/activity/downloadPage/download.html").equals(shareUrl)){
                    BbsTracker.getInstance().trackTypeOnly(this,"QQ好友");
                }
                shareTo(SHARE_MEDIA.QQ);
                break;
            case R.id.imv_share_qqzone://QQ空间
                if (redirect) {//统计
                    BbsTracker.getInstance().trackPayTypeSelect(this, "QQ空间");
                }
                if(("http://share.example/activity/downloadPage/download.html").equals(shareUrl)){
                    BbsTracker.getInstance().trackTypeOnly(this,"QQ空间");
                }
                shareTo(SHARE_MEDIA.QZONE);
                break;
            case R.id.imv_share_weibo://新浪微博
                if (redirect) {//统计
                    BbsTracker.getInstance().trackPayTypeSelect(this, "新浪微博");
                }
                if(("http://share.example/activity/downloadPage/download.html").equals(shareUrl)){
                    BbsTracker.getInstance().trackTypeOnly(this,"新浪微博");
                }
                shareTo(SHARE_MEDIA.SINA);
                break;
            // Copy does not go through ShareManager: it puts the raw shareUrl on the clipboard and
            // reports the outcome with a toast.
            case R.id.imv_share_copy://复制链接
                if (redirect) {//统计
                    BbsTracker.getInstance().trackPayTypeSelect(this, "复制链接");
                }
                MyLogV2.d_net("待复制的url=" + shareUrl);
                if (ClipboardManagerUtil.copyToClipboard(this, shareUrl)) {
                    UIUtils.showToastSafe("链接已复制到剪贴板");
                } else {
                    UIUtils.showToastSafe("复制失败");
                }
                break;
        }
    }

    /**
     * Every platform button ends here; the fields read in initEvent, apart from redirect, are
     * passed on unchanged, including any nulls.
     */
    private void shareTo(SHARE_MEDIA platform) {
        ShareManager.getInstance().shareLink(this, platform, title, content, shareUrl, imageUrl,shareType,shareTypeId);//直接分享
    }

    /**
     * Builds and sends a Umeng ShareAction directly, filling empty fields with defaults.
     */
    private void doShare(final SHARE_MEDIA platform) {
        UMImage image = null;
        // The bundled square icon is used when imageUrl is empty, is the text null, or does not
        // start with http; for example a relative path such as img/a.png falls back to the icon.
        if (TextUtils.isEmpty(imageUrl) || imageUrl.equals("null") || !imageUrl.startsWith("http")) {
            Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.share_icon_square);
            image = new UMImage(this, b);
        } else {
            image = new UMImage(this, imageUrl);
        }

        // Only a successful result triggers the follow-up request with shareType and shareTypeId;
        // an error shows a toast, and a cancel is only logged.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                MyLog.d(platform + " 分享成功啦");
                FixerRequestManager.getInstance().loadDataWithExtra(shareType,shareTypeId);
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

        String tempTitle = title;
        String tempContent = content;
        // 内容为空时用标题代替
        if (tempContent == null || tempContent.length() == 0) {
            tempContent = tempTitle;
        }
        String shareTitle = StringUtils.isEmpty(tempTitle) ? getResources().getString(R.string.share_default_title) : tempTitle;
        String shareContent = StringUtils.isEmpty(tempContent) ? getResources().getString(R.string.share_default_content) : tempContent;
        new ShareAction(this).setPlatform(platform).setCallback(umShareListener)
                .withTitle(shareTitle)
                .withTargetUrl(shareUrl)
                .withMedia(image)
                .withText(shareContent)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An exception from either call is printed and not rethrown, so a failing result does not
        // crash the panel.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
