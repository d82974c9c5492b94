/*
 * Shows score history records (GradeRecordList.RecordsBean) in item_grade_record_layout rows
 * through SimpleRecAdapter's layout, binding and holder hooks. For each position onBindViewHolder
 * writes the name or "未知" (unknown), an optional weight line, a description taken from the order
 * number or the record type, the creation time, and the score with a sign and a color that depend
 * on whether it is negative.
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
import com.dorrabex.newtrunk.bean.GradeRecordList;
import com.dorrabex.newtrunk.databinding.ItemGradeRecordLayoutBinding;

/**
 * 评分记录适配器
 */
public class GradeRecordAdapter extends SimpleRecAdapter<GradeRecordList.RecordsBean, GradeRecordAdapter.GradeRecordViewHolder, ItemGradeRecordLayoutBinding> {
    /**
     * Used only to look up the score text colors in resources.
     */
    private Context mContext;
    public GradeRecordAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public ItemGradeRecordLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean isParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public GradeRecordViewHolder newViewHolder(int viewType, ItemGradeRecordLayoutBinding binding) {
        return new GradeRecordViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(GradeRecordViewHolder holder, int position) {
        if(!TextUtils.isEmpty(data.get(position).getName())){
            holder.binding.gradeNameTxt.setText(data.get(position).getName());
        }else{
            holder.binding.gradeNameTxt.setText("未知");
        }

        // The weight line is hidden instead of blanked when the text is empty, so it takes no
        // space in the row.
        if(!TextUtils.isEmpty(data.get(position).getNumConcat())){
            holder.binding.gradeWeightTxt.setText(data.get(position).getNumConcat());
            holder.binding.gradeWeightTxt.setVisibility(View.VISIBLE);
        }else{
            holder.binding.gradeWeightTxt.setVisibility(View.GONE);
        }

        // The order number takes precedence, so "A1" shows "运单编号A1" (waybill number A1). Without
        // it, type "work" shows "当日出勤" (attendance that day), "audit" shows "车辆首次审核通过" (vehicle's
        // first review passed), and any other type shows "未知".
        if(!TextUtils.isEmpty(data.get(position).getOrderNumber())){
            holder.binding.gradeOrderTxt.setText("运单编号"+data.get(position).getOrderNumber());
        }else{
            if("work".equals(data.get(position).getType())){
                holder.binding.gradeOrderTxt.setText("当日出勤");
            }else if("audit".equals(data.get(position).getType())){
                holder.binding.gradeOrderTxt.setText("车辆首次审核通过");
            }else{
                holder.binding.gradeOrderTxt.setText("未知");
            }
        }

        if(!TextUtils.isEmpty(data.get(position).getCreateTime())){
            holder.binding.gradeTimeTxt.setText(data.get(position).getCreateTime());
        }else{
            holder.binding.gradeTimeTxt.setText("");
        }

        // The score is a string and counts as negative if it contains any '-'. For example, "5"
        // shows "+5" in common_FFB42B and "-3" shows as-is in common_303235. getScore must be
        // non-null because contains is called on it.
        if(!data.get(position).getScore().contains("-")){
            holder.binding.gradeNumTxt.setText("+"+data.get(position).getScore());
            holder.binding.gradeNumTxt.setTextColor(mContext.getResources().getColor(R.color.common_FFB42B));
        }else{
            holder.binding.gradeNumTxt.setText(String.valueOf(data.get(position).getScore()));
            holder.binding.gradeNumTxt.setTextColor(mContext.getResources().getColor(R.color.common_303235));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_grade_record_layout;
    }

    class GradeRecordViewHolder extends RecyclerView.ViewHolder {
        ItemGradeRecordLayoutBinding binding;

        public GradeRecordViewHolder(ItemGradeRecordLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
