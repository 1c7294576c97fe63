// Stand-in for the Umeng share SDK: an image to share, from a URL or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UMImage {
    private final String url;
    private final Bitmap bitmap;

    public UMImage(Context context, String url) {
        this.url = url;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
        this.bitmap = bitmap;
    }

    /** Where another app reads the image: its URL, or the bitmap written as a PNG to the app's cache. */
    public Uri toUri(Context context) {
        if (url != null || bitmap == null) {
            return Uri.parse(String.valueOf(url));
        }
        File file = new File(context.getCacheDir(), "share-" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    @Override
    public String toString() {
        return url != null ? url : "bitmap:" + (bitmap == null ? "null" : bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
