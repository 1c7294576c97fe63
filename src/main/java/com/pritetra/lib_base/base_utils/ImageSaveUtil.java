/*
 * Saves a picture as a PNG into the public Pictures/fixer folder, then broadcasts a media-scanner
 * request so galleries can list it. save(url) downloads the bitmap with Picasso on an io thread
 * through RxJavaUtil.threadLoad. It then hands the bitmap back on the main thread to saveBitmap,
 * which writes the file and toasts the folder. Download and write errors show the same failure
 * toast, while an empty url returns silently.
 */
package com.pritetra.lib_base.base_utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.squareup.picasso.Picasso;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures into the phone's picture folder (Pictures/fixer) and tells the media scanner.
 */
public class ImageSaveUtil {

    private static ImageSaveUtil instance;

    /**
     * Creates the shared instance lazily; synchronized so that two threads cannot each create one.
     */
    public static synchronized ImageSaveUtil getInstance() {
        if (instance == null) {
            instance = new ImageSaveUtil();
        }
        return instance;
    }

    /** Loads the picture at url off the main thread and saves it. */
    public void save(final String url) {
        if (url == null || url.length() == 0) return;
        RxJavaUtil.threadLoad(url, new RxJavaUtil.RxThreadLoadCallBack<Bitmap>() {
            @Override
            public Bitmap onBackGround() {
                try {
                    return Picasso.with(UIUtils.getContext()).load(url).get();
                } catch (IOException e) {
                    // Rethrows the checked IOException unchecked, so the stream reports an error
                    // and onLoadError shows the failure toast.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onLoadOver(Bitmap bitmap) {
                saveBitmap(bitmap, "img_");
            }

            @Override
            public void onLoadError(Throwable e) {
                UIUtils.showToastSafe("图片保存失败");
            }
        });
    }

    /** Writes bitmap as prefix + time + ".png"; shows whether it worked. */
    public void saveBitmap(Bitmap bitmap, String prefix) {
        if (bitmap == null) {
            UIUtils.showToastSafe("图片保存失败");
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fixer");
        if (!dir.exists()) dir.mkdirs();
        // Putting the current milliseconds in the name gives different names to saves made in
        // different milliseconds.
        File file = new File(dir, prefix + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            UIUtils.showToastSafe("图片保存失败");
            return;
        }
        // Reached only when the stream closed without an IOException, so the scanner is pointed at
        // a file that was written.
        UIUtils.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        UIUtils.showToastSafe("图片已保存到" + file.getParent());
    }
}
