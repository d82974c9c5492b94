/*
 * A FrameLayout that inflates four state panels (loading, failure, empty and success) and shows
 * only one of them at a time. Every constructor chains to the three-argument one, which finds the
 * panels, hides them all and then starts in the loading state. Each show method makes one panel
 * VISIBLE and sets the other three to GONE. The showFailureView and showEmptyView variants first
 * put an icon above the message text. Click listeners go either to the whole frame plus the retry
 * controls, or to a single panel chosen by a state constant.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;

public final class XPager extends FrameLayout {

    private final View loading, failure, failure_refresh, empty, success;
    private TextView tv_empty;
    private TextView tv_failure;

    /**
     * These constants are read only by the two-argument setOnClickListener, which uses them to
     * pick a panel.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_FAILURE = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_SUCCESSFUL = 3;

    public XPager(Context context) {
        this(context, null);

    }

    public XPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.x_page_layout, this);
        loading = findViewById(R.id.layout_loading);
        failure = findViewById(R.id.layout_failure);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        tv_failure = (TextView) findViewById(R.id.tv_failure);
        failure_refresh = findViewById(R.id.tv_failure_refresh);
        empty = findViewById(R.id.layout_empty);
        success = findViewById(R.id.layout_success);
        loading.setVisibility(View.GONE);
        failure.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        success.setVisibility(View.GONE);

        showLoading();
    }

    public void setFailureText(String message) {
        tv_failure.setText(message);
    }

    public final void setEmptyText(String emptyText) {
        tv_empty.setText(emptyText);
    }

    public final void showLoading() {
        loading.setVisibility(View.VISIBLE);
        failure.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        success.setVisibility(View.GONE);
    }

    public final void showFailure() {
        loading.setVisibility(View.GONE);
        failure.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        success.setVisibility(View.GONE);
    }

    public final void showFailureView(int resId) {
        // setBounds is required because setCompoundDrawables draws the drawable at its current
        // bounds, and a drawable without bounds would not appear. Here the bounds are its minimum
        // size.
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_failure.setCompoundDrawables(null, drawable, null, null);

        loading.setVisibility(View.GONE);
        failure.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        success.setVisibility(View.GONE);
    }

    public final void showEmpty() {
        loading.setVisibility(View.GONE);
        failure.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        success.setVisibility(View.GONE);
    }

    public final void showEmptyView(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only the icon changes; the empty text stays as set by setEmptyText or the layout.
        tv_empty.setCompoundDrawables(null, drawable, null, null);

        loading.setVisibility(View.GONE);
        failure.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        success.setVisibility(View.GONE);
    }

    public final void showSuccess() {
        loading.setVisibility(View.GONE);
        failure.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        success.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // One listener serves the frame, the empty panel and the failure refresh control. The
        // loading and success panels are left untouched.
        super.setOnClickListener(listener);
        empty.setOnClickListener(listener);
        failure_refresh.setOnClickListener(listener);
    }

    /**
     * A state value outside 0–3 is ignored. Each call replaces the panel's earlier listener,
     * including one set by the single-argument overload.
     */
    public final void setOnClickListener(OnClickListener listener, int state) {
        switch (state) {

            case STATE_LOADING:
                loading.setOnClickListener(listener);
                break;

            case STATE_FAILURE:
                failure_refresh.setOnClickListener(listener);
                break;

            case STATE_EMPTY:
                empty.setOnClickListener(listener);
                break;

            case STATE_SUCCESSFUL:
                success.setOnClickListener(listener);
                break;
        }
    }

}
