/* Stand-in for FlowTagLayout's OnTagSelectListener (com.hhl.library, local copy that reports one position). */
package com.hhl.library;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, int position);
}
