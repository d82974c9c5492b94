/*
 * Stand-in for the Java wrapper of libyuv (com.libyuv.LibyuvUtil), a native pixel-format library:
 * the same conversions in plain Java — NV21 to I420, scale / rotate / mirror of an I420 frame, and
 * I420 to an ARGB bitmap. Frame sizes are even, as camera frames are.
 */
package com.libyuv;

import android.graphics.Bitmap;

public class LibyuvUtil {

    public static void loadLibrary() {
        // nothing native to load
    }

    /** NV21 (Y plane, then V/U pairs) to I420 (Y plane, U plane, V plane). */
    public static void convertNV21ToI420(byte[] src, byte[] dst, int width, int height) {
        int ySize = width * height;
        int quarter = ySize / 4;
        System.arraycopy(src, 0, dst, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            dst[ySize + i] = src[ySize + 2 * i + 1];
            dst[ySize + quarter + i] = src[ySize + 2 * i];
        }
    }

    /**
     * Scales the I420 frame to dstWidth x dstHeight, turns it clockwise by degree (0, 90, 180,
     * 270; a quarter turn swaps the output's width and height) and then mirrors it left-right.
     */
    public static void compressI420(byte[] src, int srcWidth, int srcHeight, byte[] dst,
                                    int dstWidth, int dstHeight, int degree, boolean isMirror) {
        int srcY = srcWidth * srcHeight;
        int dstY = dstWidth * dstHeight;
        plane(src, 0, srcWidth, srcHeight, dst, 0, dstWidth, dstHeight, degree, isMirror);
        plane(src, srcY, srcWidth / 2, srcHeight / 2, dst, dstY, dstWidth / 2, dstHeight / 2, degree, isMirror);
        plane(src, srcY + srcY / 4, srcWidth / 2, srcHeight / 2, dst, dstY + dstY / 4,
                dstWidth / 2, dstHeight / 2, degree, isMirror);
    }

    private static void plane(byte[] src, int srcOff, int sw, int sh, byte[] dst, int dstOff,
                              int w, int h, int degree, boolean mirror) {
        boolean turned = degree == 90 || degree == 270;
        int ow = turned ? h : w;
        int oh = turned ? w : h;
        for (int y = 0; y < oh; y++) {
            for (int x0 = 0; x0 < ow; x0++) {
                int x = mirror ? ow - 1 - x0 : x0;
                int u;
                int v;
                if (degree == 90) {
                    u = y;
                    v = h - 1 - x;
                } else if (degree == 180) {
                    u = w - 1 - x;
                    v = h - 1 - y;
                } else if (degree == 270) {
                    u = w - 1 - y;
                    v = x;
                } else {
                    u = x;
                    v = y;
                }
                dst[dstOff + y * ow + x0] = src[srcOff + (v * sh / h) * sw + u * sw / w];
            }
        }
    }

    /** I420 to the bitmap's ARGB pixels (BT.601). */
    public static void convertI420ToBitmap(byte[] src, Bitmap bitmap, int width, int height) {
        int ySize = width * height;
        int quarter = ySize / 4;
        int[] argb = new int[ySize];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = (j / 2) * (width / 2) + i / 2;
                int y = Math.max(0, (src[j * width + i] & 0xff) - 16);
                int u = (src[ySize + c] & 0xff) - 128;
                int v = (src[ySize + quarter + c] & 0xff) - 128;
                int r = clamp((1192 * y + 1634 * v) >> 10);
                int g = clamp((1192 * y - 833 * v - 400 * u) >> 10);
                int b = clamp((1192 * y + 2066 * u) >> 10);
                argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        bitmap.setPixels(argb, 0, width, 0, 0, width, height);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
