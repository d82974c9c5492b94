/*
 * Lists province names from CityJsonBean entries in a ListView-style widget and marks one row as
 * chosen with a tick icon and a darker text colour. clickedItem holds that row. It starts at 0, so
 * the first row is marked until setItemState or clearState moves it, and getClickedItem returns
 * that row's name.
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
import com.dorrabex.newtrunk.bean.CityJsonBean;

import java.util.ArrayList;

public class CommonProAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<CityJsonBean> mArrayList;
    /**
     * Defaults to 0 by field initialisation, so the first row starts out marked.
     */
    private int clickedItem;
    public CommonProAdapter(Context context,  ArrayList<CityJsonBean> arrayList){
        mContext = context;
        mArrayList = arrayList;
    }

    /**
     * Swaps the list but keeps clickedItem, which must still be in range for the new list.
     */
    public void setData(ArrayList<CityJsonBean> arrayList){
        mArrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Has the same effect as clearState: both move the mark and redraw.
     */
    public void setItemState(int pos){
        clickedItem = pos;
        notifyDataSetChanged();
    }

    public void clearState(int pos){
        clickedItem = pos;
        notifyDataSetChanged();
    }


    /**
     * For example, clickedItem 2 returns the name of the third entry; it throws
     * IndexOutOfBoundsException when clickedItem is out of range.
     */
    public String getClickedItem(){
        return mArrayList.get(clickedItem).getName();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder  holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_citypop_layout, viewGroup, false);
            holder = new ViewHolder();
            holder.itemText = view.findViewById(R.id.item_text);
            holder.selectedIcon = view.findViewById(R.id.item_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.itemText.setText(mArrayList.get(position).getName());
        // Both the icon and the colour are set in each branch, so recycled rows drop an earlier
        // mark.
        if(position == clickedItem){
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.itemText.setTextColor(mContext.getResources().getColor(R.color.common_303235));
        }else{
            holder.selectedIcon.setVisibility(View.GONE);
            holder.itemText.setTextColor(mContext.getResources().getColor(R.color.common_7E848B));
        }

        return  view;
    }

    class ViewHolder{
        TextView itemText;
        ImageView selectedIcon;
    }
}
