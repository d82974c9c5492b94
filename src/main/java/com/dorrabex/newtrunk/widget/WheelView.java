/*
 * A vertical scroll picker. setItems adds offset blank rows at each end, so every real item can
 * reach the middle of a window exactly 2*offset+1 rows tall. Scroll position maps straight to
 * selection: item i is centred when scrollY equals i*itemHeight. While the wheel moves,
 * onScrollChanged updates selectedIndex, recolours the rows and notifies the listener. When the
 * finger lifts, snapTask waits for the fling to stop and then scrolls exactly onto the selected
 * row. setOffset only stores the value; the blank rows are built from it in setItems.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示 offset*2+1 行，中间一行为选中项；滑动停止后对齐到最近的一项。
 */
public class WheelView extends ScrollView {

    private LinearLayout views;
    private List<String> items = new ArrayList<>();
    // 选中行上下各显示的行数
    private int offset = 1;
    private int selectedIndex = 0;
    /**
     * Row height of 40dp, 120px at density 3; all scroll positions are multiples of it.
     */
    private int itemHeight;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Waits until the scroll position stops changing (fling finished), then snaps to the selected row.
     */
    private final Runnable snapTask = new Runnable() {
        // -1 means no earlier reading; it is reset after snapping so the next snap starts fresh.
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastY) {
                lastY = y;
                // Takes a new reading every 50 ms; two equal readings in a row count as stopped.
                postDelayed(this, 50);
                return;
            }
            lastY = -1;
            // smoothScrollTo triggers onScrollChanged again, but the index does not change, so the
            // listener is not called twice.
            smoothScrollTo(0, selectedIndex * itemHeight);
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        // The list is copied, so later changes to the caller's list do not affect the wheel.
        items = new ArrayList<>(list);
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createItemView(""));
        }
        for (String item : items) {
            views.addView(createItemView(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createItemView(""));
        }
        // Applies the current index again so colours and position match the rebuilt rows.
        setSeletion(selectedIndex);
        requestLayout();
    }

    private TextView createItemView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        return tv;
    }

    /**
     * 设置选中项（items 里的下标）
     */
    public void setSeletion(final int position) {
        // The scroll is posted so it runs after layout, when the rows exist and the scroll view
        // has content to move through.
        selectedIndex = position;
        refreshItemColor();
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private void refreshItemColor() {
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView tv = (TextView) views.getChildAt(i);
            // Child i shows item i - offset; with offset 1, child 3 holds item 2.
            tv.setTextColor(getResources().getColor(i - offset == selectedIndex ? R.color.common_303235 : R.color.common_AAABAC));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to whole rows, whatever the parent allows: offset 1 and itemHeight
        // 120 give exactly 360px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (items.isEmpty()) {
            return;
        }
        // The row nearest the middle line becomes the selection.
        int index = Math.round(t / (float) itemHeight);
        // Clamped so that overscroll past either end still names a real item.
        index = Math.max(0, Math.min(items.size() - 1, index));
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshItemColor();
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Removing any pending run first keeps only one snap loop running.
            removeCallbacks(snapTask);
            post(snapTask);
        }
        return result;
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
