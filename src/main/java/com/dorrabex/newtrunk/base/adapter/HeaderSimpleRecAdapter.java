/*
 * Shows a RecyclerView list with an optional header row in front of the data rows, building each
 * row from a data-binding object that a subclass supplies. getItemViewType and getItemCount both
 * read the hasHeader flag. When it is set, position 0 becomes the header and the count grows by
 * one. onCreateViewHolder then picks either the header layout, binding and holder or the item ones
 * by that type. Call setHasHeader before the list is first laid out, or notify the adapter
 * afterwards, because it changes both the count and the row types.
 */
package com.dorrabex.newtrunk.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderSimpleRecAdapter<T, F extends RecyclerView.ViewHolder, H extends RecyclerView.ViewHolder, Q extends ViewDataBinding, M extends ViewDataBinding>
        extends BaseHeaderRecyclerAdapter<T> {

    public HeaderSimpleRecAdapter(Context context) {
        super(context);
    }

    /**
     * These view type codes are returned by getItemViewType. onCreateViewHolder only tests for
     * TYPE_HEADER, so any other value gets an item row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Defaults to false, so without setHasHeader(true) the adapter shows only data rows.
     */
    private boolean hasHeader;

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public boolean isHasHeader() {
        return hasHeader;
    }

    public abstract int getLayoutId();

    public abstract Q initViewDataBinding(LayoutInflater inflate, int layoutId, ViewGroup viewGroup,
                                          Boolean attachToRoot);

    public abstract F newViewHolder(int viewType, Q mBinding);


    public abstract int getHeaderLayoutId();

    public abstract M initHeaderViewDataBinding(LayoutInflater inflate, int layoutId, ViewGroup viewGroup,
                                                Boolean attachToRoot);

    public abstract H newHeaderViewHolder(int viewType, M mBinding);


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(viewGroup.getContext());
        // False so the inflated view is not added to the parent; RecyclerView attaches row views
        // itself and throws if a view already has a parent.
        Boolean attachToRoot = false;
        if (viewType == TYPE_HEADER) {
            return newHeaderViewHolder(viewType,
                    initHeaderViewDataBinding(inflate, getHeaderLayoutId(), viewGroup, attachToRoot));
        }

        return newViewHolder(viewType, initViewDataBinding(inflate, getLayoutId(), viewGroup, attachToRoot));
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, so with a header the data for adapter position p sits
        // at index p - 1 of data.
        if (position == 0 && hasHeader) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;


    }

    @Override
    public int getItemCount() {
        // Example: with a header and 3 items the count is 4, and with null or empty data it is
        // still 1 so the header shows alone. Without a header, null or empty data gives 0.
        if (hasHeader) {
            if (data != null && !data.isEmpty()) {
                return data.size() + 1;
            }
            return 1;
        } else if (data != null && !data.isEmpty()) {
            return data.size();
        } else {
            return 0;
        }

    }
}
