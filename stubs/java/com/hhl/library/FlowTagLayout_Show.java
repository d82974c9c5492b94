/* Stand-in for FlowTagLayout_Show (com.hhl.library, local copy): the FlowTagLayout used to show tags only. */
package com.hhl.library;

import android.content.Context;
import android.util.AttributeSet;

public class FlowTagLayout_Show extends FlowTagLayout {

    public FlowTagLayout_Show(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
