/*
 * Produces a rounded-corner copy of a bitmap for Glide, first scaling and centring the source so
 * it fills the target size, like a centre crop. A caller creates it with a pixel radius and may
 * call setExceptCorner before the image loads to keep some corners square. transform paints
 * through a shader into a pooled or new ARGB_8888 bitmap. getId folds every setting into the cache
 * key, so images with different corner settings are cached apart.
 */
package com.dorrabex.newtrunk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆角图片，可指定某些角不画圆角。图片先按目标尺寸居中裁剪。
 */
public class CornerTransform extends BitmapTransformation {

    private final float radius;
    /**
     * All false by default, so all four corners are rounded until setExceptCorner is called.
     */
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    /**
     * @param radius 圆角半径（px）
     */
    public CornerTransform(Context context, float radius) {
        super(context);
        this.radius = radius;
    }

    /**
     * 为true的角保持直角
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        // A non-positive target size (Glide's "original size" request) falls back to the source's
        // own dimensions.
        int width = outWidth > 0 ? outWidth : toTransform.getWidth();
        int height = outHeight > 0 ? outHeight : toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // 居中裁剪：按较大的缩放比铺满目标尺寸
        float scale = Math.max((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        // Example: a 200x100 source into 100x100 gives scale max(0.5, 1) = 1 and a translate of
        // (-50, 0), so the middle 100x100 is shown.
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - toTransform.getWidth() * scale) / 2, (height - toTransform.getHeight() * scale) / 2);
        // CLAMP repeats edge pixels if rounding leaves the scaled image a fraction short of the
        // target.
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);

        Canvas canvas = new Canvas(result);
        // The corner squares below reuse the same shader paint, so they fill with the image itself
        // and cover the rounded arc with a square corner.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // 不需要圆角的角用直角方块补上
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Settings must all appear in the key, or a cached bitmap with other corners would be
        // reused.
        return getClass().getName() + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }
}
