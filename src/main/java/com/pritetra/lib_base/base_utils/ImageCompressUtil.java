package com.pritetra.lib_base.base_utils;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Size to decode a local picture at: its own size scaled down to at most 1280 px on the longer
 * side.
 */
public class ImageCompressUtil {

    private static final int MAX_SIDE = 1280;

    /** {width, height} to resize to; {MAX_SIDE, MAX_SIDE} when the size cannot be read. */
    public static int[] getImageScaleNum(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int w = options.outWidth;
        int h = options.outHeight;
        if (w <= 0 || h <= 0) return new int[]{MAX_SIDE, MAX_SIDE};
        int longer = Math.max(w, h);
        if (longer > MAX_SIDE) {
            w = (int) ((long) w * MAX_SIDE / longer);
            h = (int) ((long) h * MAX_SIDE / longer);
        }
        return new int[]{Math.max(w, 1), Math.max(h, 1)};
    }
}
