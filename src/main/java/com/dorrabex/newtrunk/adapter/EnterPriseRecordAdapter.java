/*
 * Binds enterprise station records from the inherited data list into item rows. Each row shows the
 * plate number, order number, sender company, coal type, gross and net weight in tons, sampling
 * area, unloading yard and unload field. The source value given at construction decides how the
 * unload field is shown: raw for 0, and as one of two named platforms otherwise. The sampling and
 * yard rows are shown or hidden on each bind, so recycled rows match their record.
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
import com.dorrabex.newtrunk.bean.EnterRecordListInfo;
import com.dorrabex.newtrunk.databinding.ItemEnterpriseRecordLayoutBinding;

public class EnterPriseRecordAdapter extends SimpleRecAdapter<EnterRecordListInfo.RecordsBean, EnterPriseRecordAdapter.EnterPriseRecordViewHolder, ItemEnterpriseRecordLayoutBinding> {
    private Context mContext;
    /**
     * A value of 0 shows the unload field as stored; any other value maps it to one of two
     * platform names.
     */
    private int source;

    @Override
    public ItemEnterpriseRecordLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attach) {
        // The attach argument is ignored and false is passed, because RecyclerView attaches row
        // views itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public EnterPriseRecordViewHolder newViewHolder(int viewType, ItemEnterpriseRecordLayoutBinding binding) {
        return new EnterPriseRecordViewHolder(binding);
    }

    public EnterPriseRecordAdapter(Context context, int source) {
        super(context);
        this.mContext = context;
        this.source = source;
    }

    @Override
    public void onBindViewHolder(EnterPriseRecordViewHolder holder, int position) {
        if (!TextUtils.isEmpty(data.get(position).getPlatenumber())) {
            holder.binding.numText.setText(data.get(position).getPlatenumber());
        }
        // The operate time gets the 上站时间： prefix here, but timeTxt is set again at the end of this
        // method.
        holder.binding.timeTxt.setText("上站时间：" + data.get(position).getOperatetime());

        if (!TextUtils.isEmpty(data.get(position).getOrdernumber())) {
            holder.binding.orderNumTxt.setText("编号 " + data.get(position).getOrdernumber());
        }

        if (!TextUtils.isEmpty(data.get(position).getFhdw())) {
            holder.binding.companyNameText.setText(data.get(position).getFhdw());
        }

        if (!TextUtils.isEmpty(data.get(position).getCoaltype())) {
            holder.binding.nameTxt.setText(data.get(position).getCoaltype());
        }

        if (!TextUtils.isEmpty(data.get(position).getSendgrossweight())) {
            // A gross weight of "35.2" shows as "35.2吨"; the net weight below is formatted the
            // same way.
            holder.binding.weightTxt1.setText(data.get(position).getSendgrossweight() + "吨");
        }

        if (!TextUtils.isEmpty(data.get(position).getSendnetweight())) {
            holder.binding.weightTxt2.setText(data.get(position).getSendnetweight() + "吨");
        }

        // When a sampling area is present its row shows it in numTxt, e.g. area "3" shows
        // "3号采样机".
        if (!TextUtils.isEmpty(data.get(position).getFjcSamplingArea())){
            holder.binding.samplingChannelRl.setVisibility(View.VISIBLE);
            holder.binding.numTxt.setText(data.get(position).getFjcSamplingArea() + "号采样机");
        } else {
            holder.binding.samplingChannelRl.setVisibility(View.GONE);
        }

        // Follows the same pattern as the sampling area: yard "5" shows "5号堆场", and a missing
        // value hides the whole row.
        if (!TextUtils.isEmpty(data.get(position).getFjcUnloadingWarehouse())){
            holder.binding.unloadingBunkerNoRl.setVisibility(View.VISIBLE);
            holder.binding.numTxt2.setText(data.get(position).getFjcUnloadingWarehouse() + "号堆场");
        } else {
            holder.binding.unloadingBunkerNoRl.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.get(position).getSendbdnumber())) {
            holder.binding.banknumText.setText(data.get(position).getSendbdnumber());
        }

        if (!TextUtils.isEmpty(data.get(position).getUnloadField())){
            if (source == 0) {
                holder.binding.changdiTxt.setText(data.get(position).getUnloadField());
            } else {
                // For a non-zero source, only "1" maps to 阴塔东煤台; any other non-empty value, such
                // as "2", shows 阴塔西煤台.
                holder.binding.changdiTxt.setText("1".equals(data.get(position).getUnloadField()) ? "阴塔东煤台" : "阴塔西煤台");
            }
        }

        // This runs last, so timeTxt ends up showing the loading time, or 无 (none) when it is
        // empty, in place of the operate time set earlier.
        if (!TextUtils.isEmpty(data.get(position).getLoadingtime())){
            holder.binding.timeTxt.setText(data.get(position).getLoadingtime());
        } else {
            holder.binding.timeTxt.setText("无");
        }
    }

    public class EnterPriseRecordViewHolder extends RecyclerView.ViewHolder{
        ItemEnterpriseRecordLayoutBinding binding;

        public EnterPriseRecordViewHolder(ItemEnterpriseRecordLayoutBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_enterprise_record_layout;
    }
}
