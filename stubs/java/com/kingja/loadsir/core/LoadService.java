/* Stand-in for LoadSir's LoadService (com.kingja.loadsir.core, 1.3.x): puts a frame in the target view's place (same
   layout params) holding the target; showCallback(Class) shows that Callback's page over the hidden target (made once
   from its no-argument constructor), showSuccess() shows the target again. */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadService {
    private final View mTarget;
    private final FrameLayout mFrame;
    private final Callback.OnReloadListener mListener;
    private final Map<Class<? extends Callback>, View> mPages = new HashMap<>();

    LoadService(View target, Callback.OnReloadListener listener) {
        mTarget = target;
        mListener = listener;
        mFrame = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeViewAt(index);
        mFrame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(mFrame, index, lp);
    }

    public void showSuccess() {
        for (View page : mPages.values()) {
            page.setVisibility(View.GONE);
        }
        mTarget.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callback) {
        View shown = mPages.get(callback);
        // Any Callback class is built here on first use, whereas LoadSir's own service shows only
        // callbacks added through its builder and throws IllegalArgumentException for any other.
        if (shown == null) {
            try {
                shown = callback.getDeclaredConstructor().newInstance().getView(mTarget.getContext(), mListener);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("LoadSir cannot create " + callback.getName(), e);
            }
            mFrame.addView(shown, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mPages.put(callback, shown);
        }
        for (View page : mPages.values()) {
            page.setVisibility(page == shown ? View.VISIBLE : View.GONE);
        }
        mTarget.setVisibility(View.INVISIBLE);
    }
}
