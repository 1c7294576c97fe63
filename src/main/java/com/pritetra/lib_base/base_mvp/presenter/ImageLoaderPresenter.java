/*
 * Process-wide access point for image loading that forwards every call to one ImageLoaderModel,
 * logging the path before each asynchronous load. The Context given on the first getInstance call
 * is the one the model keeps weakly; later calls ignore their argument.
 */
package com.pritetra.lib_base.base_mvp.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.model.ImageLoaderModel;
import com.pritetra.lib_base.base_utils.MyLogV2;

import java.io.File;
import java.lang.ref.WeakReference;

public class ImageLoaderPresenter {

    private static ImageLoaderPresenter instance;
    private ImageLoaderModel imageLoaderModel;

    private ImageLoaderPresenter(Context context) {
        this.imageLoaderModel = new ImageLoaderModel(context);
    }

    /**
     * The synchronized method and the inner null check together ensure only one instance is built.
     * A null Context on the first call makes the model fall back to the application instance.
     */
    public static synchronized ImageLoaderPresenter getInstance(Context context) {
        WeakReference<Context> weakReference = new WeakReference<>(context);
        if (instance == null) {
            synchronized (ImageLoaderPresenter.class) {
                if (instance == null) {
                    instance = new ImageLoaderPresenter(weakReference.get());
                }
            }
        }
        return instance;
    }

    public void load(final String imagePath, ImageView imageView, ImageLoaderBean imageLoaderBean) {
        MyLogV2.i_picasso(imagePath);
        imageLoaderModel.load(imagePath, imageView, imageLoaderBean);
    }

    /**
     * 加载本地图片
     */
    public Bitmap getImage(File file, int[] size) {
        return imageLoaderModel.getImage(file, size);
    }

    /**
     * 加载网络图片
     */
    public Bitmap getImage(String url, int[] size) {
        return imageLoaderModel.getImage(url, size);
    }

    /**
     * 同步获取图片
     */
    public Bitmap getImage(String imagePath, boolean isLocalFile) {
        // Blocks until the bitmap is ready, so it must be called off the main thread; returns null
        // on failure.
        return imageLoaderModel.get(imagePath, isLocalFile);
    }

    /**
     * 预先下载缓存图片
     */
    public void fetch(final String imagePath, boolean isLocalFile) {
        imageLoaderModel.fetch(imagePath, isLocalFile);
    }

    public void cancelRequest(ImageView imageView) {
        imageLoaderModel.cancelRequest(imageView);
    }

}
