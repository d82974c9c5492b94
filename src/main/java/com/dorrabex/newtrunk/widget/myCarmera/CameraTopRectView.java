/*
 * Draws a camera overlay: a translucent dark mask over the whole screen, with a clear rectangle in
 * the middle marked by white corner brackets, and exposes that rectangle's pixel bounds. init
 * works out all the geometry from the screen size and the current type. onDraw paints only from
 * those stored fields, and setType reruns init and then redraws. The rectangle is narrower for the
 * BILL type than for any other type, and its top and bottom sit at fixed dp offsets from the
 * screen's top and bottom edges.
 */
package com.dorrabex.newtrunk.widget.myCarmera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorrabex.newtrunk.activity.CameraActivity;
import com.dorrabex.newtrunk.util.DensityHelper;

public class CameraTopRectView extends View {

    public static final int RECT_HEIGHT_DP = 480;
    public static final int BILL_RECT_WIDTH_DP = 220;
    public static final int CARD_RECT_WIDTH_DP = 300;

    //1 为“车单”宽度，其他为证件宽度
    private int type = CameraActivity.BILL;
    //侧面线的宽度
    private static final int LINE_WIDTH = 3;
    //侧面线所占据的长度
    private int lineLen;
    //顶部标题栏的高度
    private static final int TOP_BAR_HEIGHT = 50;
    //底部按钮的高度
    private static final int BOTTOM_BTN_HEIGHT = 66;
    private int panelHeght;
    private int panelWidth;
    private Paint linePaint;
    private Paint backPaint;
    private int rectLeft;
    private int rectRight;
    private int rectTop;
    private int rectBottom;
    private int rectWidth;
    private int lineWidht;
    private Activity activity;
    private int viewWidth;
    private int viewHeight;
    private int rectHeght;

    public CameraTopRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context is cast to Activity, so the view must be created with an Activity context or
        // the constructor throws ClassCastException.
        init((Activity) context);
    }
    public void setType(int type){
        this.type =type;
        // The geometry depends on type, so init must rerun before invalidate leads to onDraw. The
        // paints are rebuilt at the same time.
        init(activity);
        invalidate();
    }
    private void init(Activity activity) {
        this.activity = activity;
        panelWidth = DensityHelper.getScreenWidth(activity);
        panelHeght = DensityHelper.getScreenHeight(this.activity);
        // This is the height left after taking off the top bar and the bottom buttons, 116 dp
        // together. It is only reported through getViewHeight; drawing uses the full screen height
        // instead.
        viewHeight  = panelHeght - DensityHelper.dip2px(this.activity, BOTTOM_BTN_HEIGHT + TOP_BAR_HEIGHT);
        viewWidth  = panelWidth;
        //截取图片的宽度
        if(type==CameraActivity.BILL){
            rectWidth = DensityHelper.dip2px(this.activity, BILL_RECT_WIDTH_DP);
        }else{
            rectWidth = DensityHelper.dip2px(this.activity, CARD_RECT_WIDTH_DP);
        }
        // Centers the rectangle horizontally. For example, with a 1080 px wide screen and a 660 px
        // wide rectangle, rectLeft is 210 and rectRight is 870.
        rectLeft = (viewWidth - rectWidth) / 2;

        // Both branches give the same top and bottom; the reported height is then taken from
        // them so it matches the drawn rectangle.
        if (panelHeght > 1280) {
            rectHeght = DensityHelper.dip2px(this.activity, 550);
            rectTop = DensityHelper.dip2px(this.activity, 22);
            rectBottom = panelHeght - DensityHelper.dip2px(this.activity, 140);
        } else {
            rectHeght = DensityHelper.dip2px(this.activity, RECT_HEIGHT_DP);
            rectTop = DensityHelper.dip2px(this.activity, 22);
            rectBottom = panelHeght - DensityHelper.dip2px(this.activity, 140);
        }
        rectHeght = rectBottom - rectTop;
        rectRight = rectLeft + rectWidth;

        lineLen = DensityHelper.dip2px(this.activity, 23);
        // This is the bracket stroke width, and onDraw also uses half of it to place the mask
        // edges.
        lineWidht = DensityHelper.dip2px(this.activity,3 );

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(0xffffffff);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidht);
        linePaint.setAlpha(0xff);

        backPaint = new Paint();
        backPaint.setColor(Color.parseColor("#aa000000"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画出四周阴影
        canvas.drawRect(0, 0, panelWidth, rectTop +lineWidht / 2, backPaint);
        canvas.drawRect(0, rectTop +lineWidht / 2, rectLeft + lineWidht / 2, rectBottom
                - lineWidht / 2, backPaint);
        canvas.drawRect(0, rectBottom - lineWidht / 2, panelWidth, panelHeght,
                backPaint);
        canvas.drawRect(rectRight - lineWidht / 2, rectTop +lineWidht / 2,
                panelWidth, rectBottom - lineWidht / 2, backPaint);

        // 画边线
        canvas.drawLine(rectLeft - 5, rectTop, rectLeft + lineLen, rectTop,
                linePaint); // left-top
        canvas.drawLine(rectRight - lineLen, rectTop, rectRight + 5, rectTop,
                linePaint); // right-top

        canvas.drawLine(rectLeft, rectTop, rectLeft, rectTop + lineLen,
                linePaint); // top-left
        canvas.drawLine(rectRight, rectTop, rectRight, rectTop + lineLen,
                linePaint); // top-right

        canvas.drawLine(rectLeft - 5, rectBottom, rectLeft + lineLen,
                rectBottom, linePaint); // left-bottom
        canvas.drawLine(rectRight - lineLen, rectBottom, rectRight + 5,
                rectBottom, linePaint); // right-bottom

        canvas.drawLine(rectLeft, rectBottom - lineLen, rectLeft, rectBottom,
                linePaint); // bottom-left
        canvas.drawLine(rectRight, rectBottom - lineLen, rectRight,
                rectBottom, linePaint); // bottom-right
    }

    public int getRectLeft() {
        return rectLeft;
    }
    public int getRectTop() {
        return rectTop;
    }

    public int getRectRight() {
        return rectRight;
    }

    public int getRectBottom() {
        return rectBottom;
    }

    /**
     * Works out the width again from type instead of returning rectWidth. Both come from the same
     * dip2px call, so they agree once init has run.
     */
    public int getRectWidth() {
        if(type==CameraActivity.BILL){
            return DensityHelper.dip2px(activity, BILL_RECT_WIDTH_DP);
        }else{
            return DensityHelper.dip2px(activity, CARD_RECT_WIDTH_DP);
        }
    }

    public int getRectHeght() {
        return rectHeght;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }
}
