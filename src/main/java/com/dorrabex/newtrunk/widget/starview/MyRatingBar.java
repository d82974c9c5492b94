/*
 * Draws a five-star rating on a canvas. onMeasure asks for five 20dp stars with gaps a quarter of
 * a star wide. onDraw fits the stars to the real size, drawing each outline in the normal colour
 * and then the selected colour clipped to that star's filled share. In editable mode, a touch
 * turns its x position into whole stars using the same spacing, so the touch areas match the
 * drawing.
 */
package com.dorrabex.newtrunk.widget.starview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorrabex.newtrunk.R;

/**
 * 五星评分条：按 starRating（0-5，可为小数）画出填充的星，例如 3.5 为三颗半。
 * 不是指示器时（setIsIndicator(false)）可以点击或滑动选择整颗星。
 */
public class MyRatingBar extends View {

    private static final int STAR_COUNT = 5;
    /**
     * Starts at 0 and is kept between 0 and 5 by setStarRating.
     */
    private float starRating;
    private boolean isIndicator = true;
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalPaint.setColor(getResources().getColor(R.color.common_E1E4E7));
        selectedPaint.setColor(getResources().getColor(R.color.common_FFB42B));
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    public void setStarRating(Float rating) {
        // Out-of-range values are clamped: 7 becomes 5, and -1 becomes 0.
        starRating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (20 * getResources().getDisplayMetrics().density);
        // At density 2 a star is 40px and a gap 10px, giving a requested size of 240 by 40.
        int spacing = star / 4;
        setMeasuredDimension(resolveSize(star * STAR_COUNT + spacing * (STAR_COUNT - 1), widthMeasureSpec),
                resolveSize(star, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stars are a quarter of their size apart: five stars and four gaps take 6 star widths.
        float size = Math.min(getHeight(), getWidth() / 6f);
        float step = size * 1.25f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * step;
            buildStar(left, size);
            canvas.drawPath(starPath, normalPaint);
            // With a rating of 3.5, star 3 is half filled and star 4 gets 0, so it stays in the
            // normal colour.
            float fill = Math.max(0, Math.min(1, starRating - i));
            if (fill > 0) {
                // A partly filled star is the selected colour clipped to the filled share of its width.
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                canvas.drawPath(starPath, selectedPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Ten points that alternate between the outer radius and an inner radius of 0.4 times it, 36
     * degrees apart, starting straight up at -90 degrees.
     */
    private void buildStar(float left, float size) {
        starPath.reset();
        float cx = left + size / 2, cy = size / 2;
        float outer = size / 2, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            float r = k % 2 == 0 ? outer : inner;
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator) {
            // In indicator mode the default handling runs and the rating never changes.
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // The star under the finger and all before it are selected, at least one.
            float step = Math.min(getHeight(), getWidth() / 6f) * 1.25f;
            // x 120 with step 50 gives 2 + 1 = 3 stars. Positions past the end are capped at 5,
            // and the minimum of 1 keeps at least one star selected.
            setStarRating((float) Math.max(1, Math.min(STAR_COUNT, (int) (event.getX() / step) + 1)));
        }
        // Returning true keeps MOVE events coming for the rest of the gesture.
        return true;
    }
}
