/*
 * Binds recommended route beans into data-bound rows. The transport count text is formatted here,
 * the other fields come from the layout through setBean, and a row tap is handed to the item click
 * listener from SimpleRecAdapter.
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
import com.dorrabex.newtrunk.bean.RecommendedRouteBean;
import com.dorrabex.newtrunk.databinding.ItemRecommendedRouteBinding;

/**
 * @desc 推荐线路
 */
public class RecommendedRouteAdapter extends SimpleRecAdapter<RecommendedRouteBean,RecommendedRouteAdapter.RecommendedRouteViewHolder,ItemRecommendedRouteBinding> {

    public RecommendedRouteAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemRecommendedRouteBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean mountToRoot) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        ItemRecommendedRouteBinding recommendedRouteBinding = DataBindingUtil.inflate(
                inflater,layoutId,parent,false
        );
        return recommendedRouteBinding;
    }

    @Override
    public RecommendedRouteViewHolder newViewHolder(int viewType, ItemRecommendedRouteBinding viewDataBinding) {
        return new RecommendedRouteViewHolder(viewDataBinding);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommended_route;
    }

    @Override
    public void onBindViewHolder(RecommendedRouteViewHolder holder, int position) {
        // e.g. a transCount of 5 gives "近七天内已运输5次", meaning transported 5 times in the last seven
        // days.
        holder.binding.tvTransportCount.setText(String.format("近七天内已运输%d次",data.get(position).getTransCount()));
        holder.binding.setBean(data.get(position));
        // A new listener is set on every bind; with no listener registered the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getRecItemClick() != null){
                    getRecItemClick().onItemClick(position,data.get(position),0,holder);
                }
            }
        });
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach its views and its bean variable.
     */
    public class RecommendedRouteViewHolder extends RecyclerView.ViewHolder{
        ItemRecommendedRouteBinding binding;
        public RecommendedRouteViewHolder(ItemRecommendedRouteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
