/*
 * Test screen for the avatar pick-and-crop flow inherited from BaseAvatarChoiceActivity. It
 * supplies the avatar image view through getAvatarView. A tap on the avatar starts gallery
 * selection. The paths handed back to onImageSelected and onCroppedImageSelected are only logged,
 * and the back button leaves through finishAndAnimation.
 */
package com.torlavel.more.fixer.ui.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAvatarChoiceActivity;

public class TestPicCropActivity extends BaseAvatarChoiceActivity {


    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;

    @Bind(R.id.imv_avatar)
    RoundImageView imvAvatar;

    @Override
    public ImageView getAvatarView() {
        return imvAvatar;
    }


    /**
     * Only logs the returned path; nothing is uploaded despite the wording of the log text.
     */
    @Override
    public void onImageSelected(String avatarUrl) {
        MyLogV2.d_general("upload() called with: path = [" + avatarUrl + "]");
    }

    @Override
    public void onCroppedImageSelected(String avatarUrl) {
        MyLogV2.d_general("uploadFromSingleCamera() called with: path = [" + avatarUrl + "]");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_test_piccrop);
    }

    @Override
    public void init() {
        // The title text is set here, after the layout from initView is in place.
        layoutTitle.setText("测试裁剪");
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Assigned after super.initEvent, so it overrides any value the base method gives the
        // inherited circleAvatar flag.
        circleAvatar = false;
    }
    

    @OnClick({R.id.layout_title_left, R.id.imv_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.imv_avatar:
                chooseFromGallery();
                break;
        }
    }
}
