/*
 * Stand-in for the LanSo video editor SDK's file helper (com.lansosdk.videoeditor.LanSongFileUtil):
 * the working folder the camera screens write into, and delete / size of files.
 */
package com.lansosdk.videoeditor;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class LanSongFileUtil {
    /** Folder for the editor's files, ending with "/"; setFileDir changes it. */
    public static String DEFAULT_DIR = "/sdcard/lansongBox/";

    /** A folder under "/sdcard/" lies in the platform's external storage, as on a phone. */
    public static void setFileDir(String dir) {
        if (dir.startsWith("/sdcard/")) {
            dir = Environment.getExternalStorageDirectory() + dir.substring("/sdcard".length());
        }
        DEFAULT_DIR = dir.endsWith("/") ? dir : dir + "/";
        new File(DEFAULT_DIR).mkdirs();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** Readable size of the file, e.g. "532B", "12.40KB", "3.05MB". */
    public static String getFileSize(String path) {
        long size = path == null ? 0 : new File(path).length();
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024f * 1024f));
    }

    static boolean copy(String src, String dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
