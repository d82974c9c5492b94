/*
 * Renders one report's media as grid tiles. Each tile loads its thumbnail from the item url, and
 * any item not of type 0 also gets a play button and a covering layer to mark it as video. Clicks
 * are not handled here; they go to whatever item callback the owner registered, which in
 * OrderReportAdapter opens the image or video preview.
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
import com.dorrabex.newtrunk.bean.PictureBean;
import com.dorrabex.newtrunk.databinding.ItemOrderReportPicBinding;
import com.dorrabex.newtrunk.util.GlideHelper;

/**
 * 订单上报适配器
 */
public class OrderReportPicAdapter extends SimpleRecAdapter<PictureBean, OrderReportPicAdapter.ViewHolder, ItemOrderReportPicBinding> {

    private Context context;

    public OrderReportPicAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ItemOrderReportPicBinding initViewDataBinding(LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup, Boolean aBoolean) {
        return DataBindingUtil.inflate(layoutInflater, layoutId, viewGroup, false);
    }

    @Override
    public ViewHolder newViewHolder(int viewType, ItemOrderReportPicBinding t) {
        return new ViewHolder(t);
    }

    /**
     * Both branches set visibility explicitly, because a recycled tile may still carry the overlay
     * of a video from its earlier binding.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        GlideHelper.getInstance().display(context, data.get(position).getUrl(),viewHolder.binding.picIv);
        if (data.get(position).getType() == 0){
            viewHolder.binding.playBtn.setVisibility(View.GONE);
            viewHolder.binding.videoZz.setVisibility(View.GONE);
        }else {
            viewHolder.binding.playBtn.setVisibility(View.VISIBLE);
            viewHolder.binding.videoZz.setVisibility(View.VISIBLE);
        }
        // The listener captures the position from this bind and always passes flag 0; nothing
        // happens if no callback is registered at click time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getRecItemClick())
                    getRecItemClick().onItemClick(position, data.get(position), 0, viewHolder);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_report_pic;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemOrderReportPicBinding binding;

        public ViewHolder(ItemOrderReportPicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
