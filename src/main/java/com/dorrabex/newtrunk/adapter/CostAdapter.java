/*
 * Feeds a list widget with reprice entries, showing each entry's price per ton and its execute
 * time. It reports the chosen price when the choose text of a row is tapped. Row views are reused
 * through the ViewHolder kept in each row's tag. setData swaps the whole list and asks the widget
 * to redraw.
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

public class CostAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<GoodsRepriceListInfo> mArrayList;
    OnChooseTypeListener chooseTypeListener;

    /**
     * Holds the three looked-up TextViews of a row, so reused rows skip findViewById.
     */
    class ViewHolder{
        TextView priceText;
        TextView timeText;
        TextView chooseText;
    }

    public CostAdapter(Context context, ArrayList<GoodsRepriceListInfo> goodsRepriceListInfos){
        this.mContext = context;
        this.mArrayList = goodsRepriceListInfos;
    }

    /**
     * Replaces the list reference rather than its contents, then notifies the widget so getCount
     * and getView read the new list.
     */
    public void setData(ArrayList<GoodsRepriceListInfo> goodsRepriceListInfos){
        this.mArrayList = goodsRepriceListInfos;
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
        ViewHolder holder;
        // A fresh row is inflated unattached and its holder stored as the tag, while a reused row
        // gets its holder back from that tag.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cost_layout,parent,false);
            holder = new ViewHolder();
            holder.priceText = (TextView)convertView.findViewById(R.id.item_price);
            holder.timeText = (TextView)convertView.findViewById(R.id.item_time);
            holder.chooseText = (TextView)convertView.findViewById(R.id.choose_text);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        if (!TextUtils.isEmpty(mArrayList.get(position).getReprice()+"")){
            // A reprice of 650 shows as "650元/吨" (yuan per ton).
            holder.priceText.setText(mArrayList.get(position).getReprice() + "元/吨");
        }

        if (!TextUtils.isEmpty(mArrayList.get(position).getExecuteTime())){
            // The execute time is parsed with the yyyy-MM-dd HH:mm:ss pattern and then reformatted
            // by CommonUtil.transformToDataTime for display.
            holder.timeText.setText(CommonUtil.transformToDataTime(CommonUtil.getStringToDate(mArrayList.get(position).getExecuteTime(), "yyyy-MM-dd HH:mm:ss")));
        }

        // A new listener is set on every getView call, so a reused row reports the price of the
        // position it now shows, turned into text by String.valueOf.
        holder.chooseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseTypeListener != null){
                    chooseTypeListener.OnChooseTypeListener(String.valueOf(mArrayList.get(position).getReprice()));
                }
            }
        });
        return convertView;
    }

    public void setOnChooseTypeListener(OnChooseTypeListener listener){
        this.chooseTypeListener = listener;
    }

    public interface OnChooseTypeListener{
        void OnChooseTypeListener(String price);
    }
}
