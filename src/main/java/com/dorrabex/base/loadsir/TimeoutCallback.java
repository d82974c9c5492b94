/*
 * Gives LoadSir the shared empty layout as the view for its timeout state.
 */
package com.dorrabex.base.loadsir;

import com.dorrabex.newtrunk.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 请求超时页：点击后重新加载
 */
public class TimeoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
