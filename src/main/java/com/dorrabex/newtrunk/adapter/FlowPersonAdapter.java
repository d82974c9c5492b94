/*
 * Binds followed agents (FousedAgentListInfo) into item_follow_layout, the layout FlowAdapter also
 * uses, and always shows its person section. Each row shows the real name in fake bold, the grade
 * text, a grade image and a circular head image loaded through GlideHelper, and a count badge. A
 * divider shows only above the first row, and row taps go to the base adapter's item-click
 * listener. The context is cast to Activity for the image loads, so it has to be an Activity.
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
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.FousedAgentListInfo;
import com.dorrabex.newtrunk.databinding.ItemFollowLayoutBinding;
import com.dorrabex.newtrunk.util.GlideHelper;

public class FlowPersonAdapter extends SimpleRecAdapter<FousedAgentListInfo, FlowPersonAdapter.FlowPersonViewHolder, ItemFollowLayoutBinding> {
    private Context mContext;
    private int clickedItem;

    public FlowPersonAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(FlowPersonViewHolder holder, int position) {
        // The shared layout also holds a route section, so the route section is hidden and the
        // person section shown on every bind.
        holder.binding.itemRoadLayout.setVisibility(View.GONE);
        holder.binding.itemPersonLayout.setVisibility(View.VISIBLE);
        // The name and grade text are set only when non-empty; an empty value leaves the view's
        // text unchanged.
        if (!TextUtils.isEmpty(data.get(position).getRealname())){
            holder.binding.itemNameText.setText(data.get(position).getRealname());
        }
        holder.binding.itemNameText.getPaint().setFakeBoldText(true);
        if (!TextUtils.isEmpty(data.get(position).getBrokerGrade())){
            holder.binding.itemGradeText.setText(data.get(position).getBrokerGrade());
        }

        // Concatenating "" turns the count into a String; passing a bare int to setText would be
        // read as a string resource id.
        holder.binding.itemPersonNumText.setText(data.get(position).getUnderwayPublishCount() + "");

        // The badge background is chosen from publishedCount: non-zero uses common_num_shape and
        // zero uses common_default_num_shape.
        if(data.get(position).getPublishedCount() != 0){
            holder.binding.itemPersonNumText.setBackgroundResource(R.drawable.common_num_shape);
        }else{
            holder.binding.itemPersonNumText.setBackgroundResource(R.drawable.common_default_num_shape);
        }

        GlideHelper.getInstance().display((Activity)mContext,data.get(position).getGradeImg(),holder.binding.gradeImg);
        GlideHelper.getInstance().LoadAgentCircleImage((Activity)mContext,data.get(position).getHeadImg(),holder.binding.itemPersonImg);

        // divTxt shows only at position 0 and is hidden on every other row, so a recycled holder
        // loses it.
        if (position == 0){
            holder.binding.divTxt.setVisibility(View.VISIBLE);
        }else{
            holder.binding.divTxt.setVisibility(View.GONE);
        }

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
    public ItemFollowLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public FlowPersonViewHolder newViewHolder(int viewType, ItemFollowLayoutBinding dataBind) {
        return new FlowPersonViewHolder(dataBind);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_follow_layout;
    }

    public class FlowPersonViewHolder extends RecyclerView.ViewHolder {
        ItemFollowLayoutBinding binding;

        public FlowPersonViewHolder(ItemFollowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
