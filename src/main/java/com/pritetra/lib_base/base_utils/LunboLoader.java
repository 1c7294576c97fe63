/*
 * Supplies the banner's image views and loads each banner item by passing its text form to the
 * shared ImageLoaderPresenter with default ImageLoaderBean options.
 */
package com.pritetra.lib_base.base_utils;

import android.content.Context;
import android.widget.ImageView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.youth.banner.loader.ImageLoaderInterface;

/**
 * Banner image loader for picture urls.
 */
public class LunboLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the banner slot and crops pictures whose aspect ratio differs.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null item leaves the view as it was.
        if (path == null) return;
        ImageLoaderBean bean = new ImageLoaderBean.Builder().build();
        ImageLoaderPresenter.getInstance(context).load(path.toString(), imageView, bean);
    }
}
