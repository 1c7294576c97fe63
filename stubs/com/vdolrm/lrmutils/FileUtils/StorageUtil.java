// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: storage paths.
package com.vdolrm.lrmutils.FileUtils;

import java.io.File;

public class StorageUtil {

    /** The path separator put between a folder and a file name. */
    public static String getItalicLine() {
        return File.separator;
    }
}
