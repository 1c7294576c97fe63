/*
 * Ad screen shown before MainActivity. It displays an ad image from a local file path and counts
 * down to an automatic jump. Tapping the image jumps with the ad link, and tapping the countdown
 * skips. Launch extras are read in initEvent and carried on to MainActivity.
 */
package com.torlavel.more.fixer.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.widght.TimerEditText;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifError;
import pl.droidsonroids.gif.GifIOException;
import pl.droidsonroids.gif.GifImageView;

public class AdActivity extends BaseAppGeneralActivity {
    @Bind(R.id.imv_bg)
    ImageView imvBg;
    @Bind(R.id.tv_jump)
    TimerEditText tvJump;
    @Bind(R.id.imv_gif)
    GifImageView imvGif;
    /**
     * 广告图地址
     */
    private String picUrl;
    /**
     * 广告图跳转地址
     */
    private String linkUrl;
    private String title;
    /**
     * Read from the time extra, and defaults to 3 when absent.
     */
    private int delaySeconds; // 延迟跳转秒

    @Override
    public void initView() {
        setContentView(R.layout.activity_ad);


    }

    @Override
    public void init() {

    }

    @Override
    public void initEvent() {
        delaySeconds = getIntent().getIntExtra("time", 3);
        picUrl = getIntent().getStringExtra("url_pic");
        linkUrl = getIntent().getStringExtra("url_link");
        title = getIntent().getStringExtra("title");

        // When the timer expires, MainActivity opens without the ad link.
        if (tvJump != null) {
            tvJump.setListener(new TimerEditText.OnTimeFinishListener() {
                @Override
                public void onTimeFinish() {
                    // 跳转
                    openMainActivity(false);
                }
            });
            tvJump.setTime(delaySeconds);
            tvJump.startTimer();
        }

        // gif
        imvBg.setVisibility(View.GONE);
        imvGif.setVisibility(View.VISIBLE);
        // picUrl is first opened as a GIF file, and GifDrawable throws for a missing file or
        // non-GIF content.
        try {
            GifDrawable gifDrawable = new GifDrawable(picUrl);
            imvGif.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
            if (e instanceof GifIOException) {
                GifIOException gifIOException = (GifIOException) e;
                // Only a NOT_GIF_FILE failure falls back to the static view, loaded as a local
                // file. Other I/O errors leave the empty GIF view showing.
                if (gifIOException.reason != null && gifIOException.reason == GifError.NOT_GIF_FILE) {
                    MyLogV2.d_net("广告不是gif," + "加载静态图");
                    imvBg.setVisibility(View.VISIBLE);
                    imvGif.setVisibility(View.GONE);
                    // static
                    ImageLoaderBean bean = new ImageLoaderBean.Builder()
                            .isPlaceHolder(false)
                            .isFit(false)
                            .isLocialFile(true)
                            .build();
                    ImageLoaderPresenter.getInstance(this).load(picUrl, imvBg, bean);
                }
            }
        }
    }

    /**
     * Tapping the image passes the ad link and title on. Tapping the skip label does not, and it
     * also stops the countdown.
     */
    @OnClick({R.id.imv_bg, R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_bg: // 广告图点击 跳转
                openMainActivity(true);
                break;
            case R.id.tv_jump: // 跳转
                openMainActivity(false);
                if (tvJump != null) {
                    tvJump.stopTimer();
                }
                break;
        }
    }

    private void openMainActivity(boolean isNeedLinkUrl) {
        // Skips the launch while the activity is finishing, so a timer expiry and a tap cannot
        // both start MainActivity once finish is under way.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);// 去主页面
        if (isNeedLinkUrl) {
            intent.putExtra("h5_url", linkUrl);
            intent.putExtra("h5_title", title);
        }
        // All launch extras are copied after the h5 extras, so an incoming h5_url or h5_title
        // replaces the values set above.
        Intent intent0 = getIntent();
        if (intent0 != null) {
            intent.putExtras(intent0);
        }
        startActivity(intent);
        finishAndAnimationReverse();
    }
}
