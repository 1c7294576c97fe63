/*
 * Test screen for a slide-to-fit image captcha. An image loader draws a picture into the
 * SwipeCaptchaView and, on success, asks it to create the captcha. The seek bar drives the swipe
 * value, and releasing it triggers a match check. The match callback locks the seek bar on
 * success, or resets the captcha and the bar on failure. The reset button creates a new captcha
 * and re-enables the bar, and onDestroy cancels any pending image request for the view.
 */
package com.torlavel.more.fixer.ui.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.widght.SwipeCaptchaView;

public class TestVercodePicActivity extends BaseAppGeneralActivity {


    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.swipeCaptchaView)
    SwipeCaptchaView mSwipeCaptchaView;
    @Bind(R.id.dragBar)
    SeekBar mSeekBar;
    @Bind(R.id.tv_reset)
    TextView tvReset;

    @Override
    public void initView() {
        setContentView(R.layout.activity_test_vercode_pic);
    }

    @Override
    public void init() {
        // 设置滑块拼图控件左上角的坐标
        mSwipeCaptchaView.setTopAndLeft(UIUtils.dip2px(50), UIUtils.dip2px(50));
    }

    @Override
    public void initEvent() {
        // These callbacks fire from matchCaptcha, which onStopTrackingTouch calls when the user
        // lifts off the bar.
        mSwipeCaptchaView.setMatchCallback(new SwipeCaptchaView.MatchCallback() {
            @Override
            public void onMatchSuccess(SwipeCaptchaView swipeCaptchaView, int surplusSwipe, int maxSwipe) {
                // 验证成功之类
                MyLogV2.d_general("验证成功 seek=" + surplusSwipe + ", max=" + maxSwipe);
                Toast.makeText(TestVercodePicActivity.this, "恭喜你，验证成功", Toast.LENGTH_SHORT).show();
                // Disabling the bar blocks further drags after a pass; only the reset button
                // enables it again.
                mSeekBar.setEnabled(false);
            }

            @Override
            public void onMatchFailed(SwipeCaptchaView swipeCaptchaView) {
                Toast.makeText(TestVercodePicActivity.this, "验证失败，请重试", Toast.LENGTH_SHORT).show();
                // On failure both the captcha and the bar return to the start, so the next attempt
                // begins at progress 0.
                swipeCaptchaView.resetCaptcha();
                mSeekBar.setProgress(0);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change moves the swipe value, programmatic ones included, so
                // setProgress(0) on reset or failure also moves it back to 0.
                mSwipeCaptchaView.setCurrentSwipeValue(progress);
            }

            // The bar's max is re-read from the captcha view at each drag start, so progress runs
            // from 0 to the current getMaxSwipeValue and is passed on unchanged as the swipe
            // value.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 每次开始滑动时，重新设置seekBar的最大值
                mSeekBar.setMax(mSwipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The match is checked only when the finger lifts, not during the drag.
                mSwipeCaptchaView.matchCaptcha();
            }
        });

        //创建Builder
        ImageLoaderBean options = new ImageLoaderBean.Builder()
                .isFit(false)
                .callBack(new ImageLoaderBean.ImageLoaderCallBack() {
                    @Override
                    public void onSuccess() {
                        // createCaptcha is called only after the image has loaded into the view. A
                        // RuntimeException from it is printed and swallowed, leaving no captcha
                        // until reset is tapped.
                        try {
                            mSwipeCaptchaView.createCaptcha();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }

                    // A load failure does nothing, so no captcha is created for that image.
                    @Override
                    public void onError() {

                    }
                })
                .build();


        // The captcha view is the load target, and onDestroy passes the same view to cancelRequest
        // to drop a pending load.
        ImageLoaderPresenter.getInstance(this).load("http://cdn.example/android_55907387898237_5f72f2c38d3610391ce7ed26afb25b37.jpg",
                mSwipeCaptchaView, options);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageLoaderPresenter.getInstance(this).cancelRequest(mSwipeCaptchaView);
    }


    @OnClick({R.id.layout_title_left, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_reset:
                // Reset creates a new captcha on the view's current image, then re-enables and
                // rewinds the bar, undoing the lock set on success.
                mSwipeCaptchaView.createCaptcha();
                mSeekBar.setEnabled(true);
                mSeekBar.setProgress(0);
                break;
        }
    }
}
