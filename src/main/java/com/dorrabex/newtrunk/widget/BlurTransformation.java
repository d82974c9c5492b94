/*
 * A Glide transformation that draws the source into a bitmap shrunk by the sampling factor, blurs
 * that small bitmap's pixels in place, and returns it for Glide to scale up for display. Shrinking
 * first cuts the work of the blur loops, which grows with pixel count times radius. The id string
 * is built from the sampling value.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 高斯模糊：先按 sampling 缩小图片，再做三次盒式模糊（近似高斯），显示时再放大，得到模糊背景。
 */
public class BlurTransformation extends BitmapTransformation {

    private static final int RADIUS = 10;
    private final int mSampling;

    /**
     * @param sampling 缩小倍数，例如 20 表示宽高各缩小为 1/20
     */
    public BlurTransformation(Context context, int sampling) {
        super(context);
        // Values below 1 become 1, which keeps the divisions and the 1/sampling scale valid.
        mSampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 1080×720 image with sampling 20 becomes 54×36. max(1, …) stops a tiny source
        // from producing a zero-sized bitmap.
        int width = Math.max(1, toTransform.getWidth() / mSampling);
        int height = Math.max(1, toTransform.getHeight() / mSampling);
        // A pooled bitmap is reused when one is available; otherwise a new one is allocated.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas lets drawBitmap at (0, 0) shrink the whole source into the small
        // bitmap, and the filter flag smooths the downscale.
        canvas.scale(1f / mSampling, 1f / mSampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Caps the radius at 10, or at the longer side for very small bitmaps.
        int radius = Math.min(RADIUS, Math.max(width, height));
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, width, height, radius, true);
            boxBlur(pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, averaging each channel over 2*radius+1 pixels.
     */
    private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Each row or column is copied out first because results are written straight back into
        // pixels, and later averages on the same line must still read the original values.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so n shrinks there. With radius 10, pixel 0
                // averages pixels 0–10 (n = 11), while an inner pixel averages 21.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = line[k];
                    // The unsigned shift keeps alpha in 0–255 even when the top bit makes the int
                    // negative.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Each average is at most 255, so the four channels repack without overlapping;
                // integer division rounds down.
                pixels[horizontal ? l * width + i : i * width + l] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public String getId() {
        // Glide puts this id in its cache key, so results for different sampling values are cached
        // separately.
        return "BlurTransformation(sampling=" + mSampling + ")";
    }
}
