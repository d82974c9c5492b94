/*
 * Lists vehicle teams in a RecyclerView, each row showing a vehicle count with a text suffix, the
 * team name and a tick icon that reflects the item's select type. Tapping the select area does not
 * change the data. It reports the position and the opposite select type to an OnSelectListener, so
 * the caller must update the item and refresh the adapter for the icon to change. Row creation
 * comes from SimpleRecAdapter via getLayoutId, initViewDataBinding and newViewHolder.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.VehicleListBean;
import com.dorrabex.newtrunk.databinding.ItemChooseVehicleLayoutBinding;

public class ChooseVehicleAdapter extends SimpleRecAdapter<VehicleListBean, ChooseVehicleAdapter.ChooseVehicleViewHolder, ItemChooseVehicleLayoutBinding> {
    private Context mContext;
    OnSelectListener selectListener;
    public ChooseVehicleAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(ChooseVehicleViewHolder holder, int position) {
        // The count is joined to a fixed suffix. The team name is written only when non-empty;
        // otherwise the view keeps whatever text it already holds.
        holder.binding.vehicleNumTxt.setText(data.get(position).getVehicleNum()+"辆车");
        if(!TextUtils.isEmpty(data.get(position).getTeamName())){
            holder.binding.vehicleNameTxt.setText(data.get(position).getTeamName());
        }
        // Select type 0 shows the unselected icon, and any other value shows the selected one.
        if(data.get(position).getSelectType() == 0){
            holder.binding.agreeIcon.setImageResource(R.mipmap.login_agree);
        }else{
            holder.binding.agreeIcon.setImageResource(R.mipmap.agree_select_icon);
        }
        // Select type 0 reports 1, and anything else reports 0; for example, tapping a row whose
        // select type is 2 reports 0. Nothing happens without a listener.
        holder.binding.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data.get(position).getSelectType() == 0){
                    if(selectListener != null){
                        selectListener.OnSelectListener(position,1);
                    }
                }else{
                    if(selectListener != null){
                        selectListener.OnSelectListener(position,0);
                    }
                }

            }
        });
    }

    @Override
    public ItemChooseVehicleLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup viewGroup, Boolean create) {
        return DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
    }

    @Override
    public ChooseVehicleViewHolder newViewHolder(int viewType, ItemChooseVehicleLayoutBinding viewDataBinding) {
        return new ChooseVehicleViewHolder(viewDataBinding);
    }


    class ChooseVehicleViewHolder extends RecyclerView.ViewHolder {

        ItemChooseVehicleLayoutBinding binding;
        public ChooseVehicleViewHolder(ItemChooseVehicleLayoutBinding binder) {
            super(binder.getRoot());
            binding = binder;
        }
    }

    /**
     * Callback for a tap on the select area; selectType is the requested new state, not the
     * current one.
     */
    public interface OnSelectListener {
        /**
         * 点击了第几个 点击了什么
         */
        void OnSelectListener(int position,int selectType);
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void setOnSelectListener(OnSelectListener listener){
        selectListener = listener;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_choose_vehicle_layout;
    }
}
