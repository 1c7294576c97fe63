/*
 * Fills a card view group with the user's name, avatar, an optional specialty line, an optional
 * tag line and a QR code generated from the user's share URL. The share buttons snapshot that
 * group into a bitmap and send it to a chosen social platform or save it to storage. The bound
 * fields are used in init and initEvent, so the layout from initView must be set and the binder
 * run before those calls.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.ImageSaveUtil;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.util.QrPosterUtil;
import com.torlavel.more.fixer.util.ShareManager;

import java.util.List;

/**
 * 二维码名片
 */
public class QrCodeShareActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.imv_avatar)
    RoundImageView imvAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.imv_qrcode)
    ImageView imvQrcode;
    @Bind(R.id.vg_card)
    ViewGroup vgCard;
    @Bind(R.id.tv_shanchang)
    TextView tvShanchang;
    @Bind(R.id.vg_shanchang)
    ViewGroup vgShanchang;
    @Bind(R.id.tv_auth)
    TextView tvAuth;

    @Override
    public void initView() {
        setContentView(R.layout.activity_qr_code_share);

    }

    @Override
    public void init() {
        layoutTitle.setText("我的名片");
    }

    /**
     * Reads every value from UserUtil at this moment, so later changes to the user's data are not
     * shown until the screen is rebuilt.
     */
    @Override
    public void initEvent() {
        String userName = UserUtil.getName();
        tvName.setText(userName);
        ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder()
                .isFit(false)
                .isSquareAvatar(true).build();
        ImageLoaderPresenter.getInstance(this).load(UserUtil.getPic(), imvAvatar, imageLoaderBean);

        String shanchang = UserUtil.getShanchang();
        // An empty specialty hides the whole group with GONE, so the layout closes up the space
        // rather than showing a blank row.
        if (StringUtils.isEmpty(shanchang)) {
            vgShanchang.setVisibility(View.GONE);
        } else {
            vgShanchang.setVisibility(View.VISIBLE);
            tvShanchang.setText(shanchang);
        }

        final List<String> mTagList = UserUtil.getSkillTag();
        // A null or empty list hides the line entirely, which also keeps the substring below from
        // running on an empty buffer.
        if (mTagList != null && mTagList.size() > 0) {
            tvAuth.setVisibility(View.VISIBLE);

            String splitString = " | ";
            StringBuffer rawStringBuffer = new StringBuffer();
            // Each tag is followed by the separator, so the final separator is extra and is cut
            // off next.
            for (String tag : mTagList) {
                rawStringBuffer.append(tag);
                rawStringBuffer.append(splitString);
            }
            // For tags ["A","BC"] the buffer holds "A | BC | " with length 9. Cutting the
            // 3-character separator off the end leaves "A | BC".
            String rawString = rawStringBuffer.substring(0, rawStringBuffer.length() - splitString.length());
            try {
                SpannableString spannableString = new SpannableString(rawString);
                int startPosition = 0;
                // Walks the tags in the same order used to build the text, so the offsets match.
                // For "A | BC" the spans are A [0,1) in 2c2c2c, the separator [1,4) in 999999, and
                // BC [4,6) in 2c2c2c.
                for (int i = 0; i < mTagList.size(); i++) {
                    String tag = mTagList.get(i);
                    // The span starts where this tag was placed in the joined text.
                    int endPosition = startPosition + tag.length();
                    spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_txtcolor_2c2c2c), startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // There is no span after the last tag because its trailing separator was
                    // removed from the text.
                    if (i < mTagList.size() - 1) {
                        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_txtcolor_999999), endPosition, endPosition + splitString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    startPosition = endPosition + splitString.length();
                }
                tvAuth.setText(spannableString, TextView.BufferType.SPANNABLE);
            } catch (RuntimeException e) {
                e.printStackTrace();
                tvAuth.setText(rawString);
            }
        } else {
            tvAuth.setVisibility(View.GONE);
        }

        Bitmap qrcode = QrPosterUtil.createQrCode(UserUtil.getShare_url(), UIUtils.getDimens(R.dimen.qrcode_img_size));
        // A null result leaves the QR image view as the layout defined it.
        if (qrcode != null) {
            imvQrcode.setImageBitmap(qrcode);
        }
    }

    /**
     * One handler covers the back button and all share actions, telling them apart by view id.
     */
    @OnClick({R.id.layout_title_left, R.id.tv_share_wechat, R.id.tv_share_moment, R.id.tv_share_weibo, R.id.tv_share_qq, R.id.tv_share_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_share_wechat:
                // The card group is captured at click time, so the shared image shows the card as
                // it is currently drawn.
                Bitmap bitmap = QrPosterUtil.captureView(vgCard);
                ShareManager.getInstance().shareImage(this, SHARE_MEDIA.WEIXIN, bitmap);
                break;
            case R.id.tv_share_moment:
                bitmap = QrPosterUtil.captureView(vgCard);
                ShareManager.getInstance().shareImage(this, SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                break;
            case R.id.tv_share_weibo:
                bitmap = QrPosterUtil.captureView(vgCard);
                ShareManager.getInstance().shareImage(this, SHARE_MEDIA.SINA, bitmap);
                break;
            case R.id.tv_share_qq:
                bitmap = QrPosterUtil.captureView(vgCard);
                ShareManager.getInstance().shareImage(this, SHARE_MEDIA.QQ, bitmap);
                break;
            case R.id.tv_share_save:
                bitmap = QrPosterUtil.captureView(vgCard);
                // Saves the same captured bitmap through ImageSaveUtil with the "qrcode_" prefix
                // instead of sharing it.
                ImageSaveUtil.getInstance().saveBitmap(bitmap, "qrcode_");
                break;
        }
    }
}
