/*
 * Shows a RecyclerView list of vehicle entries, each row displaying the entry's main plate text.
 * Rows are built through the shared SimpleRecAdapter base, which supplies the data list and calls
 * getLayoutId, initViewDataBinding and newViewHolder. onBindViewHolder then fills each row and
 * forwards row taps to the item-click listener registered on that base.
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
import com.dorrabex.newtrunk.bean.VehicleListInfo;
import com.dorrabex.newtrunk.databinding.ItemCardLayoutBinding;

public class CardAdapter extends SimpleRecAdapter<VehicleListInfo, CardAdapter.ItemCarViewHolder, ItemCardLayoutBinding> {

    private Context mContext;
    public CardAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * When the main plate is null or empty, the row shows a fixed placeholder string instead. This
     * keeps a recycled row from showing the previous item's plate.
     */
    @Override
    public void onBindViewHolder(ItemCarViewHolder holder, int position) {
        if(!TextUtils.isEmpty(data.get(position).getMainPlate())){
            holder.binding.itemText.setText(data.get(position).getMainPlate());
        }else{
            holder.binding.itemText.setText("无");
        }

        // A new listener is attached on every bind and captures the bind-time position. It does
        // nothing when no item-click listener is set, and the 0 is passed through as the third
        // argument.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getRecItemClick() != null){
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
                }
            }
        });
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the create flag is not
     * read.
     */
    @Override
    public ItemCardLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup viewGroup, Boolean create) {
        return DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
    }

    @Override
    public ItemCarViewHolder newViewHolder(int viewType, ItemCardLayoutBinding viewDataBinding) {
        return new ItemCarViewHolder(viewDataBinding);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_card_layout;
    }

    /**
     * Keeps the generated binding so binds reach the row's views without findViewById.
     */
    public class ItemCarViewHolder extends RecyclerView.ViewHolder {

        ItemCardLayoutBinding binding;
        public ItemCarViewHolder(ItemCardLayoutBinding binder) {
            super(binder.getRoot());
            binding = binder;
        }
    }

}
