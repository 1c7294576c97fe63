/*
 * Viewer for a large image whose path arrives in the path extra, shown in a
 * SubsamplingScaleImageView that loads the image in tiles for zooming; the back icon closes it.
 */
package com.torlavel.more.fixer.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

/**
 * 大图查看器
 */
public class LargePicActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.imv)
    SubsamplingScaleImageView imv;

    @Override
    public void initView() {
        setContentView(R.layout.activity_large_pic);
    }

    @Override
    public void init() {
        layoutTitle.setText("文件预览");
    }

    @Override
    public void initEvent() {
        String path = getIntent().getStringExtra("path");
        // With a missing or empty path, no image is set and the view stays blank.
        if (StringUtils.isNotEmpty(path)) {
            // CENTER_INSIDE as the minimum scale means zooming out stops once the whole image fits
            // inside the view.
            imv.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            imv.setImage(ImageSource.uri(path));
        }
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }
}
