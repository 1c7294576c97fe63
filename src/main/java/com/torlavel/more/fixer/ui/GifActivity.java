/*
 * Full-screen preview of a local GIF file whose path comes from the path extra, shown in a
 * zoomable PhotoView; the title back icon closes it.
 */
package com.torlavel.more.fixer.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

import java.io.File;

public class GifActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.photoview)
    PhotoView photoview;

    @Override
    public void initView() {
        setContentView(R.layout.activity_gif);
    }

    @Override
    public void init() {
        layoutTitle.setText("文件预览");
    }

    @Override
    public void initEvent() {
        String path = getIntent().getStringExtra("path");
        // An empty or missing path leaves the view blank and the screen still open.
        if (StringUtils.isNotEmpty(path)) {
            // Turns on PhotoView zooming, and Glide decodes the file as an animated GIF fitted to
            // the centre.
            photoview.enable();
            photoview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(this).asGif().load(new File(path)).into(photoview);
        }
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }
}
