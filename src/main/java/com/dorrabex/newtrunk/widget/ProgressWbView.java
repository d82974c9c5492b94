/*
 * A WebView with an indeterminate horizontal bar, 3dp tall, fixed at its top. The bar stays until
 * the host calls dismissBar; nothing here hides it when a page finishes loading.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.webkit.WebView;

/**
 * 顶部带加载进度条的 WebView：进度条一直显示，直到页面加载完成后调用 dismissBar。
 */
public class ProgressWbView extends WebView {

    private ProgressBar mProgressBar;

    public ProgressWbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setIndeterminate(true);
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // Absolute layout params at x 0 and y 0 pin the bar to the top-left corner; 3dp is 6px at
        // density 2.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
    }

    public void dismissBar() {
        mProgressBar.setVisibility(GONE);
    }
}
