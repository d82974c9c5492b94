/*
 * Renders enterprise entries as tags from item_goods_tag_layout, each showing its orgName and
 * styled as selected or unselected by its isSelected flag. The list starts empty and is replaced
 * as a whole by setData, which also refreshes the views. The adapter only reads selection from the
 * beans; the flags are changed outside it.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.ProductDetailBean;

import java.util.ArrayList;

/**
 * 兑换弹窗中的积分发放企业标签，选中的企业以蓝色显示
 */
public class ProductExchangeAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Starts empty, so getCount is 0 before setData. setData must not be given null, because
     * getCount reads the list's size.
     */
    private ArrayList<ProductDetailBean.EnterpriseListBean> mDataList = new ArrayList<>();

    public ProductExchangeAdapter(Context context) {
        mContext = context;
    }

    public void setData(ArrayList<ProductDetailBean.EnterpriseListBean> data) {
        // Keeps the caller's list itself, so later edits to it appear after the next
        // notifyDataSetChanged.
        mDataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_tag_layout, null);
        }
        // Looked up on every call because no holder is kept. A recycled view still carries the
        // previous row's styling, which is why both branches set both background and colour.
        TextView tagTxt = convertView.findViewById(R.id.tag_txt);
        ProductDetailBean.EnterpriseListBean bean = mDataList.get(position);
        tagTxt.setText(bean.getOrgName());
        if (bean.isSelected()) {
            tagTxt.setBackgroundResource(R.drawable.filter_selected_bg);
            tagTxt.setTextColor(mContext.getResources().getColor(R.color.common_2D80FF));
        } else {
            tagTxt.setBackgroundResource(R.drawable.filter_unselected_bg);
            tagTxt.setTextColor(mContext.getResources().getColor(R.color.common_7E848B));
        }
        return convertView;
    }
}
