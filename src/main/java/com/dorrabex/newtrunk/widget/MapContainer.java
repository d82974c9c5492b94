/*
 * Wraps a map so that an outer NestedScrollView, set through setScrollView, does not take over
 * drags. On every event passing through, it asks the scroll view not to intercept until the
 * gesture ends. With no scroll view set, it behaves like a plain FrameLayout.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

/**
 * 地图外层容器：手指在地图上时不让外面的 NestedScrollView 拦截触摸，地图才能拖动缩放。
 */
public class MapContainer extends FrameLayout {

    private NestedScrollView scrollView;

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            int action = ev.getActionMasked();
            // Blocked from touch down until the finger lifts; the map itself still gets every event.
            scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        // The container itself keeps the default interception, so the map child still receives the
        // gesture.
        return super.onInterceptTouchEvent(ev);
    }
}
