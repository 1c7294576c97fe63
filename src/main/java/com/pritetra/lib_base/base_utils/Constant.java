package com.pritetra.lib_base.base_utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Server address and the local folders the app keeps its files in.
 */
public class Constant {

    /**
     * API root, ending in "/". Read from the system property fixer.api.url when set; otherwise the
     * online host the code compares against.
     */
    public static String url_domain = System.getProperty("fixer.api.url", "http://api.site.example/");

    // The folders nest in this order: root, root/lrmutils, root/lrmutils/cache, root/lrmutils/files,
    // root/file_cache. Callers create them parent first.
    public static final String mulu_root = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "fixer";
    public static final String mulu_lrmutils = mulu_root + File.separator + "lrmutils";
    public static final String mulu_lrmutils_cache = mulu_lrmutils + File.separator + "cache";
    public static final String mulu_lrmutils_files = mulu_lrmutils + File.separator + "files";
    public static final String mulu_file_cache = mulu_root + File.separator + "file_cache";

    /**
     * Folder for pictures the app writes itself; created when missing.
     */
    public static String getPicCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        File pic = new File(dir, "pic");
        if (!pic.exists()) pic.mkdirs();
        return pic.getAbsolutePath();
    }
}
