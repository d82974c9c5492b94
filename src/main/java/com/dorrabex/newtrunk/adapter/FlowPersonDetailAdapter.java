/*
 * Binds each HomeListInfo.RecordsBean in the inherited data list to an item_goods_source row of a
 * RecyclerView, using data binding. getLayoutId, initViewDataBinding and newViewHolder supply
 * SimpleRecAdapter with the layout, the inflated binding and the holder that wraps it.
 * onBindViewHolder then fills the row for one position: place names, goods, publish time, weight,
 * price and remarks, plus three tag views driven by flag fields. It also sets two click paths: the
 * avatar opens AgentDetailActivity for the record's broker, and the whole row reports to the
 * listener from getRecItemClick with action code 0.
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
import com.dorrabex.newtrunk.bean.HomeListInfo;
import com.dorrabex.newtrunk.databinding.ItemGoodsSourceBinding;
import com.dorrabex.newtrunk.util.CommonUtil;

/**
 * 流向人详情适配器
 */
public class FlowPersonDetailAdapter extends SimpleRecAdapter<HomeListInfo.RecordsBean, FlowPersonDetailAdapter.FlowPersonDetailViewHolder, ItemGoodsSourceBinding> {
    /**
     * Kept so the avatar click can cast it to Activity for AgentDetailActivity.startAction, so the
     * context passed to the constructor has to be an Activity for that click to work.
     */
    private Context mContext;

    public FlowPersonDetailAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public ItemGoodsSourceBinding initViewDataBinding(LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup, Boolean isParent) {
        // attachToParent is false because RecyclerView adds the row itself; the parent only
        // supplies layout params, and isParent is not used.
        return DataBindingUtil.inflate(layoutInflater, layoutId, viewGroup, false);
    }

    @Override
    public FlowPersonDetailViewHolder newViewHolder(int viewType, ItemGoodsSourceBinding binding) {
        return new FlowPersonDetailViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FlowPersonDetailViewHolder holder, int position) {

        // Present start names are shown bold at 16sp. An empty name writes "" so a recycled holder
        // does not keep the previous record's start text.
        if(!TextUtils.isEmpty(data.get(position).getStartPlaceName())){
            holder.binding.tvStart.setText(data.get(position).getStartPlaceName());
            holder.binding.tvStart.setTextSize(16f);
            holder.binding.tvStart.getPaint().setFakeBoldText(true);

        }else{
            holder.binding.tvStart.setText("");
        }

        if(!TextUtils.isEmpty(data.get(position).getGoodsNumber())) holder.binding.tvGoodsNum.setText(data.get(position).getGoodsNumber());
        // The tag shows only when getEndPlaceAuto is exactly 1; any other value, such as 0 or 2,
        // hides it.
        if(data.get(position).getEndPlaceAuto() == 1){
            holder.binding.tagTxt.setVisibility(View.VISIBLE);
        }else{
            holder.binding.tagTxt.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data.get(position).getGoodsName())){
            holder.binding.nameText.setText(data.get(position).getGoodsName());
            holder.binding.nameText.getPaint().setFakeBoldText(true);
        }

        // Unlike the other tags, this one is hidden when the oil fee is the string "1" and shown
        // for every other value, including null, since "1".equals(null) is false.
        if("1".equals(data.get(position).getOilFee())){
            holder.binding.tagTxt1.setVisibility(View.GONE);
        }else{
            holder.binding.tagTxt1.setVisibility(View.VISIBLE);
        }


        // This is a plain string comparison, so "0.0" shows the tag while "0" or "0.00" hide it.
        if("0.0".equals(data.get(position).getInfoFee())){
            holder.binding.tagTxt2.setVisibility(View.VISIBLE);
        }else{
            holder.binding.tagTxt2.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data.get(position).getEndPlaceName())){
            holder.binding.tvEnd.setText(data.get(position).getEndPlaceName());
            holder.binding.tvEnd.getPaint().setFakeBoldText(true);
        }else{
            holder.binding.tvEnd.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getCreateTime())) {
            // createTime must match "yyyy-MM-dd HH:mm:ss". It is parsed to a date, turned into
            // display text by CommonUtil.getTimeFormatTxt, and suffixed with "发布" (published).
            String time = CommonUtil.getTimeFormatTxt(CommonUtil.getStringToDate(data.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss")) + "发布";
            holder.binding.timeTxt.setText(time);
        }
        if (!TextUtils.isEmpty(data.get(position).getSurplusWeight())) {
            // For example, a weight of "12.5" shows as "剩余12.5吨", meaning 12.5 tons remaining.
            holder.binding.tvNum.setText("剩余" + data.get(position).getSurplusWeight() + "吨");
        }

        if (!TextUtils.isEmpty(data.get(position).getUnitPrice())) {
            // The price is shown raw with a "¥" prefix, so "80" shows as "¥80".
            // GoodsSourceListAdapter instead passes the price through CommonUtil.formatMoney.
            holder.binding.tvPrice.setText("¥" + data.get(position).getUnitPrice());
            holder.binding.tvPrice.getPaint().setFakeBoldText(true);
        }

        // An empty remark shows "无" (none) rather than leaving the view blank.
        if(!TextUtils.isEmpty(data.get(position).getRemarks())){
            holder.binding.remindTxt.setText(data.get(position).getRemarks());
        }else{
            holder.binding.remindTxt.setText("无");
        }

        // Listeners are set anew on every bind, which replaces the ones a recycled holder carried
        // for an earlier record.
        holder.binding.itemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentDetailActivity.startAction((Activity) mContext, data.get(position).getBrokerId());
            }
        });

        // The row click passes the bound position, its record, action code 0 and the holder. The
        // null check means clicks do nothing until a listener is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_source;
    }


    /**
     * Holds the binding so onBindViewHolder reaches the row's views through fields instead of
     * findViewById.
     */
    public class FlowPersonDetailViewHolder extends RecyclerView.ViewHolder {
        ItemGoodsSourceBinding binding;

        public FlowPersonDetailViewHolder(ItemGoodsSourceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
