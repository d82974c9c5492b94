/*
 * Fills a grid with one cell per string in the list. A non-empty string is shown in bold in the
 * second text view, and an empty or null one shows the placeholder label in the first. The type
 * given at construction picks blue or green backgrounds for every cell.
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

import java.util.ArrayList;

/**
 * 运输单查询数量信息的gridView
 */
public class TransportSimpleAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> mArrayList;
    /**
     * Fixed at construction; setData changes only the strings, not the colour.
     */
    private int type;//数字的颜色，0：蓝色，其他：绿色；

    public TransportSimpleAdapter(Context context, ArrayList<String> arrayList, int type) {
        this.mContext = context;
        this.mArrayList = arrayList;
        this.type = type;
    }


    /**
     * A null list is ignored and the grid keeps its current cells; otherwise the new list is kept
     * and the grid redraws.
     */
    public void setData(ArrayList<String> arrayList) {
        if (arrayList != null) {
            this.mArrayList = arrayList;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use inflates the cell and caches both text views in a ViewHolder tag; recycled
        // cells read the holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_transport_simple_layout, parent, false);
            holder = new ViewHolder();

            holder.numText = convertView.findViewById(R.id.simple_num_txt);
            holder.numText2 = convertView.findViewById(R.id.simple_num_txt2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set both views' visibility, so a recycled cell always shows exactly one of
        // them; for example, "" shows the placeholder view and hides the number view.
        if (!TextUtils.isEmpty(mArrayList.get(position))) {
            holder.numText.setVisibility(View.GONE);
            holder.numText2.setVisibility(View.VISIBLE);
            holder.numText2.setText(mArrayList.get(position));
            holder.numText2.getPaint().setFakeBoldText(true);
        } else {
            holder.numText.setVisibility(View.VISIBLE);
            holder.numText2.setVisibility(View.GONE);
            holder.numText.setText("无");
        }

        // Backgrounds are set on both views every time, whichever of them is visible, so both
        // match the adapter's colour.
        if (type == 0) {//数字蓝色
            holder.numText.setBackgroundResource(R.drawable.transport_table_blue_shape);
            holder.numText2.setBackgroundResource(R.drawable.common_1264e1_shape);
        } else {//数字绿色
            holder.numText.setBackgroundResource(R.drawable.transport_table_green_shape);
            holder.numText2.setBackgroundResource(R.drawable.transport_table_green_shape);
        }

        return convertView;
    }

    class ViewHolder {
        TextView numText;
        TextView numText2;
    }
}
