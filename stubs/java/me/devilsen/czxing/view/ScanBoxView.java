/* Stand-in for the CZXing scanner library (me.devilsen.czxing.view.ScanBoxView): the scan frame, drawn as a rectangle in the border colour with the corner colour at its corners. */
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cornerColor = Color.parseColor("#1076EE");
    private int borderColor = Color.WHITE;
    private List<Integer> scanLineColors;

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setCornerColor(int color) {
        cornerColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    /**
     * The colours are kept, but onDraw never draws a scan line, unlike the library's animated scan
     * line.
     */
    public void setScanLineColor(List<Integer> colors) {
        scanLineColors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        float left = (getWidth() - size) / 2f, top = (getHeight() - size) / 2f;
        float corner = size / 8f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(borderColor);
        canvas.drawRect(left, top, left + size, top + size, paint);
        paint.setStrokeWidth(8);
        paint.setColor(cornerColor);
        float[] xs = {left, left + size};
        float[] ys = {top, top + size};
        for (float x : xs) {
            for (float y : ys) {
                float dx = x == left ? corner : -corner, dy = y == top ? corner : -corner;
                canvas.drawLine(x, y, x + dx, y, paint);
                canvas.drawLine(x, y, x, y + dy, paint);
            }
        }
    }
}
