/* Stand-in for LoadSir's Callback (com.kingja.loadsir.callback, 1.3.x): one state page (error, timeout, ...). A
   subclass gives its layout in onCreateView(); LoadService shows it, and tapping it calls the reload listener. */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout resource of this state page. */
    protected abstract int onCreateView();

    public View getView(Context context, OnReloadListener listener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), null);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }
}
