/*
 * Loads images from a content Uri, shrinks them for upload and writes them as JPEG files with a
 * size cap. getCompressedBitmap decodes in two passes: first only the dimensions, to pick a
 * power-of-two sample size, then the pixels. getFileByCompressedBitmap and compressByQuality both
 * end in writeJpeg, which lowers JPEG quality step by step until the bytes fit. The Uri readers
 * and file writers return null on failure instead of throwing.
 */
package com.dorrabex.newtrunk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片读取、压缩、裁剪
 */
public class BitmapHelper {

    /**
     * 压缩后图片的最长边（px）
     */
    private static final int MAX_SIDE = 1280;
    /**
     * getFileByCompressedBitmap 生成文件的大小上限（KB）
     */
    private static final int MAX_FILE_KB = 500;

    /**
     * 读取原图
     */
    public static Bitmap getBitmap(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按比例缩小读取，最长边不超过 MAX_SIDE
     */
    public static Bitmap getCompressedBitmap(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // Bounds-only pass: no pixels are allocated, and only outWidth and outHeight are
                // filled in.
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Example: a 4000×3000 image tries 4000, 2000, then 1000 ≤ 1280, so sample becomes 4
            // and the decoded image is about 1000×750. If the bounds pass failed, outWidth is -1
            // and sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            // A fresh Options clears inJustDecodeBounds, and the stream is reopened because the
            // first pass consumed it.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 把图片保存为缓存目录下的jpg文件，大小不超过 MAX_FILE_KB；图片为空或写入失败时返回null
     */
    public static File getFileByCompressedBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        return writeJpeg(bitmap, 90, MAX_FILE_KB, file);
    }

    /**
     * 从quality开始逐步降低质量，直到不超过maxKb，保存到临时文件
     */
    public static File compressByQuality(Bitmap bitmap, int quality, int maxKb) {
        if (bitmap == null) {
            return null;
        }
        try {
            return writeJpeg(bitmap, quality, maxKb, File.createTempFile("quality_", ".jpg"));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 裁剪出 (x, y) 开始、宽width、高height 的区域，超出原图的部分被截掉
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int x, int y, int width, int height) {
        // Clamping example on a 100×80 bitmap: x = 90 with width 50 becomes width 10, and x = 200
        // becomes 99 with width 1, so createBitmap never gets a rectangle outside the bitmap.
        x = Math.max(0, Math.min(x, bitmap.getWidth() - 1));
        y = Math.max(0, Math.min(y, bitmap.getHeight() - 1));
        width = Math.max(1, Math.min(width, bitmap.getWidth() - x));
        height = Math.max(1, Math.min(height, bitmap.getHeight() - y));
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    private static File writeJpeg(Bitmap bitmap, int quality, int maxKb, File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Size is counted in whole KB by integer division, so up to 1023 bytes over maxKb still
        // passes. Starting at 90, the steps are 80 down to 10, while a start of 95 ends at 5
        // because 15 is still above 10. If even the lowest quality is too big, the file is written
        // anyway.
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
