/* Stand-in for LoadSir (com.kingja.loadsir.core, 1.3.x): register(view, listener) wraps the view so that its state
   pages can be swapped over it (see LoadService). */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    public LoadService register(View target, Callback.OnReloadListener listener) {
        return new LoadService(target, listener);
    }
}
