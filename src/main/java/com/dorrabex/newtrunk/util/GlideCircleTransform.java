/*
 * A Glide bitmap transformation that crops an image to a centred circle, with an optional stroked
 * border. The context-only constructor leaves the border paint null, so only the circle is drawn.
 * The border constructor converts the width from dp to pixels and prepares the stroke paint, which
 * circleCrop uses for drawing and getId uses for the cache key.
 */
package com.dorrabex.newtrunk.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideCircleTransform extends BitmapTransformation {

    /**
     * 边框宽度
     */
    private float mBorderWidth;
    /**
     * 边框画笔
     */
    private Paint mBorderPaint;

    public GlideCircleTransform(Context context) {
        super(context);
    }

    /**
     * @param context
     * @param borderWidth 边框宽度，注意到dp->px的转换
     * @param borderColor 边框颜色
     */
    public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
        super(context);
        // The dp value is scaled by the system display density, e.g. 2 dp at density 3 gives 6 px.
        mBorderWidth = borderWidth * Resources.getSystem().getDisplayMetrics().density;

        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    /**
     * Example: a 300x200 source with a 6 px border gives size (int)(200 - 3) = 197, a crop origin
     * of (51, 1), a fill radius of 98.5 and a border radius of 95.5. The 6 px stroke then spans
     * 92.5 to 98.5 and stays inside the bitmap. With no border the width is 0, so size equals the
     * shorter side.
     */
    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // 取 source 最小边作为 圆形直径
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        // 按照 size 进行裁剪
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // 创建一个新的 Bitmap，大小是 size
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // The pool may hold no reusable bitmap of this size, so a new one is allocated.
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        // 画布
        Canvas canvas = new Canvas(result);
        // 创建一个画笔
        Paint paint = new Paint();
        // 创建着色器
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // 设置抗锯齿
        paint.setAntiAlias(true);
        float r = size / 2f;
        // 画一个圆
        canvas.drawCircle(r, r, r, paint);
        // 画边框
        if (mBorderPaint != null) {
            canvas.drawCircle(r, r, r - mBorderWidth / 2, mBorderPaint);
        }
        return result;
    }

    @Override
    public String getId() {
        // The cache key is the class name, plus the border width and colour when a border is set.
        return getClass().getName() + (mBorderPaint == null ? "" : "-" + mBorderWidth + "-" + mBorderPaint.getColor());
    }
}
