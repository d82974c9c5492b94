/*
 * Draws divider bars over the items of a RecyclerView in one of two orientations, with the colour
 * and thickness set through setColor and setSize. onDrawOver runs after the items are drawn, so
 * the bars paint on top of them, and it picks the routine from the orientation fixed at
 * construction. Bars are drawn only for the children currently laid out, placed from each child's
 * edges and margins. Until setSize is called the thickness is 0, so each rectangle has no extent.
 */
package com.dorrabex.newtrunk.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 功 能： RecyclerView之分割线
 */
public class DividerLeftLine extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int size;
    /**
     * Any value other than VERTICAL, not only HORIZONTAL, selects the horizontal routine.
     */
    private int orientation = VERTICAL;

    private Paint paint ;
    private int color;
    

    public DividerLeftLine() {
        this(VERTICAL);
    }

    /**
     * 设置方向
     *
     * @param orientation
     */
    public DividerLeftLine(int orientation) {
        this.orientation = orientation;
        paint = new Paint();
    }

    /**
     * 重写这个方法，绘制一条条约束分割线
     * @param c
     * @param parent
     * @param state
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (orientation == VERTICAL) {
            drawVerticalDivider(c, parent);
        } else {
            drawHorizontalDivider(c, parent);
        }
    }

    public void setColor( int color){
        this.color = color;
        paint.setColor(color);
    }

    public void setSize( int size){
        this.size = size;
    }


    /**
     * 绘制水平的分割线
     *
     * @param canvas
     * @param parent
     */
    protected void drawHorizontalDivider(Canvas canvas, RecyclerView parent) {
        // Each bar spans the parent's full height inside its top and bottom padding.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        //获取当前屏幕中所有显示的itemView的个数
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            //获取每个itemview中的layoutparams
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just after the child's right margin.
            int left = child.getRight() + params.rightMargin;
            // Example: a child with right edge 200, right margin 8 and size 2 gets a bar from x
            // 208 to 210. Every visible child, the last one included, gets a bar.
            int right = child.getRight() + params.rightMargin + size;
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * 绘制垂直的分割线
     *
     * @param canvas
     * @param parent
     */
    protected void drawVerticalDivider(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Starts at 1, so the first visible child has no line under it; with children 0 to 3, only
        // 1, 2 and 3 are underlined.
        for (int i = 1; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + size;
            // The left end sits 140 pixels past the left padding. Example: paddingLeft 0, child
            // bottom 300, margin 0, size 1 fills x 140 to right and y 300 to 301.
            canvas.drawRect(left+140, top, right, bottom, paint);
        }
    }
}
