/*
 * Binds FollowListInfo.GoodsIdListBean rows into the home item layout. Each row loads the broker's
 * avatar as a circle through GlideHelper and shows the start and end names, an optional tag, the
 * organisation, the latest loading time, the remaining weight and the unit price. Tapping the
 * avatar opens AgentDetailActivity for that row's brokerId, and tapping the rest of the row goes
 * to the base adapter's item-click listener. The context is cast to Activity both when binding and
 * on avatar click, so it has to be an Activity.
 */
package com.dorrabex.newtrunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.AgentDetailActivity;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.FollowListInfo;
import com.dorrabex.newtrunk.databinding.ItemHomeFragmentLayoutBinding;
import com.dorrabex.newtrunk.util.GlideHelper;

public class FlowDetailAdapter extends SimpleRecAdapter<FollowListInfo.GoodsIdListBean, FlowDetailAdapter.FlowDetailViewHolder, ItemHomeFragmentLayoutBinding> {
    private Context mContext;

    public FlowDetailAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public ItemHomeFragmentLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public FlowDetailViewHolder newViewHolder(int viewType, ItemHomeFragmentLayoutBinding dataBind) {
        return new FlowDetailViewHolder(dataBind);
    }

    @Override
    public void onBindViewHolder(FlowDetailViewHolder holder, int position) {
        // The cast runs on every bind, so a context that is not an Activity fails as soon as the
        // first row is bound.
        GlideHelper.getInstance().LoadAgentCircleImage((Activity) mContext,data.get(position).getBrokerImgUrl(),holder.binding.itemImg);
        if (!TextUtils.isEmpty(data.get(position).getStartPlaceName())){
            holder.binding.tvStart.setText(data.get(position).getStartPlaceName());
        }else{
            holder.binding.tvStart.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getEndPlaceName())){
            holder.binding.tvEnd.setText(data.get(position).getEndPlaceName());
        }else{
            holder.binding.tvEnd.setText("");
        }

        // An endPlaceAuto of 1 shows tagTxt; any other value hides it, so recycled rows are reset
        // too.
        if (data.get(position).getEndPlaceAuto() == 1){
            holder.binding.tagTxt.setVisibility(View.VISIBLE);
        }else{
            holder.binding.tagTxt.setVisibility(View.GONE);
        }

        holder.binding.tvEnd.getPaint().setFakeBoldText(true);
        holder.binding.tvStart.getPaint().setFakeBoldText(true);

        // Fields below are set when non-empty and cleared otherwise, so a recycled holder does not
        // keep a previous row's organisation, time, remaining weight or price.
        if (!TextUtils.isEmpty(data.get(position).getOrgName())){
            holder.binding.itemOrg.setText(data.get(position).getOrgName());
        }else{
            holder.binding.itemOrg.setText("");
        }

        if(!TextUtils.isEmpty(data.get(position).getLoadingEndTime())){
            // The raw time string is appended after the "最晚装货 " prefix without any formatting.
            holder.binding.tvTime.setText("最晚装货 " + data.get(position).getLoadingEndTime());
        }else{
            holder.binding.tvTime.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getSurplusWeight())){
            // The weight string is placed between fixed text, so "12.5" becomes "货物余量12.5吨".
            holder.binding.tvNum.setText("货物余量" + data.get(position).getSurplusWeight() + "吨");
        }else{
            holder.binding.tvNum.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getUnitPrice())){
            // The price string gets a unit suffix, so "300" becomes "300元/吨".
            holder.binding.tvPrice.setText(data.get(position).getUnitPrice()+ "元/吨");
        }else{
            holder.binding.tvPrice.setText("");
        }

        // Because the avatar has its own click listener, an avatar tap is handled here and not by
        // the row listener below.
        holder.binding.itemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgentDetailActivity.startAction((Activity)mContext,data.get(position).getBrokerId());
            }
        });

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
        return R.layout.item_home_fragment_layout;
    }

    public class FlowDetailViewHolder extends RecyclerView.ViewHolder {
        ItemHomeFragmentLayoutBinding binding;

        public FlowDetailViewHolder(ItemHomeFragmentLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
