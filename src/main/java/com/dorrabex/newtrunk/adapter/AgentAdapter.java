/*
 * Feeds a ListView-style widget with goods-source records, one inflated row each. Each row shows
 * the start and end place, the latest loading time, the unit price, a relative creation time and
 * the goods name. Views are reused through a ViewHolder stored in each row's tag. setData replaces
 * the backing list and asks the widget to redraw.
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
import com.dorrabex.newtrunk.bean.HomeListInfo;
import com.dorrabex.newtrunk.util.CommonUtil;

import java.util.ArrayList;

public class AgentAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference; getCount and getView read it directly, so it must not be null once the
     * adapter is attached.
     */
    private ArrayList<HomeListInfo.RecordsBean> mArrayList;

    public AgentAdapter(Context context, ArrayList<HomeListInfo.RecordsBean> arrayList) {
        this.mContext = context;
        this.mArrayList = arrayList;
    }

    /**
     * Swaps the list and triggers notifyDataSetChanged so the widget re-queries getCount and
     * getView.
     */
    public void setData(ArrayList<HomeListInfo.RecordsBean> arrayList) {
        this.mArrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the record; callers needing the
        // record must index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated and its views looked up only for a new row. A recycled
        // convertView returns its cached holder from the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_agent_source_layout, parent, false);
            holder = new ViewHolder();
            holder.startPlaceText = convertView.findViewById(R.id.tv_start);
            holder.endPlaceText = convertView.findViewById(R.id.tv_end);
            holder.loadingEndTimeText = convertView.findViewById(R.id.time_text);
            holder.priceText = convertView.findViewById(R.id.tv_price);
            holder.createTimeText = convertView.findViewById(R.id.from_time_text);
            holder.goodsNameText = convertView.findViewById(R.id.name_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field sets text in both branches, clearing it when empty, so a recycled row never
        // keeps the previous record's values.
        if (!TextUtils.isEmpty(mArrayList.get(position).getStartPlaceName())) {
            holder.startPlaceText.setText(mArrayList.get(position).getStartPlaceName());
        } else {
            holder.startPlaceText.setText("");
        }

        if (!TextUtils.isEmpty(mArrayList.get(position).getEndPlaceName())) {
            holder.endPlaceText.setText(mArrayList.get(position).getEndPlaceName());
        } else {
            holder.endPlaceText.setText("");
        }

        if (!TextUtils.isEmpty(mArrayList.get(position).getLoadingEndTime())) {
            // Prefixed with 最晚装货 (latest loading) and followed by the raw time string.
            holder.loadingEndTimeText.setText("最晚装货 " + mArrayList.get(position).getLoadingEndTime());
        } else {
            holder.loadingEndTimeText.setText("");
        }

        if (!TextUtils.isEmpty(mArrayList.get(position).getUnitPrice())) {
            // A unit price of "80" shows as "80元/吨", the raw string plus the per-ton suffix.
            holder.priceText.setText(mArrayList.get(position).getUnitPrice() + "元/吨");
        } else {
            holder.priceText.setText("");
        }

        if (!TextUtils.isEmpty(mArrayList.get(position).getCreateTime())) {
            // createTime is parsed with pattern yyyy-MM-dd HH:mm:ss, and the result is turned into
            // relative text by getTimeFormatText.
            holder.createTimeText.setText(CommonUtil.getTimeFormatText(CommonUtil.getStringToDate(mArrayList.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
        } else {
            holder.createTimeText.setText("");
        }

        if (!TextUtils.isEmpty(mArrayList.get(position).getGoodsName())) {
            holder.goodsNameText.setText(mArrayList.get(position).getGoodsName());
        } else {
            holder.goodsNameText.setText("");
        }

        return convertView;
    }

    class ViewHolder {
        TextView startPlaceText;
        TextView endPlaceText;
        TextView loadingEndTimeText;
        TextView priceText;
        TextView createTimeText;
        TextView goodsNameText;
    }
}
