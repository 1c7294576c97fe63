// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: file tests.
package com.vdolrm.lrmutils.FileUtils;

import java.io.File;

public class FileUtil {

    public static boolean isFileExists(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }
}
