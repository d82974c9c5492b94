/*
 * Shows place names as tags from the adapter's own list, whose contents onlyAddAll or
 * clearAndAddAll replace in place before a redraw. getView inflates a new tag view on every call
 * without reusing convertView. Only String items get text; an item of any other type renders as an
 * empty tag.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点标签适配器
 * @param <T>
 */
public class PlaceNameAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mDataList;

    public PlaceNameAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_place_tag_layout,null);
        TextView textView =view1.findViewById(R.id.placeTxt);
        Object object = mDataList.get(i);
        if (object instanceof String){
            String data = (String) mDataList.get(i);
            textView.setText(data);
        }
        return view1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Clears, then copies the given items, so later adds or removes on the caller's list do not
     * reach the adapter; a null argument throws NullPointerException after the clear.
     */
    public void onlyAddAll(List<T> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Gives the same result as onlyAddAll, which clears the list again itself.
     */
    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        onlyAddAll(datas);
    }
}
