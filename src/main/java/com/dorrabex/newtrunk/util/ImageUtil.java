/*
 * Stamps lines of text on a copy of a bitmap as a watermark. The source bitmap is never changed.
 */
package com.dorrabex.newtrunk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 图片加水印
 */
public class ImageUtil {

    /**
     * 在图片左上角逐行绘制文字（空行跳过），返回新图片
     *
     * @param size 文字大小（dp）
     */
    public static Bitmap drawTextToLeftTop(Context context, Bitmap bitmap, String[] lines, int color, int size) {
        if (bitmap == null) {
            return null;
        }
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size * density);
        // A half-transparent black shadow, scaled by density, keeps light text readable on bright
        // photos.
        paint.setShadowLayer(2 * density, 0, 0, 0x80000000);
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        float padding = 10 * density;
        float lineHeight = paint.getFontSpacing();
        // ascent() is negative, so the first baseline sits one ascent below the padding and the
        // text top lines up with the padding; at density 3 the padding is 30px.
        float y = padding - paint.ascent();
        for (String line : lines) {
            if (line == null || line.isEmpty()) {
                continue;
            }
            canvas.drawText(line, padding, y, paint);
            // Skipped lines don't advance y, so they leave no gap.
            y += lineHeight;
        }
        return result;
    }
}
