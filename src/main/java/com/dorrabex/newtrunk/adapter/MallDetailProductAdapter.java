/*
 * A ListView adapter that shows product types from MallDetailBean. It reuses
 * item_mall_detail_layout, the row layout of MallDetailAdapter, but always hides the exchange
 * button and shows a price line instead. Each row has a bold type name and a price built from the
 * exchange amount and unit. Rows are reused through the convertView-and-tag holder pattern, and
 * setData replaces the list and refreshes. There is no click handling.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.MallDetailBean;

import java.util.ArrayList;

public class MallDetailProductAdapter extends BaseAdapter {

    /**
     * Held by reference. getCount reads its size, so it must be non-null.
     */
    private ArrayList<MallDetailBean.ProductListBean> mArrayList;
    private Context mContext;

    public MallDetailProductAdapter(Context context, ArrayList<MallDetailBean.ProductListBean> arrayList) {
        mContext = context;
        mArrayList = arrayList;
    }

    public void setData(ArrayList<MallDetailBean.ProductListBean> arrayList) {
        mArrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Views are looked up once per inflated row and cached in the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mall_detail_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.titleTxt = convertView.findViewById(R.id.item_mall_txt);
            viewHolder.noScoreTxt = convertView.findViewById(R.id.item_no_score_txt);
            viewHolder.exchangeLayout = convertView.findViewById(R.id.item_exchange_layout);
            viewHolder.prizeTxt = convertView.findViewById(R.id.item_mall_prize_txt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An empty type name leaves the title unchanged on a recycled row.
        if (!TextUtils.isEmpty(mArrayList.get(position).getTypeName())) {
            viewHolder.titleTxt.setText(mArrayList.get(position).getTypeName());
            viewHolder.titleTxt.getPaint().setFakeBoldText(true);//加粗
        }
        viewHolder.titleTxt.setTextColor(mContext.getResources().getColor(R.color.common_333333));
        // The price is "¥", then the amount, then the unit: amount "20" with unit "/L" gives
        // "¥20/L". String concatenation writes a null unit as the text "null".
        if (!TextUtils.isEmpty(mArrayList.get(position).getExchangeAmount())) {
            viewHolder.prizeTxt.setText("¥" + mArrayList.get(position).getExchangeAmount() + mArrayList.get(position).getProductUnit());
            viewHolder.prizeTxt.getPaint().setFakeBoldText(true);
        } else {
            viewHolder.prizeTxt.setText("");
        }
        // The shared layout also serves MallDetailAdapter, which toggles these views, so they are
        // set explicitly on every bind.
        viewHolder.exchangeLayout.setVisibility(View.GONE);
        viewHolder.prizeTxt.setVisibility(View.VISIBLE);


        return convertView;
    }

    class ViewHolder {
        TextView titleTxt;
        TextView noScoreTxt;
        LinearLayout exchangeLayout;
        TextView prizeTxt;
    }
}
