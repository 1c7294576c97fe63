/*
 * Measures and empties the Picasso disk cache under the app's cache folder, or any folder given by
 * path. Sizes come from a recursive walk that adds up file lengths, and getFormatSize turns the
 * byte count into text with two decimals. Clearing deletes children depth-first and keeps the top
 * folder itself.
 */
package com.pritetra.lib_base.base_utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Sizes and clearing of the app's caches. Picasso keeps its disk cache in
 * cacheDir/picasso-cache.
 */
public class DataCleanManagerUtils {

    private static File picassoDir(Context context) {
        return new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
    }

    public static long countPicassoCacheLong(Context context) {
        return getFolderSize(picassoDir(context));
    }

    public static String countPicassoCache(Context context) {
        return getFormatSize(countPicassoCacheLong(context));
    }

    public static void cleanPicassoCache(Context context) {
        deleteContents(picassoDir(context));
    }

    /** Deletes what the folder holds, keeping the folder. */
    public static void cleanCustomCache(String path) {
        if (path == null) return;
        deleteContents(new File(path));
    }

    /** Total size in bytes of the files below file (or of file itself). */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null when the folder cannot be read, and such a folder then counts as 0
        // bytes.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** Bytes as text: "0K", "12.5KB", "3.21MB", "1.02GB". */
    public static String getFormatSize(double size) {
        double kb = size / 1024;
        // Anything under 1024 bytes shows as "0K" with no decimals. For example, 12800 bytes is
        // 12.5 kb and shows as "12.50KB".
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A subfolder is emptied before its own delete, because File.delete fails on a folder
            // that is not empty.
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }
}
