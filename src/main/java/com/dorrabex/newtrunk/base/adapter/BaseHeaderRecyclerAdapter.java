/*
 * Base adapter for lists that mix a header row with items, holding the row data and an item-click
 * callback; subclasses supply the holder types, the binding and the item count.
 */
package com.dorrabex.newtrunk.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for lists whose rows are of more than one holder type (a header row plus items). Row data
 * is kept in one list; subclasses map positions to it themselves.
 */
public abstract class BaseHeaderRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> data = new ArrayList<>();

    private BaseItemCallback<T, RecyclerView.ViewHolder> recItemClick;

    public BaseHeaderRecyclerAdapter(Context context) {
    }

    /**
     * Replaces the rows with a copy of list (null empties it) and refreshes the list.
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

    public BaseItemCallback<T, RecyclerView.ViewHolder> getRecItemClick() {
        return recItemClick;
    }

    public void setRecItemClick(BaseItemCallback<T, RecyclerView.ViewHolder> recItemClick) {
        this.recItemClick = recItemClick;
    }
}
