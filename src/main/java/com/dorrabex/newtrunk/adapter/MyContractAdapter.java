/*
 * Binds ContractVO items into item_contract rows through SimpleRecAdapter's data binding.
 * onBindViewHolder sets the bean on the binding so that layout expressions fill the text. It
 * colours the status badge red for status 0 and green otherwise. Card taps go to the base class's
 * item-click callback with the position, the bean, the tag 0 and the holder.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.ContractVO;
import com.dorrabex.newtrunk.databinding.ItemContractBinding;

public class MyContractAdapter extends SimpleRecAdapter<ContractVO, MyContractAdapter.MyViewHolder, ItemContractBinding> {

    public MyContractAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.binding.setBean(data.get(position));
        // Status 0 gets red and any other status green. Both branches set a colour, so recycled
        // rows never keep a stale badge.
        if (data.get(position).getContractStatus()==0){
            holder.binding.tvContractStatus.setBackgroundColor(Color.parseColor("#FF5B5B"));
        }else {
            holder.binding.tvContractStatus.setBackgroundColor(Color.parseColor("#00BD81"));
        }
        holder.binding.cardRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is fetched at tap time, so a listener registered after binding
                // still receives taps.
                if (getRecItemClick()!=null) {
                    getRecItemClick().onItemClick(position, data.get(position), 0,holder);
                }
            }
        });
    }

    @Override
    public ItemContractBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attachToParent) {
        return  DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public MyViewHolder newViewHolder(int viewType, ItemContractBinding binding) {
        return new MyViewHolder(binding);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_contract;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemContractBinding binding;


        public MyViewHolder(ItemContractBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
