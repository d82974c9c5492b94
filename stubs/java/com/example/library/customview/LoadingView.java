/* Stand-in for grouping's LoadingView (com.example.library.customview, tianyah/grouping 1.0): the app only implements
   its retry callback. */
package com.example.library.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LoadingView extends FrameLayout {

    public interface OnRetryListener {
        void onRetry();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
