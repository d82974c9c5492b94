/*
 * Displays one province's city names from a nested list, where the outer index picks the province
 * and the inner list holds its names. positionItem picks the list shown, and clickedItem marks the
 * row drawn with the darker text colour. Each setter triggers a redraw, so changes appear
 * immediately.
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

public class CommonCityAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<ArrayList<String>> mArrayList;
    /**
     * Outer index read by getCount, getView and getClickedItem.
     */
    private int positionItem = 0;
    private int proPosition = 0;
    /**
     * Starts at 10000, which matches no row of a shorter list, so no row is highlighted until
     * setClickedItem is called.
     */
    private int clickedItem = 10000;
    public CommonCityAdapter(Context context,  ArrayList<ArrayList<String>> arrayList,int pos){
        mContext = context;
        mArrayList = arrayList;
        proPosition = pos;
    }

    /**
     * Swaps the outer list and proPosition but keeps positionItem and clickedItem, which must
     * still be in range for the new list.
     */
    public void setData(ArrayList<ArrayList<String>> arrayList ,int pos){
        mArrayList = arrayList;
        proPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * Has the same effect as clearState: both only move positionItem and redraw.
     */
    public void setData(int pos){
        positionItem = pos;
        notifyDataSetChanged();
    }

    public void clearState(int pos){
        positionItem = pos;
        notifyDataSetChanged();
    }

    public void setClickedItem(int pos){
        this.clickedItem = pos;
        notifyDataSetChanged();
    }

    /**
     * Returns the name at the highlighted row of the shown list; for example, positionItem 2 and
     * clickedItem 5 give the sixth name of the third inner list. It needs setClickedItem to have
     * set a valid row first.
     */
    public String getClickedItem(){
        return mArrayList.get(positionItem).get(clickedItem);
    }

    @Override
    public int getCount() {
        return mArrayList.get(positionItem).size();
    }

    @Override
    public Object getItem(int position) {
        return mArrayList.get(positionItem);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_citypop_layout, viewGroup, false);
            holder = new ViewHolder();
            holder.itemText = view.findViewById(R.id.item_text);
            holder.itemImage = view.findViewById(R.id.item_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.itemText.setText(mArrayList.get(positionItem).get(position));
        // The highlight is shown only by text colour, and both branches run so recycled rows lose
        // an earlier highlight.
        if(position == clickedItem){
            holder.itemText.setTextColor(mContext.getResources().getColor(R.color.common_303235));
        }else{
            holder.itemText.setTextColor(mContext.getResources().getColor(R.color.common_7E848B));
        }
        return  view;
    }

    class ViewHolder{
        TextView itemText;
        ImageView itemImage;
    }
}
