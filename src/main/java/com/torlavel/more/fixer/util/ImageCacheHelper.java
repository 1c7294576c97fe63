/*
 * Writes a bundled "plus" icon to the cache directory as a PNG and returns its path, creating the
 * file when needed. getAddPhotoPicPath checks whether the file exists and calls saveAddPhotoPic if
 * it does not. saveAddPhotoPic builds the directory tree through createCacheDirs, then decodes the
 * resource and encodes it through compressBitmapToFile. Paths are joined by plain string
 * concatenation, so the cache directory constant has to end with a separator for the file to land
 * inside it.
 */
package com.torlavel.more.fixer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.pritetra.lib_base.base_utils.Constant;
import com.vdolrm.lrmutils.FileUtils.FileUtil;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCacheHelper {
    private static final String photoFileName = "addPhotoPic.png";
    /**
     * The directory that saveAddPhotoPic writes to and that getAddPhotoPicPath uses to build the
     * path.
     */
    private static final String cacheDir = Constant.mulu_file_cache;

    /**
     * 保存 “加号”图片
     *
     * @return 是否保存成功
     */
    public static boolean saveAddPhotoPic() {
        // Directories are created first because compressBitmapToFile calls mkdir only on the last
        // directory level.
        ImageCacheHelper.createCacheDirs();

        Bitmap bitmap = BitmapFactory.decodeResource(UIUtils.getResources(), R.drawable.add_gray);
        boolean success = false;
        try {
            // With fullPath false the file goes to cacheDir + photoFileName, the same string
            // getAddPhotoPicPath returns; an IOException is logged and the method returns false.
            success = ImageCacheHelper.compressBitmapToFile(cacheDir, bitmap, photoFileName, false, 100);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return success;
    }

    /**
     * 获取“加号”图片路径
     *
     * @return “加号”图片路径
     */
    public static String getAddPhotoPicPath() {
        String picturePath = cacheDir + photoFileName;
        // The path is returned even when the save fails, so it can name a file that does not
        // exist.
        if (!FileUtil.isFileExists(picturePath)) {
            saveAddPhotoPic();
        }

        return picturePath;
    }

    /**
     * 创建必要的本地目录
     */
    public static void createCacheDirs() {
        boolean bbb;
        // mkdir creates one level only and returns false when a parent is missing; the results of
        // these calls are ignored.
        File rootF = new File(Constant.mulu_root);
        if (!rootF.exists()) {
            rootF.mkdir();
        }

        File lrmUtilsF = new File(Constant.mulu_lrmutils);
        if (!lrmUtilsF.exists()) {
            lrmUtilsF.mkdir();
        }

        File lrmUtilsCacheF = new File(Constant.mulu_lrmutils_cache);
        if (!lrmUtilsCacheF.exists()) {
            lrmUtilsCacheF.mkdir();
        }

        File fileCacheF = new File(Constant.mulu_file_cache);
        if (!fileCacheF.exists()) {
            fileCacheF.mkdir();
        }

        File filesF = new File(Constant.mulu_lrmutils_files);
        if (!filesF.exists()) {
            filesF.mkdir();
        }

        try {
            // An empty .nomedia file tells the Android media scanner to skip the folder.
            // createNewFile returns false when the file already exists, which is the value logged
            // as bb.
            File file = new File(Constant.mulu_file_cache, ".nomedia");
            bbb = file.createNewFile();
            MyLog.d("lrm", "bb=" + bbb);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }

        try {
            File file = new File(Constant.mulu_lrmutils_files, ".nomedia");
            file.createNewFile();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * 把Bitmap存储成文件
     *
     * @param dirPath     目录
     * @param bitmap      位图文件
     * @param fileName    文件名
     * @param fullPath    是fileName是否是完整路径名（包含了绝对路径和文件名）
     * @param qualityRate 质量比率，0~100
     * @return 是否成功压缩并存储
     * @throws IOException
     */
    private static boolean compressBitmapToFile(String dirPath,
                                                Bitmap bitmap, String fileName, boolean fullPath, int qualityRate)
            throws IOException {
        // A quality outside 0 to 100 returns false before anything touches the disk.
        if (qualityRate < 0 || qualityRate > 100) {
            return false;
        }

        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }

        File myCaptureFile = null;
        if (fullPath) {
            myCaptureFile = new File(fileName);
        } else {
            // Plain concatenation: "dir/" + "a.png" gives "dir/a.png", but "dir" + "a.png" gives
            // "dira.png".
            myCaptureFile = new File(dirPath + fileName);
        }

        if (myCaptureFile != null) {
            // The FileOutputStream creates or truncates the file before the bitmap check, so a
            // null bitmap leaves an empty file and returns false.
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(myCaptureFile));
            if (bos != null && bitmap != null) {
                // PNG is lossless, so the encoder ignores the quality value.
                bitmap.compress(Bitmap.CompressFormat.PNG, qualityRate, bos);
                bos.flush();
                bos.close();
            } else {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }
}
