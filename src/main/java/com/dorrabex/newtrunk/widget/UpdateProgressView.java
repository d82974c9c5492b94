/*
 * Draws a horizontal progress bar with a percentage label. setMaxProgress sets the total, and
 * incrementProgressBy adds to the current value and asks for a redraw. onMeasure caches the view
 * size that onDraw uses. From it, onDraw places a grey full-width track, a red part filled by the
 * ratio of progress to maxProgress, and the percentage text right-aligned below both.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorrabex.newtrunk.util.CommonUtil;

/**
 * 带百分比文字的更新进度条
 */
public class UpdateProgressView extends View {

    private Context context;

    private int progress;
    /**
     * Divisor for every width and percentage in onDraw, so it must be set to a nonzero value
     * before the first draw.
     */
    private float maxProgress;

    /**
     * 底部灰色bar颜色
     */
    private Paint mBackgroundPaint;

    /**
     * 红色进度bar及文字颜色
     */
    private Paint mRealProgressPaint;

    private RectF backgroundRect;
    private RectF realProgressRect;

    private int viewWidth;
    private int viewHeight;

    /**
     * Reused on each draw to receive the label's measured text bounds.
     */
    private Rect bounds;


    public void setMaxProgress(long maxProgress) {
        this.maxProgress = maxProgress;
    }

    public UpdateProgressView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public UpdateProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        bounds = new Rect();

        backgroundRect = new RectF();
        realProgressRect = new RectF();

        mBackgroundPaint = new Paint();
        mRealProgressPaint = new Paint();

        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(Color.parseColor("#e1e1e1"));

        mRealProgressPaint.setAntiAlias(true);
        mRealProgressPaint.setColor(Color.parseColor("#b20016"));
        mRealProgressPaint.setTextSize(CommonUtil.parseDip2px(context, 14));

    }

    public UpdateProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public void incrementProgressBy(int diff) {
        // Adds to a running total with no limit. The drawn width and label follow progress divided
        // by maxProgress directly.
        progress += diff;

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {


        backgroundRect.left = 0;
        // Track and fill share the same vertical band, from 7 dp to 3 dp above the view's centre,
        // so both are 4 dp tall.
        backgroundRect.top = viewHeight / 2 - CommonUtil.parseDip2px(context, 7);
        backgroundRect.right = viewWidth;
        backgroundRect.bottom = viewHeight / 2 - CommonUtil.parseDip2px(context, 3);


        realProgressRect.left = 0;
        realProgressRect.top = viewHeight / 2 - CommonUtil.parseDip2px(context, 7);
        // Float division because maxProgress is a float. For example, progress 30 of 120 fills a
        // quarter of the width.
        realProgressRect.right = progress / maxProgress * viewWidth; //根据比例计算对应宽度
        realProgressRect.bottom = viewHeight / 2 - CommonUtil.parseDip2px(context, 3);


        // 这两个地方的高度要一致设置
        canvas.drawRoundRect(backgroundRect, 6, 6, mBackgroundPaint);
        canvas.drawRoundRect(realProgressRect, 6, 6, mRealProgressPaint);

        //写百分比
        String text = (long) (progress / maxProgress * 100) + "%";
        mRealProgressPaint.getTextBounds(text, 0, text.length(), bounds);//必须在设置字体大小之后调用才能拿到正确的值
        float textWidth = bounds.width();

        // The text's right edge sits 3 dp from the view's right side, and its baseline is 17 dp
        // below the centre, under the bars.
        canvas.drawText(text, viewWidth - textWidth - CommonUtil.parseDip2px(context, 3), viewHeight / 2.0F + CommonUtil.parseDip2px(context, 17), mRealProgressPaint);
     }
}
