/*
 * Binds settlement order records into list rows showing vehicle number, formatted total money,
 * unloading time, order number and a settled or unsettled label, with SimpleRecAdapter holding the
 * data list and creating holders through getLayoutId, initViewDataBinding and newViewHolder.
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
import com.dorrabex.newtrunk.bean.DriverOrderListInfo;
import com.dorrabex.newtrunk.databinding.ItemNosettlementLayoutBinding;
import com.dorrabex.newtrunk.util.CommonUtil;

/**
 * <p>
 * Description : 未结算运单
 */
public class NoSettlementOrderAdapter extends SimpleRecAdapter<DriverOrderListInfo.RecordsBean, NoSettlementOrderAdapter.NoSettlementViewHolder, ItemNosettlementLayoutBinding> {

    private Context mContext;

    public NoSettlementOrderAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_nosettlement_layout;
    }

    @Override
    public ItemNosettlementLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attachToParent) {
        // attachToParent is ignored and false passed, because RecyclerView attaches the row view
        // itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public NoSettlementViewHolder newViewHolder(int viewType, ItemNosettlementLayoutBinding binding) {
        return new NoSettlementViewHolder(binding);
    }

    /**
     * Empty text fields are skipped rather than cleared, so a recycled row keeps those values from
     * the record it showed before; only the state label is always rewritten.
     */
    @Override
    public void onBindViewHolder(NoSettlementViewHolder holder, int position) {
        if (!TextUtils.isEmpty(data.get(position).getVehicleNumber())) {
            holder.binding.itemNumTxt.setText(data.get(position).getVehicleNumber());    //车号
        }
        if (!TextUtils.isEmpty(data.get(position).getTotalMoney())) {
            holder.binding.moneyTxt.setText(CommonUtil.formatMoney(data.get(position).getTotalMoney()));    //合计金额
        }
        if (!TextUtils.isEmpty(data.get(position).getUnloadingTime())) {
            holder.binding.timeTxt.setText(data.get(position).getUnloadingTime());  //时间
        }
        if (!TextUtils.isEmpty(data.get(position).getOrderNumber())) {
            holder.binding.orderNumTxt.setText(data.get(position).getOrderNumber());   //订单号
        }
        //0未结算500已结算
        if (data.get(position).getOrderState() == 500){
            holder.binding.itemStateTxt.setText("已结算");

        }else{
            // Every state code other than 500 lands here, not only 0.
            holder.binding.itemStateTxt.setText("未结算");
        }
    }

    /**
     * Keeps the generated binding so rows reach their views as fields.
     */
    class NoSettlementViewHolder extends RecyclerView.ViewHolder {

        ItemNosettlementLayoutBinding binding;

        public NoSettlementViewHolder(ItemNosettlementLayoutBinding itemNosettlementLayoutBinding) {
            super(itemNosettlementLayoutBinding.getRoot());
            binding = itemNosettlementLayoutBinding;
        }
    }
}
