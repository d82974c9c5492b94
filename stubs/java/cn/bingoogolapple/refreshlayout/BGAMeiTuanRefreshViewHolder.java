/* Stand-in for BGARefreshLayout's BGAMeiTuanRefreshViewHolder (cn.bingoogolapple.refreshlayout): a header whose image
   grows while pulling and switches to the given (animation) drawables on release and while refreshing. */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.View;

public class BGAMeiTuanRefreshViewHolder extends BGARefreshViewHolder {
    private int mPullDownImageResId;
    private int mChangeToReleaseRefreshAnimResId;
    private int mRefreshingAnimResId;

    public BGAMeiTuanRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    public void setPullDownImageResource(int resId) {
        mPullDownImageResId = resId;
    }

    public void setChangeToReleaseRefreshAnimResId(int resId) {
        mChangeToReleaseRefreshAnimResId = resId;
    }

    public void setRefreshingAnimResId(int resId) {
        mRefreshingAnimResId = resId;
    }

    private void showImage(int resId, float scale) {
        mHeaderImg.setVisibility(View.VISIBLE);
        mHeaderImg.setImageResource(resId);
        mHeaderImg.setScaleX(scale);
        mHeaderImg.setScaleY(scale);
        if (mHeaderImg.getDrawable() instanceof Animatable) {
            ((Animatable) mHeaderImg.getDrawable()).start();
        }
    }

    @Override
    void changeToIdle() {
        super.changeToIdle();
        showImage(mPullDownImageResId, 0f);
    }

    @Override
    void changeToPullDown(float scale) {
        super.changeToPullDown(scale);
        showImage(mPullDownImageResId, Math.min(1f, scale));
    }

    @Override
    void changeToReleaseRefresh() {
        super.changeToReleaseRefresh();
        showImage(mChangeToReleaseRefreshAnimResId, 1f);
    }

    @Override
    void changeToRefreshing() {
        super.changeToRefreshing();
        showImage(mRefreshingAnimResId, 1f);
    }
}
