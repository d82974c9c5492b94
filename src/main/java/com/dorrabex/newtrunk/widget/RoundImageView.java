/*
 * An ImageView that clips its drawing to a rounded rectangle with fixed 6dp corners. onDraw
 * rebuilds the path from the current size on every draw, so size changes need no extra handling.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：按 6dp 圆角裁剪图片。
 */
public class RoundImageView extends ImageView {

    private static final int RADIUS_DP = 6;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 6dp becomes 18px at density 3.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // Save and restore limit the clip to the image's own drawing, so anything drawn later on
        // this canvas is not clipped.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
