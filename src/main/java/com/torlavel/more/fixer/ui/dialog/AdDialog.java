/*
 * Shows an ad picture whose address, link and title come from the launching intent. initView sets
 * the layout. initEvent reads the extras and starts loading the picture into imvAvatar. The
 * loader's callback then makes the picture and close button visible. Tapping the picture follows
 * the link in H5Activity only if it looks like an http url, then closes. The jump text and close
 * button just finish without animation.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.ZhengzeUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.BbsTracker;

/**
 * <pre>
 *     desc   : 广告
 * </pre>
 */
public class AdDialog extends BaseAppGeneralActivity {
    @Bind(R.id.tv_jump1)
    TextView tvJump;
    @Bind(R.id.imv_avatar)
    ImageView imvAvatar;
    @Bind(R.id.imv_close)
    ImageView imvClose;

    /**
     * The empty defaults are overwritten in initEvent, and getStringExtra returns null for a
     * missing extra, so any of these can be null afterwards.
     */
    private String urlPic = "", linkUrl = "", title = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_ad_dialog);
    }

    @Override
    public void init() {
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        urlPic = intent.getStringExtra("url_pic");
        linkUrl = intent.getStringExtra("url_link");
        title = intent.getStringExtra("title");

        // With no picture address nothing is loaded and showImageViews never runs, so both views
        // keep whatever visibility the layout gives them.
        if (StringUtils.isNotEmpty(urlPic)) {
            ImageLoaderBean bean = new ImageLoaderBean.Builder()
                    .isFit(false)
                    .isLocialFile(true)
                    .isPlaceHolder(false)
                    .callBack(new ImageLoaderBean.ImageLoaderCallBack() {
                        // Success and failure both reveal the views, so the close button appears
                        // even when the picture fails to load.
                        @Override
                        public void onSuccess() {
                            showImageViews();
                        }

                        @Override
                        public void onError() {
                            showImageViews();
                        }
                    }).build();
            ImageLoaderPresenter.getInstance(this).load(urlPic, imvAvatar, bean);
        }
    }

    private void showImageViews() {
        try {
            // The load callback can arrive after the screen has started finishing, and in that
            // case the views are left alone.
            if (isFinishing()) {
                return;
            }
            imvAvatar.setVisibility(View.VISIBLE);
            imvClose.setVisibility(View.VISIBLE);
        } catch (RuntimeException r) {
            r.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedNoAnim();
    }

    @OnClick({R.id.tv_jump1, R.id.imv_avatar, R.id.imv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jump1:
                finishNoAnimation();
                break;
            case R.id.imv_avatar:
                // A missing link, or one rejected by isHttpUrl, makes the tap do nothing, and the
                // dialog stays open.
                if (StringUtils.isEmpty(linkUrl) || !ZhengzeUtil.isHttpUrl(linkUrl)) {
                    return;
                }

                // The link is reported to the tracker before the page opens, on every accepted
                // tap.
                BbsTracker.getInstance().trackUrlAlt(this,linkUrl);
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("url", linkUrl);
                intent.putExtra("title", title);
                intent.putExtra("h5_type", "h5_ad");
                startActivityNoAnim(intent);
                // Finishing after the H5 page starts means the ad is not shown again when the user
                // returns.
                finishNoAnimation();
                break;
            case R.id.imv_close:
                finishNoAnimation();
                break;
        }
    }

    @Override
    public void onReceive(ParseShowMakeOrderBean parseShowMakeOrderBean) {
    }
}
