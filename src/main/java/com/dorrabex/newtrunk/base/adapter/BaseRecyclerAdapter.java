/*
 * Base adapter for single-type lists that keeps the row data and an item-click callback;
 * subclasses create and bind the holders and read rows from data, whose size is the item count.
 */
package com.dorrabex.newtrunk.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for list screens. The adapter keeps its own copy of the rows: setData replaces
 * them, addData appends a page, clearData empties them, and each call refreshes the list.
 */
public abstract class BaseRecyclerAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {

    protected Context context;
    protected List<T> data = new ArrayList<>();

    private BaseItemCallback<T, F> recItemClick;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows with a copy of list (null empties it), so later changes to the caller's
     * list do not show until setData is called again.
     */
    public void setData(List<T> list) {
        // Passing the adapter's own list skips the clear, which would otherwise empty it before
        // the copy; the refresh still happens.
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page of rows after the ones already shown.
     */
    public void addData(List<T> list) {
        // A null or empty page adds nothing but still refreshes the list.
        if (list != null && !list.isEmpty()) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made to it show only after the next notify call.
     */
    public List<T> getDataSource() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public BaseItemCallback<T, F> getRecItemClick() {
        return recItemClick;
    }

    public void setRecItemClick(BaseItemCallback<T, F> recItemClick) {
        this.recItemClick = recItemClick;
    }
}
