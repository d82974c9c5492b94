package com.dorrabex.newtrunk.base.adapter;

/**
 * Callback base for clicks on a view inside a list row. Both methods do nothing by default, so
 * subclasses override only the events they need.
 */
public abstract class BaseItemCallback<T, F> {
    /**
     * @param position 这一行view
     * @param item     当前item数据项，页面信息项
     * @param index    当前具体 view
     * @param t        当前具体 view 信息项
     */
    public void onItemClick(int position, T item, int index, F t) {
    }

    /**
     * @param position 这一行view
     * @param item     当前item数据项，页面信息项
     * @param index    当前具体 view
     * @param t        当前具体 view 信息项
     */
    public void onItemLongClick(int position, T item, int index, F t) {
    }

}
