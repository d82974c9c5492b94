/* Stand-in for the XUpdate library (com.xuexiang.xupdate.utils.FileUtils). */
package com.xuexiang.xupdate.utils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** The file at the path, or null for a blank path. */
    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }
}
