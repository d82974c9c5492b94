/*
 * Fills a ListView-style widget with customer records. Each row shows the customer name, a small
 * logo loaded through GlideHelper, and a rounded left-to-right gradient background built from the
 * record's two logo colours. Rows are recycled with a ViewHolder held in the view tag, and setData
 * swaps the whole list and redraws. The context is cast to Activity when loading images, so it
 * must be an Activity.
 */
package com.dorrabex.newtrunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.CostomerInfo;
import com.dorrabex.newtrunk.util.GlideHelper;

import java.util.ArrayList;

public class ChooseTypeAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<CostomerInfo.RecordsBean> mArrayList;
    public ChooseTypeAdapter(Context context, ArrayList<CostomerInfo.RecordsBean> arrayList){
        mContext = context;
        mArrayList = arrayList;
    }

    /**
     * Replaces the list reference, then notifies the widget so getCount and getView read the new
     * list.
     */
    public void setData(ArrayList<CostomerInfo.RecordsBean> arrayList){
        mArrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null, both from the constructor and after setData.
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder  holder;
        // A null view means there is nothing to recycle, so the row is inflated and its views
        // looked up once and stored in the tag. Recycled rows reuse that stored holder.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_type_layout, viewGroup, false);
            holder = new ViewHolder();
            holder.nameText = view.findViewById(R.id.item_txt);
            holder.smallIcon = view.findViewById(R.id.small_icon);
            holder.bigIcon = view.findViewById(R.id.big_icon);
            holder.background = view.findViewById(R.id.item_bg);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both colour strings go through Color.parseColor, which accepts forms such as #RRGGBB and
        // throws IllegalArgumentException on text it cannot parse.
        int[] colors = new int[] {Color.parseColor(mArrayList.get(position).getLogoColorOne()),Color.parseColor(mArrayList.get(position).getLogoColorTwo())};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        // A fresh drawable is made on each bind so recycled rows never share gradient state; 8f is
        // the corner radius in pixels.
        gd.setCornerRadius(8f);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT); //渐变样式
        holder.background.setBackgroundDrawable(gd);

        holder.nameText.setText(mArrayList.get(position).getCustomerName());
        // This cast throws ClassCastException if the adapter was built with a context that is not
        // an Activity.
        GlideHelper.getInstance().displayImg((Activity) mContext,  holder.smallIcon, mArrayList.get(position).getLogoUrlOne());

        return  view;
    }

    /**
     * Holds the row's views so recycled rows skip the findViewById lookups.
     */
    class ViewHolder{
        TextView nameText;
        ImageView smallIcon;
        ImageView bigIcon;
        RelativeLayout background;
    }
}
