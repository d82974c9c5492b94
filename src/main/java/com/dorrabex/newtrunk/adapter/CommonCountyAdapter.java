/*
 * Displays the county names under one province and one city from a three-level nested list,
 * indexed by province, then city, then county. proPosition and cityPosition choose the inner list
 * that getCount, getView, getItem and getClickedItem read, and each setter redraws. No row is
 * highlighted here.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;

import java.util.ArrayList;

public class CommonCountyAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<ArrayList<ArrayList<String>>> mArrayList;
    private int proPosition = 0;
    private int cityPosition = 0;
    private int countyPosition = 0;
    public CommonCountyAdapter(Context context, ArrayList<ArrayList<ArrayList<String>>> arrayList, int pos, int cityPosition){
        mContext = context;
        mArrayList = arrayList;
        proPosition = pos;
        this.cityPosition = cityPosition;
    }

    /**
     * Replaces the list and both indices together so the indices refer to the new data.
     */
    public void setData(ArrayList<ArrayList<ArrayList<String>>> arrayList , int pos, int cityPosition){
        mArrayList = arrayList;
        proPosition = pos;
        this.cityPosition = cityPosition;
        notifyDataSetChanged();
    }

    /**
     * Changes the selection without new data. Both indices must be in range for the current list,
     * or getCount throws IndexOutOfBoundsException.
     */
    public void setItemState(int pos ,int cityPosition){
        proPosition = pos;
        this.cityPosition = cityPosition;
        notifyDataSetChanged();
    }

    /**
     * Does the same as the two-argument form and also records countyPosition.
     */
    public void setItemState(int pos ,int cityPosition,int countyPosition){
        proPosition = pos;
        this.cityPosition = cityPosition;
        this.countyPosition = countyPosition;
        notifyDataSetChanged();
    }

    /**
     * The caller supplies the row; for example, province 1, city 0 and position 4 give the fifth
     * county of the first city of the second province.
     */
    public String getClickedItem(int position){
        return mArrayList.get(proPosition).get(cityPosition).get(position);
    }

    @Override
    public int getCount() {
        return mArrayList.get(proPosition).get(cityPosition).size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole county list for the current city, whatever position is given.
        return mArrayList.get(proPosition).get(cityPosition);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder  holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_citypop_layout, viewGroup, false);
            holder = new ViewHolder();
            holder.itemText = view.findViewById(R.id.item_text);
            holder.itemImage = view.findViewById(R.id.item_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

            // Rows show text only.
            holder.itemText.setText(mArrayList.get(proPosition).get(cityPosition).get(position));

        return  view;
    }

    class ViewHolder{
        TextView itemText;
        ImageView itemImage;
    }
}
