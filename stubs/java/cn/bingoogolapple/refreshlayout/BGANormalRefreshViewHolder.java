/* Stand-in for BGARefreshLayout's BGANormalRefreshViewHolder (cn.bingoogolapple.refreshlayout): the plain text header;
   the boolean turns loading more on or off. */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

/**
 * Shows status text only, without the library header's arrow and spinner.
 */
public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }
}
