/* Stand-in for grouping's PinnedHeaderItemDecoration (com.example.library, tianyah/grouping 1.0): keeps the latest
   item of the pinned view type above the first visible row drawn at the top of the RecyclerView (pushed up by the
   next one), lets the image listener adjust it when it is built, draws an optional divider under it, and reports taps
   on its click ids to the header click listener. */
package com.example.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library.callback.OnHeaderClickAdapter;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    public interface OnHeaderisShowImageLister {
        void isShow(View view, int position);
    }

    private final Builder mBuilder;
    private RecyclerView mParent;
    private RecyclerView.Adapter mAdapter;
    private View mHeader;
    private int mHeaderPos = -1;
    private int mHeaderTop;

    private PinnedHeaderItemDecoration(Builder builder) {
        mBuilder = builder;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mParent != parent) {
            mParent = parent;
            parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    return e.getActionMasked() == MotionEvent.ACTION_UP && clickHeader(e.getX(), e.getY());
                }
            });
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != mAdapter && adapter != null) {
            mAdapter = adapter;
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    mHeader = null;
                }
            });
        }
        int pos = parent.getChildCount() == 0 || adapter == null ? -1 : parent.getChildAdapterPosition(parent.getChildAt(0));
        while (pos >= 0 && adapter.getItemViewType(pos) != mBuilder.type) {
            pos--;
        }
        if (pos < 0) {
            mHeaderPos = -1;
            return;
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (pos != mHeaderPos || mHeader == null || mHeader.getWidth() != width) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, mBuilder.type);
            adapter.bindViewHolder(holder, pos);
            mHeader = holder.itemView;
            if (mBuilder.imageListener != null) {
                mBuilder.imageListener.isShow(mHeader, pos);
            }
            ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mHeader.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            mHeader.layout(0, 0, width, mHeader.getMeasuredHeight());
            mHeaderPos = pos;
        }
        mHeaderTop = parent.getPaddingTop();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPos = parent.getChildAdapterPosition(child);
            if (childPos > pos && adapter.getItemViewType(childPos) == mBuilder.type) {
                mHeaderTop = Math.min(mHeaderTop, child.getTop() - mHeader.getHeight());
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), mHeaderTop);
        mHeader.draw(c);
        if (mBuilder.dividerEnabled && mBuilder.dividerId != 0) {
            Drawable divider = parent.getContext().getDrawable(mBuilder.dividerId);
            divider.setBounds(0, mHeader.getHeight(), width, mHeader.getHeight() + Math.max(1, divider.getIntrinsicHeight()));
            divider.draw(c);
        }
        c.restore();
    }

    private boolean clickHeader(float x, float y) {
        if (mBuilder.headerClickDisabled || mBuilder.clickListener == null || mHeader == null || mHeaderPos < 0) {
            return false;
        }
        for (int id : mBuilder.clickIds) {
            View view = mHeader.findViewById(id);
            if (view == null || view.getVisibility() != View.VISIBLE) {
                continue;
            }
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            for (View v = view; v != mHeader; v = (View) v.getParent()) {
                rect.offset(v.getLeft(), v.getTop());
            }
            rect.offset(mParent.getPaddingLeft(), mHeaderTop);
            if (rect.contains((int) x, (int) y)) {
                mBuilder.clickListener.onHeaderClick(view, id, mHeaderPos);
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private final int type;
        private int dividerId;
        private boolean dividerEnabled;
        private int[] clickIds = new int[0];
        private boolean headerClickDisabled;
        private OnHeaderClickAdapter clickListener;
        private OnHeaderisShowImageLister imageListener;

        /** type: the adapter view type whose items are pinned. */
        public Builder(int type) {
            this.type = type;
        }

        public Builder setDividerId(int dividerId) {
            this.dividerId = dividerId;
            return this;
        }

        public Builder enableDivider(boolean enable) {
            dividerEnabled = enable;
            return this;
        }

        public Builder setClickIds(int... ids) {
            clickIds = ids;
            return this;
        }

        public Builder disableHeaderClick(boolean disable) {
            headerClickDisabled = disable;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickAdapter listener) {
            clickListener = listener;
            return this;
        }

        public Builder setHeaderImageListener(OnHeaderisShowImageLister listener) {
            imageListener = listener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
