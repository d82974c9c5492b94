/*
 * Gives LoadSir the shared empty layout as the view for its error state.
 */
package com.dorrabex.base.loadsir;

import com.dorrabex.newtrunk.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 加载失败页：点击后重新加载
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
