/*
 * Lists price-adjustment records, each row showing the new price as money per ton and the time it
 * takes effect. Rows are recycled through a ViewHolder kept in the view's tag, and setData swaps
 * the whole list reference before redrawing.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.GoodsRepriceListInfo;
import com.dorrabex.newtrunk.util.CommonUtil;

import java.util.ArrayList;

/**
 * 调价记录
 */
public class PriceRecordListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<GoodsRepriceListInfo> mArrayList;

    public PriceRecordListAdapter(Context context, ArrayList<GoodsRepriceListInfo> list){
        mContext=context;
        mArrayList=list;
    }

    public void setData(ArrayList<GoodsRepriceListInfo> list){
        mArrayList=list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    /**
     * getItem and getItemId both return the position, so callers map a row back to mArrayList
     * themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflation and view lookup happen only when convertView is null; a recycled row only has its
     * two texts rewritten.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_price_record_layout,parent,false);
            viewHolder=new ViewHolder();
            viewHolder.numText=convertView.findViewById(R.id.num_text);
            viewHolder.timeText=convertView.findViewById(R.id.time_text);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        if(!TextUtils.isEmpty(""+mArrayList.get(position).getReprice())){
            // The price is turned into a string, formatted by CommonUtil.formatMoney and followed
            // by the per-ton unit.
            viewHolder.numText.setText(CommonUtil.formatMoney(String.valueOf(mArrayList.get(position).getReprice()))+"元/吨");
        }
        if(!TextUtils.isEmpty(mArrayList.get(position).getExecuteTime())){
            // executeTime is parsed with the pattern "yyyy-MM-dd HH:mm:ss" by
            // CommonUtil.getStringToDate, and the result is reformatted by transformToDataTime.
            viewHolder.timeText.setText(CommonUtil.transformToDataTime(CommonUtil.getStringToDate(mArrayList.get(position).getExecuteTime(),"yyyy-MM-dd HH:mm:ss")));
        }

        return convertView;
    }
    class  ViewHolder{
        TextView numText;
        TextView timeText;
    }
}
