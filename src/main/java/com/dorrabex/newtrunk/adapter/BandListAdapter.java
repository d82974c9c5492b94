/*
 * Binds coal plan records from the base class's data list into a data-bound row layout. The
 * overrides supply the layout id, the binding and the holder type. The binding step copies
 * supplier, coal type and unload field as-is. It also formats the sampling area and unloading
 * warehouse numbers by appending # markers.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.BandListInfo;
import com.dorrabex.newtrunk.databinding.ItemBandListLayoutBinding;
import com.dorrabex.newtrunk.util.CommonUtil;

public class BandListAdapter extends SimpleRecAdapter<BandListInfo.CoalPlanListBean, BandListAdapter.ItemBandViewHolder, ItemBandListLayoutBinding> {
    /**
     * Stored separately from the context given to the base constructor.
     */
    private Context mContext;

    public BandListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_band_list_layout;
    }

    @Override
    public void onBindViewHolder(ItemBandViewHolder holder, int position) {
        // Each text is set only when the field is non-empty; an empty field leaves the view
        // untouched.
        if (!TextUtils.isEmpty(data.get(position).getSupplier())) {
            holder.binding.itemTxt1.setText(data.get(position).getSupplier());
        }

        if (!TextUtils.isEmpty(data.get(position).getCoalType())) {
            holder.binding.itemTxt2.setText(data.get(position).getCoalType());
        }

        if (!TextUtils.isEmpty(data.get(position).getUnloadField())) {
            holder.binding.itemText3.setText(data.get(position).getUnloadField());
        }

        if (!TextUtils.isEmpty(data.get(position).getFjcSamplingArea())) {
            // A comma list has each comma replaced by "# " and a trailing # added, so "1,2"
            // becomes "1# 2#". A single value gets # only when CommonUtil.isNumber accepts it, so
            // "3" becomes "3#". Any other text is shown unchanged.
            if (data.get(position).getFjcSamplingArea().contains(",")) {
                holder.binding.itemTxt3.setText(data.get(position).getFjcSamplingArea().replace(",", "# ") + "#");
            } else {
                if (CommonUtil.isNumber(data.get(position).getFjcSamplingArea())) {
                    holder.binding.itemTxt3.setText(data.get(position).getFjcSamplingArea() + "#");
                } else {
                    holder.binding.itemTxt3.setText(data.get(position).getFjcSamplingArea());
                }
            }
        }

        if (!TextUtils.isEmpty(data.get(position).getFjcUnloadingWarehouse())) {
            // Uses the same formatting as the sampling area: "4,5" becomes "4# 5#", a number such
            // as "6" becomes "6#", and other text is kept.
            if (data.get(position).getFjcUnloadingWarehouse().contains(",")) {
                holder.binding.itemTxt4.setText(data.get(position).getFjcUnloadingWarehouse().replace(",", "# ") + "#");
            } else {
                if (CommonUtil.isNumber(data.get(position).getFjcUnloadingWarehouse())) {
                    holder.binding.itemTxt4.setText(data.get(position).getFjcUnloadingWarehouse() + "#");
                } else {
                    holder.binding.itemTxt4.setText(data.get(position).getFjcUnloadingWarehouse());
                }
            }
        }
    }

    @Override
    public ItemBandListLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean isRoot) {
        // The binding is not attached to parent, and RecyclerView attaches it later.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public BandListAdapter.ItemBandViewHolder newViewHolder(int viewType, ItemBandListLayoutBinding binding) {
        return new ItemBandViewHolder(binding);
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches views through typed fields instead
     * of findViewById.
     */
    class ItemBandViewHolder extends RecyclerView.ViewHolder {

        ItemBandListLayoutBinding binding;

        public ItemBandViewHolder(ItemBandListLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
