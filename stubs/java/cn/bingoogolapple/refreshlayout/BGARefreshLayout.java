/* Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout, a locally modified 1.1.x module): a vertical layout
   holding its content (its first child). Dragging the content down while it is at its top shows the view holder's
   header and, released far enough, starts refreshing; scrolling the content to its end, or dragging it up there,
   starts loading more. Both call the delegate; endRefreshing/endLoadingMore close them again. */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Returns true when more data is being loaded, so the footer shows until endLoadingMore. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    /** Told on every finger move whether the content is at its top. */
    public interface OnActionMoveListener {
        void onActionMove(boolean isTop);
    }

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mHolder;
    private OnActionMoveListener mMoveListener;
    private View mContent, mHeader, mFooter;
    private final int mTouchSlop, mHeaderHeight;
    private float mDownY;
    private int mLastScrollPos;
    private boolean mPulling, mRefreshing, mLoadingMore, mFiredThisGesture, mAtEnd = true;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        mContent.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            int pos = y;
            if (v instanceof AbsListView) {
                AbsListView list = (AbsListView) v;
                pos = list.getFirstVisiblePosition() * 100000 - (list.getChildCount() > 0 ? list.getChildAt(0).getTop() : 0);
            } else if (v instanceof RecyclerView) {
                pos = ((RecyclerView) v).computeVerticalScrollOffset();
            }
            boolean atEnd = !v.canScrollVertically(1);
            if (pos != mLastScrollPos && atEnd && !mAtEnd) {
                beginLoadingMore();
            }
            mLastScrollPos = pos;
            mAtEnd = atEnd;
        });
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setActionMoveListener(OnActionMoveListener listener) {
        mMoveListener = listener;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder holder) {
        removeView(mHeader);
        removeView(mFooter);
        mHolder = holder;
        mHeader = holder.getRefreshHeaderView();
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        holder.changeToIdle();
        mFooter = null;
        if (holder.mIsLoadingMoreEnabled) {
            mFooter = holder.getLoadMoreFooterView();
            mFooter.setVisibility(GONE);
            addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private boolean canContentScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    /**
     * Sets the header height at once, with no animation, unlike the library, which animates the
     * header in and out.
     */
    private void setHeaderHeight(int height) {
        mHeader.getLayoutParams().height = height;
        mHeader.requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                mFiredThisGesture = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMoveListener != null) {
                    mMoveListener.onActionMove(!canContentScroll(-1));
                }
                if (!mPulling && mHolder != null && !mRefreshing && dy > mTouchSlop && !canContentScroll(-1)) {
                    mPulling = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mPulling) {
                    int height = (int) Math.max(0, dy / 2);
                    setHeaderHeight(height);
                    if (height >= mHeaderHeight) {
                        mHolder.changeToReleaseRefresh();
                    } else {
                        mHolder.changeToPullDown(height / (float) mHeaderHeight);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    if (mHeader.getLayoutParams().height >= mHeaderHeight) {
                        beginRefreshing();
                    } else {
                        endRefreshing();
                    }
                    return true;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && !mFiredThisGesture && dy < -mTouchSlop && !canContentScroll(1)) {
                    beginLoadingMore();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void beginRefreshing() {
        if (mRefreshing || mHolder == null) {
            return;
        }
        mRefreshing = true;
        setHeaderHeight(mHeaderHeight);
        mHolder.changeToRefreshing();
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        mRefreshing = false;
        if (mHolder != null) {
            setHeaderHeight(0);
            mHolder.changeToIdle();
        }
    }

    private void beginLoadingMore() {
        if (mLoadingMore || mRefreshing || mDelegate == null || mFooter == null) {
            return;
        }
        mFiredThisGesture = true;
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mLoadingMore = true;
            mFooter.setVisibility(VISIBLE);
        }
    }

    public void endLoadingMore() {
        mLoadingMore = false;
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
        }
    }
}
