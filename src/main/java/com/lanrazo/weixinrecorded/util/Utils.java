/*
 * Copies files with an 8 KB buffered loop, either between two paths or into the shared media
 * album, where a MediaStore insert returns a Uri that is then opened and written.
 */
package com.lanrazo.weixinrecorded.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    /**
     * Copies a photo (or an .mp4 video) into the system album through MediaStore. A missing file
     * is skipped.
     */
    public static void saveFileToAlbum(Context context, String path) {
        // A null path becomes an empty File, which fails isFile, so the toLowerCase below never
        // sees null.
        File file = new File(path == null ? "" : path);
        if (!file.isFile()) {
            return;
        }
        // Lower-casing first means "CLIP.MP4" counts as a video; every other extension is filed as
        // a JPEG image.
        boolean isVideo = path.toLowerCase().endsWith(".mp4");
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, isVideo ? "video/mp4" : "image/jpeg");
        Uri uri = context.getContentResolver().insert(isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // When the insert yields no Uri, nothing is copied.
        if (uri == null) {
            return;
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true after the whole stream is copied, and false on any IOException after logging
     * its trace.
     */
    public static boolean copyFile(String src, String dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Loops until read reports end of stream and writes only the n bytes filled on each pass,
     * reusing one buffer.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
