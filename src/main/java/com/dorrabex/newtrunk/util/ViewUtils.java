/*
 * Sizes GridView items to fill the grid's width. On first use it works out how many columns of the
 * given dp width fit, then sets the column count and spacings on the grid. It caches the count in
 * a tag, and each item's pixel width is then derived from that count.
 */
package com.dorrabex.newtrunk.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class ViewUtils {
    /**
     * Tag key for setTag(int, Object): the grid stores its column count under it, and item views
     * are checked for it.
     */
    public static int GRIDVIEW_ITEM = 538063958;

    /**
     * 设置GridView Item的宽度
     *
     * @param view       Item view
     * @param parent     父GridView
     * @param itemWidth  Item宽度
     * @param horizontal 水平间隔
     * @param vertical   竖直间隔
     * @param square     是否强制正方形
     */
    public static void setGridViewItemWith(View view, ViewGroup parent, int itemWidth, int horizontal, int vertical, boolean square) {
        if (parent instanceof GridView) {
            if (view.getTag(GRIDVIEW_ITEM) == null) {
                int width = parent.getWidth();
                // Width is 0 before the grid is laid out; nothing changes, so a later call can
                // size the item.
                if (width == 0) {
                    return;
                }
                GridView grid = (GridView) parent;
                float dpi = grid.getContext().getResources().getDisplayMetrics().density;
                int column = 1;

                // Columns are computed once per grid; later width changes keep the cached count.
                if (grid.getTag(GRIDVIEW_ITEM) == null) {
                    int gridPadding = grid.getPaddingLeft() + grid.getPaddingRight();
                    int allWidth = grid.getWidth() - gridPadding;
                    // Example: 1080 px with no padding, itemWidth 100, horizontal 10, density 3
                    // gives 1080 / 330 = 3.27, truncated to 3. A grid too narrow gives 0, raised
                    // to 1 below.
                    column = (int) (allWidth / ((itemWidth + horizontal) * dpi));
                    grid.setVerticalSpacing((int) (vertical * dpi));
                    grid.setHorizontalSpacing((int) (horizontal * dpi));
                    if (column <= 0) {
                        column = 1;
                    }
                    grid.setNumColumns(column);
                    grid.setTag(GRIDVIEW_ITEM, column);
                }

                if (view.getTag(GRIDVIEW_ITEM) == null) {
                    int gridPadding = grid.getPaddingLeft() + grid.getPaddingRight();
                    int length = grid.getWidth() - gridPadding;

                    column = (int) grid.getTag(GRIDVIEW_ITEM);
                    // Spacing is taken only between columns: with the example above, (1080 -
                    // 10*3*2) / 3 = 340 px per item.
                    int adapterItemWidth = (int) ((length - horizontal * dpi * (column - 1)) / column);
                    ViewGroup.LayoutParams param = view.getLayoutParams();

                    param.width = adapterItemWidth;
                    // Height is set only for square items; otherwise the layout's own height
                    // stays.
                    if (square) {
                        param.height = adapterItemWidth;
                    }
                    view.setLayoutParams(param);
                }
            }
        }
    }


}
