/*
 * Binds FollowListInfo entries into item_follow_layout. The flag decides whether the route section
 * or the person section is shown. In route mode each row shows its start and end addresses, built
 * from province, city and county, in fake bold, plus a goods-count badge. Row taps go to the base
 * adapter's item-click listener.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.FollowListInfo;
import com.dorrabex.newtrunk.databinding.ItemFollowLayoutBinding;

public class FlowAdapter extends SimpleRecAdapter<FollowListInfo, FlowAdapter.FlowViewHolder, ItemFollowLayoutBinding> {
    private Context mContext;
    private String flag = "";
    private int clickedItem;

    /**
     * "road" shows the route section; any other value, including null, shows the person section.
     */
    public FlowAdapter(Context context, String flag) {
        super(context);
        this.mContext = context;
        this.flag = flag;
    }

    @Override
    public ItemFollowLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public FlowViewHolder newViewHolder(int viewType, ItemFollowLayoutBinding dataBind) {
        return new FlowViewHolder(dataBind);
    }

    @Override
    public void onBindViewHolder(FlowViewHolder holder, int position) {
        if ("road".equals(flag)){
            holder.binding.itemRoadLayout.setVisibility(View.VISIBLE);
            holder.binding.itemPersonLayout.setVisibility(View.GONE);
        }else {
            holder.binding.itemRoadLayout.setVisibility(View.GONE);
            holder.binding.itemPersonLayout.setVisibility(View.VISIBLE);
        }

        // When the province equals the city, the city is left out. For example, province "A", city
        // "A" and county "B" give "AB", while province "A", city "C" and county "B" give "ACB".
        // equals is called on the province, so the province must not be null.
        if (data.get(position).getStartProvince().equals(data.get(position).getStartCity())) {
            holder.binding.itemStartText.setText(String.format("%s%s",data.get(position).getStartProvince(),data.get(position).getStartCounty()));
        } else {
            holder.binding.itemStartText.setText(String.format("%s%s%s",data.get(position).getStartProvince(),data.get(position).getStartCity(),data.get(position).getStartCounty()));
        }

        if (data.get(position).getEndProvince().equals(data.get(position).getEndCity())) {
            holder.binding.itemEndText.setText(String.format("%s%s",data.get(position).getEndProvince(),data.get(position).getEndCounty()));
        } else {
            holder.binding.itemEndText.setText(String.format("%s%s%s",data.get(position).getEndProvince(),data.get(position).getEndCity(),data.get(position).getEndCounty()));
        }
        // setFakeBoldText draws synthetic bold on the TextView's Paint whatever typeface is set.
        holder.binding.itemStartText.getPaint().setFakeBoldText(true);
        holder.binding.itemEndText.getPaint().setFakeBoldText(true);

        // A non-zero goods count uses common_num_shape and zero uses common_default_num_shape. The
        // number is always shown, so a count of 0 reads "0".
        if(data.get(position).getGoodsNum() != 0){
            holder.binding.itemNumText.setBackgroundResource(R.drawable.common_num_shape);
        }else{
            holder.binding.itemNumText.setBackgroundResource(R.drawable.common_default_num_shape);
        }
        holder.binding.itemNumText.setText(String.format("%d", data.get(position).getGoodsNum()));

        // A row tap passes the position, the entry, 0 and the holder, and only if a listener is
        // registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position,data.get(position),0,holder);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_follow_layout;
    }

    public class FlowViewHolder extends RecyclerView.ViewHolder {
        ItemFollowLayoutBinding binding;

        public FlowViewHolder(ItemFollowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
