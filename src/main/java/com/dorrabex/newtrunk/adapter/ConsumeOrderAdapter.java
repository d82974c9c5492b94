/*
 * Binds consume-order records from the inherited data list into item rows. Each row shows the
 * name, product, description, quantity×price, points paid and item type, and loads the product
 * image with rounded corners. A countdown view runs only while the record's system time is earlier
 * than its exchange end time. Each bind either starts and shows that countdown or stops and hides
 * it, so a recycled row never keeps a countdown from an earlier record. Countdown refresh events
 * and row clicks are passed out with the bound position, through the listener from
 * setOnTimerListener and the inherited item-click callback.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.toolsfinal.StringUtils;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.ConsumeOrderInfo;
import com.dorrabex.newtrunk.databinding.ItemConsumeOrderLayoutBinding;
import com.dorrabex.newtrunk.listener.TimerListener;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.GlideHelper;

public class ConsumeOrderAdapter extends SimpleRecAdapter<ConsumeOrderInfo.PageBean.RecordBean,ConsumeOrderAdapter.ItemConsumeOrderViewHolder, ItemConsumeOrderLayoutBinding> {
    private Context mContext;
    /**
     * Receives the adapter position of a row whose countdown fires onRefreshListener; assigned
     * through setOnTimerListener.
     */
    OnTimerListener timerListener;

    public ConsumeOrderAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(ItemConsumeOrderViewHolder holder, int position) {
        if (!TextUtils.isEmpty(data.get(position).getBusinessName())){
            holder.binding.typeNameTxt.setText(data.get(position).getBusinessName());
            holder.binding.typeNameTxt.getPaint().setFakeBoldText(true);
        }

        if (!TextUtils.isEmpty(data.get(position).getExchangeTypeName())){
            holder.binding.productTxt.setText(data.get(position).getExchangeTypeName());
        }

        if (!TextUtils.isEmpty(data.get(position).getDescription())){
            holder.binding.desTxt.setText(data.get(position).getDescription());
        }

        // The text is set only when quantity, price and unit are all present, joined as
        // quantity*price followed by the unit: num "2", price "50" and unit "kg" give "2*50kg".
        if (!TextUtils.isEmpty(data.get(position).getNum()) && !TextUtils.isEmpty(data.get(position).getPrice()) && !TextUtils.isEmpty(data.get(position).getExchangeProductUnit())) {
            holder.binding.tagTxt.setText(data.get(position).getNum() + "*" + data.get(position).getPrice() + data.get(position).getExchangeProductUnit());
        }

        if (!TextUtils.isEmpty(data.get(position).getAmount())){
            // An amount of "100" shows as "支付100积分" (pay 100 points).
            holder.binding.scoreTxt.setText("支付" + data.get(position).getAmount() + "积分");
        }

        // Records whether this row gets a running countdown, which picks the stop-and-hide branch
        // below and the start-and-show branch after the image load.
        boolean counting = false;
        if (!TextUtils.isEmpty(data.get(position).getExchangeEndTime()) && !TextUtils.isEmpty(data.get(position).getSysTime())) {
            // Both times are parsed with the same pattern and compared in seconds: system 10:00:00
            // against end 10:05:00 is earlier, so the countdown runs, while equal or later times
            // leave it off.
            boolean beforeExchangeEnd = CommonUtil.transformToSecond(data.get(position).getSysTime(), "yyyy-MM-dd HH:mm:ss") < CommonUtil.transformToSecond(data.get(position).getExchangeEndTime(), "yyyy-MM-dd HH:mm:ss");
            if (beforeExchangeEnd) {
                counting = true;
                // The time values come from CommonUtil.getCommonTimes with the end time and the
                // system time, and the anonymous listener forwards refreshes with this row's bound
                // position.
                holder.binding.nostartTimeTextview.setTimes(CommonUtil.getCommonTimes(data.get(position).getExchangeEndTime(), data.get(position).getSysTime()), true, new TimerListener() {
                    @Override
                    public void onRefreshListener() {
                        timerListener.OnTimerListener(position);
                    }

                    @Override
                    public void onTimerListener() {

                    }
                });
            }
        }
        // Stops and hides the timer on rows without a future end time, which matters when a
        // recycled view last showed a row that was counting.
        if (!counting) {
            holder.binding.nostartTimeTextview.stopRun();
            holder.binding.nostartTimeTextview.setVisibility(View.GONE);
        }

        // A missing item type name shows as a dash.
        if (StringUtils.isEmpty(data.get(position).getExchangeItemTypeName())) {
            holder.binding.tvGoodsType1.setText("-");
        } else {
            holder.binding.tvGoodsType1.setText(data.get(position).getExchangeItemTypeName());
        }

        GlideHelper.displayCustomerRadius(mContext, data.get(position).getProductImg(), holder.binding.productImg, 4, R.mipmap.occupation_map);

        if (counting) {
            // beginRun is called only when the view is not already running, so rebinding a
            // counting row does not start it a second time.
            if (!holder.binding.nostartTimeTextview.isRun()) {
                holder.binding.nostartTimeTextview.beginRun();
            }
            holder.binding.nostartTimeTextview.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // Passes the bound position, its record, a fixed 0 and the holder to the
                    // inherited item-click callback, when one is set.
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
                }
            }
        });
    }

    @Override
    public ItemConsumeOrderLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attach) {
        // The attach argument is ignored and false is passed, because RecyclerView adds row views
        // to their parent itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public ItemConsumeOrderViewHolder newViewHolder(int viewType, ItemConsumeOrderLayoutBinding binding) {
        return new ItemConsumeOrderViewHolder(binding);
    }

    public void setOnTimerListener(OnTimerListener listener){
        this.timerListener = listener;
    }

    public class ItemConsumeOrderViewHolder extends RecyclerView.ViewHolder{
        ItemConsumeOrderLayoutBinding binding;

        public ItemConsumeOrderViewHolder(ItemConsumeOrderLayoutBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback for countdown refreshes, given the adapter position of the row.
     */
    public interface OnTimerListener{
        void OnTimerListener(int position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_consume_order_layout;
    }
}
