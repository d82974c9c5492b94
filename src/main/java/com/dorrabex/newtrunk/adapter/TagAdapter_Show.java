/*
 * Displays a generic list as grey tags: every getView inflates a fresh item_goods_tag_layout,
 * hides the normal tag text and shows the grey tag text on a grey background. Only String items
 * get their text written, so other types give a grey tag with the layout's default text. The
 * adapter owns its list and refills it by clearing and copying.
 */
package com.dorrabex.newtrunk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter_Show<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mDataList;

    public TagAdapter_Show(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public void onlyAddAll(List<T> mData) {
        mDataList.clear();
        mDataList.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Ends in the same state as onlyAddAll, which clears the list again before adding.
     */
    public void clearAndAddAll(List<T> mData) {
        mDataList.clear();
        onlyAddAll(mData);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    /**
     * Unlike the other tag adapters here, this returns the element itself.
     */
    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call builds a new row and no visibility or text can
        // carry over between positions.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_tag_layout, null);
        TextView tagTxt = convertView.findViewById(R.id.tag_txt);
        tagTxt.setVisibility(View.GONE);
        TextView greyTagTxt = convertView.findViewById(R.id.grey_tag_txt);
        greyTagTxt.setVisibility(View.VISIBLE);
        T mTagInfo = mDataList.get(position);

        greyTagTxt.setBackgroundResource(R.drawable.common_grey_tag_shape);
        if (mTagInfo instanceof String) {
            greyTagTxt.setText((String) mTagInfo);
        }

        return convertView;
    }
}
