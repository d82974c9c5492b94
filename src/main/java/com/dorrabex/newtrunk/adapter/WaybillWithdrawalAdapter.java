/*
 * Binds waybill withdrawal entries to list rows in one of two modes, chosen by the constructor's
 * isRecord flag. In selection mode each row shows a check icon drawn from the bean's checked flag,
 * and a row tap reports its position through OnCheckedListener. In record mode the icon is hidden,
 * and the cash-out state decides which transfer-time line and failure notice appear. Both modes
 * fill in the order number, route, settle time, amount and vehicle number.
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
import com.dorrabex.newtrunk.bean.WaybillWithdrawalBean;
import com.dorrabex.newtrunk.databinding.ItemWaybillWithdrawalBinding;
import com.dorrabex.newtrunk.util.CommonUtil;

/**
 * 运单提现
 */
public class WaybillWithdrawalAdapter extends SimpleRecAdapter<WaybillWithdrawalBean,
        WaybillWithdrawalAdapter.WaybillWithdrawalViewHolder, ItemWaybillWithdrawalBinding> {
    /**
     * This is set once by the constructor: true hides the check icon and enables the cash-out time
     * lines, false shows the icon for selection.
     */
    private boolean isRecord = false;
    //车牌号
    private String plateNum = "";

    public WaybillWithdrawalAdapter(Context context, boolean isRecord) {
        super(context);
        this.isRecord = isRecord;
    }

    public String getPlateNum() {
        return plateNum;
    }

    /**
     * The plate number is only stored for callers; each row shows its own bean's vehicle number
     * instead.
     */
    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public interface OnCheckedListener {
        void onChecked(int position);
    }

    /**
     * This stays null until set, and row taps then do nothing.
     */
    private OnCheckedListener onCheckedListener;

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public class WaybillWithdrawalViewHolder extends RecyclerView.ViewHolder {
        ItemWaybillWithdrawalBinding binding;

        public WaybillWithdrawalViewHolder(ItemWaybillWithdrawalBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    @Override
    public ItemWaybillWithdrawalBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attachToRoot) {
        // attachToRoot is ignored and false is passed, because RecyclerView attaches item views
        // itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public WaybillWithdrawalViewHolder newViewHolder(int viewType, ItemWaybillWithdrawalBinding viewBinding) {
        return new WaybillWithdrawalViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(WaybillWithdrawalViewHolder holder, int position) {
        WaybillWithdrawalBean bean = data.get(position);
        holder.binding.waybillNumTv.setText(String.format("运单编号：%s",bean.getOrderNumber()));
        holder.binding.tvStart.setText(bean.getStartPlaceFullName());
        holder.binding.tvEnd.setText(bean.getEndPlaceFullName());
        holder.binding.completeTimeTv.setText(String.format("运单完成时间：%s",bean.getSettleTime()));
        holder.binding.priceTv.setText(String.format("%s", CommonUtil.formatDecimal(Double.valueOf(bean.getMoney()))));
        // Time lines appear only in record mode with a cash-out state other than 10. State 100
        // shows the start time, 200 the done time, and 300 the done time plus the failure notice.
        // For example, a record-mode bean in state 300 shows both orderTimeTv and llFailed.
        if (bean.getCashOutState() != 10 && isRecord) {
            if (bean.getCashOutState() == 100) {
                holder.binding.orderTimeTv.setText(String.format("转出发起时间：%s", bean.getCashOutCreateTime()));
                holder.binding.orderTimeTv.setVisibility(View.VISIBLE);
                holder.binding.llFailed.setVisibility(View.GONE);
            } else if (bean.getCashOutState() == 200) {
                holder.binding.orderTimeTv.setText(String.format("转出完成时间：%s", bean.getCashOutDoneTime()));
                holder.binding.orderTimeTv.setVisibility(View.VISIBLE);
                holder.binding.llFailed.setVisibility(View.GONE);
            } else if (bean.getCashOutState() == 300) {
                holder.binding.llFailed.setVisibility(View.VISIBLE);
                holder.binding.failedTv.setText("请检查银行卡或联系客服处理！");
                holder.binding.orderTimeTv.setText(String.format("转出失败时间：%s", bean.getCashOutDoneTime()));
                holder.binding.orderTimeTv.setVisibility(View.VISIBLE);
            }
        } else {
            // In selection mode, or in cash-out state 10, both the time line and the failure
            // notice are hidden, so a reused row drops any earlier record-mode content.
            holder.binding.orderTimeTv.setVisibility(View.GONE);
            holder.binding.llFailed.setVisibility(View.GONE);
        }
        // The icon resource is set even in record mode, where the line below hides it.
        holder.binding.checkIv.setImageResource(bean.isChecked() ? R.mipmap.waybill_checked : R.mipmap.waybill_unchecked);
        if (isRecord) {
            holder.binding.checkIv.setVisibility(View.GONE);
        } else {
            holder.binding.checkIv.setVisibility(View.VISIBLE);
        }
        holder.binding.plateNumTv.setText(bean.getVehicleNumber());
        // The adapter does not flip the bean's checked flag itself. It only reports the bind-time
        // position, so the icon changes only when the row is bound again.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckedListener != null) {
                    onCheckedListener.onChecked(position);
                }
            }
        });
    }
    @Override
    public int getLayoutId() {
        // The row views used in onBindViewHolder come from this layout through
        // ItemWaybillWithdrawalBinding.
        return R.layout.item_waybill_withdrawal;
    }

}
