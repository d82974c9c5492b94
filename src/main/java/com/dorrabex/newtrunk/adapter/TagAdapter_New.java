/*
 * Shows ProductTypeInfo entries as tags, writing each type name into item_goods_tag_layout's tag
 * text and colouring it by the entry's isSelect state, with rows recycled through a ViewHolder in
 * the view's tag. Data comes in either by copying into the adapter's own list or by adopting the
 * caller's list.
 */
package com.dorrabex.newtrunk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.ProductTypeInfo;

import java.util.ArrayList;

public class TagAdapter_New extends BaseAdapter {
    private final Context mContext;
    OnTagSelectListener tagSelectListener;
    private ArrayList<ProductTypeInfo> mDataList;

    public TagAdapter_New(Context mContext) {
        this.mContext = mContext;
        mDataList = new ArrayList<>();
    }

    /**
     * Copies the entries into the current list, so later changes to mData itself do not reach the
     * adapter.
     */
    public void onlyAddAll(ArrayList<ProductTypeInfo> mData) {
        mDataList.clear();
        mDataList.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * After this the adapter holds the caller's list object, so a later onlyAddAll clears and
     * refills that same list.
     */
    public void setData(ArrayList<ProductTypeInfo> mData) {
        mDataList = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    /**
     * Returns the boxed position, not the ProductTypeInfo.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_tag_layout, null);
            holder = new ViewHolder();
            holder.tagTxt = convertView.findViewById(R.id.tag_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(mDataList.get(position).getTypeName())) {
            holder.tagTxt.setText(mDataList.get(position).getTypeName());
        }

        // The colour is set on every bind, selected or not, so a recycled row never keeps its
        // previous entry's colour.
        if (mDataList.get(position).isSelect()) {
            holder.tagTxt.setTextColor(mContext.getResources().getColor(R.color.common_2d80ff));
        } else {
            holder.tagTxt.setTextColor(mContext.getResources().getColor(R.color.common_7E848B));
        }

        return convertView;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.tagSelectListener = onTagSelectListener;
    }

    public interface OnTagSelectListener {
        void OnTagSelectListener(int position);
    }

    class ViewHolder {
        TextView tagTxt;
    }
}
