/*
 * Shows a vehicle statistics list with one summary header ahead of the records. The header binds
 * from carStatisticsInfo and a start/end time range. Each row at position p binds data[p - 1],
 * showing fuel money, paid money and unloading time. setCarStatisticsInfo only stores the summary,
 * while updateTime stores the range and rebinds item 0. The header picks up both values on that
 * rebind.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.adapter.HeaderSimpleRecAdapter;
import com.dorrabex.newtrunk.bean.CarStatisticsInfo;
import com.dorrabex.newtrunk.databinding.ItemCarStatisticsLayoutBinding;
import com.dorrabex.newtrunk.databinding.LayoutCarstatisticsHeaderBinding;
import com.dorrabex.newtrunk.util.CommonUtil;

public class CarStatisticsAdapter extends HeaderSimpleRecAdapter<CarStatisticsInfo.RecordsBean, CarStatisticsAdapter.CarStatisticsViewHolder,
        CarStatisticsAdapter.HeaderCarStatisticsViewHolder, ItemCarStatisticsLayoutBinding, LayoutCarstatisticsHeaderBinding> {

    /**
     * Shown in the header as startTime 至 endTime (start to end); both are set only through
     * updateTime.
     */
    private String startTime;
    private String endTime;
    /**
     * Header summary. Until it is set, the header binding skips every field.
     */
    private CarStatisticsInfo carStatisticsInfo;

    public CarStatisticsAdapter(Context context) {
        super(context);
    }

    public CarStatisticsInfo getCarStatisticsInfo() {
        return carStatisticsInfo;
    }

    public void setCarStatisticsInfo(CarStatisticsInfo carStatisticsInfo) {
        // Stores the summary without notifying, so the header shows it on its next bind, such as
        // the one updateTime triggers.
        this.carStatisticsInfo = carStatisticsInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_car_statistics_layout;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.layout_carstatistics_header;
    }

    @Override
    public ItemCarStatisticsLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean isRoot) {
        // Inflated detached from parent (attach false); RecyclerView adds the view to the list
        // itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public LayoutCarstatisticsHeaderBinding initHeaderViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean isRoot) {
        // The header binding is also inflated detached, for the same reason as the rows.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public CarStatisticsViewHolder newViewHolder(int viewType, ItemCarStatisticsLayoutBinding binding) {
        return new CarStatisticsViewHolder(binding);
    }

    @Override
    public HeaderCarStatisticsViewHolder newHeaderViewHolder(int viewType, LayoutCarstatisticsHeaderBinding binding) {
        return new HeaderCarStatisticsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CarStatisticsViewHolder) {
            // Position 0 belongs to the header, so records start at position 1. With three
            // records, positions 1 to 3 read data[0] to data[2], and the check keeps the index
            // below data.size().
            if (position -1 < data.size()) {
                CarStatisticsInfo.RecordsBean recordsBean = data.get(position - 1);
                // Each amount falls back to "0元" when empty, so a recycled row never keeps another
                // record's value.
                if (!TextUtils.isEmpty(recordsBean.getOilMoney())) {
                    ((CarStatisticsViewHolder) holder).binding.itemOilTxt.setText(recordsBean.getOilMoney() + "元");
                } else {
                    ((CarStatisticsViewHolder) holder).binding.itemOilTxt.setText("0元");
                }
                // Only the paid money goes through formatMoney; fuel money is shown as the raw
                // string.
                if (!TextUtils.isEmpty(recordsBean.getPayMoney())) {
                    ((CarStatisticsViewHolder) holder).binding.itemMoneyTxt.setText(CommonUtil.formatMoney(recordsBean.getPayMoney()) + "元");
                } else {
                    ((CarStatisticsViewHolder) holder).binding.itemMoneyTxt.setText("0元");
                }
                // The time is parsed with pattern yyyy-MM-dd HH:mm:ss, then reformatted; an empty
                // time clears the text.
                if (!TextUtils.isEmpty(recordsBean.getUnloadingTime())) {
                    ((CarStatisticsViewHolder) holder).binding.itemTimeTxt.setText(CommonUtil.transformToDataTime(CommonUtil.getStringToDate(recordsBean.getUnloadingTime(), "yyyy-MM-dd HH:mm:ss")));
                } else {
                    ((CarStatisticsViewHolder) holder).binding.itemTimeTxt.setText("");
                }
            }
        } else if (holder instanceof HeaderCarStatisticsViewHolder) {
            // Without a summary nothing in the header is bound, including the time range.
            if (carStatisticsInfo != null) {
                if (!TextUtils.isEmpty(carStatisticsInfo.getNums())) {
                    ((HeaderCarStatisticsViewHolder) holder).binding.numTxt.setText(carStatisticsInfo.getNums());
                }
                // Prefixed with 油票 (fuel ticket). An empty value shows 油票0元.
                if (!TextUtils.isEmpty(carStatisticsInfo.getOilMoney())) {
                    ((HeaderCarStatisticsViewHolder) holder).binding.iolTxt.setText("油票"+carStatisticsInfo.getOilMoney() + "元");
                } else {
                    ((HeaderCarStatisticsViewHolder) holder).binding.iolTxt.setText("油票0元");
                }
                // The header total uses formatMoney like the rows and falls back to "0元".
                if (!TextUtils.isEmpty(carStatisticsInfo.getPayMoney())) {
                    ((HeaderCarStatisticsViewHolder) holder).binding.mailTxt.setText(CommonUtil.formatMoney(carStatisticsInfo.getPayMoney()) + "元");
                } else {
                    ((HeaderCarStatisticsViewHolder) holder).binding.mailTxt.setText("0元");
                }

                ((HeaderCarStatisticsViewHolder) holder).binding.timeTxt.setText(startTime + "至" + endTime);
            }
        }

    }

    /**
     * Rebinds only position 0, the header, so rows are not redrawn when the range changes.
     */
    public void updateTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        notifyItemChanged(0);
    }

    /**
     * Wraps the header binding so the summary views are reached as typed fields.
     */
    class HeaderCarStatisticsViewHolder extends RecyclerView.ViewHolder {
        LayoutCarstatisticsHeaderBinding binding;

        public HeaderCarStatisticsViewHolder(LayoutCarstatisticsHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Wraps a row binding; each row holds one record's fuel, money and time views.
     */
    class CarStatisticsViewHolder extends RecyclerView.ViewHolder {
        ItemCarStatisticsLayoutBinding binding;

        public CarStatisticsViewHolder(ItemCarStatisticsLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
