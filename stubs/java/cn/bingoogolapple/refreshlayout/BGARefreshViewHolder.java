/* Stand-in for BGARefreshLayout's BGARefreshViewHolder (cn.bingoogolapple.refreshlayout): builds the pull-down header
   (optional image + status text) and the load-more footer in code and shows the refresh states on them. */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BGARefreshViewHolder {
    protected final Context mContext;
    final boolean mIsLoadingMoreEnabled;
    private int mLoadMoreBackgroundColor = Color.TRANSPARENT;
    protected ImageView mHeaderImg;
    protected TextView mHeaderStatusTv;
    private LinearLayout mHeaderView;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    /** Takes a colour resource id, or a colour value as the app passes it. */
    public void setLoadMoreBackgroundColorRes(int color) {
        try {
            mLoadMoreBackgroundColor = mContext.getColor(color);
        } catch (Resources.NotFoundException e) {
            mLoadMoreBackgroundColor = color;
        }
    }

    View getRefreshHeaderView() {
        if (mHeaderView == null) {
            mHeaderView = new LinearLayout(mContext);
            mHeaderView.setGravity(Gravity.CENTER);
            mHeaderImg = new ImageView(mContext);
            mHeaderImg.setVisibility(View.GONE);
            mHeaderView.addView(mHeaderImg);
            mHeaderStatusTv = new TextView(mContext);
            mHeaderStatusTv.setTextColor(Color.GRAY);
            mHeaderView.addView(mHeaderStatusTv);
        }
        return mHeaderView;
    }

    /**
     * Builds a new footer on every call, taking the background colour at that moment, unlike the
     * library, which inflates its footer once and reuses it.
     */
    View getLoadMoreFooterView() {
        TextView footer = new TextView(mContext);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        footer.setTextColor(Color.GRAY);
        footer.setText("加载中...");
        footer.setBackgroundColor(mLoadMoreBackgroundColor);
        return footer;
    }

    void changeToIdle() {
        mHeaderStatusTv.setText("下拉刷新");
    }

    void changeToPullDown(float scale) {
        mHeaderStatusTv.setText("下拉刷新");
    }

    void changeToReleaseRefresh() {
        mHeaderStatusTv.setText("释放更新");
    }

    void changeToRefreshing() {
        mHeaderStatusTv.setText("加载中...");
    }
}
