/*
 * Supplies the banner library with views and fills them from a path. createImageView makes a
 * center-cropped GifImageView, and displayImage turns the path's string into a drawable for that
 * view. When this fails because the file is reported as not a GIF, the same path goes to
 * ImageLoaderPresenter so it loads as a still image. Any other read failure leaves the view as it
 * was.
 */
package com.pritetra.lib_base.base_utils;

import android.content.Context;
import android.widget.ImageView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.youth.banner.loader.ImageLoaderInterface;

import java.io.IOException;

import pl.droidsonroids.gif.GifError;
import pl.droidsonroids.gif.GifIOException;
import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.e;

public class LunboLocalGifLoader implements ImageLoaderInterface<GifImageView> {

    @Override
    public GifImageView createImageView(Context context) {
        GifImageView imageView = new GifImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, GifImageView imageView) {
        // A null path leaves the view untouched, with no placeholder set.
        if (path != null) {
            try {
                e gifImageDrawable = new e(path.toString());
                imageView.setImageDrawable(gifImageDrawable);
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                // Only a GifIOException carries a reason, so any other IOException is just logged.
                if (e instanceof GifIOException) {
                    GifIOException gifIOException = (GifIOException) e;
                    if (null != gifIOException.reason && gifIOException.reason == GifError.NOT_GIF_FILE) {
                        //文件不是gif，按静态图加载
                        MyLogV2.d_net("gif轮播不是gif,加载静态图");
                        try {
                            // No placeholder is shown, and the path is flagged as a local file
                            // rather than a URL.
                            ImageLoaderBean mImageLoaderBean = new ImageLoaderBean.Builder().isPlaceHolder(false).isLocialFile(true).build();
                            ImageLoaderPresenter.getInstance(context).load(path.toString(), imageView, mImageLoaderBean);
                        } catch (RuntimeException e1) {
                            ThrowableExtension.printStackTrace(e1);
                        }
                    }
                }
            }
        }
    }
}
