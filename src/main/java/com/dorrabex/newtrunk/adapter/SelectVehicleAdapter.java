/*
 * Shows VehicleListBean entries as ListView rows and reuses inflated rows through a holder kept in
 * each row's tag. The flag given at construction picks the row layout and how the count text ends.
 * A tap on the delete icon does not change the list. It passes the row position and a toggled type
 * to the listener set through setOnDeleteListener, and the caller applies the change and calls
 * setData.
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
import com.dorrabex.newtrunk.bean.VehicleListBean;

import java.util.ArrayList;

public class SelectVehicleAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<VehicleListBean> mArrayList;
    private int flag;
    /**
     * mflag stays fixed for the adapter's life. 0 inflates the selection layout with a visible
     * delete icon, and any other value inflates the show layout.
     */
    public SelectVehicleAdapter(Context context, ArrayList<VehicleListBean> arrayList,int mflag){
        this.mContext=context;
        this.mArrayList=arrayList;
        this.flag=mflag;
    }
    /**
     * Only the list reference is swapped, then every visible row is rebound.
     */
    public void setData(ArrayList<VehicleListBean> arrayList){
        this.mArrayList=arrayList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return mArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift whenever setData supplies a different list.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder=null;

        // Only a fresh row inflates and looks up its views. A recycled row reuses the holder from
        // its tag, which is safe because flag never changes and so the layout a row was built with
        // still matches.
        if(view==null){
            if(flag==0){
                view=LayoutInflater.from(mContext).inflate(R.layout.item_select_vehicle_layout,viewGroup,false);
            }else{
                view=LayoutInflater.from(mContext).inflate(R.layout.item_select_vehicle_show_layout,viewGroup,false);
            }

            mViewHolder=new ViewHolder();
            mViewHolder.deleteIcon=view.findViewById(R.id.delect_icon);
            mViewHolder.vehicleNumTxt=view.findViewById(R.id.vehicle_num_txt);
            mViewHolder.vehicleNameTxt=view.findViewById(R.id.vehicle_name_txt);
            view.setTag(mViewHolder);
        }else{
            mViewHolder=(ViewHolder)view.getTag();
        }
        // With getVehicleNum() of 3 this gives "3辆车". The flag 0 and flag 1 branches below set the
        // text again with their own suffix.
        mViewHolder.vehicleNumTxt.setText(mArrayList.get(position).getVehicleNum()+"辆车");

        if(!TextUtils.isEmpty(mArrayList.get(position).getTeamName())){
            mViewHolder.vehicleNameTxt.setText(mArrayList.get(position).getTeamName());
        }

        if(flag==0){
            mViewHolder.deleteIcon.setVisibility(View.VISIBLE);
            mViewHolder.vehicleNumTxt.setText(mArrayList.get(position).getVehicleNum()+"辆车");
        }else if(flag==1){
            mViewHolder.deleteIcon.setVisibility(View.GONE);
            // In show mode the suffix is shorter, so 3 gives "3辆".
            mViewHolder.vehicleNumTxt.setText(mArrayList.get(position).getVehicleNum()+"辆");
        }

        // The listener is replaced on every bind so that it captures the position this row now
        // shows, not the one from its previous use.
        mViewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type sent is the opposite of the current selectType: 0 reports 1, and any
                // other value reports 0.
                if(mArrayList.get(position).getSelectType()==0){
                    if(deleteListener!=null){
                        deleteListener.OnDeleteListener(position,1);
                    }
                }else{
                    if(deleteListener!=null){
                        deleteListener.OnDeleteListener(position,0);
                    }
                }
            }
        });

        return view;
    }
    class ViewHolder{
           TextView vehicleNumTxt,vehicleNameTxt;
           ImageView deleteIcon;

    }
    public interface OnDeleteListener{
        void OnDeleteListener(int position,int type);
    }
    /**
     * This stays null until set, and delete taps are ignored while it is null.
     */
    OnDeleteListener deleteListener;
    public void setOnDeleteListener(OnDeleteListener listener){
        this.deleteListener=listener;
    }
}
