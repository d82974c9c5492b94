/*
 * Shows a list of customers by name in a ListView-style widget. The first row gets a top divider,
 * and every row's delete text is shown or hidden by the flag given at construction. Tapping delete
 * passes the row position, as a string, to the listener set through setOnChooseTypeListener. That
 * listener uses the type declared by StaffManageAdapter.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.CustomerListInfo;

import java.util.ArrayList;

public class ClientManageAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<CustomerListInfo> mArrayList;
    /**
     * Set only by the constructor; no setter changes it afterwards.
     */
    private int flag = 0;// 0可编辑 1不可编辑
    public ClientManageAdapter(Context context, ArrayList<CustomerListInfo> arrayList,int flag){
        mContext = context;
        mArrayList = arrayList;
        this.flag = flag;
    }

    /**
     * Swaps the list reference and redraws; the new list must be non-null because getCount reads
     * its size.
     */
    public void setData(ArrayList<CustomerListInfo> arrayList){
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder  holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_client_manage_layout, viewGroup, false);
            holder = new ViewHolder();
            holder.itemText = view.findViewById(R.id.item_name);
            holder.itemDeleteText = view.findViewById(R.id.delete_text);
            holder.topLine = view.findViewById(R.id.top_line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The name is set only when non-empty; otherwise the view keeps whatever text it already
        // holds.
        if(!TextUtils.isEmpty(mArrayList.get(position).getCustomerName())){
            holder.itemText.setText(mArrayList.get(position).getCustomerName());
        }


        // The position is converted with String.valueOf, so row 3 is reported as "3". The listener
        // is called without a null check, so it must be set before the first tap.
        holder.itemDeleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTypeListener.OnChooseTypeListener(String.valueOf(position));
            }
        });


        // Only row 0 shows the top divider. The else branch hides it again on a recycled view that
        // was last used for row 0.
        if(position == 0){
            holder.topLine.setVisibility(View.VISIBLE);
        }else{
            holder.topLine.setVisibility(View.GONE);
        }

        // Visibility depends only on flag, so every row shows or hides delete the same way.
        if(flag == 0){
            holder.itemDeleteText.setVisibility(View.VISIBLE);
        }else{
            holder.itemDeleteText.setVisibility(View.GONE);
        }
        return  view;
    }

    class ViewHolder{
        private TextView itemText;
        private TextView itemDeleteText;
        private ImageView topLine;
    }


    /**
     * Typed as StaffManageAdapter's listener interface, so the setter below takes that type rather
     * than the interface nested in this class.
     */
    StaffManageAdapter.OnChooseTypeListener chooseTypeListener;




    public interface OnChooseTypeListener {
        /**
         * 点击了第几个 点击了什么
         */
        void OnChooseTypeListener(String position);
    }

    public void setOnChooseTypeListener(StaffManageAdapter.OnChooseTypeListener listener){
        chooseTypeListener = listener;
    }
}
